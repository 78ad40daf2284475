/*
 * Butter Knife binding for EquipmentNamePopup. The constructor looks up the required views in the
 * inflated content and fills the popup's view fields. It gives the confirm text and the cancel
 * icon debouncing click listeners that forward the tapped view to target.click. unbind reverses
 * this exactly once: it nulls the popup's view fields, detaches both listeners and drops its own
 * references.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class EquipmentNamePopup_ViewBinding implements Unbinder {
  private EquipmentNamePopup target;

  /**
   * Keeps the confirm view so unbind can detach its listener.
   */
  private View view7f09029a;

  /**
   * Keeps the cancel icon, which has no field on the popup and is held here only to clear its
   * listener.
   */
  private View view7f0901b7;

  @UiThread
  public EquipmentNamePopup_ViewBinding(final EquipmentNamePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, and the description names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    // Checks that the found view is a MyTextView before storing it, and fails with the same kind
    // of message if it is not.
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // The debouncing listener drops repeated taps that come in quick succession, so a double tap
    // reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    // The cancel icon is bound only for its click, so no cast or field assignment is needed.
    view = Utils.findRequiredView(source, R.id.iv_popup_window_cancel, "method 'click'");
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EquipmentNamePopup target = this.target;
    // A second unbind throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.et_name = null;
    target.tv_popup_window_title = null;

    // Detaching the listeners stops the views from keeping the popup alive through the anonymous
    // classes.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
  }
}
