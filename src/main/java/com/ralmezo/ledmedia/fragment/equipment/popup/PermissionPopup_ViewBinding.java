/*
 * Connects both buttons of a PermissionPopup's content view to its click method and removes those
 * connections on unbind. The constructor looks up each id as a required view and wraps the call in
 * a debouncing listener that suppresses rapid repeat taps. unbind may run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class PermissionPopup_ViewBinding implements Unbinder {
    private PermissionPopup target;

    /**
     * Holds the two clickable views so unbind can remove their listeners.
     */
    private View view7f09029a;
    private View view7f090299;

    public PermissionPopup_ViewBinding(final PermissionPopup target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "method 'click'");
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws instead of touching the cleared
        // views.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
