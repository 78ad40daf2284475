/*
 * Binds WifiConfigActivity's name field, password field and confirm button, and sends the button's
 * debounced clicks to target.click(View). unbind nulls those fields and detaches the listener; it
 * throws if the bindings were already cleared.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class WifiConfigActivity_ViewBinding implements Unbinder {
  private WifiConfigActivity target;

  /**
   * Holds the confirm button so unbind can detach its listener. The constructor's local variable
   * of the same name hides this field, so it is written through this.view.
   */
  private View view;

  public WifiConfigActivity_ViewBinding(WifiConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WifiConfigActivity_ViewBinding(final WifiConfigActivity target, View source) {
    this.target = target;

    View view;
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editTextName'", EditText.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editPassword, "field 'editTextPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buttonPanel, "field 'button' and method 'click'");
    target.button = Utils.castView(view, R.id.buttonPanel, "field 'button'", Button.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WifiConfigActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.editTextPassword = null;
    target.button = null;

    view.setOnClickListener(null);
    view = null;
  }
}
