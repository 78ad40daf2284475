/*
 * Butter Knife binding for PrivacyPopup: it assigns the checkbox and three text-view fields from
 * the source view, gives six views debounced listeners that all call the popup's click method, and
 * unbind clears the fields and removes the listeners.
 */
package com.ralmezo.ledmedia.popup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class PrivacyPopup_ViewBinding implements Unbinder {
    private PrivacyPopup target;

    private View tvAgreementPopupWindowView;
    private View tvPrivacyPolicyView;
    private View tvUserAgreementView;
    private View tvPrivacyPopupWindowView;
    private View mtvDetermineView;
    private View mtvCancelView;

    public PrivacyPopup_ViewBinding(final PrivacyPopup target, View source) {
        this.target = target;

        View view;
        // The checkbox gets a field only; its state is read later by click, not through a listener
        // here.
        target.cb_privacy_popup_window = Utils.findRequiredViewAsType(source, R.id.cb_privacy_popup_window, "field 'cb_privacy_popup_window'", CheckBox.class);
        // Each clickable view is kept in its own binder field so unbind can detach its listener
        // afterwards.
        view = Utils.findRequiredView(source, R.id.tv_agreement_popup_window, "field 'tv_agreement_popup_window' and method 'click'");
        target.tv_agreement_popup_window = Utils.castView(view, R.id.tv_agreement_popup_window, "field 'tv_agreement_popup_window'", TextView.class);
        tvAgreementPopupWindowView = view;
        // DebouncingOnClickListener ignores repeat clicks that come in quick succession across the
        // bound views, so a fast double tap reaches click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The privacy-policy and user-agreement links are both field and click target, so each is
        // cast to TextView and also stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'click'");
        target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tv_user_agreement' and method 'click'");
        target.tv_user_agreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tv_user_agreement'", TextView.class);
        tvUserAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // This view and the two buttons below have no field in the popup, so only their listeners
        // are stored here.
        view = Utils.findRequiredView(source, R.id.tv_privacy_popup_window, "method 'click'");
        tvPrivacyPopupWindowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        // The determine and cancel buttons both feed the same click method, which tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.mtv_determine, "method 'click'");
        mtvDetermineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.mtv_cancel, "method 'click'");
        mtvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.click(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PrivacyPopup target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the four views that have popup fields are nulled on the target.
        target.cb_privacy_popup_window = null;
        target.tv_agreement_popup_window = null;
        target.tv_privacy_policy = null;
        target.tv_user_agreement = null;

        // All six listeners are removed and their references dropped, so no view can still call
        // into the unbound popup.
        tvAgreementPopupWindowView.setOnClickListener(null);
        tvAgreementPopupWindowView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
        tvUserAgreementView.setOnClickListener(null);
        tvUserAgreementView = null;
        tvPrivacyPopupWindowView.setOnClickListener(null);
        tvPrivacyPopupWindowView = null;
        mtvDetermineView.setOnClickListener(null);
        mtvDetermineView = null;
        mtvCancelView.setOnClickListener(null);
        mtvCancelView = null;
    }
}
