/*
 * Binds the views of a ProgramFixedTimePopup from an inflated source view and sends clicks on its
 * two text buttons to the popup's click method. The constructor looks up each required view,
 * stores it in the popup's fields and keeps the two clickable views in its own fields. unbind then
 * clears the popup's fields and removes those two listeners, and it may run only once per binding.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class ProgramFixedTimePopup_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value means the binding has already been
   * cleared.
   */
  private ProgramFixedTimePopup target;

  private View view7f09029a;

  private View view7f090299;

  public ProgramFixedTimePopup_ViewBinding(ProgramFixedTimePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, so a renamed or removed view
    // fails when binding rather than on first use; the string only goes into that error message.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls click
    // once.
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
    // The radio group and its two buttons get no listener, so unbind only has to null their
    // fields.
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    target.btn_yes = Utils.findRequiredViewAsType(source, R.id.btn_yes, "field 'btn_yes'", RadioButton.class);
    target.btn_no = Utils.findRequiredViewAsType(source, R.id.btn_no, "field 'btn_no'", RadioButton.class);
  }

  @Override
  public void unbind() {
    ProgramFixedTimePopup target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.rg_check = null;
    target.btn_yes = null;
    target.btn_no = null;

    // Removing the listeners drops the anonymous listeners, which hold the popup, so the views
    // stop referencing it.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
