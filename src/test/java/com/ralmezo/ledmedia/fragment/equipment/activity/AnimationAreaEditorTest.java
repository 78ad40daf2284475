/*
 * Drives the editor under Robolectric to give a brilliant-background area a texture, density,
 * effect and speed, saves it, reopens the editor and reads the program's BxAnimation rows back.
 * Each option is picked by its list position, and the test checks that the stored row holds that
 * position as a decimal string.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxAnimationDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimationAreaEditorTest extends AreaEditorTestBase {

    @Test
    public void animatedBackgroundTextureSizeDensityEffectAndSpeedAreSaved() {
        openEditor();
        addArea(R.id.ll_popup_window_area_brilliant_background);
        openAreaSettings();
        click(editor, R.id.pinv_animation_texture_size);
        chooseRadioInPopup(4);
        click(editor, R.id.pinv_animation_texture_density);
        chooseRadioInPopup(2);
        click(editor, R.id.pinv_animation_display_effects);
        chooseRadioInPopup(5);
        click(editor, R.id.pinv_animation_running_speed);
        chooseRadioInPopup(6);
        click(editor, R.id.picv_animation_texture_type);
        // The texture list ticks its rows with pop_borders_item_rb rather than the rtn_item radio
        // that chooseRadioInPopup clicks, so row 3 is ticked by hand here.
        RecyclerView textures = popup().findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder row = textures.findViewHolderForAdapterPosition(3);
        assertNotNull(row);
        row.itemView.findViewById(R.id.pop_borders_item_rb).performClick();
        idle();
        clickInPopup(R.id.mtv_popup_window_determine);
        clickTool(R.id.iv_add_area_fragment_save);

        // Reading after a reopen checks what reached the database rather than the editor's own
        // state; exactly one row shows the single area was stored once.
        reopenEditor();
        List<BxAnimation> animations = BxAnimationDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, animations.size());
        BxAnimation saved = animations.get(0);
        assertEquals("3", saved.getTextureType());
        assertEquals("4", saved.getTextureSize());
        assertEquals("2", saved.getTextureDensity());
        assertEquals("5", saved.getDisplayEffects());
        assertEquals("6", saved.getRunningSpeed());
    }
}
