/*
 * Binds EditingRightFragment's tab layout and fragment container to their views in the inflated
 * layout, and clears both on unbind.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.tabLayout.CommonTabLayout;

public class EditingRightFragment_ViewBinding implements Unbinder {
  private EditingRightFragment target;

  public EditingRightFragment_ViewBinding(EditingRightFragment target, View source) {
    this.target = target;

    // Throws if either id is missing or the view has the wrong type.
    target.ctl_editing_right = Utils.findRequiredViewAsType(source, R.id.ctl_editing_right, "field 'ctl_editing_right'", CommonTabLayout.class);
    target.fl_editing_right = Utils.findRequiredViewAsType(source, R.id.fl_editing_right, "field 'fl_editing_right'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EditingRightFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl_editing_right = null;
    target.fl_editing_right = null;
  }
}
