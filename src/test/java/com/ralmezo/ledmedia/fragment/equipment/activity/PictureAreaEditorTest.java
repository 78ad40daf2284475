/*
 * Robolectric tests for the picture area's tile strip. Pictures written to storage are chosen
 * through the media selector, reordered by long-press drags, given effects, deleted and saved, and
 * the stored units are read back in order after a reopen. Tile 0 of the strip is the add tile, so
 * pictures start at position 1. The last test seeds an area with 254 units to check that 256 is
 * reached and that one more is refused.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PictureAreaEditorTest extends EditorTestBase {

    private RecyclerView strip() {
        RecyclerView strip = editor.findViewById(R.id.recyclerview);
        assertNotNull(strip);
        return strip;
    }

    private View tile(int position) {
        RecyclerView.ViewHolder holder = strip().findViewHolderForAdapterPosition(position);
        assertNotNull("tile " + position, holder);
        return holder.itemView;
    }

    private void touch(RecyclerView strip, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A single-pointer event stamped with the current uptime, recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        strip.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Long-presses the tile at from and drags it onto the tile at to. */
    private void drag(int from, int to) {
        drag(from, to, true);
    }

    /**
     * As drag(from, to); without settle the tile is dropped at once, as a drag held at the strip's
     * edge keeps scrolling the strip.
     */
    private void drag(int from, int to, boolean settle) {
        RecyclerView strip = strip();
        View a = tile(from);
        float y = a.getTop() + a.getHeight() / 2f;
        float x0 = a.getLeft() + a.getWidth() / 2f;
        float x1 = tile(to).getLeft() + 8; // so the dragged tile's left edge passes the target's
        touch(strip, MotionEvent.ACTION_DOWN, x0, y);
        // Holding the press for the long-press timeout plus 100 ms of fake time starts the drag
        // before any move is sent.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            // Ten even steps run from x0 to x1; with x0 at 100 and x1 at 300, the moves land at
            // 120, 140, and so on up to 300.
            touch(strip, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y);
            if (settle) idle();
        }
        touch(strip, MotionEvent.ACTION_UP, x1, y);
        // A full second of fake time lets the drop and its animations finish before tiles are
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private void effect(int position, int effect) {
        tile(position).findViewById(R.id.iv_image).performClick();
        idle();
        click(editor, R.id.iv_stunt);
        chooseInListPopup(effect);
    }

    /** The units of the program's (first) picture area, as saved. */
    private List<BxPicUnit> savedUnits() {
        // Only the program's first picture area is used, and get(0) throws when none was saved.
        BxPicture picture = BxPictureDB.getInstance(ctx).getByProgramId(program.getId()).get(0);
        return BxPicUnitDB.getInstance(ctx).getByPictureId(picture.getId());
    }

    @Test
    public void threePicturesFromStorageReorderedWithEffectsOneDeletedAreSavedInOrder() throws Exception {
        File a = picture("a.png");
        File b = picture("b.png");
        File c = picture("c.png");
        openEditor();
        addArea(R.id.ll_popup_window_area_picture);
        clickInPopup(R.id.mtv_popup_window_determine); // storage permission
        // The expected paths assume the selector lists a, b and c at grid positions 0, 1 and 2.
        pickFromStorage(0, 1, 2);
        assertEquals(1, areas().size());
        areas().get(0).performClick();
        idle();
        openAreaSettings();

        drag(3, 1); // c, a, b
        // Effects 1, 2 and 7 go to c, a and b. Deleting tile 2 then removes a along with its
        // effect, leaving c with 1 and b with 7.
        effect(1, 1);
        effect(2, 2);
        effect(3, 7);
        tile(2).findViewById(R.id.btn_delete).performClick(); // a
        idle();
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        List<BxPicUnit> units = savedUnits();
        assertEquals(2, units.size());
        assertEquals(c.getPath(), units.get(0).getLocalPath());
        assertEquals(1, units.get(0).getDisplayEffects());
        assertEquals(b.getPath(), units.get(1).getLocalPath());
        assertEquals(7, units.get(1).getDisplayEffects());
    }

    @Test
    public void pictureDraggedOntoTheAddTileKeepsItsPlace() throws Exception {
        File a = picture("a.png");
        File b = picture("b.png");
        openEditor();
        addArea(R.id.ll_popup_window_area_picture);
        clickInPopup(R.id.mtv_popup_window_determine); // storage permission
        pickFromStorage(0, 1);
        areas().get(0).performClick();
        idle();
        openAreaSettings();

        // Dropping a onto the add tile at position 0 must not move it, so the saved order stays a,
        // b.
        drag(1, 0, false);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        List<BxPicUnit> units = savedUnits();
        assertEquals(2, units.size());
        assertEquals(a.getPath(), units.get(0).getLocalPath());
        assertEquals(b.getPath(), units.get(1).getLocalPath());
    }

    @Test
    public void addingPastTheProgramsLimitOf256PicturesIsRefused() throws Exception {
        File a = picture("a.png");
        picture("b.png");
        BxPicture full = new BxPicture();
        full.setWidth(64);
        full.setHeight(32);
        full.setProgramId(program.getId());
        full.setId(BxPictureDB.getInstance(ctx).addEntity(full));
        // The 254 stored units plus the two picked below make exactly 256.
        for (int i = 0; i < 254; i++) {
            BxPicUnit unit = new BxPicUnit();
            unit.setOrder(i);
            unit.setLocalPath(a.getPath());
            unit.setSendPath(a.getPath());
            unit.setPictureId(full.getId());
            BxPicUnitDB.getInstance(ctx).addEntity(unit);
        }
        openEditor();
        areas().get(0).performClick();
        idle();
        openAreaSettings();
        View add = tile(0).findViewById(R.id.iv_image); // the "add" tile
        add.performClick();
        idle();
        pickFromStorage(0, 1);
        assertEquals(256, BxPicUnitDB.getInstance(ctx).getByPictureId(full.getId()).size());
        add.performClick();
        idle();
        // One more picture past 256 is refused with the partition_over_num toast, and the stored
        // count stays at 256.
        pickFromStorage(1);
        assertEquals(ctx.getString(R.string.partition_over_num), ShadowToast.getTextOfLatestToast());
        assertEquals(256, BxPicUnitDB.getInstance(ctx).getByPictureId(full.getId()).size());
    }
}
