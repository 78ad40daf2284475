/*
 * Binds SendPopup's view fields and click handlers to its inflated content. The constructor looks
 * up each required id and throws if one is missing. It routes clicks on the confirm button, both
 * title icons and the offline-screening text to target.click through debounced listeners. unbind
 * nulls the popup's view fields and detaches those listeners, and it may run only once.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.MyRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

public class SendPopup_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which uses that state to reject a second call.
     */
    private SendPopup target;

    /**
     * Clickable views are kept only so unbind can remove their listeners.
     */
    private View determineView;
    private View titleLeftView;
    private View titleRightView;
    private View offlineScreeningView;
    public SendPopup_ViewBinding(SendPopup target, View view) {
        this.target = target;

        target.ll_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(view,
                R.id.ll_readback_screen_reference_popup_window, "field 'll_readback_screen_reference_popup_window'", LinearLayout.class);
        target.mrv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(view,
                R.id.mrv_readback_screen_reference_popup_window, "field 'mrv_readback_screen_reference_popup_window'", MyRecyclerView.class);
        target.iv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(view,
                R.id.iv_readback_screen_reference_popup_window, "field 'iv_readback_screen_reference_popup_window'", ImageView.class);
        target.liv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(view,
                R.id.liv_readback_screen_reference_popup_window, "field 'liv_readback_screen_reference_popup_window'", AVLoadingIndicatorView.class);
        // This view is both a bound field and a click source, so it is looked up once and then
        // cast. If the id is absent, the description string is what the thrown error names.
        View view2 = Utils.findRequiredView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
        target.mtv_popup_window_determine = Utils.castView(view2, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
        determineView = view2;
        // DebouncingOnClickListener drops rapid repeated clicks, so a fast double tap does not
        // call click twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        // The title icons and the offline-screening text only carry the click handler, because
        // SendPopup has no field for them.
        view2 = Utils.findRequiredView(view, R.id.iv_popup_window_title_left, "method 'click'");
        titleLeftView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.iv_popup_window_title_right, "method 'click'");
        titleRightView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });

        view2 = Utils.findRequiredView(view, R.id.tv_readback_screen_reference_popup_window_offline_screening, "method 'click'");
        offlineScreeningView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SendPopup target = this.target;
        if (target == null) {
            // A second unbind fails here instead of dereferencing listener views that were already
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // From here on SendPopup sees null for these views, and displayData null-checks three of
        // them before use.
        target.ll_readback_screen_reference_popup_window = null;
        target.mrv_readback_screen_reference_popup_window = null;
        target.iv_readback_screen_reference_popup_window = null;
        target.liv_readback_screen_reference_popup_window = null;
        target.mtv_popup_window_determine = null;

        determineView.setOnClickListener(null);
        determineView = null;

        titleLeftView.setOnClickListener(null);
        titleLeftView = null;

        titleRightView.setOnClickListener(null);
        titleRightView = null;

        offlineScreeningView.setOnClickListener(null);
        offlineScreeningView = null;
    }
}
