/*
 * Robolectric test that adds a lunar calendar area, switches its solar part off, picks two
 * colours, saves, reopens, and checks the stored row and the strings the preview draws.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxLunarDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.utils.LunarUtil;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LunarAreaEditorTest extends AreaEditorTestBase {

    @Test
    public void lunarPartsAndColoursAreSavedAndPreviewShowsTodaysLunarDate() {
        openEditor();
        addArea(R.id.ll_popup_window_area_lunar_calendar);
        openAreaSettings();
        tab(R.string.program_style);
        ((ProgramItemSwitchView) editor.findViewById(R.id.iv_solar)).getStw_on().performClick();
        idle();
        int heavenly = pickColor(R.id.iv_heavenly_color, 6);
        int lunar = pickColor(R.id.iv_lunar_color, 4);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        List<BxLunar> lunars = BxLunarDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, lunars.size());
        BxLunar saved = lunars.get(0);
        assertTrue(saved.isHeavenlyEnable());
        assertTrue(saved.isLunarEnable());
        assertFalse(saved.isSolarEnable());
        assertEquals(heavenly, saved.getHeavenlyColor());
        assertEquals(lunar, saved.getLunarColor());

        LunarUtil today = new LunarUtil(Calendar.getInstance());
        List<String> drawn = drawnTexts(areas().get(0).getContent());
        // The preview must draw exactly two strings in this order: the GanZhi text, then the lunar
        // month followed by the lunar day. Both come from one LunarUtil built on today's date, so
        // a midnight passing between the two would break the match.
        assertEquals(Arrays.asList(today.getGanZhi(),
                today.convertNlMoeth(today.getChineseMonth()) + today.convertNlDay(today.getChineseDate())), drawn);
    }
}
