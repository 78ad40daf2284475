/*
 * Fills SystemSettingHintPop's confirm, cancel and hint views from its content view and routes
 * taps on both buttons to its click method. Each button is found, cast to MyTextView, stored on
 * the popup and given a debouncing listener that suppresses rapid repeat taps. The hint view is
 * found and cast to TextView. unbind reverses all of this once and throws on a second call.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class SystemSettingHintPop_ViewBinding implements Unbinder {
    private SystemSettingHintPop target;

    /**
     * Kept only so unbind can detach the click listeners from the two buttons.
     */
    private View view7f090296;
    private View view7f090295;

    public SystemSettingHintPop_ViewBinding(final SystemSettingHintPop target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when this id is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.mtv_determine, "field 'mMtvDetermine' and method 'click'");
        target.mMtvDetermine = Utils.castView(view, R.id.mtv_determine, "field 'mMtvDetermine'", MyTextView.class);
        view7f090296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_cancel, "field 'mMtvCancel' and method 'click'");
        target.mMtvCancel = Utils.castView(view, R.id.mtv_cancel, "field 'mMtvCancel'", MyTextView.class);
        view7f090295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        // Held locally because this.target is nulled before the popup's fields are cleared.
        SystemSettingHintPop target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mMtvDetermine = null;
        target.mMtvCancel = null;
        target.tvHint = null;

        view7f090296.setOnClickListener(null);
        view7f090296 = null;
        view7f090295.setOnClickListener(null);
        view7f090295 = null;
    }
}
