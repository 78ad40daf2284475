/*
 * Builds the properties panel for the area currently selected in the hosting
 * EditingProgramsActivity. On init it reads the area's partition type and places one matching area
 * view into rightDrawer, and remembers it as curView. For the animation, clock, count, dial, temp,
 * lunar, humidity and weather types it also registers with the default EventBus. Color-pick and
 * weather events then arrive on the main thread and are forwarded to curView after casting it to
 * the expected view class. A city change updates the address at once and delivers the weather data
 * to the view 500 ms later through the handler.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.wwah.common.event.EventSubscribe;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.view.area.AnimationAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.ClockAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.CountAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.DazzleAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.DialAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.HumidityAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.LuaerAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.PictureAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.TempAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.TextAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.VideoAreaView;
import com.ralmezo.ledmedia.fragment.equipment.view.area.WeatherAreaView;
import com.ralmezo.ledmedia.fragment.screen.event.ColorBackEvent;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherAlignmentEvent;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherCityChangeEvent;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherStyleEvent;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 节目属性页面
 */
public class EditingAttributeFragment extends MyBaseFragment {

    /**
     * Container that holds the single area view chosen in initListView; the companion binding
     * class fills it from ll_editing_attribute_fragment.
     */
    @BindView(R.id.ll_editing_attribute_fragment)
    LinearLayout rightDrawer;
    /**
     * The receivers below cast this to a concrete area view class, so each event type must match
     * the view created for the current partition type.
     */
    private View curView;//动态创建的区域view
    /**
     * Throws ClassCastException unless the fragment is hosted by EditingProgramsActivity; every
     * method here that reads the current area goes through this cast.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return (EditingProgramsActivity) mActivity;
    }
    private int screenW, screenH;//屏幕宽高
    /**
     * One Timer serves every city change; onDestroy cancels it, and a cancelled Timer cannot
     * schedule tasks again.
     */
    private final Timer timer = new Timer();
    /**
     * Holds the most recently scheduled delayed weather update; a new task is created on each city
     * change.
     */
    private TimerTask task;//延迟更新天气
    /**
     * Last weather received from WeatherCityChangeEvent. The handler reads it when the delayed
     * message arrives, so after several quick city changes the view shows the newest data.
     */
    BxWeather bxWeather;

