/*
 * Robolectric test that adds a countdown area, sets its target date and time on picker wheels,
 * enters and enables a fixed text and picks two colours. It then saves, reopens, and checks the
 * stored countdown row and the day count that the preview draws.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxCountDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CountAreaEditorTest extends AreaEditorTestBase {

    @Test
    public void countdownTargetTextAndColoursAreSavedAndPreviewCountsDown() throws Exception {
        Calendar target = Calendar.getInstance();
        // Calendar.add carries into the next month or year when needed, so the target is always 12
        // calendar days after today.
        target.add(Calendar.DAY_OF_MONTH, 12);
        openEditor();
        addArea(R.id.ll_popup_window_area_time);
        openAreaSettings();

        click(editor, R.id.iv_target_data);
        List<NumberPicker> date = wheels();
        // The date wheels take offsets rather than values: year minus 1900, Calendar's zero-based
        // month, and day of month minus 1, so day 15 is spun to 14.
        spin(date.get(0), target.get(Calendar.YEAR) - 1900);
        spin(date.get(1), target.get(Calendar.MONTH));
        spin(date.get(2), target.get(Calendar.DAY_OF_MONTH) - 1);
        // The pickers are dialogs rather than popup windows, so their confirm button is looked up
        // on the latest dialog instead of through popup().
        ShadowDialog.getLatestDialog().findViewById(R.id.mtv_popup_window_determine).performClick();
        idle();
        click(editor, R.id.iv_target_time);
        List<NumberPicker> time = wheels();
        assertEquals(3, time.size());
        spin(time.get(0), 20);
        spin(time.get(1), 30);
        spin(time.get(2), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.mtv_popup_window_determine).performClick();
        idle();

        click(editor, R.id.iv_fixed_text);
        typeInPopup("Opening in");
        ((ProgramItemSwitchView) editor.findViewById(R.id.iv_fixed_text)).getStw_on().performClick();
        int textColor = pickColor(R.id.iv_text_color, 4);
        int countColor = pickColor(R.id.iv_time_color, 1);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        List<BxCount> counts = BxCountDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, counts.size());
        BxCount count = counts.get(0);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(target.getTime());
        assertEquals(day, count.getTargetDate());
        assertEquals("20:30:00", count.getTargetTime());
        assertEquals("Opening in", count.getFixedText());
        assertTrue(count.isFixedTextEnable());
        assertEquals(textColor, count.getFixedTextColor());
        assertEquals(countColor, count.getCountColor());

        // Whole days left come from integer division by 86400000 ms. The target lies 12 days plus
        // (20:30 minus the current time of day) ahead, so the count is 12 before 20:30 and 11
        // after. Computing it both before and after the draw stops a day boundary crossed mid-draw
        // from failing the test.
        long to = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(day + " 20:30:00").getTime();
        long before = (to - System.currentTimeMillis()) / 86400000;
        String drawn = String.join("", drawnTexts(areas().get(0).getContent()));
        long after = (to - System.currentTimeMillis()) / 86400000;
        assertTrue(drawn, drawn.startsWith("Opening in"));
        assertTrue(drawn, drawn.endsWith(before + count.getDayStr()) || drawn.endsWith(after + count.getDayStr()));
    }
}
