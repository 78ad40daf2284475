/*
 * Property panel for one temperature-humidity area on the program editing canvas. It loads the
 * BxHumidity record linked to the dragged canvas view and fills each row from its stored index
 * values. Each row opens a popup, a wheel picker or the colour screen. On confirm, the chosen
 * value is written into the record, saved through BxHumidityDB.updateEntity and redrawn into the
 * view's image through updateTempToUi. Choosing a sensor type or access location also works out
 * the sensor address and function number from the current program's card type. The three wheel
 * pickers are built once in init from lists filled there, so the record must be loaded before
 * those lists are built.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.contrarywind.interfaces.IPickerViewData;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxHumidityDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.utils.ProgramTextUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.ClockTextSizePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.ProgramNamePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup2;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import java.util.ArrayList;

/**
 *
 * 温湿度区域属性页面
 *
 */

public class HumidityAreaView extends MyBaseView {

    @BindView(R.id.picv_temp_normal_color)
    ProgramItemColorView picv_temp_normal_color;
    @BindView(R.id.picv_temp_alarm_color)
    ProgramItemColorView picv_temp_alarm_color;
    @BindView(R.id.pisv_temp_fixed_text)
    ProgramItemSwitchView pisv_temp_fixed_text;
    @BindView(R.id.pinv_temp_font_type)
    ProgramItemNormalView pinv_temp_font_type;
    @BindView(R.id.pinv_temp_text_size)
    ProgramItemNormalView pinv_temp_text_size;
    @BindView(R.id.pinv_temp_alarm_conditions)
    ProgramItemNormalView pinv_temp_alarm_conditions;
    @BindView(R.id.pinv_temp_sensor_type)
    ProgramItemNormalView pinv_temp_sensor_type;
    @BindView(R.id.pinv_temp_access_location)
    ProgramItemNormalView pinv_temp_access_location;
    @BindView(R.id.pinv_temp_company)
    ProgramItemNormalView pinv_temp_company;
    @BindView(R.id.pinv_temp_accuracy)
    ProgramItemNormalView pinv_temp_accuracy;
    @BindView(R.id.pinv_temp_correction_value)
    ProgramItemNormalView pinv_temp_correction_value;

    /**
     * alarmConditions is the middle-wheel index of the alarm picker (0 for "<", 1 for ">") and is
     * saved as OocType; alarm_conditions_value is the threshold text from that picker's edit box.
     */
    private int alarmConditions;
    private String alarm_conditions_value;

    /**
     * correction_value indexes options1Items (the whole-number part) and correction_value2 is the
     * position in that entry's tenths list; since those lists hold "0" to "9" in order, the
     * position equals the digit.
     */
    private int correction_value;
    private int correction_value2;
    /**
     * Index into accuracyList, whose entries are "0" and "1", so the index is also the value saved
     * as ValueScale.
     */
    private int accuracy;

    /**
     * The current program's cardType, read at the end of init; only getHumiditySensorFuncNo uses
     * it, through startsWith and equals.
     */
    private String deviceType;

    /**
     * A single empty string used as the first and third wheels of the three-wheel pickers, so only
     * the middle wheel carries real choices and only options2 is read from them.
     */
    ArrayList<String> nullList = new ArrayList<>();
    private ArrayList<String> accuracyList = new ArrayList<>();
    /**
     * Paired lists for the correction picker, filled by getCorrectionValue; options2Items.get(i)
     * is the tenths wheel shown for options1Items.get(i).
     */
    private ArrayList<Bean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<String> alarmConditionsList = new ArrayList<>();
    /**
     * pvOptions edits the correction value, pvCustomOptions the accuracy and pvCustomOptions2 the
     * alarm condition; each is built once during init and only shown from click.
     */
    private OptionsPickerView pvOptions, pvCustomOptions,pvCustomOptions2;

    //选择框数据
    private  String[] types;  //字体类型
    /**
     * Label arrays indexed by the record's stored integers; access_location is reloaded from one
     * of two resources whenever the sensor type matters.
     */
    private  String[] company;  //单位
    private  String[] access_location;  //接入位置
    private  String[] sensor_type;  //仪器类型

    /**
     * The record this panel edits; every handler changes it in place, then saves it and redraws.
     */
    private BxHumidity mSelectedHumidity;

