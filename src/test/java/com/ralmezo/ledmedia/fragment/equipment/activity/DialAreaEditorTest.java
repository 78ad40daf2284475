/*
 * Robolectric test that adds a dial area, chooses a dial style and four colours in its settings,
 * saves, reopens and checks the stored dial row.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDialDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialAreaEditorTest extends AreaEditorTestBase {

    @Test
    public void dialStyleAndHandColoursAreSaved() {
        openEditor();
        addArea(R.id.ll_popup_window_area_dial);
        openAreaSettings();
        click(editor, R.id.iv_dial_style);
        // Radio index 1 is stored as the int dial style 1.
        chooseRadioInPopup(1);
        // Each hand and the face take a different palette index, and each returned colour is
        // compared with its own getter, so a value written to the wrong field can show up as a
        // mismatch.
        int hour = pickColor(R.id.iv_hour_color, 1);
        int minute = pickColor(R.id.iv_minute_color, 2);
        int second = pickColor(R.id.iv_second_color, 3);
        int dial = pickColor(R.id.iv_dial_color, 4);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        assertEquals(1, areas().size());
        List<BxDial> dials = BxDialDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, dials.size());
        BxDial saved = dials.get(0);
        assertEquals(1, saved.getDialStyle());
        assertEquals(hour, saved.getHourHandColor());
        assertEquals(minute, saved.getMinHandColor());
        assertEquals(second, saved.getSecondHandColor());
        assertEquals(dial, saved.getDialColor());
    }
}
