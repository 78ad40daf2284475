/*
 * Binds EditingDazzleStyleFragment's rightDrawer to the ll_editing_attribute_fragment view of its
 * layout and clears it on unbind.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class EditingDazzleStyleFragment_ViewBinding implements Unbinder {
  private EditingDazzleStyleFragment target;

  public EditingDazzleStyleFragment_ViewBinding(EditingDazzleStyleFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a LinearLayout.
    target.rightDrawer = Utils.findRequiredViewAsType(source, R.id.ll_editing_attribute_fragment, "field 'rightDrawer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditingDazzleStyleFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightDrawer = null;
  }
}