    /**
     * Layout id that the base fragment inflates; it contains the ll_editing_attribute_fragment
     * container.
     */
    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment;
    }

    /**
     * No clicks are handled here; each area view handles its own input.
     */
    @Override
    protected void click(View view) {

    }

    /**
     * Copies the screen size from the activity, then builds the area view for the current area.
     */
    @Override
    protected void init() {
        screenH = getAttachedActivity().getScreenH();
        screenW = getAttachedActivity().getScreenW();
        initListView();
    }

    /**
     * No data loading is needed; everything comes from the activity's current view.
     */
    @Override
    protected void data() {

    }

    //初始化
    private void initListView() {
        // Removing the previous view keeps at most one area view in rightDrawer if this runs
        // again.
        if (curView != null) {
            rightDrawer.removeView(curView);
        }
        //区域类型
        String type = getAttachedActivity().getCurrentView().getPartitionType();

        // Only the listed types add a view; any other string adds nothing and leaves curView
        // unchanged (null on the first call). A null type throws NullPointerException, because a
        // String switch calls hashCode.
        switch (type) {
            case "video"://视频
                VideoAreaView videoAreaView = new VideoAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(videoAreaView);
                curView = videoAreaView;
                break;
            case "animation"://动画
                // Only the types that receive color or weather events register; the video, text,
                // picture and dazzle types never register with the bus.
                EventBus.getDefault().register(this);
                AnimationAreaView animationAreaView = new AnimationAreaView(mContext, getAttachedActivity().getCurrentView(), getAttachedActivity());
                rightDrawer.addView(animationAreaView);
                curView = animationAreaView;
                break;
            case "text"://文本
                TextAreaView textAreaView = new TextAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(textAreaView);
                curView = textAreaView;
                break;
            case "clock"://数字时钟
                EventBus.getDefault().register(this);
                ClockAreaView clockAreaView = new ClockAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(clockAreaView);
                curView = clockAreaView;
                break;
            case "picture"://图片
                PictureAreaView pictureAreaView = new PictureAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(pictureAreaView);
                curView = pictureAreaView;
                break;
            case "dazzle"://炫彩
                DazzleAreaView dazzleAreaView = new DazzleAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(dazzleAreaView);
                curView = dazzleAreaView;
                break;
            case "count"://计数器
                EventBus.getDefault().register(this);
                CountAreaView countAreaView = new CountAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(countAreaView);
                curView = countAreaView;
                break;
            case "dial"://圆盘时钟
                EventBus.getDefault().register(this);
                DialAreaView dialAreaView = new DialAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(dialAreaView);
                curView = dialAreaView;
                break;
            case "temp"://温度
                EventBus.getDefault().register(this);
                TempAreaView tempAreaView = new TempAreaView(mContext, getAttachedActivity().getCurrentView(), getAttachedActivity());
                rightDrawer.addView(tempAreaView);
                curView = tempAreaView;
                break;
            case "lunar"://农历
                EventBus.getDefault().register(this);
                LuaerAreaView luaerAreaView = new LuaerAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(luaerAreaView);
                curView = luaerAreaView;
                break;
            case "humidity"://湿度
                EventBus.getDefault().register(this);
                HumidityAreaView humidityAreaView = new HumidityAreaView(mContext, getAttachedActivity().getCurrentView(), getAttachedActivity());
                rightDrawer.addView(humidityAreaView);
                curView = humidityAreaView;
                break;
            case "weather"://天气
                EventBus.getDefault().register(this);
                WeatherAreaView weatherAreaView = new WeatherAreaView(mContext, getAttachedActivity().getCurrentView());
                rightDrawer.addView(weatherAreaView);
                curView = weatherAreaView;
                break;
        }

    }
    /**
     * Empty handler marked with the cn.wwah EventSubscribe annotation; color events for the
     * current view are handled by receiveMessage below.
     */
    @EventSubscribe
    public void event(ColorBackEvent event) {
    }

    //点击颜色监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(ColorBackEvent event) {
        // The event's type string selects which setter gets the color. For example,
        // "counttimecolor" sets the count text color on a CountAreaView, and "temp_alarm_color"
        // sets the alarm color on a TempAreaView. Types that match no branch are ignored.
        if ("clockcolor".equals(event.getType())) {
            ((ClockAreaView) curView).setTextColor(event.getColor());
        } else if ("countfixedcolor".equals(event.getType())) {
            ((CountAreaView) curView).setFixedTextColor(event.getColor());
        } else if ("counttimecolor".equals(event.getType())) {
            ((CountAreaView) curView).setCountTextColor(event.getColor());
        } else if ("lunarfixedcolor".equals(event.getType())) {
            ((LuaerAreaView) curView).setTextColor(event.getColor());
        } else if ("temp_alarm_color".equals(event.getType())) {
            ((TempAreaView) curView).setAlarmColor(event.getColor());
        } else if ("temp_normal_color".equals(event.getType())) {
            ((TempAreaView) curView).setNormalColor(event.getColor());
        } else if ("humidity_alarm_color".equals(event.getType())) {
            ((HumidityAreaView) curView).setAlarmColor(event.getColor());
        } else if ("humidity_normal_color".equals(event.getType())) {
            ((HumidityAreaView) curView).setNormalColor(event.getColor());
        } else if ("dialTextcolor".equals(event.getType())) {
            ((DialAreaView) curView).setTextColor(event.getColor());
        } else if ("weathertextcolor".equals(event.getType())) {
            ((WeatherAreaView) curView).setTextColor(event.getColor());
        }
    }

    //天气类型点击事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(WeatherStyleEvent event) {
        ((WeatherAreaView) curView).setStyleClickable();
    }

    //天气对齐点击事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(WeatherAlignmentEvent event) {
        ((WeatherAreaView) curView).setStyleClickable();
    }

    //天气城市切换事件监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMessage(WeatherCityChangeEvent event) {
        // Stores the weather before scheduling so the handler has it when the delayed message
        // arrives.
        bxWeather = event.getBxWeather();
        ((WeatherAreaView) curView).updateAddress();

        // The TimerTask runs on the Timer's own background thread, so it only posts a message; the
        // view is touched later in the handler.
        task = new TimerTask() {
            @Override
            public void run() {
                // The handler never reads what, so any message it receives triggers a weather
                // update.
                Message message = new Message();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // One-shot run after 500 ms; with no period given, the task does not repeat.
        timer.schedule(task, 500); //延迟500毫秒再运行
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this fragment, so
     * handleMessage runs on that thread.
     */
    Handler handler = new Handler() {
        // Ignores the message content and pushes the stored bxWeather into the weather view.
        public void handleMessage(Message msg) {
            ((WeatherAreaView) curView).updateWeatherToUi(bxWeather);//更新ui
        }
    };

    /**
     * Unregisters from the bus, cancels pending timer tasks, then drops messages already posted to
     * the handler, so no update reaches the view after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
    }
}
