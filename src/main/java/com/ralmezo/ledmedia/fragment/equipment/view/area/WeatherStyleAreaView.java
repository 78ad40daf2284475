/*
 * Edits the settings of one weather area shown on the canvas. It loads the BxWeather record that
 * matches the drag view's database id and fills in the rows for style, fixed text, icon size and
 * temperature unit, plus four switches. It then writes each change back as the user makes it.
 * Every setter follows the same order: update the row widget, change the record field, save the
 * record through BxWeatherDB, then call updateWeatherToUi so the preview redraws. setItemClickable
 * enables or greys out rows by display style and country, and it runs again after a style change.
 * Style and single-line changes also post sticky EventBus events.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyWeather;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherAlignmentEvent;
import com.ralmezo.ledmedia.fragment.screen.event.WeatherStyleEvent;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup2;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.greenrobot.eventbus.EventBus;

public class WeatherStyleAreaView extends MyBaseView {
    /**
     * This is the record being edited, loaded in initData and replaced by updateFixedText. It
     * stays null when the database has no row for the drag view's id.
     */
    private BxWeather mSelectedWeather;
    ProgramItemNormalView iv_style;
    ProgramItemSwitchView iv_single_line;
    ProgramItemNormalView iv_address_name;
    ProgramItemNormalView iv_icon;
    ProgramItemNormalView iv_temperature;
    ProgramItemSwitchView iv_wind;
    ProgramItemSwitchView iv_air;
    ProgramItemSwitchView iv_pm;



    /**
     * These labels are read from string-array resources. They are indexed directly by the record's
     * displayStyle, iconSize and temUnit and by the popup's chosen position, so those values must
     * be valid indexes into these arrays.
     */
    String[] styles;
    String[] icons;
    String[] temperatures;

    /**
     * This is the canvas view this panel edits. Its database id selects the record, and its
     * content is refreshed by updateWeatherToUi.
     */
    private DragScaleView curView;

    public WeatherStyleAreaView(Context context,DragScaleView dragView) {
        super(context);
        // curView is assigned before initView so that anything initView triggers can already use
        // it.
        curView = dragView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_weather_style;
    }

    @Override
    protected void init() {
        // Row widgets are looked up by id. The four normal rows also get their click handling from
        // the generated binding class.
        iv_style = (ProgramItemNormalView) findViewById(R.id.iv_style);
        iv_single_line = (ProgramItemSwitchView) findViewById(R.id.iv_single_line);
        iv_address_name = (ProgramItemNormalView) findViewById(R.id.iv_address_name);
        iv_icon = (ProgramItemNormalView) findViewById(R.id.iv_icon);
        iv_temperature = (ProgramItemNormalView) findViewById(R.id.iv_temperature);
        iv_wind = (ProgramItemSwitchView) findViewById(R.id.iv_wind);
        iv_air = (ProgramItemSwitchView) findViewById(R.id.iv_air);
        iv_pm = (ProgramItemSwitchView) findViewById(R.id.iv_pm);


        // Switch rows react through their inner switch (getStw_on) rather than through a row
        // click. Each toggle goes to a setter that saves the value at once.
        iv_single_line.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setSingleLine(b);
            }
        });
        iv_wind.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setWind(b);
            }
        });
        iv_air.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setAir(b);
            }
        });
        iv_pm.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                setPM(b);
            }
        });
    }

    @Override
    protected void data() {
        initData();
    }

    /**
     * Loads the label arrays first, then the record. If there is no record it returns early and
     * leaves the rows at their layout defaults.
     */
    private void initData() {
        styles = mContext.getResources().getStringArray(R.array.weatherStyle);
        icons = mContext.getResources().getStringArray(R.array.weatherIcon);
        temperatures = mContext.getResources().getStringArray(R.array.weatherTem);
        mSelectedWeather=BxWeatherDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedWeather==null){return;}
        // The stored ints index the label arrays. For example, a displayStyle of 2 shows
        // styles[2].
        iv_style.setContent(styles[mSelectedWeather.getDisplayStyle()]);
        iv_single_line.setCheckable(mSelectedWeather.getSingleLine());
        String fixedText=mSelectedWeather.getFixedText();
        iv_address_name.setContent(fixedText );
        iv_icon.setContent(icons[mSelectedWeather.getIconSize()]);
        iv_temperature.setContent(temperatures[mSelectedWeather.getTemUnit()]);
        iv_wind.setCheckable(mSelectedWeather.getWindEnable());
        iv_air.setCheckable(mSelectedWeather.getAirEnable()	);
        iv_pm.setCheckable(mSelectedWeather.getPmEnable());
        // Clickability and colours are applied after the values are filled in, so greyed rows
        // still show their current values.
        setItemClickable(mSelectedWeather);
        // When updateType is "auto", the fixed-text, icon and temperature rows are hidden. Nothing
        // in this class shows them again.
        if (mSelectedWeather.getUpdateType().equals("auto")){
            iv_address_name.setVisibility(View.GONE);
            iv_icon.setVisibility(View.GONE);
            iv_temperature.setVisibility(View.GONE);
        }
    }
    /**
     * There are three branches on displayStyle. Styles 1 and 2 leave only the fixed-text row
     * usable, plus the PM switch when the country matches. Style 3 disables and greys every row.
     * Any other value, such as 0, enables all rows, but air and PM depend on the country. For
     * example, style 0 with another country leaves wind usable and greys air and PM. Each branch
     * sets every row's state, so calling this again fully replaces the previous state.
     */
    public void setItemClickable(BxWeather bxWeather) {
        if(bxWeather.getDisplayStyle()==1||bxWeather.getDisplayStyle()==2){
            // For switch rows, only the inner switch is made unclickable, which blocks toggling.
            // Normal rows are disabled as a whole, which blocks their popups.
            iv_single_line.getStw_on().setClickable(false);
            iv_address_name.setClickable(true);
            iv_icon.setClickable(false);
            iv_temperature.setClickable(false);
            iv_wind.getStw_on().setClickable(false);
            iv_air.getStw_on().setClickable(false);
            // The country is compared with the text of R.string.china, so the stored country must
            // equal that resource string exactly.
            if (!bxWeather.getCountry().equals(mContext.getResources().getString(R.string.china))){
                iv_pm.getStw_on().setClickable(false);
                iv_pm.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
            }else {
                iv_pm.getStw_on().setClickable(true);
                iv_pm.setContentColor(mContext.getResources().getColor(R.color.black));
            }

            iv_single_line.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_address_name.setTitleColor(mContext.getResources().getColor(R.color.black));
            iv_icon.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_temperature.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_wind.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_air.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
        }else if (bxWeather.getDisplayStyle()==3){
            iv_single_line.getStw_on().setClickable(false);
            iv_address_name.setClickable(false);
            iv_icon.setClickable(false);
            iv_temperature.setClickable(false);
            iv_wind.getStw_on().setClickable(false);
            iv_air.getStw_on().setClickable(false);
            iv_pm.getStw_on().setClickable(false);

            iv_single_line.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_address_name.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_icon.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_temperature.setTitleColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_wind.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_air.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
            iv_pm.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
        }else{
            iv_single_line.getStw_on().setClickable(true);
            iv_address_name.setClickable(true);
            iv_icon.setClickable(true);
            iv_temperature.setClickable(true);
            iv_wind.getStw_on().setClickable(true);
            if (!bxWeather.getCountry().equals(mContext.getResources().getString(R.string.china))){

                iv_air.getStw_on().setClickable(	false);
                iv_pm.getStw_on().setClickable(false);
                iv_air.setContentColor(mContext.getResources().getColor(R.color.text_color_99));
                iv_pm.setContentColor(mContext.getResources().getColor(R.color.text_color_99));

            }else {
                iv_air.getStw_on().setClickable(	true);
                iv_pm.getStw_on().setClickable(true);
                iv_air.setContentColor(mContext.getResources().getColor(R.color.black));
                iv_pm.setContentColor(mContext.getResources().getColor(R.color.black));
            }
            iv_wind.setContentColor(mContext.getResources().getColor(R.color.black));
            iv_single_line.setContentColor(mContext.getResources().getColor(R.color.black));
            iv_address_name.setTitleColor(mContext.getResources().getColor(R.color.black));
            iv_icon.setTitleColor(mContext.getResources().getColor(R.color.black));
            iv_temperature.setTitleColor(mContext.getResources().getColor(R.color.black));
        }
    }
    /**
     * This annotation is matched by the generated binding, which calls click for these four ids.
     */
    @OnClick({R.id.iv_style, R.id.iv_address_name, R.id.iv_icon, R.id.iv_temperature })
    @Override
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.iv_style:
                setStyle();
                break;

            case R.id.iv_address_name:
                setFixedText();
                break;
            case R.id.iv_icon:
                setIcon();
                break;
            case R.id.iv_temperature:
                setTemperature();
                break;
        }
    }

    /**
     * Replaces the held record with the given object, so later setters save that object. It
     * neither persists the record nor refreshes the preview.
     */
    public void updateFixedText(final BxWeather bxWeather) {
        iv_address_name.setContent(bxWeather.getFixedText());
        mSelectedWeather = bxWeather;
    }

    private void setStyle() {
        // The popup opens with the current style preselected. The confirm button reads the chosen
        // position.
        final TextSpeedPopup2 sendPopup = new TextSpeedPopup2("weatherstyle",mSelectedWeather.getDisplayStyle(),mContext, mContext.getResources().getString(R.string.program_style),true);

        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen position is both the label index and the stored displayStyle.
                int type = sendPopup.getClickPoition();
                iv_style.setContent(styles[type]);
                mSelectedWeather.setDisplayStyle( type);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                // This runs after the save so the rows reflect the new style before the preview
                // redraws.
                setItemClickable(mSelectedWeather);
                // The event is sticky, so a subscriber that registers later still receives the
                // latest one.
                EventBus.getDefault().postSticky(new WeatherStyleEvent());
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Receives the switch's new state, persists it, redraws, then posts a sticky
     * WeatherAlignmentEvent.
     */
    private void setSingleLine(boolean b ) {
        iv_single_line.setCheckable(b);
        mSelectedWeather.setSingleLine(b);
        BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
        updateWeatherToUi();
        EventBus.getDefault().postSticky(new WeatherAlignmentEvent());
    }

    private void setFixedText() {
        // The popup is seeded with the current fixed text. Tapping outside does not dismiss it, so
        // it closes only through its own buttons.
        final ProgramNamePopup sendPopup = new ProgramNamePopup( mSelectedWeather.getFixedText(),mContext,mContext.getResources().getString(R.string.clock_fixed_text));
        sendPopup.setPopupGravity(Gravity.TOP).setOffsetY(200).setOutSideDismiss(false);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text from et_name is shown and stored as typed, including an empty string.
                EditText editText = (EditText) sendPopup.findViewById(R.id.et_name);
                iv_address_name.setContent(editText.getText().toString());
                mSelectedWeather.setFixedText(editText.getText().toString());
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }


    private void setIcon() {
        // Works like setStyle for the icon size, but without re-applying clickability or posting
        // an event.
        final TextSpeedPopup2 sendPopup = new TextSpeedPopup2("weathericon",mSelectedWeather.getIconSize(),mContext, mContext.getResources().getString(R.string.weather_icon),true);
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = sendPopup.getClickPoition();
                iv_icon.setContent(icons[type]);
                mSelectedWeather.setIconSize(type);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }


    private void setTemperature() {
        // Works like setIcon for the temperature unit. The position indexes the temperatures
        // labels.
        final TextSpeedPopup2 sendPopup = new TextSpeedPopup2("weathertem",mSelectedWeather.getTemUnit() ,mContext, mContext.getResources().getString(R.string.weather_temperature),true);
        sendPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int type = sendPopup.getClickPoition();
                iv_temperature.setContent(temperatures[type]);
                mSelectedWeather.setTemUnit( type);
                BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
                updateWeatherToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Wind, air and PM each store their boolean, save it and redraw. None of them posts an event.
     */
    private void setWind(boolean b) {
        iv_wind.setCheckable(b);
        mSelectedWeather.setWindEnable(b);
        BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
        updateWeatherToUi();
    }
    private void setAir(boolean b) {
        iv_air.setCheckable(b);
        mSelectedWeather.setAirEnable(b);
        BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
        updateWeatherToUi();
    }
    private void setPM(boolean b) {
        iv_pm.setCheckable(b);
        mSelectedWeather.setPmEnable(b);
        BxWeatherDB.getInstance(mContext).updateEntity(mSelectedWeather);
        updateWeatherToUi();
    }
    /**
     * Hands the current record to the MyWeather content, then sets curView's content again with
     * the same view and record so the drag view redraws. The content must be a MyWeather, or the
     * cast throws ClassCastException.
     */
    private void updateWeatherToUi(){
        ((MyWeather) curView.getContent()).setBxWeather(mSelectedWeather);
        curView.setContent(curView.getContent(), mSelectedWeather);
    }
}
