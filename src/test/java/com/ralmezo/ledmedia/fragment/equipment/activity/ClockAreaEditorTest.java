/*
 * Robolectric tests that add clock areas through the program editor's own views, set the time
 * format, parts, colour and font size, save, and read the stored clock rows back. The first test
 * also draws the reopened area's content and checks the date and time strings in it. The second
 * checks that two clock areas keep separate colours.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.view.BxSeekbar;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClockAreaEditorTest extends AreaEditorTestBase {

    @Test
    public void digitalClockFormatsColoursAndSizeAreSavedAndPreviewShowsTheTime() {
        openEditor();
        addArea(R.id.ll_popup_window_area_clock_dial);
        openAreaSettings();
        click(editor, R.id.iv_text_size);
        ((BxSeekbar) popup().findViewById(R.id.seek_bar)).setValue(20);
        clickInPopup(R.id.mtv_popup_window_determine);

        tab(R.string.program_style);
        ((ProgramItemSwitchView) editor.findViewById(R.id.iv_data)).getStw_on().performClick();
        ((ProgramItemSwitchView) editor.findViewById(R.id.iv_week)).getStw_on().performClick();
        idle();
        ((ProgramItemSwitchView) editor.findViewById(R.id.iv_time)).getStyle().performClick();
        idle();
        // Radio index 3 in the style popup must match entry 3 of the timeType string array,
        // because that string is stored as the time format.
        chooseRadioInPopup(3);
        int timeColor = pickColor(R.id.iv_time_color, 5);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        List<BxClock> clocks = BxClockDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, clocks.size());
        BxClock clock = clocks.get(0);
        String[] timeTypes = ctx.getResources().getStringArray(R.array.timeType);
        assertEquals(timeTypes[3], clock.getTimeFormat());
        assertTrue(clock.isTimeEnable());
        assertTrue(clock.isDateEnable());
        assertTrue(clock.isWeekEnable());
        assertEquals(timeColor, clock.getTimeColor());
        assertEquals(20, clock.getFontSize());

        // Two readings bracket the draw, so a minute that rolls over while drawing still matches
        // one of the HH:mm strings; the date is matched against the first reading only.
        Date before = new Date();
        List<String> drawn = drawnTexts(areas().get(0).getContent());
        Date after = new Date();
        assertTrue(drawn.toString(), drawn.contains(DateFormat.format("yyyy-MM-dd", before).toString()));
        assertTrue(drawn.toString(), drawn.contains(DateFormat.format("HH:mm", before).toString())
                || drawn.contains(DateFormat.format("HH:mm", after).toString()));
    }

    @Test
    public void eachClockKeepsTheColourPickedInItsOwnSettings() {
        openEditor();
        addArea(R.id.ll_popup_window_area_clock_dial);
        openAreaSettings();
        tab(R.string.program_style);
        int first = pickColor(R.id.iv_time_color, 5);
        // The second area is added while the first one's settings are open. It takes palette index
        // 7 instead of 5, and the rows are expected back in the order the areas were added.
        addArea(R.id.ll_popup_window_area_clock_dial);
        openAreaSettings();
        tab(R.string.program_style);
        int second = pickColor(R.id.iv_time_color, 7);
        clickTool(R.id.iv_add_area_fragment_save);

        List<BxClock> clocks = BxClockDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(2, clocks.size());
        assertEquals(first, clocks.get(0).getTimeColor());
        assertEquals(second, clocks.get(1).getTimeColor());
    }
}
