/*
 * Edits the properties of one temperature element placed on a program being edited, and keeps
 * three things in step after each change: the row views in this panel, the BxTemp record in
 * BxTempDB, and the preview bitmap inside the DragScaleView passed in. Setup loads the record by
 * the view's database id, fills every row from it, and builds three option pickers whose data
 * lists must be filled before each picker is built. Each row click opens a popup, a wheel picker
 * or the color activity, and its confirm handler writes the chosen value into mSelectedTemp, saves
 * it and redraws the preview. Chosen colors are applied through the public setNormalColor(int) and
 * setAlarmColor(int) overloads.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ralmezo.ledmedia.fragment.equipment.db.BxTempDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;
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
import java.util.List;

/**
 * One instance edits one temperature area; mSelectedTemp is the single in-memory record that every
 * handler changes before saving it.
 */
public class TempAreaView extends MyBaseView {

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
    @BindView(R.id.pisv_temp_fixed_text)
    ProgramItemSwitchView pisv_temp_fixed_text;
    @BindView(R.id.pinv_temp_text_size)
    ProgramItemNormalView pinv_temp_text_size;
    @BindView(R.id.pinv_temp_font_type)
    ProgramItemNormalView pinv_temp_font_type;
    @BindView(R.id.picv_temp_normal_color)
    ProgramItemColorView picv_temp_normal_color;
    @BindView(R.id.pinv_temp_alarm_conditions)
    ProgramItemNormalView pinv_temp_alarm_conditions;
    @BindView(R.id.picv_temp_alarm_color)
    ProgramItemColorView picv_temp_alarm_color;

    /**
     * Label arrays read from string resources; a stored index from BxTemp selects the entry to
     * show, so stored indices must stay within these arrays' lengths.
     */
    private String[] types;
    private String[] company;
    /**
     * access_location is re-read whenever the sensor type may have changed, because type 2 uses
     * the access_locations list and every other type uses access_location.
     */
    private String[] access_location;
    private String[] sensor_type;
    /**
     * Scratch values written by the picker select listeners and read right after by the confirm
     * handlers; they hold wheel positions, not saved values.
     */
    private int accuracy;
    private int correction_value;
    private int correction_value2;
    private int alarmConditions;
    /**
     * Threshold text typed in the alarm condition picker, kept current by a TextWatcher and read
     * again on confirm.
     */
    private String alarm_conditions_value;

    /**
     * The dragged area: its database id picks the record and its content view shows the rendered
     * preview.
     */
    private DragScaleView curView;
    //温感对象
    private BxTemp mSelectedTemp;
    /**
     * Supplies the current program; its cardType becomes deviceType, which getTempSensor compares
     * against card-type names.
     */
    private EditingProgramsActivity editingProgramsActivity;
    private String deviceType;

    /**
     * Both fields are assigned before initView so the setup it runs can already read curView and
     * editingProgramsActivity.
     */
    public TempAreaView(Context context, DragScaleView curView, EditingProgramsActivity editingProgramsActivity) {
        super(context);
        this.curView = curView;
        this.editingProgramsActivity = editingProgramsActivity;
        initView();
    }