    /**
     * The canvas view being edited; its database id finds the record, and its size and content
     * image are used for each redraw.
     */
    private DragScaleView curView;

    private EditingProgramsActivity editingProgramsActivity;

    /**
     * curView and editingProgramsActivity are assigned before initView() is called, so they are
     * already set for anything that call leads to.
     */
    public HumidityAreaView(Context context, DragScaleView curView, EditingProgramsActivity editingProgramsActivity) {
        super(context);
        this.curView = curView;
        this.editingProgramsActivity = editingProgramsActivity;
        initView();
    }

    @Override
    protected int getContentView() {
        // Layout holding every row bound above.
        return R.layout.editing_attribute_fragment_temp;
    }

    /**
     * Order matters here: initData loads mSelectedHumidity before the picker builders call
     * setSelectOptions with its stored values, and nullList gets its entry before setNPicker uses
     * it as the filler wheel.
     */
    @Override
    protected void init() {
        initData();
        nullList.add("");
        getAccuracyData();
        getCorrectionValue();
        getAlarmConditionsValue();

        // The row's switch is handled separately from the row click; toggling it goes to
        // setFixedText(boolean).
        pisv_temp_fixed_text.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFixedText(isChecked);
            }
        });
        deviceType = editingProgramsActivity.getCurProgram().cardType;
    }

    @Override
    @OnClick({R.id.picv_temp_normal_color,R.id.pisv_temp_fixed_text,R.id.pinv_temp_font_type,R.id.pinv_temp_text_size,
            R.id.pinv_temp_accuracy,R.id.pinv_temp_sensor_type,R.id.pinv_temp_access_location,R.id.pinv_temp_correction_value,
            R.id.pinv_temp_company,R.id.picv_temp_alarm_color,R.id.pinv_temp_alarm_conditions})
    protected void click(View v) {
        // The accuracy, correction and alarm rows show pickers built in init; the other rows build
        // a new popup on each click.
        switch (v.getId()) {
            case R.id.picv_temp_normal_color://正常状态时颜色
                setNormalColor();
                break;
            case R.id.picv_temp_alarm_color://异常状态时颜色
                setAlarmColor();
                break;
            case R.id.pisv_temp_fixed_text://主题
                setFixedText();
                break;
            case R.id.pinv_temp_font_type://字体类型
                // Font type goes through setType2 with TextSpeedPopup, while unit, location and
                // sensor type go through setType with TextSpeedPopup2.
                setType2("counttextType");
                break;
            case R.id.pinv_temp_text_size://字体大小
                setTextSize();
                break;
            case R.id.pinv_temp_accuracy://精度
                pvCustomOptions.show();
                break;
            case R.id.pinv_temp_sensor_type://仪器类型
                setType("humidity_sensor_type");
                break;
            case R.id.pinv_temp_access_location://接入位置
                setType("humidity_access_location");
                break;
            case R.id.pinv_temp_correction_value://校正值
                pvOptions.show();
                break;
            case R.id.pinv_temp_company://单位
                setType("humidity_company");
                break;
            case R.id.pinv_temp_alarm_conditions://报警条件设置
                pvCustomOptions2.show();
                break;

        }
    }

    private void initData() {
        // Loads the record by the canvas view's database id; each row below indexes a label array
        // with a stored integer, so those integers must be within the array lengths.
        mSelectedHumidity = BxHumidityDB.getInstance(mContext).getEntity(curView.getDataBaseId());

        types = mContext.getResources().getStringArray(R.array.counttextType);
        sensor_type = mContext.getResources().getStringArray(R.array.sensor_type2);
        // Sensor type 1 uses the access_locations label set; every other type uses
        // access_location.
        if(mSelectedHumidity.getSensorFuncNoType() == 1){
            access_location =  mContext.getResources().getStringArray(R.array.access_locations);
        }else {
            access_location =  mContext.getResources().getStringArray(R.array.access_location);
        }
        company =  mContext.getResources().getStringArray(R.array.company2);

        if(mSelectedHumidity != null){
            pinv_temp_sensor_type.setContent(sensor_type[mSelectedHumidity.getSensorFuncNoType()]);
            pinv_temp_access_location.setContent(access_location[mSelectedHumidity.getSensorAddressType()]);
            pinv_temp_company.setContent(company[mSelectedHumidity.getValueUnitType()]);
            pinv_temp_accuracy.setContent(String.valueOf(mSelectedHumidity.getValueScale()));
            pinv_temp_correction_value.setContent(String.valueOf(mSelectedHumidity.getValueOffset()));
            String fixedText;
            // An empty stored text is shown as the placeholder string, but the record keeps the
            // empty text.
            if("".equals(mSelectedHumidity.getFixedText())){
                fixedText = mContext.getResources().getString(R.string.program_click_text);
            }else {
                fixedText = mSelectedHumidity.getFixedText();
            }
            pisv_temp_fixed_text.setShowStyle(fixedText);
            pisv_temp_fixed_text.setCheckable(mSelectedHumidity.isFixedTextEnable());
            pinv_temp_font_type.setContent(types[mSelectedHumidity.getFontId()]);
            pinv_temp_text_size.setContent(String.valueOf(mSelectedHumidity.getFontSize()));
            picv_temp_normal_color.setColor(mSelectedHumidity.getOocColor());
            String alarmConditions;
            // OocType 0 is shown as "<" and any other value as ">"; for example, OocType 1 with
            // threshold "80" gives ">80".
            if(mSelectedHumidity.getOocType() == 0){
                alarmConditions = "<";
            }else {
                alarmConditions = ">";
            }
            pinv_temp_alarm_conditions.setContent(alarmConditions + mSelectedHumidity.getThresholdValue());
            picv_temp_alarm_color.setColor(mSelectedHumidity.getValueColor());
        }

    }
    //设置固定区域的主题
    private void setFixedText() {
        // The popup opens pre-filled with the stored text, sits 200 pixels below the top of its
        // parent and ignores outside taps, so it closes only through its buttons.
        ProgramNamePopup sendPopup = new ProgramNamePopup(mSelectedHumidity.getFixedText(),mContext,
                mContext.getResources().getString(R.string.clock_fixed_text));
        //窗口位置
        sendPopup.setPopupGravity(Gravity.TOP) //弹出窗口显示在父容器的顶部
                .setOffsetY(200)  //窗口距离父容器的顶部偏移多少个单位(像素)
                .setOutSideDismiss(false);
        //设置弹窗的事件
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText name = sendPopup.findViewById(R.id.et_name);
                String fixedText;
                // A blank entry shows the placeholder on the row, while the record stores the raw
                // text, so an empty value stays empty in the database.
                if("".equals(name.getText().toString())){
                    fixedText = mContext.getResources().getString(R.string.program_click_text);
                }else {
                    fixedText = name.getText().toString();
                }
                pisv_temp_fixed_text.setShowStyle(fixedText);
                mSelectedHumidity.setFixedText(name.getText().toString());
                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                updateTempToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    //弹出类型选择
    private void setType(final String type) {
        // The type key chooses the popup title and the index it opens at; the keys match the cases
        // handled in the confirm listener below.
        String tv_name = "";
        int currentPosition = 0;
        switch (type) {
            case "counttextType":
                tv_name = mContext.getResources().getString(R.string.font_type);
                currentPosition = mSelectedHumidity.getFontId();
                break;
            case "humidity_company":
                tv_name = mContext.getResources().getString(R.string.editing_frame_fragment_company);
                currentPosition = mSelectedHumidity.getValueUnitType();
                break;
            case "humidity_access_location":
                // The location labels are reloaded here because the sensor type may have changed
                // since initData chose the array.
                if(mSelectedHumidity.getSensorFuncNoType() == 1){
                    access_location =  mContext.getResources().getStringArray(R.array.access_locations);
                }else {
                    access_location =  mContext.getResources().getStringArray(R.array.access_location);
                }
                tv_name = mContext.getResources().getString(R.string.editing_frame_fragment_access_location);
                currentPosition = mSelectedHumidity.getSensorAddressType();
                break;
            case "humidity_sensor_type":
                tv_name = mContext.getResources().getString(R.string.editing_frame_fragment_sensor_type);
                currentPosition = mSelectedHumidity.getSensorFuncNoType();
                break;
        }
        Log.i(TAG, "setType: getSensorFuncNoType = " + mSelectedHumidity.getSensorFuncNoType());
        Log.i(TAG, "setType: type = " + type);
        TextSpeedPopup2 textSpeedPopup2;
        // The last argument tells the popup whether the stored sensor type is 1.
        textSpeedPopup2 = new TextSpeedPopup2(type,currentPosition, mContext, tv_name,mSelectedHumidity.getSensorFuncNoType() == 1);
        //窗口位置
        textSpeedPopup2.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);

        //设置弹窗的事件
        textSpeedPopup2.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Index of the option picked in the popup, used to index the matching label array.
                int i = textSpeedPopup2.getClickPoition();
                String nullStr = "";
                switch (type) {
                    case "counttextType": //字体类型
                        pinv_temp_font_type.setContent(types[i]);
                        mSelectedHumidity.setFontId(i);
                        break;
                    case "humidity_company":  //单位
                        pinv_temp_company.setContent(company[i]);
                        mSelectedHumidity.setValueUnitType(i);
                        // Changing the unit also resets the record's content text: index 0 gives
                        // "N/A%RH", index 1 gives "N/A", and any other index leaves it as an empty
                        // string.
                        switch (i){
                            case 0:
                                nullStr = "N/A%RH";
                                break;
                            case 1:
                                nullStr = "N/A";
                                break;
                        }
                        mSelectedHumidity.setContentText(nullStr);
                        break;
                    case "humidity_access_location":  //接入位置
                        pinv_temp_access_location.setContent(access_location[i]);
                        // The location index is not set here directly; getHumiditySensorFuncNo
                        // stores it together with the address and function number worked out for
                        // the current sensor type.
                        getHumiditySensorFuncNo(mSelectedHumidity.getSensorFuncNoType(),i);
                        break;
                    case "humidity_sensor_type":  //仪器类型
                        pinv_temp_sensor_type.setContent(sensor_type[i]);
                        // A new sensor type swaps the location label array, shows the stored
                        // location index from the new array, then recomputes the address and
                        // function number with the new type and the unchanged location.
                        if(i == 1){
                            access_location =  mContext.getResources().getStringArray(R.array.access_locations);
                        }else {
                            access_location =  mContext.getResources().getStringArray(R.array.access_location);
                        }
                        pinv_temp_access_location.setContent(access_location[mSelectedHumidity.getSensorAddressType()]);
                        getHumiditySensorFuncNo(i,mSelectedHumidity.getSensorAddressType());
                        break;
                }
                // Every branch ends the same way: save the record, redraw the bitmap, and hand the
                // record back to the canvas view with its current content.
                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                updateTempToUi();
                curView.setContent(curView.getContent(),mSelectedHumidity);
                textSpeedPopup2.dismiss();
            }
        });
        textSpeedPopup2.showPopupWindow();
    }

    /**
     * Same flow as setType with the plain TextSpeedPopup, but the chosen index is written straight
     * into the matching field, with no address recalculation, no content-text reset and no reload
     * of the location labels.
     */
    private void setType2(final String type) {
        String tv_name = "";
        int currentPosition = 0;
        switch (type) {
            case "counttextType":
                tv_name = mContext.getResources().getString(R.string.font_type);
                currentPosition = mSelectedHumidity.getFontId();
                break;
            case "humidity_company":
                tv_name = mContext.getResources().getString(R.string.editing_frame_fragment_company);
                currentPosition = mSelectedHumidity.getValueUnitType();
                break;
            case "humidity_access_location":
                tv_name = mContext.getResources().getString(R.string.editing_frame_fragment_access_location);
                currentPosition = mSelectedHumidity.getSensorAddressType();
                break;
            case "humidity_sensor_type":
                tv_name = mContext.getResources().getString(R.string.editing_frame_fragment_sensor_type);
                currentPosition = mSelectedHumidity.getSensorFuncNoType();
                break;
        }
        TextSpeedPopup textSpeedPopup;
        textSpeedPopup = new TextSpeedPopup(type,currentPosition, mContext, tv_name);
        //窗口位置
        textSpeedPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);

        //设置弹窗的事件
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = textSpeedPopup.getClickPoition();
                switch (type) {
                    case "counttextType": //字体类型
                        pinv_temp_font_type.setContent(types[i]);
                        mSelectedHumidity.setFontId(i);
                        break;
                    case "humidity_company":  //单位
                        pinv_temp_company.setContent(company[i]);
                        mSelectedHumidity.setValueUnitType(i);
                        break;
                    case "humidity_access_location":  //接入位置
                        pinv_temp_access_location.setContent(access_location[i]);
                        mSelectedHumidity.setSensorAddressType(i);
                        break;
                    case "humidity_sensor_type":  //仪器类型
                        pinv_temp_sensor_type.setContent(sensor_type[i]);
                        mSelectedHumidity.setSensorFuncNoType(i);
                        break;
                }
                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                updateTempToUi();
                curView.setContent(curView.getContent(),mSelectedHumidity);
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();
    }

    // 按仪器类型、接入位置和控制卡型号设置传感器地址与功能号
    private void getHumiditySensorFuncNo(int sensorFuncNoType, int sensorAddressType) {
        // Starts from address "0x3000" and function number 4 and overrides them by branch; for
        // example, type 1, location 0 on card "Y2" gives "0x2805" and 0x0106, type 0, location 1
        // on a card starting with "C" keeps "0x3000" with 5, and type 0, location 0 gives "0x8000"
        // with 4.
        String address = "0x3000";
        int funcNo = 0x0004;//4

        if (sensorFuncNoType==0){
            if (sensorAddressType==0){
                address = "0x8000";
            }else if (sensorAddressType==1){
                // Only type 0 with location 1, and type 1 with location 0 or 1, look at
                // deviceType, so those paths need it to be non-null; the others give fixed
                // results.
                if (deviceType.startsWith("C")){
                    funcNo = 0x0005;
                }else{
                    address = "0x100";
                }
            }else{
                address = "0x0800";
            }
        }else if (sensorFuncNoType==1){
            if (sensorAddressType==0){
                if (deviceType.startsWith("C")){
                    funcNo = 0x0106;
                }else if (deviceType.equals("Y2L") || deviceType.equals("Y2") || deviceType.equals("Y3")){
                    address =  "0x2805";
                    funcNo = 0x0106;
                }else if(deviceType.equals("Y04") || deviceType.equals("Y08") ){
                    address =  "0x1805";
                    funcNo = 0x0106;
                }else{
                    address = "0x0800";
                }
            }else if (sensorAddressType==1){
                if (deviceType.startsWith("C")){
                    funcNo = 0x0106;
                }else if (deviceType.equals("Y2L") || deviceType.equals("Y2") || deviceType.equals("Y3")){
                    address =  "0x2905";
                    funcNo = 0x0106;
                }else if(deviceType.equals("Y04") || deviceType.equals("Y08") ){
                    address =  "0x1805";
                    funcNo = 0x0106;
                }else{
                    address = "0x0800";
                }
            }else{
                address = "0x0800";
            }

        }else{
            address = "0x0800";
        }
        // All four fields are set together so the stored type and location indices always match
        // the address and function number derived from them.
        mSelectedHumidity.setSensorAddress(address);
        mSelectedHumidity.setSensorAddressType(sensorAddressType);
        mSelectedHumidity.setSensorFuncNo(funcNo);
        mSelectedHumidity.setSensorFuncNoType(sensorFuncNoType);
    }

    //设置字体大小
    private void setTextSize() {
        // The popup opens at the stored font size; confirming writes the size to the row and the
        // record, then saves and redraws.
        ClockTextSizePopup sendPopup = new ClockTextSizePopup(mSelectedHumidity.getFontSize(),mContext,
                mContext.getResources().getString(R.string.clock_font_size));
        //窗口位置
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        //设置弹窗的事件
        sendPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int i = sendPopup.getTextSize();
                pinv_temp_text_size.setContent(i + "");
                mSelectedHumidity.setFontSize(i);
                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                updateTempToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Called from the switch listener; the row's checked state, the record flag and the saved copy
     * are updated together, then the area is redrawn.
     */
    private void setFixedText(boolean b) {
        pisv_temp_fixed_text.setCheckable(b);
        mSelectedHumidity.setFixedTextEnable(b);
        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
        updateTempToUi();
    }
    //正常状态颜色
    private void setNormalColor() {
        // Opens the colour screen with a colour-type key and the current normal colour (stored as
        // OocColor); a chosen colour is applied through the public overload below.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "humidity_normal_color");
        intent.putExtra("colorcontent", mSelectedHumidity.getOocColor());
        mContext.startActivity(intent);
    }
    /**
     * Applies a normal colour to the swatch and to OocColor, then saves and redraws.
     */
    public void setNormalColor(int normalColor) {
        picv_temp_normal_color.setColor(normalColor);
        mSelectedHumidity.setOocColor(normalColor);
        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
        updateTempToUi();
    }
    //异常状态颜色
    private void setAlarmColor() {
        // Opens the colour screen with the alarm colour-type key and the current ValueColor.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "humidity_alarm_color");
        intent.putExtra("colorcontent", mSelectedHumidity.getValueColor());
        mContext.startActivity(intent);
    }
    /**
     * Applies an alarm colour to the swatch and to ValueColor, then saves and redraws.
     */
    public void setAlarmColor(int alarmColor) {
        picv_temp_alarm_color.setColor(alarmColor);
        mSelectedHumidity.setValueColor(alarmColor);
        BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
        updateTempToUi();
    }

    private void initAccuracy() {
        // The select listener only records the middle-wheel index; confirm calls returnData first
        // so that accuracy holds the current wheel position before it is read.
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, int option4, View v) {
                //返回的分别是三个级别的选中位置
                accuracy = options2;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final MyTextView cancelView = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancel);
                        final MyTextView determineView = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                        TextView tv = (TextView) v.findViewById(R.id.tv_popup_window_title);
                        tv.setText(mContext.getResources().getString(R.string.editing_frame_fragment_accuracy));
                        determineView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                // accuracyList.get(accuracy) gives "0" or "1", the same number
                                // saved as ValueScale.
                                pinv_temp_accuracy.setContent(accuracyList.get(accuracy));
                                mSelectedHumidity.setValueScale(accuracy);
                                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                                updateTempToUi();
                                pvCustomOptions.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                }).isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(3)
                .build();
        // Opens on the stored ValueScale, which must be 0 or 1 to fit accuracyList.
        pvCustomOptions.setNPicker(nullList, accuracyList, nullList);
        pvCustomOptions.setSelectOptions(0, mSelectedHumidity.getValueScale(), 0);
    }

    private void initCorrectionValue() {
        // Two linked wheels, the whole-number part and its tenths, with the same
        // returnData-then-read confirm pattern as the accuracy picker.
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, int option4, View v) {
                //返回的分别是三个级别的选中位置
                correction_value = options1;
                correction_value2 = options2;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final MyTextView cancelView = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancel);
                        final MyTextView determineView = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                        TextView tv = (TextView) v.findViewById(R.id.tv_popup_window_title);
                        tv.setText(mContext.getResources().getString(R.string.editing_frame_fragment_correction_value));
                        determineView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.returnData();
                                // The offset is built as text from the integer label and the
                                // tenths digit. For example, integer index 3 ("-2") with digit 7
                                // gives "-2.7", and index 6 ("0") with digit 3 gives "0.3".
                                pinv_temp_correction_value.setContent(options1Items.get(correction_value).getNum() + "." + correction_value2);
                                // The record gets the same text as the row, so the offset is saved
                                // as a string, such as "-0.5".
                                mSelectedHumidity.setValueOffset(options1Items.get(correction_value).getNum() + "." + correction_value2);
                                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                                updateTempToUi();
                                pvOptions.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvOptions.dismiss();
                            }
                        });
                    }
                }).isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .build();
        pvOptions.setPicker(options1Items, options2Items);
        // Index 6 of options1Items is "0", so the wheel opens at 0.0 whatever offset is stored.
        pvOptions.setSelectOptions(6, 0);
    }

    private void initAlarmConditionsValue() {
        // Combines a "<"/">" wheel with a free-text threshold box in the same dialog.
        pvCustomOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, int option4, View v) {
                //返回的分别是三个级别的选中位置
                alarmConditions = options2;
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_alarm_conditions, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        EditText et_alarm_conditions = (EditText) v.findViewById(R.id.et_alarm_conditions);
                        final MyTextView cancelView = (MyTextView) v.findViewById(R.id.mtv_popup_window_cancel);
                        final MyTextView determineView = (MyTextView) v.findViewById(R.id.mtv_popup_window_determine);
                        TextView tv = (TextView) v.findViewById(R.id.tv_popup_window_title);
                        tv.setText(mContext.getResources().getString(R.string.editing_frame_fragment_alarm_conditions));
                        determineView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The box text is read before returnData updates alarmConditions;
                                // both are then shown together, for example "<" plus "30" as
                                // "<30".
                                alarm_conditions_value = et_alarm_conditions.getText().toString();
                                pvCustomOptions2.returnData();
                                pinv_temp_alarm_conditions.setContent(alarmConditionsList.get(alarmConditions) + alarm_conditions_value);
                                mSelectedHumidity.setOocType(alarmConditions);
                                mSelectedHumidity.setThresholdValue(alarm_conditions_value);
                                BxHumidityDB.getInstance(mContext).updateEntity(mSelectedHumidity);
                                updateTempToUi();
                                pvCustomOptions2.dismiss();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions2.dismiss();
                            }
                        });
                        // The box starts with the stored threshold, and the watcher keeps
                        // alarm_conditions_value in step with each edit.
                        et_alarm_conditions.setText(mSelectedHumidity.getThresholdValue());
                        et_alarm_conditions.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                alarm_conditions_value = editable.toString();
                            }
                        });
                    }
                }).isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(3)
                .build();
        pvCustomOptions2.setNPicker(nullList, alarmConditionsList, nullList);
        // Opens on the stored OocType, which indexes alarmConditionsList.
        pvCustomOptions2.setSelectOptions(0, mSelectedHumidity.getOocType(), 0);
    }

    private void updateTempToUi() {
        // Renders the record to a bitmap at the canvas view's width and height and places it in
        // the view's content, which must be an ImageView for the cast to work.
        Bitmap bitmap = ProgramTextUtils.getDisplayHumidity(mContext,mSelectedHumidity,curView.getWidth(),curView.getHeight());
        ((ImageView)curView.getContent()).setImageBitmap(bitmap);
    }

    private void getAccuracyData() {
        // Fills "0" and "1", then builds the accuracy picker, which needs this list and the loaded
        // record.
        for (int i = 0; i < 2; i++) {
            accuracyList.add(String.valueOf(i));
        }
        initAccuracy();
    }
    /**
     * Wraps one label for the correction wheel; both picker text methods return the same stored
     * string.
     */
    class Bean implements IPickerViewData {
        private String num;

        public Bean() {
        }

        public Bean(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        @Override
        public String getPickerViewText() {
            return this.num;
        }

        @Override
        public String getPickerText() {
            return num;
        }
    }

    /**
     * Integer parts run from -5 to 5, with an extra "-0" before "0" for offsets between -0.9 and
     * -0.1 (12 entries). The ends, -5 and 5, get only "0" as their
     * tenths column, so the offset range is -5.0 to 5.0 in steps of 0.1. options2Items[i] is the
     * tenths list for options1Items[i], so both lists must stay the same length and order.
     */
    private void getCorrectionValue() {
        // Builds the correction wheels; every list added is a new one, so each whole-number entry
        // owns its own tenths list.
        ArrayList<String> options2 = new ArrayList<>();
        for (int i = -5; i < 6; i++) {
            // "-0" is added just before "0", giving indices 0 to 4 for -5 to -1, index 5 for "-0",
            // 6 for "0" and 7 to 11 for 1 to 5.
            if (i == 0) {
                options1Items.add(new Bean("-0"));
                options2 = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    options2.add(String.valueOf(j));
                }
                options2Items.add(options2);
            }
            options1Items.add(new Bean(String.valueOf(i)));
            if (i == -5 || i == 5) {
                options2 = new ArrayList<>();
                options2.add("0");
            } else {
                options2 = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    options2.add(String.valueOf(j));
                }
            }
            options2Items.add(options2);

        }
        // The picker is built only after both lists are complete, since setPicker takes them as
        // they are.
        initCorrectionValue();
    }

    private void getAlarmConditionsValue() {
        // Index 0 is "<" and index 1 is ">", matching how initData maps OocType 0 and other
        // values.
        alarmConditionsList.add("<");
        alarmConditionsList.add(">");
        initAlarmConditionsValue();
    }

    @Override
    protected void data() {

    }
}
