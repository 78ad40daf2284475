/*
 * Shows a style-editing panel inside a side container for the area the hosting editing activity
 * has selected, picking one of five area views by that area's partition type string. On init the
 * fragment copies the screen size from the activity and then builds the panel. For the clock,
 * dial, lunar and weather types it also registers itself on the default EventBus, so color-picker
 * results (ColorBackEvent) and city changes (WeatherCityChangeEvent) reach the shown panel through
 * a cast to the matching view class. curView is the state shared by the builder and both event
 * handlers, and the fragment unregisters from EventBus when destroyed.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.view.area.ClockStyleAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.CountStyleAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.DialStyleAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.LunarStyleAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.WeatherStyleAreaView;
import com.ralmezo.ledmedia.fragment.screen.event.ColorBackEvent;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherCityChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditingStyleFragment extends MyBaseFragment {

    /**
     * Container that the view binding class fills from ll_editing_attribute_fragment; the style
     * panel is added to it and removed from it.
     */
    @BindView(R.id.ll_editing_attribute_fragment)
    LinearLayout rightDrawer;
    /**
     * Screen width and height are copied from the hosting activity in init.
     */
    private int screenW;
    private int screenH;
    /**
     * The panel added most recently, or null before the first build; the event handlers cast it to
     * the view class their event expects.
     */
    private View curView;


    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment;
    }

    /**
     * The fragment must be hosted by an EditingProgramsActivity, or this cast throws
     * ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {

        return (EditingProgramsActivity) mActivity;
    }

    @Override
    protected void init() {

        screenH = getAttachedActivity().getScreenH();
        screenW = getAttachedActivity().getScreenW();
        initListView();

    }

    @Override
    protected void data() {

    }

    /**
     * Reads the activity's current area on each call, so the panel always matches the selection at
     * the time it is built.
     */
    private void initListView() {

        // Removing the old panel first keeps at most one style panel in the drawer.
        if (curView != null) rightDrawer.removeView(curView);

        // The type string selects the panel; for example "weather" builds a WeatherStyleAreaView
        // and registers for events so that a later WeatherCityChangeEvent can update it.
        final String type = getAttachedActivity().getCurrentView().getPartitionType();
        switch (type) {
            case "clock":
                EventBus.getDefault().register(this);
                this.curView = addView(new ClockStyleAreaView(mContext, getAttachedActivity().getCurrentView()));
                break;
            case "dial":
                EventBus.getDefault().register(this);
                this.curView = addView(new DialStyleAreaView(mContext, getAttachedActivity().getCurrentView()));
                break;
            // A count panel is added without registering, so this fragment receives no color or
            // city events while it is shown.
            case "count":
                this.curView = addView(new CountStyleAreaView(mContext, getAttachedActivity().getCurrentView()));
                break;
            case "lunar":
                EventBus.getDefault().register(this);
                this.curView = addView(new LunarStyleAreaView(mContext, getAttachedActivity().getCurrentView()));
                break;
            case "weather":
                EventBus.getDefault().register(this);
                this.curView = addView(new WeatherStyleAreaView(mContext, getAttachedActivity().getCurrentView()));
                break;

            // An unknown type adds nothing, so the drawer is left empty.
            default:
                break;
        }
    }

    /**
     * Returns the same view it added so the caller can store it in curView in one expression.
     */
    private View addView(View view) {

        rightDrawer.addView(view);
        return view;
    }

    /**
     * Delivered on the main thread. A type string not in this chain is ignored, and each branch
     * relies on curView being the panel class it casts to; for example "dialHourcolor" only works
     * while a DialStyleAreaView is shown.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(ColorBackEvent event) {

        // The event type names which color of the current style view is being changed
        if ("timedatacolor".equals(event.getType())) {
            ((ClockStyleAreaView) this.curView).setDataColor(event.getColor());
        } else if ("timeweekcolor".equals(event.getType())) {
            ((ClockStyleAreaView) this.curView).setWeekColor(event.getColor());
        } else if ("timecolor".equals(event.getType())) {
            ((ClockStyleAreaView) this.curView).setTimeColor(event.getColor());
        } else if ("heavenlycolor".equals(event.getType())) {
            ((LunarStyleAreaView) this.curView).setHeavenlyColor(event.getColor());
        } else if ("lunarcolor".equals(event.getType())) {
            ((LunarStyleAreaView) this.curView).setLunarColor(event.getColor());
        } else if ("solarcolor".equals(event.getType())) {
            ((LunarStyleAreaView) this.curView).setSolarColor(event.getColor());
        } else if ("dialcolor".equals(event.getType())) {
            ((DialStyleAreaView) this.curView).setDialColor(event.getColor());
        } else if ("dialHourcolor".equals(event.getType())) {
            ((DialStyleAreaView) this.curView).setHourColor(event.getColor());
        } else if ("dialMinutecolor".equals(event.getType())) {
            ((DialStyleAreaView) this.curView).setMinuteColor(event.getColor());
        } else if ("dialSecondcolor".equals(event.getType())) {
            ((DialStyleAreaView) this.curView).setSecondColor(event.getColor());
        }
    }

    /**
     * Delivered on the main thread, and it assumes the current panel is a WeatherStyleAreaView.
     * The new BxWeather both refreshes the panel's fixed text and decides which of its items can
     * be clicked.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(WeatherCityChangeEvent event) {

        final BxWeather bxWeather = event.getBxWeather();
        final WeatherStyleAreaView view = (WeatherStyleAreaView) this.curView;
        view.updateFixedText(bxWeather);
        view.setItemClickable(bxWeather);
    }

    @Override
    protected void click(View v) {

    }

    /**
     * Unregistering stops the default EventBus from holding this destroyed fragment and delivering
     * events to it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
