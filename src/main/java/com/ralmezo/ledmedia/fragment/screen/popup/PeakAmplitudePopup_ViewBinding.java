/*
 * Connects the amplitude popup's confirm and cancel buttons and its seek bar to the popup's
 * fields, and sends both button clicks to the same click method. unbind clears those fields,
 * detaches both click listeners, and can run only once. Each required lookup fails in the
 * constructor if its id is missing or has the wrong type.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.BxSeekbar;

public class PeakAmplitudePopup_ViewBinding implements Unbinder {
  private PeakAmplitudePopup target;

  private View view7f09029a;

  /**
   * Holds the cancel view so its listener can be removed in unbind. The other view field does the
   * same for confirm.
   */
  private View view7f090299;

  public PeakAmplitudePopup_ViewBinding(PeakAmplitudePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The view local is reused, so the confirm view must already be saved in its field before this
    // lookup replaces it.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The seek bar gets no listener here; the popup installs its own value listener in data.
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", BxSeekbar.class);
  }

  @Override
  public void unbind() {
    PeakAmplitudePopup target = this.target;
    // target is set to null on the first call, so a repeated unbind throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.seek_bar = null;

    // Both saved button views are detached, matching the two listeners set in the constructor.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
  }
}
