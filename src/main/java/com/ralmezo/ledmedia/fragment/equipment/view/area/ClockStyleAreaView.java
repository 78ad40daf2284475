/*
 * Edits which parts of a clock area are shown (date, week and time), their text formats and their
 * colors. It keeps the BxClock record, its database row and the on-canvas preview in step.
 * initData loads the clock by the drag view's database id and fills three switch rows and three
 * color swatches. Every later change mutates that entity, writes it through BxClockDB.updateEntity
 * and redraws through updateClockToUi. Switch and format handlers consult getClickState, which
 * stops the last enabled part from being switched off. Color edits come in two steps: a click
 * opens ColorSelectorActivity, and a chosen value is applied only when setDataColor(int),
 * setWeekColor(int) or setTimeColor(int) is called.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyDigitalClock;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.fragment.screen.popup.TextSpeedPopup;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class ClockStyleAreaView extends MyBaseView {
    /**
     * Canvas item being edited: its database id selects the clock record, and its content view
     * receives the preview updates.
     */
    private DragScaleView curView;
    /**
     * Clock entity loaded in initData and changed in place by every handler before being written
     * back.
     */
    private BxClock mSelectedClock;
    ProgramItemColorView iv_data_color;
    ProgramItemColorView iv_week_color;
    ProgramItemColorView iv_time_color;
    /**
     * Format choices read from string-array resources. Entry 1 is the fallback shown when a part
     * is enabled but its stored format is the no-style string. Picking an entry equal to that
     * no-style string switches the part off.
     */
    String[] dataTypes;
    String[] weekTypes;
    String[] timeTypes;
    ProgramItemSwitchView iv_data;
    ProgramItemSwitchView iv_week;
    ProgramItemSwitchView iv_time;

    public ClockStyleAreaView(Context context, DragScaleView view) {
        super(context);
        // Stored first, because initData later reads its database id and updateClockToUi reads its
        // content.
        this.curView = view;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_clock_style;
    }

    @Override
    protected void init() {
        iv_data = findViewById(R.id.iv_data);
        iv_week = findViewById(R.id.iv_week);
        iv_time = findViewById(R.id.iv_time);
        iv_data_color = findViewById(R.id.iv_data_color);
        iv_week_color = findViewById(R.id.iv_week_color);
        iv_time_color = findViewById(R.id.iv_time_color);
        // Each switch listener first recomputes clickability from the current checked states. If
        // this switch is left unclickable because the other two parts are off, the change is not
        // applied to the clock or the database.
        iv_data.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            getClickState();
            if (!iv_data.getStw_on().isClickable()) {
                return;
            }
            setData(isChecked);

        });
        iv_week.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
            getClickState();
            if (!iv_week.getStw_on().isClickable()) {
                return;
            }
            setWeek(isChecked);
        });
        iv_time.getStw_on().setOnCheckedChangeListener((buttonView, isChecked) -> {
             getClickState();
            if (!iv_time.getStw_on().isClickable()) {
                return;
            }
            setTime(isChecked);
        });
        // Tapping a row's style area opens the format picker for that part.
        iv_data.getStyle().setOnClickListener(v -> {
            setDataType();
        });
        iv_week.getStyle().setOnClickListener(v -> {
            setWeekType();
        });

        iv_time.getStyle().setOnClickListener(v -> {
            setTimeType();
        });
    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        // If no record exists for the id, the rows keep their layout defaults and nothing below is
        // filled in.
        mSelectedClock = BxClockDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        dataTypes = mContext.getResources().getStringArray(R.array.timeDataType);
        weekTypes = mContext.getResources().getStringArray(R.array.timeWeekType);
        timeTypes = mContext.getResources().getStringArray(R.array.timeType);
        if (mSelectedClock != null) {
            iv_data.setCheckable(mSelectedClock.isDateEnable());
            iv_week.setCheckable(mSelectedClock.isWeekEnable());
            iv_time.setCheckable(mSelectedClock.isTimeEnable());
            iv_data_color.setColor(mSelectedClock.getDateColor());
            iv_week_color.setColor(mSelectedClock.getWeekColor());
            iv_time_color.setColor(mSelectedClock.getTimeColor());
            setShowStyle();
        }
    }

    /**
     * Locks a switch when the other two are both unchecked, so the only part still on cannot be
     * turned off. Example: date on, week off, time off leaves date unclickable. Week and time stay
     * clickable, because date is checked.
     */
    private void getClickState() {
        if (!iv_week.getStw_on().isChecked() && !iv_time.getStw_on().isChecked()) {
            iv_data.getStw_on().setClickable(false);
        }else {
            iv_data.getStw_on().setClickable(true);
        }
        if (!iv_data.getStw_on().isChecked() && !iv_time.getStw_on().isChecked()) {
            iv_week.getStw_on().setClickable(false);
        }else {
            iv_week.getStw_on().setClickable(true);
        }
        if (!iv_data.getStw_on().isChecked() && !iv_week.getStw_on().isChecked()) {
            iv_time.getStw_on().setClickable(false);
        }else {
            iv_time.getStw_on().setClickable(true);
        }
    }

    /**
     * A disabled part shows the no-style string. An enabled part shows its stored format, but a
     * stored no-style value is replaced by entry 1 of that part's array, so an enabled part never
     * displays no-style. setData, setWeek and setTime read this text back as the new format.
     */
    private void setShowStyle() {
        if (mSelectedClock.isDateEnable()) {
            String s;
            if (mContext.getResources().getString(R.string.program_no_style).equals(mSelectedClock.getDateFormat())) {
                s = dataTypes[1];
            } else {
                s = mSelectedClock.getDateFormat();
            }
            iv_data.setShowStyle(s);
        } else {
            iv_data.setShowStyle(mContext.getResources().getString(R.string.program_no_style));
        }
        if (mSelectedClock.isWeekEnable()) {
            String s;
            if (mContext.getResources().getString(R.string.program_no_style).equals(mSelectedClock.getWeekFormat())) {
                s = weekTypes[1];
            } else {
                s = mSelectedClock.getWeekFormat();
            }
            iv_week.setShowStyle(s);
        } else {
            iv_week.setShowStyle(mContext.getResources().getString(R.string.program_no_style));
        }
        if (mSelectedClock.isTimeEnable()) {
            String s;
            if (mContext.getResources().getString(R.string.program_no_style).equals(mSelectedClock.getTimeFormat())) {
                s = timeTypes[1];
            } else {
                s = mSelectedClock.getTimeFormat();
            }
            iv_time.setShowStyle(s);
        } else {
            iv_time.setShowStyle(mContext.getResources().getString(R.string.program_no_style));
        }

    }

    @OnClick({R.id.iv_data_color,R.id.iv_time_color,R.id.iv_week_color})
    @Override
    protected void click(View view) {
        // Routes the three color swatches bound through @OnClick to the launcher for their part.
        int foldId = view.getId();
        if (foldId == R.id.iv_data_color) {
            setDataColor();
        } else if (foldId == R.id.iv_time_color) {
            setTimeColor();
        } else if (foldId == R.id.iv_week_color) {
            setWeekColor();
        }
    }


    /**
     * 日期类型
     */
    private void setDataType() {
        // Preselects the popup at the index of the current format. If nothing matches, the index
        // stays 0; with duplicate entries, the last match wins.
        int dataType = 0;
        for (int i = 0; i < dataTypes.length; i++) {
            if (mSelectedClock.getDateFormat().equals(dataTypes[i])) {
                dataType = i;
            }
        }
        TextSpeedPopup textSpeedPopup = new TextSpeedPopup("timeDataType",dataType,mContext,mContext.getResources().getString(R.string.time_data_type));
        textSpeedPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing no-style is allowed only while another part stays enabled. Otherwise
                // the popup closes and the clock is left unchanged.
                int clickPoition = textSpeedPopup.getClickPoition();
                if (mContext.getResources().getString(R.string.program_no_style).equals(dataTypes[clickPoition])) {
                    getClickState();
                    if (!iv_data.getStw_on().isClickable()) {
                        textSpeedPopup.dismiss();
                        return;
                    }
                    mSelectedClock.setDateEnable(false);
                    iv_data.setCheckable(false);
                } else {
                    mSelectedClock.setDateEnable(true);
                    iv_data.setCheckable(true);
                }
                // Whichever branch ran, the label, entity, database and preview are updated in
                // that order with the chosen entry.
                iv_data.setShowStyle(dataTypes[clickPoition]);
                mSelectedClock.setDateFormat(dataTypes[clickPoition]);
                BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
                updateClockToUi();
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();

    }
    /**
     * 周类型
     */
    private void setWeekType() {
        // Same flow as setDataType, applied to the week part and weekTypes.
        int weekType = 0;
        for (int i = 0; i < weekTypes.length; i++) {
            if (mSelectedClock.getWeekFormat().equals(weekTypes[i])) {
                weekType = i;
            }
        }
        TextSpeedPopup textSpeedPopup = new TextSpeedPopup("timeWeekType",weekType,mContext,mContext.getResources().getString(R.string.time_week_type));
        textSpeedPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(v -> {
            int clickPoition = textSpeedPopup.getClickPoition();
            if (mContext.getResources().getString(R.string.program_no_style).equals(weekTypes[clickPoition])) {
                getClickState();
                if (!iv_week.getStw_on().isClickable()) {
                    textSpeedPopup.dismiss();
                    return;
                }
                mSelectedClock.setWeekEnable(false);
                iv_week.setCheckable(false);
            } else {
                mSelectedClock.setWeekEnable(true);
                iv_week.setCheckable(true);
            }
            iv_week.setShowStyle(weekTypes[clickPoition]);
            mSelectedClock.setWeekFormat(weekTypes[clickPoition]);
            BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
            updateClockToUi();
            textSpeedPopup.dismiss();
        });
        textSpeedPopup.showPopupWindow();

    }

    /**
     * 时间类型
     */
    private void setTimeType() {
        // Same flow as setDataType, applied to the time part and timeTypes.
        int weekType = 0;
        for (int i = 0; i < timeTypes.length; i++) {
            if (mSelectedClock.getTimeFormat().equals(timeTypes[i])) {
                weekType = i;
            }
        }
        TextSpeedPopup textSpeedPopup = new TextSpeedPopup("timeType",weekType,mContext,mContext.getResources().getString(R.string.time_type));
        textSpeedPopup.setPopupGravity(Gravity.CENTER).setOutSideDismiss(true);
        textSpeedPopup.findViewById(R.id.mtv_popup_window_determine).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int clickPoition = textSpeedPopup.getClickPoition();
                if (mContext.getResources().getString(R.string.program_no_style).equals(timeTypes[clickPoition])) {
                    getClickState();
                    if (!iv_time.getStw_on().isClickable()) {
                        textSpeedPopup.dismiss();
                        return;
                    }
                    mSelectedClock.setTimeEnable(false);
                    iv_time.setCheckable(false);
                } else {
                    mSelectedClock.setTimeEnable(true);
                    iv_time.setCheckable(true);
                }
                iv_time.setShowStyle(timeTypes[clickPoition]);
                mSelectedClock.setTimeFormat(timeTypes[clickPoition]);
                BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
                updateClockToUi();
                textSpeedPopup.dismiss();
            }
        });
        textSpeedPopup.showPopupWindow();

    }

    /**
     * 日期颜色
     */
    private void setDataColor() {
        // Opens the color picker with a type tag and the current date color. Nothing changes here;
        // a chosen color is applied only when setDataColor(int) is called.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "timedatacolor");
        intent.putExtra("colorcontent", mSelectedClock.getDateColor());
        mContext.startActivity(intent);
    }
    /**
     * Applies a date color to the swatch, the entity, the database and the preview.
     */
    public void setDataColor(int color) {
        iv_data_color.setColor(color);
        mSelectedClock.setDateColor(color);
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
        updateClockToUi();
    }

    /**
     * 周颜色
     */
    private void setWeekColor() {
        // Opens the color picker tagged for the week part, seeded with the current week color.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "timeweekcolor");
        intent.putExtra("colorcontent", mSelectedClock.getWeekColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies a week color to the swatch, the entity, the database and the preview.
     */
    public void setWeekColor(int color) {
        iv_week_color.setColor(color);
        mSelectedClock.setWeekColor(color);
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
        updateClockToUi();
    }
    /**
     * 时间颜色
     */
    private void setTimeColor() {
        // Opens the color picker tagged for the time part, seeded with the current time color.
        Intent intent = new Intent(mContext, ColorSelectorActivity.class);
        intent.putExtra("colortype", "timecolor");
        intent.putExtra("colorcontent", mSelectedClock.getTimeColor());
        mContext.startActivity(intent);
    }

    /**
     * Applies a time color to the swatch, the entity, the database and the preview.
     */
    public void setTimeColor(int color) {
        iv_time_color.setColor(color);
        mSelectedClock.setTimeColor(color);
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
        updateClockToUi();
    }

    /**
     * Pushes the edited entity to the canvas. A digital-clock content view receives the clock
     * directly; then, for any style, the drag view is handed its current content together with the
     * clock.
     */
    private void updateClockToUi() {
        // style 0 is the digital clock
        if (mSelectedClock.getStyle() == 0) {
            // The cast relies on the content of a style-0 clock being a MyDigitalClock.
            MyDigitalClock myDigitalClock = (MyDigitalClock) curView.getContent();
            myDigitalClock.setClock(mSelectedClock);
        }
        curView.setContent(curView.getContent(), mSelectedClock);
    }

    /**
     * 开关
     */

    private void setData(boolean isShow) {
        // The enable flag must be set before setShowStyle, which then picks the display text that
        // is saved as the new format. Example: enabling date while its format is no-style shows
        // and stores dataTypes[1]; disabling it stores the no-style string.
        iv_data.setCheckable(isShow);
        mSelectedClock.setDateEnable(isShow);
        updateClockToUi();
        setShowStyle();
        mSelectedClock.setDateFormat(iv_data.getShowStyle());
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
    }

    /**
     * Same sequence as setData, for the week part.
     */
    private void setWeek(boolean isShow) {
        iv_week.setCheckable(isShow);
        mSelectedClock.setWeekEnable(isShow);
        updateClockToUi();
        setShowStyle();
        // Logs the week text about to be saved as the format.
        Log.i(TAG, "setWeek: iv_week.getShowStyle() = " + iv_week.getShowStyle());
        mSelectedClock.setWeekFormat(iv_week.getShowStyle());
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
    }

    /**
     * Same sequence as setData, for the time part.
     */
    private void setTime(boolean isShow) {
        iv_time.setCheckable(isShow);
        mSelectedClock.setTimeEnable(isShow);
        updateClockToUi();
        setShowStyle();
        mSelectedClock.setTimeFormat(iv_time.getShowStyle());
        BxClockDB.getInstance(mContext).updateEntity(mSelectedClock);
    }
}
