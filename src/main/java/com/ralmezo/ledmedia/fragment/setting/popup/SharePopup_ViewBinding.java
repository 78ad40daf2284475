/*
 * Butter Knife view binding for SharePopup: the constructor finds the share view in the source
 * hierarchy and forwards its debounced clicks to the popup's click method, and unbind detaches
 * that listener again.
 */
package com.ralmezo.ledmedia.fragment.setting.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class SharePopup_ViewBinding implements Unbinder {
    private SharePopup target;

    private View mtvSharePopupWindowView;

    public SharePopup_ViewBinding(final SharePopup target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and its message names the click
        // method that needed the view.
        view = Utils.findRequiredView(source, R.id.mtv_share_popup_window, "method 'click'");
        mtvSharePopupWindowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        SharePopup target = this.target;
        // A second unbind call fails here because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        mtvSharePopupWindowView.setOnClickListener(null);
        mtvSharePopupWindowView = null;
    }
}
