/*
 * Butter Knife binding for GradientsPopup. The constructor stores the required grid view into the
 * popup's recyclerview field. It gives the confirm and cancel buttons debouncing listeners that
 * forward to target.click, without storing either button on the popup. unbind, allowed only once,
 * clears the grid field, detaches both listeners and drops the held views.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class GradientsPopup_ViewBinding implements Unbinder {
  private GradientsPopup target;

  /**
   * Holds the confirm button only so unbind can remove its listener.
   */
  private View view7f09029a;

  /**
   * Holds the cancel button only so unbind can remove its listener.
   */
  private View view7f090299;

  @UiThread
  public GradientsPopup_ViewBinding(final GradientsPopup target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks the id or the view is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "method 'click'");
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GradientsPopup target = this.target;
    // A second call fails because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
