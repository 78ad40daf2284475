/*
 * Drives TextEditActivity from the program editor and checks what reaches the text tables. A
 * confirmed text with styling and a display effect must be saved and shown again when the area is
 * reselected. Empty text must be refused, and editing the text later must update the same row even
 * after another area was added. Results go back to the editor by hand: the activity's result
 * intent is passed to receiveResult along with the request captured by startedForResult.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;
import com.ralmezo.ledmedia.view.BxSeekbar;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TextAreaEditorTest extends EditorTestBase {

    @Test
    public void textAreaWithStyledTwoLinesAndEffectIsSavedAndShownAgain() {
        openEditor();
        addArea(R.id.ll_popup_window_area_text);
        // This array receives the request intent for the text editor, and request[0] is later
        // handed to receiveResult so the editor takes the result as a reply to that request.
        Intent[] request = new Intent[1];
        ActivityController<TextEditActivity> text = startedForResult(TextEditActivity.class, request);
        TextEditActivity textEditor = text.get();
        ((EditText) textEditor.findViewById(R.id.et_text_edit_activity)).setText("Hello\nLED");
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_font_size);
        ((BxSeekbar) popup().findViewById(R.id.seek_bar)).setValue(12);
        clickInPopup(R.id.mtv_popup_window_determine);
        click(textEditor, R.id.iv_text_edit_activity_action_bar_font_color);
        // The colour screen is built from the intent the text editor started, so it receives the
        // same extras it would get on a device.
        Intent colorRequest = shadowOf(textEditor).getNextStartedActivity();
        ActivityController<ColorSelectorActivity> colors = org.robolectric.Robolectric.buildActivity(ColorSelectorActivity.class, colorRequest).setup();
        RecyclerView grid = colors.get().findViewById(R.id.recyclerview);
        // A RecyclerView creates no view holders until it has been measured and laid out, so
        // without these two calls the lookup on the next line returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        // Grid position 2 is tied to index 2 of R.array.color_array, which gives the colour that
        // getFontColor() must return.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_color).performClick();
        click(colors.get(), R.id.mtv_popup_window_determine);
        int green = colors.get().getResources().getIntArray(R.array.color_array)[2];
        click(textEditor, R.id.iv_text_edit_activity_action_bar_thickening);
        click(textEditor, R.id.iv_text_edit_activity_action_bar_center);
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_complete);
        // The completed editor finishes itself, but nothing delivers its result, so the next line
        // passes it to the editor, and idle() runs the work that follows.
        assertTrue(textEditor.isFinishing());
        shadowOf(editor).receiveResult(request[0], Activity.RESULT_OK, shadowOf(textEditor).getResultIntent());
        idle();

        openAreaSettings();
        click(editor, R.id.iv_stunt);
        // Effect index 1 is expected back from getDisplayEffects(), and again as entry 1 of
        // textAreaStunt2 when the settings are shown later.
        chooseInListPopup(1);
        click(editor, R.id.iv_speed);
        // Speed row 6 is stored as 6 but shown as "7" when the settings reopen, so the label is
        // the stored value plus one.
        chooseInListPopup(6);
        click(editor, R.id.iv_time);
        ((BxSeekbar) popup().findViewById(R.id.seek_bar)).setValue(8);
        clickInPopup(R.id.mtv_popup_window_determine);
        clickTool(R.id.iv_add_area_fragment_save);
        assertEquals(ctx.getString(R.string.area_saved), ShadowToast.getTextOfLatestToast());

        reopenEditor();
        assertEquals(1, areas().size());
        List<BxText> texts = BxTextDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, texts.size());
        // Only the first unit is checked, since a single text was entered.
        BxTextUnit unit = BxTextUnitDB.getInstance(ctx).getByTextIdNone(texts.get(0).getId()).get(0);
        assertEquals("Hello\nLED", unit.getContentText());
        assertEquals(12, unit.getFontSize());
        assertEquals(green, unit.getFontColor());
        assertTrue(unit.isBold());
        // Alignment 2 is the value expected after tapping the centre button.
        assertEquals(2, unit.getAlignment());
        assertEquals(1, unit.getDisplayEffects());
        assertEquals(6, unit.getDisplaySpeed());
        assertEquals(8, unit.getStayTime());

        // Tapping the first child of the program container selects the saved area again, so the
        // settings panel shows what was read back, not what was typed.
        editor.getProgramContainer().getChildAt(0).performClick();
        openAreaSettings();
        assertEquals(ctx.getResources().getStringArray(R.array.textAreaStunt2)[1],
                ((ProgramItemNormalView) editor.findViewById(R.id.iv_stunt)).getTextContent());
        assertEquals("7", ((ProgramItemNormalView) editor.findViewById(R.id.iv_speed)).getTextContent());
        assertEquals("8", ((ProgramItemNormalView) editor.findViewById(R.id.iv_time)).getTextContent());
    }

    @Test
    public void richTextEditorConfirmedWithoutTextMakesNoTextArea() {
        openEditor();
        addArea(R.id.ll_popup_window_area_text);
        // The request array is not used, because an empty text must produce no result to deliver.
        TextEditActivity textEditor = startedForResult(TextEditActivity.class, new android.content.Intent[1]).get();
        ((android.widget.EditText) textEditor.findViewById(R.id.et_text_edit_activity)).setText("");
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_complete);
        assertEquals("请输入文本", ShadowToast.getTextOfLatestToast());
        // The editor stays open, so the user can still type the missing text.
        assertTrue(!textEditor.isFinishing());
        // Both the screen and the table are checked, so an area that was drawn but not stored
        // would also fail the test.
        assertEquals(0, areas().size());
        assertTrue(BxTextDB.getInstance(ctx).getByProgramId(program.getId()).isEmpty());
    }

    @Test
    public void textEditedAfterAddingAClockUpdatesTheTextArea() {
        openEditor();
        addArea(R.id.ll_popup_window_area_text);
        Intent[] request = new Intent[1];
        TextEditActivity textEditor = startedForResult(TextEditActivity.class, request).get();
        ((EditText) textEditor.findViewById(R.id.et_text_edit_activity)).setText("Hello");
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_complete);
        shadowOf(editor).receiveResult(request[0], Activity.RESULT_OK, shadowOf(textEditor).getResultIntent());
        idle();
        // The clock area is added after the text area, so the text area is no longer the newest
        // one when it is edited below.
        addArea(R.id.ll_popup_window_area_clock_dial);

        // The text area is still the first area, and selecting it makes the name item below edit
        // this area rather than the clock.
        areas().get(0).performClick();
        idle();
        openAreaSettings();
        click(editor, R.id.iv_name);
        // The same request array is reused: the second text editor's request replaces the first in
        // request[0].
        textEditor = startedForResult(TextEditActivity.class, request).get();
        ((EditText) textEditor.findViewById(R.id.et_text_edit_activity)).setText("World");
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_complete);
        shadowOf(editor).receiveResult(request[0], Activity.RESULT_OK, shadowOf(textEditor).getResultIntent());
        idle();

        // Two areas and one text row show that the new text replaced the old content instead of
        // creating a second text area.
        assertEquals(2, areas().size());
        List<BxText> texts = BxTextDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, texts.size());
        assertEquals("World", BxTextUnitDB.getInstance(ctx).getByTextIdNone(texts.get(0).getId()).get(0).getContentText());
    }
}
