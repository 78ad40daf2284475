/*
 * Fills SpacingPopup's SeekBar and caption fields from its content view and connects only the
 * confirm button to its click method, through a debouncing listener. unbind nulls the two fields
 * and the listener, and it throws if called again.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class SpacingPopup_ViewBinding implements Unbinder {
    private SpacingPopup target;

    private View view7f09029a;

    public SpacingPopup_ViewBinding(final SpacingPopup target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the id is missing or the view has another type, so a mismatched
        // layout fails at bind time.
        target.sb_spacing_popup_window = Utils.findRequiredViewAsType(source, R.id.sb_spacing_popup_window, "field 'sb_spacing_popup_window'", SeekBar.class);
        target.tv_spacing_popup_window_info = Utils.findRequiredViewAsType(source, R.id.tv_spacing_popup_window_info, "field 'tv_spacing_popup_window_info'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the popup reachable for clearing its fields after the binding drops
        // it.
        SpacingPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.sb_spacing_popup_window = null;
        target.tv_spacing_popup_window_info = null;

        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
    }
}
