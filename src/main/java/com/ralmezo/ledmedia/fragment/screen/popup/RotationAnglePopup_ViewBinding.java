/*
 * Ties a RotationAnglePopup to its inflated content view: the constructor finds each required view
 * by id, stores it in the popup's fields and routes determine clicks to target.click(View), while
 * unbind undoes each step so the popup stops referencing the views.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

/**
 * Binds the choice list and sends the determine click to target.click(View).
 */
public class RotationAnglePopup_ViewBinding implements Unbinder {
  private RotationAnglePopup target;

  private View view_mtv_popup_window_determine;

  public RotationAnglePopup_ViewBinding(final RotationAnglePopup target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // A missing id throws here, naming the field and the method in the message.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view_mtv_popup_window_determine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RotationAnglePopup target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mtv_popup_window_determine = null;

    // This is why the view was kept in its own field: the popup's field for it has already been
    // nulled above.
    view_mtv_popup_window_determine.setOnClickListener(null);
    view_mtv_popup_window_determine = null;
  }
}
