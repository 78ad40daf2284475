/*
 * Wires a VolumeProgressPop to its layout view. The determine and cancel text views and the
 * BxSeekbar are found in source and written to the popup's fields, and both buttons forward clicks
 * to the popup's click method. unbind releases them once and rejects any further call.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.BxSeekbar;

public class VolumeProgressPop_ViewBinding implements Unbinder {
  private VolumeProgressPop target;

  private View view7f09029a;

  private View view7f090299;

  public VolumeProgressPop_ViewBinding(VolumeProgressPop target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, makes binding throw with the field named in the
    // message.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // Clicks are debounced, so rapid taps reach click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The seek bar gets no click listener, so unbind only has to null its field.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
  }

  @Override
  public void unbind() {
    VolumeProgressPop target = this.target;
    // Nulling target first makes any later unbind throw instead of repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;

    // Both saved views lose their listeners, so they no longer call into the released popup.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