    @Override
    protected void init() {
        // initData must run first, because the picker builders below read mSelectedTemp to set
        // their starting positions.
        initData();
        // This single empty entry fills the outer columns of the accuracy and alarm pickers, so it
        // must be added before those pickers are built.
        nullList.add("");
        getAccuracyData();
        getCorrectionValue();
        getAlarmConditionsValue();
        // Flipping the switch only toggles whether the fixed text is enabled; editing the text
        // itself goes through the row click.
        pisv_temp_fixed_text.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setFixedText(isChecked);
            }
        });
        // deviceType is set last here but is only read by getTempSensor, which runs from a popup
        // confirm after setup.
        deviceType = editingProgramsActivity.getCurProgram().cardType;
    }

    @Override
    protected void data() {

    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_temp;
    }

    @OnClick({R.id.pinv_temp_sensor_type, R.id.pinv_temp_access_location, R.id.pinv_temp_company,
            R.id.pinv_temp_text_size, R.id.picv_temp_normal_color, R.id.picv_temp_alarm_color,
            R.id.pinv_temp_accuracy, R.id.pinv_temp_alarm_conditions,
            R.id.pinv_temp_font_type, R.id.pinv_temp_correction_value, R.id.pisv_temp_fixed_text})
    @Override
    protected void click(View view) {
        // Three rows reuse setType with a key that selects title, start position and what the
        // confirm writes; accuracy, correction value and alarm condition show the pickers built in
        // init.
        switch (view.getId()) {
            case R.id.pinv_temp_sensor_type:
                setType("temp_sensor_type");
                break;
            case R.id.pinv_temp_access_location:
                setType("temp_access_location");
                break;
            case R.id.pinv_temp_company:
                setType("temp_company");
                break;
            case R.id.pinv_temp_accuracy:
                pvCustomOptions.show();
                break;
            case R.id.pinv_temp_correction_value:
                pvOptions.show();
                break;
            case R.id.pisv_temp_fixed_text:
                setFixedText();
                break;
            case R.id.pinv_temp_text_size:
                setTextSize();
                break;
            case R.id.pinv_temp_font_type:
                setType2("counttextType");
                break;
            case R.id.picv_temp_normal_color:
                setNormalColor();
                break;
            case R.id.picv_temp_alarm_color:
                setAlarmColor();
                break;
            case R.id.pinv_temp_alarm_conditions:
                pvCustomOptions2.show();
                break;
            default:
                break;
        }
    }

    private void initData() {
        // The record is fetched by the area's database id; the arrays below are indexed by its
        // stored type, address, unit and font values.
        mSelectedTemp = BxTempDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        types = mContext.getResources().getStringArray(R.array.counttextType);
        sensor_type = mContext.getResources().getStringArray(R.array.sensor_type);
        // Address labels depend on sensor type: type 2 uses the access_locations array, any other
        // type uses access_location.
        if (mSelectedTemp.getSensorFuncNoType() == 2) {
            access_location = mContext.getResources().getStringArray(R.array.access_locations);
        } else {
            access_location = mContext.getResources().getStringArray(R.array.access_location);
        }
        company = mContext.getResources().getStringArray(R.array.company);
        if (mSelectedTemp != null) {
            pinv_temp_sensor_type.setContent(sensor_type[mSelectedTemp.getSensorFuncNoType()]);
            pinv_temp_access_location.setContent(access_location[mSelectedTemp.getSensorAddressType()]);
            pinv_temp_company.setContent(company[mSelectedTemp.getValueUnitType()]);
            pinv_temp_accuracy.setContent(String.valueOf(mSelectedTemp.getValueScale()));
            pinv_temp_correction_value.setContent(String.valueOf(mSelectedTemp.getValueOffset()));
            // An empty stored fixed text shows the placeholder string program_click_text instead,
            // while the record keeps the empty value.
            String fixedText = "".equals(mSelectedTemp.getFixedText()) ? mContext.getResources().getString(R.string.program_click_text) : mSelectedTemp.getFixedText();
            pisv_temp_fixed_text.setShowStyle(fixedText);
            pisv_temp_fixed_text.setCheckable(mSelectedTemp.isFixedTextEnable());
            pinv_temp_font_type.setContent(types[mSelectedTemp.getFontId()]);
            pinv_temp_text_size.setContent(String.valueOf(mSelectedTemp.getFontSize()));
            // The normal color row shows oocColor and the alarm color row shows valueColor; the
            // color setters below use the same pairing.
            picv_temp_normal_color.setColor(mSelectedTemp.getOocColor());
            // oocType 0 shows "<" and any other value ">", matching alarmConditionsList order; for
            // example type 1 with threshold "40" shows ">40".
            pinv_temp_alarm_conditions.setContent(
                    (mSelectedTemp.getOocType() != 0 ? ">" : "<")
                            + mSelectedTemp.getThresholdValue());
            picv_temp_alarm_color.setColor(mSelectedTemp.getValueColor());
        }
    }

    private void setFixedText() {
        // Opens a text popup seeded with the stored fixed text; the confirm handler is attached to
        // the popup's determine button.
        ProgramNamePopup sendPopup = new ProgramNamePopup(mSelectedTemp.getFixedText(), mContext, mContext.getResources().getString(R.string.clock_fixed_text));
        sendPopup.setPopupGravity(Gravity.TOP)
                .setOffsetY(200)
                .setOutSideDismiss(false);
        View mtv_sure = sendPopup.findViewById(R.id.mtv_popup_window_determine);
        mtv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText et_name = (EditText) sendPopup.findViewById(R.id.et_name);
                // As in initData, empty input shows the placeholder while the record stores the
                // empty string, so the row text and stored value differ in that case.
                final String showText = "".equals(et_name.getText().toString()) ? mContext.getResources().getString(R.string.program_click_text) : et_name.getText().toString();
                pisv_temp_fixed_text.setShowStyle(showText);
                mSelectedTemp.setFixedText(et_name.getText().toString());
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                // updateTempToUi renders from mSelectedTemp, so the setter has to run before the
                // redraw for the preview to show the new text.
                updateTempToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }

    /**
     * Opens the list popup for sensor type, access location or unit. The first switch picks the
     * title and the preselected index from the record; the confirm handler reads the new index
     * from the popup and, by the same key, updates the row and the record, then saves, redraws and
     * hands the updated record to curView.
     */
    private void setType(final String type) {
        String title = "";
        int clickPoition = 0;
        switch (type) {
            case "counttextType":
                title = mContext.getResources().getString(R.string.font_type);
                clickPoition = mSelectedTemp.getFontId();
                break;
            case "temp_sensor_type":
                title = mContext.getResources().getString(R.string.editing_frame_fragment_sensor_type);
                clickPoition = mSelectedTemp.getSensorFuncNoType();
                break;
            case "temp_access_location":
                // Refresh the address labels for the current sensor type, since the confirm
                // handler indexes access_location with the picked position.
                if (mSelectedTemp.getSensorFuncNoType() == 2) {
                    access_location = mContext.getResources().getStringArray(R.array.access_locations);
                } else {
                    access_location = mContext.getResources().getStringArray(R.array.access_location);
                }
                title = mContext.getResources().getString(R.string.editing_frame_fragment_access_location);
                clickPoition = mSelectedTemp.getSensorAddressType();
                break;
            case "temp_company":
                title = mContext.getResources().getString(R.string.editing_frame_fragment_company);
                clickPoition = mSelectedTemp.getValueUnitType();
                break;
        }

        // The last argument tells the popup whether the sensor type is 2, the same condition that
        // selects the access_locations list.
        TextSpeedPopup2 textSpeedPopup2 = new TextSpeedPopup2(type, clickPoition, mContext, title, mSelectedTemp.getSensorFuncNoType() == 2);
        textSpeedPopup2.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        View mtv_sure = textSpeedPopup2.findViewById(R.id.mtv_popup_window_determine);
        mtv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = textSpeedPopup2.getClickPoition();
                switch (type) {
                    case "counttextType":
                        pinv_temp_font_type.setContent(types[clickPoition]);
                        mSelectedTemp.setFontId(clickPoition);
                        break;
                    // Sensor type is not set directly: getTempSensor recomputes the address,
                    // function number and both type indices from the new type and the existing
                    // address index.
                    case "temp_sensor_type":
                        pinv_temp_sensor_type.setContent(sensor_type[clickPoition]);
                        // Reloads the address labels for the new type so the address row shows the
                        // kept address index from the right list; for example switching to type 2
                        // with address index 1 shows access_locations[1].
                        if (clickPoition == 2) {
                            access_location = mContext.getResources().getStringArray(R.array.access_locations);
                        } else {
                            access_location = mContext.getResources().getStringArray(R.array.access_location);
                        }
                        pinv_temp_access_location.setContent(access_location[mSelectedTemp.getSensorAddressType()]);
                        getTempSensor(clickPoition, mSelectedTemp.getSensorAddressType());
                        break;
                    case "temp_access_location":
                        pinv_temp_access_location.setContent(access_location[clickPoition]);
                        // The sensor type stays as stored and only the address index changes;
                        // getTempSensor derives the rest from the pair.
                        getTempSensor(mSelectedTemp.getSensorFuncNoType(), clickPoition);
                        break;
                    case "temp_company":
                        pinv_temp_company.setContent(company[clickPoition]);
                        mSelectedTemp.setValueUnitType(clickPoition);
                        // Each unit index also sets a content text: 0 gives "N/A℃", 1 gives
                        // "N/A℉", 2 and 3 give "N/A", and any other index leaves it empty.
                        String unit = "";
                        switch (clickPoition) {
                            case 0:
                                unit = "N/A℃";
                                break;
                            case 1:
                                unit = "N/A℉";
                                break;
                            case 2:
                            case 3:
                                unit = "N/A";
                                break;
                        }
                        mSelectedTemp.setContentText(unit);
                        break;
                }
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                // Passes the same content view back with the updated record so curView holds the
                // current entity as well as the redrawn bitmap.
                curView.setContent(curView.getContent(), mSelectedTemp);
                textSpeedPopup2.dismiss();
            }
        });
        textSpeedPopup2.showPopupWindow();
    }

    /**
     * Same flow as setType but with TextSpeedPopup, which takes no sensor-type flag; click calls
     * it only with "counttextType" for the font row.
     */
    private void setType2(final String type) {
        String title = "";
        int clickPoition = 0;
        switch (type) {
            case "counttextType":
                title = mContext.getResources().getString(R.string.font_type);
                clickPoition = mSelectedTemp.getFontId();
                break;
            case "temp_sensor_type":
                title = mContext.getResources().getString(R.string.editing_frame_fragment_sensor_type);
                clickPoition = mSelectedTemp.getSensorFuncNoType();
                break;
            case "temp_access_location":
                title = mContext.getResources().getString(R.string.editing_frame_fragment_access_location);
                clickPoition = mSelectedTemp.getSensorAddressType();
                break;
            case "temp_company":
                title = mContext.getResources().getString(R.string.editing_frame_fragment_company);
                clickPoition = mSelectedTemp.getValueUnitType();
                break;
        }

        TextSpeedPopup textSpeedPopup = new TextSpeedPopup(type, clickPoition, mContext, title);
        textSpeedPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        View mtv_sure = textSpeedPopup.findViewById(R.id.mtv_popup_window_determine);
        mtv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In every branch below the row label is taken from the types array.
                int clickPoition = textSpeedPopup.getClickPoition();
                switch (type) {
                    case "counttextType":
                        pinv_temp_font_type.setContent(types[clickPoition]);
                        mSelectedTemp.setFontId(clickPoition);
                        break;
                    case "temp_sensor_type":
                        pinv_temp_sensor_type.setContent(types[clickPoition]);
                        mSelectedTemp.setSensorFuncNoType(clickPoition);
                        break;
                    case "temp_access_location":
                        pinv_temp_access_location.setContent(types[clickPoition]);
                        mSelectedTemp.setSensorAddressType(clickPoition);
                        break;
                    case "temp_company":
                        pinv_temp_company.setContent(types[clickPoition]);
                        mSelectedTemp.setValueUnitType(clickPoition);
                        break;
                }
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                curView.setContent(curView.getContent(), mSelectedTemp);
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();
    }


    /**
     * Maps a sensor type index and address index to a sensor address string and function number,
     * then stores all four values on mSelectedTemp. The start values are "0x100" and 2 and the
     * branches overwrite them per card type. Examples: type 2, address 1 on card "Y3" gives
     * "0x2905" and 261; type 0, address 0 gives "0x8000" and 0; type 0, address 1 on a card not
     * starting with "C" and not "Y04" or "Y08" keeps "0x100" and 2.
     */
    private void getTempSensor(int typePos, int addressPos) {
        String sensorAddress = "0x100";
        int sensorFuncNo = 2;
        switch (typePos) {
            case 0:
                if (addressPos == 0) {
                    sensorAddress = "0x8000";
                    sensorFuncNo = 0;
                } else if (addressPos == 1) {
                    // Cards whose type starts with "C", or is exactly "Y04" or "Y08", share one
                    // address value here and in the branches below.
                    if (deviceType.startsWith("C") || deviceType.equals("Y04") || deviceType.equals("Y08")) {
                        sensorAddress = "0x3000";
                    }
                } else {
                    sensorAddress = "0x0800";
                    sensorFuncNo = 0;
                }
                break;
            case 1:
                if (addressPos == 0) {
                    // Type 1 at address 0 changes only the address; the function number keeps its
                    // start value 2.
                    sensorAddress = "0x8000";
                } else if (addressPos == 1) {
                    if (deviceType.startsWith("C") || deviceType.equals("Y04") || deviceType.equals("Y08")) {
                        // Type 1 at address 1 on those cards also sets the function number to 3;
                        // on other cards both start values are kept.
                        sensorFuncNo = 3;
                        sensorAddress = "0x3000";
                    }
                } else {
                    sensorAddress = "0x0800";
                    sensorFuncNo = 0;
                }
                break;
            case 2:
                if (addressPos == 0) {
                    if (deviceType.startsWith("C") || deviceType.equals("Y04") || deviceType.equals("Y08")) {
                        sensorAddress = "0x3000";
                        sensorFuncNo = 261;
                    } else if (deviceType.equals("Y2L") || deviceType.equals("Y2") || deviceType.equals("Y3")) {
                        sensorAddress = "0x2805";
                        sensorFuncNo = 261;
                    } else {
                        sensorAddress = "0x0800";
                        sensorFuncNo = 0;
                    }
                } else if (addressPos == 1) {
                    if (deviceType.startsWith("C") || deviceType.equals("Y04") || deviceType.equals("Y08")) {
                        sensorAddress = "0x3000";
                        sensorFuncNo = 261;
                    } else if (deviceType.equals("Y2L") || deviceType.equals("Y2") || deviceType.equals("Y3")) {
                        sensorAddress = "0x2905";
                        sensorFuncNo = 261;
                    } else {
                        sensorAddress = "0x0800";
                        sensorFuncNo = 0;
                    }
                } else {
                    sensorAddress = "0x0800";
                    sensorFuncNo = 0;
                }
                break;
            // Any type index other than 0, 1 or 2 falls back to "0x0800" and 0.
            default:
                sensorAddress = "0x0800";
                sensorFuncNo = 0;
                break;
        }
        // All four setters run for every input, so a type or address change always rewrites both
        // stored indices together with the values derived from them.
        mSelectedTemp.setSensorAddress(sensorAddress);
        mSelectedTemp.setSensorAddressType(addressPos);
        mSelectedTemp.setSensorFuncNo(sensorFuncNo);
        mSelectedTemp.setSensorFuncNoType(typePos);
    }


    private void setTextSize() {
        // The popup opens on the stored font size; confirm shows the new size in the row, stores
        // it, saves and redraws.
        final ClockTextSizePopup sendPopup = new ClockTextSizePopup(mSelectedTemp.getFontSize(), mContext, mContext.getResources().getString(R.string.clock_font_size));
        sendPopup.setPopupGravity(Gravity.CENTER)
                .setOutSideDismiss(true);
        //确定
        View mtv_sure = sendPopup.findViewById(R.id.mtv_popup_window_determine);
        mtv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int textSize = sendPopup.getTextSize();
                pinv_temp_text_size.setContent(textSize + "");
                mSelectedTemp.setFontSize(textSize);
                BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                updateTempToUi();
                sendPopup.dismiss();
            }
        });
        sendPopup.showPopupWindow();
    }


    /**
     * Called from the switch listener: keeps the row's checked state and the record's enabled flag
     * equal, then saves and redraws.
     */
    private void setFixedText(boolean isCheck) {
        pisv_temp_fixed_text.setCheckable(isCheck);
        mSelectedTemp.setFixedTextEnable(isCheck);
        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
        updateTempToUi();
    }

    private void setNormalColor() {
        // No color is returned here; ColorSelectorActivity receives "temp_normal_color" as its
        // color type and the current oocColor, and setNormalColor(int) is the entry point that
        // applies a chosen color.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "temp_normal_color");
        intent.putExtra("colorcontent", mSelectedTemp.getOocColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies a normal color by updating the row, storing it as oocColor, saving and redrawing.
     */
    public void setNormalColor(int color) {
        picv_temp_normal_color.setColor(color);
        mSelectedTemp.setOocColor(color);
        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
        updateTempToUi();
    }

    private void setAlarmColor() {
        // Same as the normal color, with type "temp_alarm_color" and the current valueColor as the
        // starting color.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "temp_alarm_color");
        intent.putExtra("colorcontent", mSelectedTemp.getValueColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies an alarm color by updating the row, storing it as valueColor, saving and redrawing.
     */
    public void setAlarmColor(int color) {
        picv_temp_alarm_color.setColor(color);
        mSelectedTemp.setValueColor(color);
        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
        updateTempToUi();
    }

    /**
     * Accuracy picker, built once in initAccuracy and shown on each accuracy row tap.
     */
    private OptionsPickerView pvCustomOptions;

    private void initAccuracy() {
        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int options4, View v) {
                //返回的分别是三个级别的选中位置
                accuracy = option2;
            }
        }).setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final MyTextView mtv_cancel = v.findViewById(R.id.mtv_popup_window_cancel);
                final MyTextView mtv_sure = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_title = v.findViewById(R.id.tv_popup_window_title);
                tv_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_accuracy));

                //点确定
                mtv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData passes the current wheel positions to the select listener,
                        // which sets accuracy before the next line reads it.
                        pvCustomOptions.returnData();
                        pinv_temp_accuracy.setContent(accuracyList.get(accuracy));
                        // The stored scale is the list index; with accuracyList holding "0" and
                        // "1", the index and the shown value are the same.
                        mSelectedTemp.setValueScale(accuracy);
                        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                        updateTempToUi();
                        pvCustomOptions.dismiss();
                    }
                });

                //点取消
                mtv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(3)
                .build();

        pvCustomOptions.setNPicker(nullList, accuracyList, nullList);
        // Opens on the stored scale, so the stored value must be a valid index into the two-entry
        // accuracyList.
        pvCustomOptions.setSelectOptions(0, mSelectedTemp.getValueScale(), 0);
    }

    private OptionsPickerView pvOptions;

    /**
     * Two-column correction picker: column one is the whole part from options1Items, column two
     * the tenths digit from the list at the same index.
     */
    private void initCorrectionValue() {
        //条件选择器初始化，自定义布局
        pvOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int options4, View v) {
                //返回的分别是三个级别的选中位置

                correction_value = options1;
                correction_value2 = option2;
            }
        }).setLayoutRes(R.layout.pickerview_custom_accuracy, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final MyTextView mtv_cancel = v.findViewById(R.id.mtv_popup_window_cancel);
                final MyTextView mtv_sure = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_title = v.findViewById(R.id.tv_popup_window_title);
                tv_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_correction_value));

                //点确定
                mtv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.returnData();
                        // The offset is written as text "whole.tenth"; for example first index 5
                        // ("-0") with second index 3 gives "-0.3", and first index 0 ("-5"), whose
                        // list holds only "0", gives "-5.0".
                        pinv_temp_correction_value.setContent(options1Items.get(correction_value).getNum() + "." + correction_value2);
                        mSelectedTemp.setValueOffset(options1Items.get(correction_value).getNum() + "." + correction_value2);
                        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                        updateTempToUi();
                        pvOptions.dismiss();
                    }
                });

                //点取消
                mtv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
            }
        })
                .isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(5)
                .build();

        pvOptions.setPicker(options1Items, options2Items);
        // The picker always opens on index 6 ("0") with fraction 0. It does not start at the
        // stored offset.
        pvOptions.setSelectOptions(6, 0);
    }

    private OptionsPickerView pvCustomOptions2;

    /**
     * Alarm condition picker: the middle wheel picks "<" or ">" and an EditText in the custom
     * layout holds the threshold.
     */
    private void initAlarmConditionsValue() {
        //条件选择器初始化，自定义布局
        pvCustomOptions2 = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, int options4, View v) {
                //返回的分别是三个级别的选中位置
                alarmConditions = option2;
            }
        }).setLayoutRes(R.layout.pickerview_custom_alarm_conditions, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final EditText et_alarm_conditions = v.findViewById(R.id.et_alarm_conditions);
                final MyTextView mtv_cancel = v.findViewById(R.id.mtv_popup_window_cancel);
                final MyTextView mtv_sure = v.findViewById(R.id.mtv_popup_window_determine);
                final TextView tv_title = v.findViewById(R.id.tv_popup_window_title);
                tv_title.setText(mContext.getResources().getString(R.string.editing_frame_fragment_alarm_conditions));

                //点确定
                mtv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the text box directly on confirm, so the value is current even if
                        // the watcher has not fired.
                        alarm_conditions_value = et_alarm_conditions.getText().toString();

                        pvCustomOptions2.returnData();
                        // Shows operator then threshold, for example index 1 with "30" gives
                        // ">30", the same form initData builds.
                        pinv_temp_alarm_conditions.setContent(alarmConditionsList.get(alarmConditions) + alarm_conditions_value);
                        mSelectedTemp.setOocType(alarmConditions);
                        mSelectedTemp.setThresholdValue(alarm_conditions_value);
                        BxTempDB.getInstance(mContext).updateEntity(mSelectedTemp);
                        updateTempToUi();
                        pvCustomOptions2.dismiss();
                    }
                });

                //点取消
                mtv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions2.dismiss();
                    }
                });
                // The box is seeded from the stored threshold before the watcher is added, so the
                // seeding itself does not pass through afterTextChanged.
                et_alarm_conditions.setText(mSelectedTemp.getThresholdValue());
                et_alarm_conditions.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence cs, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        alarm_conditions_value = s.toString();
                    }
                });
            }
        })
                .isDialog(true)
                .setOutSideCancelable(true)
                .setItemVisibleCount(3)
                .build();

        pvCustomOptions2.setNPicker(nullList, alarmConditionsList, nullList);
        // Starts on the stored oocType, which must be 0 or 1 to fall inside the two-entry list.
        pvCustomOptions2.setSelectOptions(0, mSelectedTemp.getOocType(), 0);
    }

    private void updateTempToUi() {
        // Renders the record at curView's current size; every handler calls this after changing
        // mSelectedTemp so the preview matches the record.
        Bitmap bitmap = ProgramTextUtils.getDisplayTemp(mContext, mSelectedTemp, curView.getWidth(), curView.getHeight());
        // curView's content must be an ImageView for this cast to succeed.
        ImageView imageView = (ImageView) curView.getContent();
        imageView.setImageBitmap(bitmap);
    }

    /**
     * 数据
     */

    ArrayList<String> nullList = new ArrayList<>();

    private ArrayList<String> accuracyList = new ArrayList<>();

    /**
     * options1Items and options2Items are parallel: the tenths list for a whole-part entry sits at
     * the same index.
     */
    private ArrayList<Bean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    //比较
    private ArrayList<String> alarmConditionsList = new ArrayList<>();

    /**
     * Fills the list before initAccuracy builds the picker, since setNPicker reads it there.
     */
    private void getAccuracyData() {
        for (int i = 0; i < 2; i++) {
            accuracyList.add(String.valueOf(i));
        }
        initAccuracy();
    }

    private void getCorrectionValue() {
        List<Bean> list1 = new ArrayList<>();

        // Twelve first-column entries (-5 to 5, with "-0" before "0"), each paired with its own
        // second-column list at the same index. setPicker relies on both lists having equal length.
        for (int i = -5; i < 6; i++) {
            // "-0" is inserted just before "0" so offsets between -1 and 0, such as -0.5, can be
            // picked; "0" alone would only give positive tenths.
            if (i == 0) {
                options1Items.add(new Bean("-0"));
                ArrayList<String> list0 = new ArrayList<>();
                for (int j = 0; j < 10; j++) {
                    list0.add(String.valueOf(j));
                }
                options2Items.add(list0);
            }
            options1Items.add(new Bean(String.valueOf(i)));
            // The end values -5 and 5 get only "0", so the range stops at exactly -5.0 and 5.0.
            if (i == -5 || i == 5) {
                ArrayList<String> list2 = new ArrayList<>();
                list2.add("0");
                options2Items.add(list2);
                continue;
            }
            ArrayList<String> list2 = new ArrayList<>();
            for (int j = 0; j < 10; j++) {
                list2.add(String.valueOf(j));
            }
            options2Items.add(list2);
        }

        initCorrectionValue();
    }

    /**
     * Index 0 is "<" and index 1 is ">", the order that initData and the alarm confirm use to map
     * oocType.
     */
    private void getAlarmConditionsValue() {
        alarmConditionsList.add("<");
        alarmConditionsList.add(">");

        initAlarmConditionsValue();
    }

    /**
     * Picker item wrapping one label; both text methods return it, and the correction handler
     * reads it back with getNum to build the offset text.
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
            return num;
        }

        @Override
        public String getPickerText() {
            return num;
        }
    }
}
