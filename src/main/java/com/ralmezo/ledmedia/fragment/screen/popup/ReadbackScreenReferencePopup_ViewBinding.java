/*
 * Connects a ReadbackScreenReferencePopup to views found under a source view. Four views fill
 * fields on the target, and four views send their clicks to the target's click method; the
 * determine button does both. The constructor does every lookup and listener setup at once, and
 * unbind reverses them and may be called only once. The click-source views are also held in this
 * object's own fields, so unbind can detach their listeners after it has nulled the target's
 * fields.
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

public class ReadbackScreenReferencePopup_ViewBinding implements Unbinder {
  private ReadbackScreenReferencePopup target;

  /**
   * Kept only for unbind; the target's own field for this button is cleared separately.
   */
  private View mtvPopupWindowDetermineView;

  private View ivPopupWindowTitleLeftView;

  private View ivPopupWindowTitleRightView;

  private View tvOfflineScreeningView;

  public ReadbackScreenReferencePopup_ViewBinding(final ReadbackScreenReferencePopup target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent under source or the
    // view has another type; the quoted text names the field in that message.
    target.ll_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.ll_readback_screen_reference_popup_window, "field 'll_readback_screen_reference_popup_window'", LinearLayout.class);
    target.mrv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.mrv_readback_screen_reference_popup_window, "field 'mrv_readback_screen_reference_popup_window'", MyRecyclerView.class);
    target.iv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.iv_readback_screen_reference_popup_window, "field 'iv_readback_screen_reference_popup_window'", ImageView.class);
    target.liv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.liv_readback_screen_reference_popup_window, "field 'liv_readback_screen_reference_popup_window'", AVLoadingIndicatorView.class);
    // Found once as a plain View and then cast for the field, so the same instance gets the click
    // listener.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has finished on the
    // main thread, so a quick double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The title icons and the offline-screening text have no field on the target; they only route
    // clicks.
    view = Utils.findRequiredView(source, R.id.iv_popup_window_title_left, "method 'click'");
    ivPopupWindowTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_popup_window_title_right, "method 'click'");
    ivPopupWindowTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_readback_screen_reference_popup_window_offline_screening, "method 'click'");
    tvOfflineScreeningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadbackScreenReferencePopup target = this.target;
    // target doubles as the flag that shows whether unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_readback_screen_reference_popup_window = null;
    target.mrv_readback_screen_reference_popup_window = null;
    target.iv_readback_screen_reference_popup_window = null;
    target.liv_readback_screen_reference_popup_window = null;
    target.mtv_popup_window_determine = null;

    // Dropping the listener removes the view's reference to the target through the anonymous
    // class.
    mtvPopupWindowDetermineView.setOnClickListener(null);
    mtvPopupWindowDetermineView = null;
    ivPopupWindowTitleLeftView.setOnClickListener(null);
    ivPopupWindowTitleLeftView = null;
    ivPopupWindowTitleRightView.setOnClickListener(null);
    ivPopupWindowTitleRightView = null;
    tvOfflineScreeningView.setOnClickListener(null);
    tvOfflineScreeningView = null;
  }
}
