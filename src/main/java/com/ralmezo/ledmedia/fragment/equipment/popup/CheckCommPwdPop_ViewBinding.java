/*
 * Binds CheckCommPwdPop's password field, checkbox and hint text, and sends taps on its confirm
 * and cancel buttons to the popup's click method. unbind clears those three fields and both
 * listeners. A second call to unbind throws.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class CheckCommPwdPop_ViewBinding implements Unbinder {
  private CheckCommPwdPop target;

  /**
   * Kept so unbind can detach this button's listener, since the popup has no field for the button.
   */
  private View view7f080049;

  private View view7f08005d;

  /**
   * Each lookup throws if its id is missing under source, so the getters can rely on the fields
   * being set.
   */
  public CheckCommPwdPop_ViewBinding(final CheckCommPwdPop target, View source) {
    this.target = target;

    View view;
    target.myEditText = Utils.findRequiredViewAsType(source, R.id.met_comm_password, "field 'myEditText'", EditText.class);
    target.myCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_is_marked, "field 'myCheckbox'", CheckBox.class);
    target.tv_password_hint = Utils.findRequiredViewAsType(source, R.id.tv_password_hint, "field 'tv_password_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view7f080049 = view;
    // The debouncing listener ignores a repeat tap that comes too soon after the last one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "method 'click'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckCommPwdPop target = this.target;
    // Guards against a second unbind running on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myEditText = null;
    target.myCheckbox = null;
    target.tv_password_hint = null;

    // Removes the listeners, which capture target, before the references are dropped.
    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
  }
}
