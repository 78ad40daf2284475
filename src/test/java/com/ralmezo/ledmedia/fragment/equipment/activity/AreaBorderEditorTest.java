/*
 * Checks that border settings chosen on an area's frame tab are stored and drawn. A clock area's
 * border type, height, effect and speed are saved as the picked list positions; on a text area the
 * preview bitmap is null when the borders leave no room, yet present when they leave less than one
 * letter's width. The helpers switch borders on, build a text area through TextEditActivity and
 * read back the text's first unit.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.view.BxSeekbar;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AreaBorderEditorTest extends EditorTestBase {

    @Test
    public void borderTypeHeightEffectAndSpeedAreSaved() {
        openEditor();
        addArea(R.id.ll_popup_window_area_clock_dial);
        areas().get(0).performClick();
        idle();
        openAreaSettings();
        bordersOn();
        click(editor, R.id.editing_frame_fragment_borders_type);
        // Each list position picked here comes back from the database as the same integer, so 2,
        // 1, 3 and 4 are asserted below.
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

    @Test
    public void thickestBorderOnALowTextAreaLeavesItWithoutPreview() {
        // The new text area is a quarter of the screen: 32x12, lower than two 8-dot borders.
        screen.setScreenHeight(48);
        openEditor();
        addTextArea("Hi", 12);
        openAreaSettings();
        bordersOn();
        click(editor, R.id.editing_frame_fragment_borders_height);
        chooseInListPopup(7);

        // A null bitmap in the area's ImageView is how the empty preview shows, while the chosen
        // height 7 is still saved.
        assertNull(((BitmapDrawable) ((ImageView) areas().get(0).getContent()).getDrawable()).getBitmap());
        assertEquals(7, textUnit().getBordersHeight());
    }

    /** Real glyph widths (native graphics); the preview used to wrap the letter forever here. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void borderNarrowerThanALetterStillShowsTheText() {
        openEditor();
        addTextArea("W", 28);
        openAreaSettings();
        // An effect that shows the text line by line.
        click(editor, R.id.iv_stunt);
        chooseInListPopup(1);
        bordersOn();
        // 6-dot borders leave 20 dots across the 32-dot area, less than the letter's width.
        click(editor, R.id.editing_frame_fragment_borders_height);
        chooseInListPopup(5);

        // A non-null bitmap means the preview was produced even though the letter is wider than
        // the space inside the borders.
        assertNotNull(((BitmapDrawable) ((ImageView) areas().get(0).getContent()).getDrawable()).getBitmap());
        assertEquals(5, textUnit().getBordersHeight());
    }

    /** Switches the selected area's borders on, on the frame tab of its settings. */
    private void bordersOn() {
        // The enable switch sits on the frame tab, so that tab is shown first; idle lets the
        // switch's handlers run before the next click.
        tab(R.string.program_frame);
        ((ProgramItemSwitchView) editor.findViewById(R.id.editing_frame_fragment_borders_enable)).getStw_on().performClick();
        idle();
    }

    /** A text area with this text at this font size, made in the rich-text editor. */
    private void addTextArea(String content, int fontSize) {
        addArea(R.id.ll_popup_window_area_text);
        // The one-element array receives the Intent the editor started, which is needed below to
        // hand the text editor's result back to the matching request.
        Intent[] request = new Intent[1];
        TextEditActivity textEditor = startedForResult(TextEditActivity.class, request).get();
        ((EditText) textEditor.findViewById(R.id.et_text_edit_activity)).setText(content);
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_font_size);
        ((BxSeekbar) popup().findViewById(R.id.seek_bar)).setValue(fontSize);
        clickInPopup(R.id.mtv_popup_window_determine);
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_complete);
        // Robolectric does not pass results between activities on its own, so the text editor's
        // result Intent is delivered to the editor by hand, and idle lets the editor build the
        // area from it.
        shadowOf(editor).receiveResult(request[0], Activity.RESULT_OK, shadowOf(textEditor).getResultIntent());
        idle();
    }

    private BxTextUnit textUnit() {
        // Assumes the program holds one text; the first unit from getByTextIdNone carries its
        // border height.
        long textId = BxTextDB.getInstance(ctx).getByProgramId(program.getId()).get(0).getId();
        return BxTextUnitDB.getInstance(ctx).getByTextIdNone(textId).get(0);
    }
}
