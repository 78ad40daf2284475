/*
 * Finds ClearFragment's InputLayout and Button by id and stores them in its fields. unbind nulls
 * both and throws if called again.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.view.InputLayout;

public class ClearFragment_ViewBinding implements Unbinder {
  private ClearFragment target;

  public ClearFragment_ViewBinding(ClearFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view has another type, so the layout must
    // provide both views.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.input_again_again, "field 'inputLayout'", InputLayout.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.buttonPanel, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    ClearFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputLayout = null;
    target.button = null;
  }
}
