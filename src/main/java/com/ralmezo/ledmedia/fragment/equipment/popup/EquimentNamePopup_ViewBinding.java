/*
 * Binds an EquimentNamePopup to its content view. It fills the confirm button, name field and
 * title fields by id. Debounced clicks on the confirm button and on the cancel icon both go to the
 * popup's click method. The two clickable views are kept so unbind can remove their listeners
 * after clearing the fields. A second unbind throws.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class EquimentNamePopup_ViewBinding implements Unbinder {
  private EquimentNamePopup target;

  private View mtvPopupWindowDetermine;

  private View ivPopupWindowCancel;

  public EquimentNamePopup_ViewBinding(final EquimentNamePopup target, View source) {
    this.target = target;

    View view;
    // The confirm button is both a field and a click target, so it is looked up once. It is then
    // cast to MyTextView, and castView throws if the view is of another type.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    mtvPopupWindowDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.tv_popup_window_title = Utils.findRequiredViewAsType(source, R.id.tv_popup_window_title, "field 'tv_popup_window_title'", TextView.class);
    // The cancel icon has no field in the popup. Only the view reference is kept here, so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_popup_window_cancel, "method 'click'");
    ivPopupWindowCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EquimentNamePopup target = this.target;
    // target is set to null just below, so a second unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.et_name = null;
    target.tv_popup_window_title = null;

    // Clearing both listeners releases the anonymous classes that hold the popup.
    mtvPopupWindowDetermine.setOnClickListener(null);
    mtvPopupWindowDetermine = null;
    ivPopupWindowCancel.setOnClickListener(null);
    ivPopupWindowCancel = null;
  }
}
