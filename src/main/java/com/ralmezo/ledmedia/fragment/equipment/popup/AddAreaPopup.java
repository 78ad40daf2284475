/*
 * Fills the popup from the popup_add_area layout and makes each area-type row a button. The
 * constructor sets the popup up and gives it its title, and init wires every id in AREA_ITEMS to
 * click.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;

import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.equipment.event.AddAreaEvent;

/**
 * 添加分区弹窗：one item per area type; a tap posts AddAreaEvent with the item's id, which
 * EditingProgramsActivity turns into the new area, and closes the popup.
 */
public class AddAreaPopup extends MyBasePopupWindow {

    /**
     * The thirteen tappable rows. Each id must exist in popup_add_area, and a new area type needs
     * both a row there and an id here, because the tapped row's id itself is what AddAreaEvent
     * carries.
     */
    static final int[] AREA_ITEMS = {
            R.id.ll_popup_window_area_text, R.id.ll_popup_window_area_colourful_characters,
            R.id.ll_popup_window_area_picture, R.id.ll_popup_window_area_video,
            R.id.ll_popup_window_area_clock_dial, R.id.ll_popup_window_area_dial,
            R.id.ll_popup_window_area_time, R.id.ll_popup_window_area_lunar_calendar,
            R.id.ll_popup_window_area_temperature, R.id.ll_popup_window_area_humidity,
            R.id.ll_popup_window_area_weather, R.id.ll_popup_window_area_brilliant_background,
            R.id.ll_popup_window_area_noise
    };

    public AddAreaPopup(Context context, String title) {
        super(context);
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        for (int id : AREA_ITEMS) {
            findViewById(id).setOnClickListener(this::click);
        }
    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View view) {
        dismiss();
        BusFactory.getBus().post(new AddAreaEvent(view.getId()));
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_add_area);
    }
}
