/*
 * Connects EditingAttributeFragment's rightDrawer field to the ll_editing_attribute_fragment view
 * of the inflated layout, and clears that field again on unbind.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class EditingAttributeFragment_ViewBinding implements Unbinder {
  private EditingAttributeFragment target;

  public EditingAttributeFragment_ViewBinding(EditingAttributeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not a LinearLayout.
    target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.ll_editing_attribute_fragment, "field 'rightDrawer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditingAttributeFragment target = this.target;
    // Unbinding works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightDrawer = null;
  }
}
