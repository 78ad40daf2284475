/*
 * Assigns UpdateFragment's three password input layouts and its button from views found by id in
 * the source view, and clears those fields on unbind.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.view.InputLayout;

public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  /**
   * Each lookup throws, naming the field, if its id is missing from source or the view is not of
   * the expected class.
   */
  public UpdateFragment_ViewBinding(UpdateFragment target, View source) {
    this.target = target;

    target.originalInputLayout = Utils.findRequiredViewAsType(source, R.id.input_original, "field 'originalInputLayout'", InputLayout.class);
    target.newInputLayout = Utils.findRequiredViewAsType(source, R.id.input_again, "field 'newInputLayout'", InputLayout.class);
    target.againInputLayout = Utils.findRequiredViewAsType(source, R.id.input_again_again, "field 'againInputLayout'", InputLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    UpdateFragment target = this.target;
    // A repeated unbind throws here, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.originalInputLayout = null;
    target.newInputLayout = null;
    target.againInputLayout = null;
    target.button = null;
  }
}
