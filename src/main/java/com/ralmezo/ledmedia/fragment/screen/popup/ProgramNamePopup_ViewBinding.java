/*
 * Binds the views of a ProgramNamePopup from an inflated source view and sends clicks on three
 * views, the confirm and cancel buttons and the name field, to the popup's click method. The
 * constructor looks up each required view, stores it in the popup and keeps each clickable view in
 * its own field. unbind nulls the popup's fields and removes the three listeners, and may run only
 * once.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class ProgramNamePopup_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null means the binding has already been cleared.
   */
  private ProgramNamePopup target;

  private View view7f09029a;

  private View view7f090299;

  private View view7f09011b;

  public ProgramNamePopup_ViewBinding(ProgramNamePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the string only feeds that
    // error message.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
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
    // The text field is bound as a clickable view too, so taps on it are forwarded to click, and
    // its listener has to be removed in unbind along with the buttons' listeners.
    view = Utils.findRequiredView(source, R.id.et_name, "field 'et_name' and method 'click'");
    target.et_name = Utils.castView(view, R.id.et_name, "field 'et_name'", EditText.class);
    view7f09011b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProgramNamePopup target = this.target;
    // Calling unbind a second time throws here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.et_name = null;

    // Each clickable view's listener is removed before its field is nulled, so the anonymous
    // listeners no longer hold the popup.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09011b.setOnClickListener(null);
    view7f09011b = null;
  }
}
