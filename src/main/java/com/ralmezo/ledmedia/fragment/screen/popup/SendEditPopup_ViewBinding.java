/*
 * Attaches a SendEditPopup to views under a source view. Six views are assigned to its fields and
 * four forward their clicks to its click method; the confirm button belongs to both groups. All
 * lookups and listener setup happen in the constructor. unbind clears the target's fields,
 * detaches the four listeners and refuses a second call.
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

public class SendEditPopup_ViewBinding implements Unbinder {
  private SendEditPopup target;

  /**
   * These four fields exist so unbind can reach the click views; only the confirm button is also a
   * field of the target.
   */
  private View mtvPopupWindowDetermineView;

  private View ivPopupWindowTitleLeftView;

  private View ivPopupWindowTitleRightView;

  private View tvOfflineScreeningView;

  public SendEditPopup_ViewBinding(final SendEditPopup target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view stops binding with an exception that quotes the field description
    // given here.
    target.ll_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.ll_readback_screen_reference_popup_window, "field 'll_readback_screen_reference_popup_window'", LinearLayout.class);
    target.mrv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.mrv_readback_screen_reference_popup_window, "field 'mrv_readback_screen_reference_popup_window'", MyRecyclerView.class);
    // The li layout and the liv indicator are the views SendEditPopup toggles against the list
    // while a search runs.
    target.li_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.li_readback_screen_reference_popup_window, "field 'li_readback_screen_reference_popup_window'", LinearLayout.class);
    target.liv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.liv_readback_screen_reference_popup_window, "field 'liv_readback_screen_reference_popup_window'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermineView = view;
    // Clicks pass through a debouncing listener, so a burst of taps made before the main thread
    // handles the first one reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The cancel icon is bound as a field only; SendEditPopup hides it in init and attaches no
    // click to it.
    target.iv_popup_window_cancel = Utils.findRequiredViewAsType(source, R.id.iv_popup_window_cancel, "field 'iv_popup_window_cancel'", ImageView.class);
    // These three listeners are how the Wi-Fi settings, search rerun and offline screening
    // branches of SendEditPopup.click are reached.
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
    SendEditPopup target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_readback_screen_reference_popup_window = null;
    target.mrv_readback_screen_reference_popup_window = null;
    target.li_readback_screen_reference_popup_window = null;
    target.liv_readback_screen_reference_popup_window = null;
    target.mtv_popup_window_determine = null;
    target.iv_popup_window_cancel = null;

    // Each listener is set to null so the view stops referencing the popup through its anonymous
    // listener.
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
