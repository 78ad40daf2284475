/*
 * Robolectric test that adds a colourful-text area, which first sends the user to the text editor
 * activity for a result. It then sets gradient, background, effect and texture choices and checks
 * them in the stored row after a reopen.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxDazzleDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DazzleAreaEditorTest extends EditorTestBase {

    @Test
    public void colourfulTextWithGradientAndBackgroundTextureIsSaved() {
        openEditor();
        addArea(R.id.ll_popup_window_area_colourful_characters);
        // A one-slot array lets startedForResult hand back the request intent that receiveResult
        // must answer.
        Intent[] request = new Intent[1];
        TextEditActivity2 textEditor = startedForResult(TextEditActivity2.class, request).get();
        ((EditText) textEditor.findViewById(R.id.et_text_edit_activity)).setText("Sale");
        click(textEditor, R.id.mtv_text_edit_activity_action_bar_complete);
        assertTrue(textEditor.isFinishing());
        // Robolectric does not pass results between activities on its own, so this call delivers
        // the text editor's result intent to the editor as onActivityResult for the original
        // request.
        shadowOf(editor).receiveResult(request[0], Activity.RESULT_OK, shadowOf(textEditor).getResultIntent());
        idle();
        assertEquals(1, areas().size());

        // The new area is selected first so that the settings drawer edits it.
        areas().get(0).performClick();
        idle();
        openAreaSettings();
        tab(R.string.Style);
        click(editor, R.id.editing_frame_fragment_gradient_type);
        // List rows are chosen by index and the stored fields hold that index as a string, so row
        // 3 reads back as "3".
        chooseInListPopup(3);
        tab(R.string.Background);
        ((ProgramItemSwitchView) editor.findViewById(R.id.pisv_animation_launch_background)).getStw_on().performClick();
        idle();
        click(editor, R.id.pinv_animation_display_effects);
        chooseInListPopup(4);
        click(editor, R.id.picv_animation_texture_type);
        chooseInListPopup(6);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        assertEquals(1, areas().size());
        List<BxDazzle> dazzles = BxDazzleDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, dazzles.size());
        BxDazzle dazzle = dazzles.get(0);
        assertEquals("Sale", dazzle.getContentText());
        assertEquals("3", dazzle.getGradientType());
        assertTrue(dazzle.getLaunchBackground());
        assertEquals("4", dazzle.getDisplayEffectss());
        assertEquals("6", dazzle.getTextureType());
    }
}
