/*
 * Assigns the fragment's rightDrawer field from the ll_editing_attribute_fragment view inside the
 * inflated layout, and clears it again on unbind.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class EditingStyleFragment_ViewBinding implements Unbinder {
  private EditingStyleFragment target;

  public EditingStyleFragment_ViewBinding(EditingStyleFragment target, View source) {
    this.target = target;

    target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.ll_editing_attribute_fragment, "field 'rightDrawer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditingStyleFragment target = this.target;
    // Because target is nulled below, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightDrawer = null;
  }
}
