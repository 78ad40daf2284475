/*
 * Fills SpacingPopup2's confirm, cancel and seek bar fields from its content view and routes taps
 * on both buttons to its click method. Each button is found as a required view, cast to MyTextView
 * and stored on the popup. It is then given a debouncing listener that suppresses rapid repeat
 * taps, while the seek bar is found and cast in one step. unbind clears the popup's fields and
 * removes the listeners, and it can run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.BxSeekbar;

public class SpacingPopup2_ViewBinding implements Unbinder {
    private SpacingPopup2 target;

    private View view7f09029a;
    private View view7f090299;

    public SpacingPopup2_ViewBinding(final SpacingPopup2 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
        // castView throws when the view under this id is not a MyTextView, naming the field in the
        // message.
        target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
        view7f09029a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle' and method 'click'");
        target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle'", MyTextView.class);
        view7f090299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // Fails at binding time if the layout has no seek_bar view or if that view is not a
        // BxSeekbar.
        target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the popup's fields can still be cleared after this.target is
        // nulled.
        SpacingPopup2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first makes any later unbind throw at the check above.
        this.target = null;

        target.mtv_popup_window_determine = null;
        target.mtv_popup_window_cancle = null;
        target.seek_bar = null;

        view7f09029a.setOnClickListener(null);
        view7f09029a = null;
        view7f090299.setOnClickListener(null);
        view7f090299 = null;
    }
}
