/*
 * Butter Knife binding for ChangeWifiHintPopup: it fills the two button fields and the hint text
 * field from the source view, attaches debounced click listeners that call the popup's click
 * method, and unbind clears those fields and listeners.
 */
package com.ralmezo.ledmedia.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class ChangeWifiHintPopup_ViewBinding implements Unbinder {
    private ChangeWifiHintPopup target;

    private View mtvDetermineView;
    private View mtvCancelView;

    public ChangeWifiHintPopup_ViewBinding(final ChangeWifiHintPopup target, View source) {
        this.target = target;

        View view;
        // The same view object becomes the button field and carries the click listener, and it is
        // also kept here so unbind can remove that listener later.
        view = Utils.findRequiredView(source, R.id.mtv_determine, "field 'mMtvDetermine' and method 'click'");
        target.mMtvDetermine = Utils.castView(view, R.id.mtv_determine, "field 'mMtvDetermine'", MyTextView.class);
        mtvDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The cancel button is bound the same way, so both buttons end up in one click method that
        // must tell them apart by view id.
        view = Utils.findRequiredView(source, R.id.mtv_cancel, "field 'mMtvCancel' and method 'click'");
        target.mMtvCancel = Utils.castView(view, R.id.mtv_cancel, "field 'mMtvCancel'", MyTextView.class);
        mtvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The hint text view gets a field only, with no click listener, so it needs no entry of
        // its own in unbind.
        target.myTextView = Utils.findRequiredViewAsType(source, R.id.update_firmware_hint, "field " +
                "'myTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeWifiHintPopup target = this.target;
        // Unbinding twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The popup's fields are cleared through the local copy, because this.target is already
        // null at this point.
        target.mMtvDetermine = null;
        target.mMtvCancel = null;
        target.myTextView = null;

        // Removing the listeners stops the views from still calling into a popup that has been
        // unbound.
        mtvDetermineView.setOnClickListener(null);
        mtvDetermineView = null;
        mtvCancelView.setOnClickListener(null);
        mtvCancelView = null;
    }
}
