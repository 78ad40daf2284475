/*
 * Finds the program-editing activity's overlay, drawer layout, touch view and container views by
 * id and assigns them to its fields. It also routes clicks on the overlay to onClickOverlay.
 * unbind clears those fields, removes the click listener, and works once only. The overlay view is
 * also kept in its own field so the listener can still be removed after the target's fields are
 * cleared.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class EditingProgramsActivity_ViewBinding implements Unbinder {
    private EditingProgramsActivity target;

    private View overlayView;

    @UiThread
    public EditingProgramsActivity_ViewBinding(EditingProgramsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditingProgramsActivity_ViewBinding(final EditingProgramsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the overlay field and the click handler, which is why the error
        // text names the field and the method.
        view = Utils.findRequiredView(source, R.id.v_editing_programs_activity_overlay, "field 'overlay' and method 'onClickOverlay'");
        target.overlay = view;
        overlayView = view;
        // The debouncing listener ignores a repeat click that arrives before the main thread
        // re-enables it, so a quick double tap calls onClickOverlay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOverlay();
            }
        });
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.dl_editing_programs_activity, "field 'drawerLayout'", DrawerLayout.class);
        target.touchView = Utils.findRequiredView(source, R.id.v_editing_programs_activity_touch, "field 'touchView'");
        target.containerParent = Utils.findRequiredViewAsType(source, R.id.fl_editing_programs_container_parent, "field 'containerParent'", FrameLayout.class);
        target.programContainer = Utils.findRequiredViewAsType(source, R.id.rl_editing_programs_container, "field 'programContainer'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EditingProgramsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.overlay = null;
        target.drawerLayout = null;
        target.touchView = null;
        target.containerParent = null;
        target.programContainer = null;

        // Runs after target.overlay has been nulled, so it must use the saved overlayView to
        // detach the listener.
        overlayView.setOnClickListener(null);
        overlayView = null;
    }
}
