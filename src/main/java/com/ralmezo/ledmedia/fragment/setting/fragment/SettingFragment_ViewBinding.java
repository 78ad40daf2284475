/*
 * Binds SettingFragment to its view: the version text view goes into its field, and each of five
 * row views gets a debounced listener that calls target.click with the tapped view, whose id the
 * fragment switches on. unbind clears the field and every listener.
 */
package com.ralmezo.ledmedia.fragment.setting.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class SettingFragment_ViewBinding implements Unbinder {
    private SettingFragment target;

    private View[] clickViews;

    public SettingFragment_ViewBinding(final SettingFragment target, View source) {
        this.target = target;

        target.tv_setting_fragment_version = Utils.findRequiredViewAsType(source, R.id.tv_setting_fragment_version, "field 'tv_setting_fragment_version'", TextView.class);
        // Order here doesn't matter, since click dispatches on the view's id, not on its position
        // in this array.
        int[] ids = {R.id.tv_setting_fragment_language, R.id.tv_setting_fragment_transcode_mode,
                R.id.tv_setting_fragment_privacy_policy, R.id.tv_setting_fragment_user_agreement,
                R.id.tv_setting_fragment_share};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Throws if the layout lacks any of these ids.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'click'");
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.click(clicked);
                }
            });
        }
    }

    @Override
    public void unbind() {
        SettingFragment target = this.target;
        // A second unbind throws here, before clickViews, already null, is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_setting_fragment_version = null;
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
