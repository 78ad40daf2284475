/*
 * Connects AreaPopupWindow's annotated fields to the views of its inflated layout, for the
 * ButterKnife.bind call in the popup's constructor. The constructor looks up each id in the source
 * view and assigns the result, and unbind clears the same fields.
 */
package com.ralmezo.ledmedia.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class AreaPopupWindow_ViewBinding implements Unbinder {
  private AreaPopupWindow target;

  public AreaPopupWindow_ViewBinding(AreaPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or has another type. The cancel field
    // keeps its own spelling, while its id is mtv_popup_window_cancel.
    target.mtv_popup_window_determine = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    target.mtv_popup_window_cancle = Utils.findRequiredViewAsType(source, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle'", MyTextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_x = Utils.findRequiredViewAsType(source, R.id.et_x, "field 'et_x'", EditText.class);
    target.et_y = Utils.findRequiredViewAsType(source, R.id.et_y, "field 'et_y'", EditText.class);
    target.et_width = Utils.findRequiredViewAsType(source, R.id.et_width, "field 'et_width'", EditText.class);
    target.et_height = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'et_height'", EditText.class);
  }

  @Override
  public void unbind() {
    AreaPopupWindow target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.tv_title = null;
    target.et_x = null;
    target.et_y = null;
    target.et_width = null;
    target.et_height = null;
  }
}
