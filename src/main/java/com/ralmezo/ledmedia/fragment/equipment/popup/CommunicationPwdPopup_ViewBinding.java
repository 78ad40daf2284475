/*
 * Fills the password popup's two fields from the given view and points the confirm button at
 * click, through a listener that drops rapid repeat taps. unbind reverses this and may run only
 * once.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

/**
 * Binds the password field and the remember box and sends confirm taps to click(View), as the
 * popup's annotations ask.
 */
public class CommunicationPwdPopup_ViewBinding implements Unbinder {
  private CommunicationPwdPopup target;

  private View viewDetermine;

  public CommunicationPwdPopup_ViewBinding(final CommunicationPwdPopup target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws here with the field named in the message.
    target.myEditText = Utils.findRequiredViewAsType(source, R.id.met_comm_password, "field 'myEditText'", EditText.class);
    target.myCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_is_marked, "field 'myCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    viewDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommunicationPwdPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so that a second unbind throws. The fields are then nulled so
    // the popup no longer holds its views.
    this.target = null;

    target.myEditText = null;
    target.myCheckbox = null;

    viewDetermine.setOnClickListener(null);
    viewDetermine = null;
  }
}
