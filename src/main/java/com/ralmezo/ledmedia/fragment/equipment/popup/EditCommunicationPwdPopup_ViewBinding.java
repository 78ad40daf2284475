package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyEditText;
import com.ralmezo.ledmedia.R;

/**
 * Binds EditCommunicationPwdPopup's old- and new-password fields and sends confirm taps to its
 * click method. unbind clears both fields, detaches the listener and throws if called a second
 * time.
 */
public class EditCommunicationPwdPopup_ViewBinding implements Unbinder {
  private EditCommunicationPwdPopup target;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View view7f080049;

  /**
   * Each lookup throws if its id is missing under source, so the popup's getters never see null
   * before unbind.
   */
  public EditCommunicationPwdPopup_ViewBinding(final EditCommunicationPwdPopup target, View source) {
    this.target = target;

    View view;
    target.myEditText = Utils.findRequiredViewAsType(source, R.id.met_old_comm_password, "field 'myEditText'", MyEditText.class);
    target.myNewEditText = Utils.findRequiredViewAsType(source, R.id.met_new_comm_password, "field 'myNewEditText'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view7f080049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCommunicationPwdPopup target = this.target;
    // A null target means bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myEditText = null;
    target.myNewEditText = null;

    view7f080049.setOnClickListener(null);
    view7f080049 = null;
  }
}
