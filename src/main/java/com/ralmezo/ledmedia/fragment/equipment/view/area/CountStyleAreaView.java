/*
 * Shows the count-style attribute panel for one counter area on the canvas. It loads a BxCount
 * record from BxCountDB using the database id of curView and sets six switch rows from that
 * record's on/off flags. When a switch is toggled, its handler updates the row, writes the flag
 * into the shared mSelectedCount, saves the record and pushes it back into the area's MyCountClock
 * so the preview redraws. Every handler relies on mSelectedCount having been loaded by data()
 * first.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseView;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.MyCountClock;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class CountStyleAreaView extends MyBaseView {

    /**
     * One switch row per flag of the count record: day, hour, minute, second, time accumulation
     * and display units.
     */
    ProgramItemSwitchView iv_day, iv_hour, iv_minute, iv_second, iv_time_accumulation, iv_display_units;

    /**
     * The record being edited, shared by every switch handler and by updateCountToUi; it stays
     * null if the database lookup finds nothing.
     */
    private BxCount mSelectedCount;

    /**
     * The canvas area being edited: its database id selects the record, and its content is
     * refreshed after each change.
     */
    private DragScaleView curView;

    public CountStyleAreaView(Context context, DragScaleView curView) {
        super(context);
        // Assigned before initView() so that any setup triggered by that call can already read
        // curView.
        this.curView = curView;
        initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment_count_style;
    }

    @Override
    protected void init() {
        iv_day = (ProgramItemSwitchView) findViewById(R.id.iv_day);
        iv_hour = (ProgramItemSwitchView) findViewById(R.id.iv_hour);
        iv_minute = (ProgramItemSwitchView) findViewById(R.id.iv_minute);
        iv_second = (ProgramItemSwitchView) findViewById(R.id.iv_second);
        iv_time_accumulation = (ProgramItemSwitchView) findViewById(R.id.iv_time_accumulation);
        iv_display_units = (ProgramItemSwitchView) findViewById(R.id.iv_display_units);

        // Each switch's inner toggle is wired straight to its own setter, so toggling one row
        // changes only its own flag.
        iv_day.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setDaySwitch(isChecked);
            }
        });
        iv_hour.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setHourSwitch(isChecked);
            }
        });
        iv_minute.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setMinuteSwitch(isChecked);
            }
        });
        iv_second.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setSecondSwitch(isChecked);
            }
        });
        iv_time_accumulation.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setTimeSwitch(isChecked);
            }
        });
        iv_display_units.getStw_on().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setUnitsSwitch(isChecked);
            }
        });
    }

    @Override
    protected void click(View v) {

    }

    @Override
    protected void data() {
        initData();
    }

    private void initData() {
        // Looks up the record by the area's stored id; if none exists, the switches keep whatever
        // state the layout gave them.
        mSelectedCount = BxCountDB.getInstance(mContext).getEntity(curView.getDataBaseId());
        if (mSelectedCount != null) {
            iv_day.setCheckable(mSelectedCount.isDayEnable());
            iv_hour.setCheckable(mSelectedCount.isHourEnable());
            iv_minute.setCheckable(mSelectedCount.isMinuteEnable());
            iv_second.setCheckable(mSelectedCount.isSecondEnable());
            // Units and time accumulation are read here in the opposite order to the rows above,
            // which has no effect because each flag goes to its own row.
            iv_display_units.setCheckable(mSelectedCount.isUnitEnable());
            iv_time_accumulation.setCheckable(mSelectedCount.isTimeEnable());
        }
    }


    /**
     * Pushes the edited record into the display: the area's content must be a MyCountClock for the
     * cast to succeed.
     */
    private void updateCountToUi() {
        MyCountClock textView = (MyCountClock) curView.getContent();
        textView.setCount(mSelectedCount);
        // Re-sets the same content view together with the record, so curView receives the new
        // settings as well as the clock.
        curView.setContent(curView.getContent(), mSelectedCount);
    }

    /**
     * Routes a toggle by comparing the button's id with each switch's inner toggle id. Only day,
     * hour, minute and second are matched; a toggle from any other button does nothing.
     */
    class CheckListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == iv_day.getStw_on().getId()) {
                setDaySwitch(isChecked);
            } else if (buttonView.getId() == iv_hour.getStw_on().getId()) {
                setHourSwitch(isChecked);
            } else if (buttonView.getId() == iv_minute.getStw_on().getId()) {
                setMinuteSwitch(isChecked);
            } else if (buttonView.getId() == iv_second.getStw_on().getId()) {
                setSecondSwitch(isChecked);
            }
        }
    }

    /**
     * Runs in a fixed order: switch row, record flag, database save, then display refresh, so the
     * preview always shows the value just stored. For example, turning day off saves isDayEnable
     * as false and then redraws the clock with the day part disabled.
     */
    private void setDaySwitch(boolean isChecked) {
        iv_day.setCheckable(isChecked);
        mSelectedCount.setDayEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }

    private void setHourSwitch(boolean isChecked) {
        iv_hour.setCheckable(isChecked);
        mSelectedCount.setHourEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }

    private void setMinuteSwitch(boolean isChecked) {
        iv_minute.setCheckable(isChecked);
        mSelectedCount.setMinuteEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }

    private void setSecondSwitch(boolean isChecked) {
        iv_second.setCheckable(isChecked);
        mSelectedCount.setSecondEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }

    /**
     * Same order as the other setters, applied to the unit-display flag.
     */
    private void setUnitsSwitch(boolean isChecked) {
        iv_display_units.setCheckable(isChecked);
        mSelectedCount.setUnitEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }

    /**
     * Same order as the other setters, applied to the time-accumulation flag.
     */
    private void setTimeSwitch(boolean isChecked) {
        iv_time_accumulation.setCheckable(isChecked);
        mSelectedCount.setTimeEnable(isChecked);
        BxCountDB.getInstance(mContext).updateEntity(mSelectedCount);
        updateCountToUi();
    }
}
