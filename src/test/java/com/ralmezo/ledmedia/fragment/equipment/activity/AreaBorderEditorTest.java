package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaBorderEditorTest extends EditorTestBase {

    @Test
    public void borderTypeHeightEffectAndSpeedAreSaved() {
        openEditor();
        addArea(R.id.ll_popup_window_area_clock_dial);
        areas().get(0).performClick();
        idle();
        openAreaSettings();
        tab(R.string.program_frame);
        ((ProgramItemSwitchView) editor.findViewById(R.id.editing_frame_fragment_borders_enable)).getStw_on().performClick();
        idle();
        click(editor, R.id.editing_frame_fragment_borders_type);
        chooseInListPopup(2);
        click(editor, R.id.editing_frame_fragment_borders_height);
        chooseInListPopup(1);
        click(editor, R.id.editing_frame_fragment_borders_stunt);
        chooseInListPopup(3);
        click(editor, R.id.editing_frame_fragment_borders_speed);
        chooseInListPopup(4);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        BxClock clock = BxClockDB.getInstance(ctx).getByProgramId(program.getId()).get(0);
        assertTrue(clock.getEnableBorders());
        assertEquals(2, clock.getBordersType());
        assertEquals(1, clock.getBordersHeight());
        assertEquals(3, clock.getBordersStunt());
        assertEquals(4, clock.getBordersSpeed());
    }
}
