/*
 * Fills TextuerPopup's RecyclerView field and routes taps on its confirm and cancel buttons to its
 * click method. Lookups throw if an id is missing or has the wrong type. Each button gets a
 * debouncing listener that suppresses rapid repeat taps. unbind clears the list field and both
 * listeners, and it throws on a second call.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class TextuerPopup_ViewBinding implements Unbinder {
    private TextuerPopup target;

    /**
     * Hold the two buttons so unbind can detach their listeners.
     */
    private View view7f09029a;
    private View view7f090299;

    public TextuerPopup_ViewBinding(final TextuerPopup target, View source) {
        this.target = target;

        View view;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
        // Read into a local before this.target is nulled, so the popup's field can still be
        // cleared.
        TextuerPopup target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerview = null;

        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
