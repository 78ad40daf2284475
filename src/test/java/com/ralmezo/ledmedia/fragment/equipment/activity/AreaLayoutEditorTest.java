/*
 * Exercises the editing toolbar on clock areas under Robolectric. The first test resizes, rotates,
 * locks, places, restacks and deletes areas, then saves and reopens to check that the stored
 * BxClock rows keep the place and stacking order; the second checks that the place popup leaves
 * the area unchanged when a field is empty or the area would pass the screen's right edge.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AreaLayoutEditorTest extends EditorTestBase {

    private void select(DragScaleView area) {
        area.performClick();
        idle();
    }

    @Test
    public void movedLockedReorderedAndDeletedAreasAreSavedInPlaceAndOrder() {
        openEditor();
        for (int i = 0; i < 3; i++) {
            addArea(R.id.ll_popup_window_area_clock_dial);
        }
        List<DragScaleView> areas = areas();
        assertEquals(3, areas.size());
        DragScaleView first = areas.get(0);
        // Database ids are kept because reopening rebuilds the views; only the ids tie stored rows
        // back to these areas.
        long firstId = first.getDataBaseId();
        long secondId = areas.get(1).getDataBaseId();
        long thirdId = areas.get(2).getDataBaseId();

        select(first);
        clickTool(R.id.iv_edit_area_fragment_enlarge);
        assertEquals(128, first.getWidth());
        // Enlarge makes the area 128 wide; rotate then leaves it 64 by 64, the size the lock
        // checks below expect.
        clickTool(R.id.iv_edit_area_fragment_rotate);
        assertEquals(64, first.getWidth());
        assertEquals(64, first.getHeight());

        // While locked, the place button only shows the area_locked toast and enlarge leaves the
        // width at 64; unlocking restores both.
        clickTool(R.id.iv_islock);
        clickTool(R.id.rl_location);
        assertEquals(ctx.getString(R.string.area_locked), ShadowToast.getTextOfLatestToast());
        clickTool(R.id.iv_edit_area_fragment_enlarge);
        assertEquals(64, first.getWidth());
        clickTool(R.id.iv_islock);
        clickTool(R.id.rl_location);
        android.view.View place = popup();
        ((EditText) place.findViewById(R.id.et_x)).setText("10");
        ((EditText) place.findViewById(R.id.et_y)).setText("20");
        ((EditText) place.findViewById(R.id.et_width)).setText("48");
        ((EditText) place.findViewById(R.id.et_height)).setText("40");
        clickInPopup(R.id.mtv_popup_window_determine);
        assertEquals(48, first.getWidth());

        // Starting from stacking order first, second, third: two raises give second, third, first;
        // lowering the third gives third, second, first; deleting the second leaves third, first,
        // which the sorted rows must match.
        clickTool(R.id.iv_edit_area_fragment_up);
        clickTool(R.id.iv_edit_area_fragment_up);
        select(areas.get(2));
        clickTool(R.id.iv_edit_area_fragment_down);
        select(areas.get(1));
        clickTool(R.id.iv_edit_area_fragment_delete);
        assertEquals(2, areas().size());
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        assertEquals(2, areas().size());
        List<BxClock> clocks = BxClockDB.getInstance(ctx).getByProgramId(program.getId());
        // Rows are sorted by z order so the assertions do not depend on the order getByProgramId
        // returns.
        clocks.sort(Comparator.comparingInt(BxClock::getZOrder));
        assertEquals(2, clocks.size());
        assertEquals(thirdId, (long) clocks.get(0).getId());
        assertEquals(firstId, (long) clocks.get(1).getId());
        assertTrue(clocks.get(0).getZOrder() < clocks.get(1).getZOrder());
        BxClock moved = clocks.get(1);
        assertEquals(10, moved.getX());
        assertEquals(20, moved.getY());
        assertEquals(48, moved.getWidth());
        assertEquals(40, moved.getHeight());
        // No rebuilt view carries the deleted area's id.
        for (DragScaleView area : areas()) {
            assertTrue(area.getDataBaseId() != secondId);
        }
    }

    @Test
    public void placeWithAnEmptyFieldOrPastTheScreenEdgeIsRefused() {
        openEditor();
        addArea(R.id.ll_popup_window_area_clock_dial);
        DragScaleView area = areas().get(0);
        select(area);
        // The area's left edge and width are recorded so each refused confirm can be shown to
        // change nothing.
        int left = area.getLeft();
        int width = area.getWidth();
        clickTool(R.id.rl_location);
        android.view.View place = popup();
        ((EditText) place.findViewById(R.id.et_x)).setText("");
        clickInPopup(R.id.mtv_popup_window_determine);
        // 100 + 48 is past the 128 wide screen
        ((EditText) place.findViewById(R.id.et_x)).setText("100");
        ((EditText) place.findViewById(R.id.et_width)).setText("48");
        clickInPopup(R.id.mtv_popup_window_determine);
        assertEquals(left, area.getLeft());
        assertEquals(width, area.getWidth());
    }
}
