/*
 * Binds the views of a ProgramWeekPopup from an inflated source view: its confirm and cancel
 * buttons send clicks to the popup's click method, and its seven checkboxes are only looked up and
 * assigned. The constructor stores each required view in the popup and keeps the two clickable
 * views in its own fields. unbind nulls all nine popup fields and removes the two listeners, and
 * may run only once.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class ProgramWeekPopup_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the binding has already been cleared.
   */
  private ProgramWeekPopup target;

  private View view7f09029a;

  private View view7f090299;

  public ProgramWeekPopup_ViewBinding(ProgramWeekPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the layout has no view with this id; the string only serves as
    // the error message.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap reaches click once.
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
    // Each checkbox is found by its own id, so their order here is free, and all seven must exist
    // in the layout or binding throws.
    target.cb_checkbox1 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox1, "field 'cb_checkbox1'", CheckBox.class);
    target.cb_checkbox2 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox2, "field 'cb_checkbox2'", CheckBox.class);
    target.cb_checkbox3 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox3, "field 'cb_checkbox3'", CheckBox.class);
    target.cb_checkbox4 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox4, "field 'cb_checkbox4'", CheckBox.class);
    target.cb_checkbox5 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox5, "field 'cb_checkbox5'", CheckBox.class);
    target.cb_checkbox6 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox6, "field 'cb_checkbox6'", CheckBox.class);
    target.cb_checkbox7 = Utils.findRequiredViewAsType(source, R.id.cb_checkbox7, "field 'cb_checkbox7'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ProgramWeekPopup target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.cb_checkbox1 = null;
    target.cb_checkbox2 = null;
    target.cb_checkbox3 = null;
    target.cb_checkbox4 = null;
    target.cb_checkbox5 = null;
    target.cb_checkbox6 = null;
    target.cb_checkbox7 = null;

    // Only the two buttons carry listeners, so only they are detached; the checkbox fields were
    // already nulled above.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
