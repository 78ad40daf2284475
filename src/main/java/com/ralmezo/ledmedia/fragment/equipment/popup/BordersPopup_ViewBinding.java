/*
 * Binds BordersPopup's recycler view and sends taps on its confirm and cancel buttons to the
 * popup's click method. unbind clears the field and both listeners, and throws if it is called a
 * second time.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class BordersPopup_ViewBinding implements Unbinder {
  private BordersPopup target;

  /**
   * Kept only so unbind can detach this button's listener; the popup itself holds no field for it.
   */
  private View view7f080049;

  private View view7f08005d;

  /**
   * A required id missing under source makes this constructor throw straight away.
   */
  public BordersPopup_ViewBinding(final BordersPopup target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view7f080049 = view;
    // Both buttons share target.click, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "method 'click'");
    view7f08005d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BordersPopup target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;

    view7f080049.setOnClickListener(null);
    view7f080049 = null;
    view7f08005d.setOnClickListener(null);
    view7f08005d = null;
  }
}
