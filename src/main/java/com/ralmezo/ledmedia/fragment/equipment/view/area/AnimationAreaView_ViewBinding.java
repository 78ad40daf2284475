/*
 * Wires AnimationAreaView to its layout through ButterKnife. The constructor looks up each of the
 * six rows by id, stores it in the matching field of the target and attaches a debouncing click
 * listener that forwards to target.click(). Each view is also kept in a private field so unbind()
 * can detach its listener later. unbind() clears the target's fields and listeners, and a second
 * call throws IllegalStateException.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView2;

public class AnimationAreaView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). Null means the bindings have already been
     * released.
     */
    private AnimationAreaView target;

    /**
     * The six clicked views are held here only so that unbind() can remove their listeners.
     */
    private View view2131296985;
    private View view2131296993;
    private View view2131296992;
    private View view2131296989;
    private View view2131296991;
    private View view2131296990;

    /**
     * Uses the target itself as the root to search, so the six ids must already exist inside its
     * view tree.
     */
    public AnimationAreaView_ViewBinding(AnimationAreaView target) {
        this(target, target);
    }

    public AnimationAreaView_ViewBinding(final AnimationAreaView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is not found under source, and
        // castView throws if the view is not the field's type. The description strings name the
        // field and method in those messages.
        view = Utils.findRequiredView(source, R.id.picv_animation_texture_type, "field 'picv_animation_texture_type' and method 'click'");
        target.picv_animation_texture_type = Utils.castView(view, R.id.picv_animation_texture_type, "field 'picv_animation_texture_type'", ProgramItemNormalView2.class);
        view2131296985 = view;
        // DebouncingOnClickListener drops rapid repeat taps and then calls click() with the tapped
        // view, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // The same lookup, cast, store and listener pattern repeats for the remaining five rows.
        view = Utils.findRequiredView(source, R.id.pinv_animation_texture_size, "field 'pinv_animation_texture_size' and method 'click'");
        target.pinv_animation_texture_size = Utils.castView(view, R.id.pinv_animation_texture_size, "field 'pinv_animation_texture_size'", ProgramItemNormalView.class);
        view2131296993 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_animation_texture_density, "field 'pinv_animation_texture_density' and method 'click'");
        target.pinv_animation_texture_density = Utils.castView(view, R.id.pinv_animation_texture_density, "field 'pinv_animation_texture_density'", ProgramItemNormalView.class);
        view2131296992 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_animation_display_effects, "field 'pinv_animation_display_effects' and method 'click'");
        target.pinv_animation_display_effects = Utils.castView(view, R.id.pinv_animation_display_effects, "field 'pinv_animation_display_effects'", ProgramItemNormalView.class);
        view2131296989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_animation_running_speed, "field 'pinv_animation_running_speed' and method 'click'");
        target.pinv_animation_running_speed = Utils.castView(view, R.id.pinv_animation_running_speed, "field 'pinv_animation_running_speed'", ProgramItemNormalView.class);
        view2131296991 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_animation_moving_direction, "field 'pinv_animation_moving_direction' and method 'click'");
        target.pinv_animation_moving_direction = Utils.castView(view, R.id.pinv_animation_moving_direction, "field 'pinv_animation_moving_direction'", ProgramItemNormalView.class);
        view2131296990 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AnimationAreaView target = this.target;
        // Throws if the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so any later call trips the guard above.
        this.target = null;

        target.picv_animation_texture_type = null;
        target.pinv_animation_texture_size = null;
        target.pinv_animation_texture_density = null;
        target.pinv_animation_display_effects = null;
        target.pinv_animation_running_speed = null;
        target.pinv_animation_moving_direction = null;

        // Removing the listeners stops the views from holding references back to the target
        // through click().
        view2131296985.setOnClickListener(null);
        view2131296985 = null;
        view2131296993.setOnClickListener(null);
        view2131296993 = null;
        view2131296992.setOnClickListener(null);
        view2131296992 = null;
        view2131296989.setOnClickListener(null);
        view2131296989 = null;
        view2131296991.setOnClickListener(null);
        view2131296991 = null;
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
    }
}
