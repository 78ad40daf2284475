/*
 * Binds TimingPopup's views: the constructor finds the two time labels and the two picker frames
 * by id and sends taps on the confirm and cancel buttons to TimingPopup.click. unbind() undoes
 * this and can run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class TimingPopup_ViewBinding implements Unbinder {
  private TimingPopup target;

  /**
   * Keeps the cancel button so that unbind() can detach its listener.
   */
  private View view2131296921;

  /**
   * Keeps the confirm button for the same reason.
   */
  private View view2131296922;

  public TimingPopup_ViewBinding(final TimingPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here at bind time.
    target.tv_open_time = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tv_open_time'", TextView.class);
    target.tv_close_time = Utils.findRequiredViewAsType(source, R.id.tv_close_time, "field 'tv_close_time'", TextView.class);
    target.fragmen_open = Utils.findRequiredViewAsType(source, R.id.fragmen_open, "field 'fragmen_open'", FrameLayout.class);
    target.fragmen_close = Utils.findRequiredViewAsType(source, R.id.fragmen_close, "field 'fragmen_close'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view2131296922 = view;
    // The debouncing listener ignores a second tap posted before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "method 'click'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TimingPopup target = this.target;
    // A second unbind() throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_open_time = null;
    target.tv_close_time = null;
    target.fragmen_open = null;
    target.fragmen_close = null;

    // The listeners are removed so the buttons no longer call into the popup.
    view2131296922.setOnClickListener(null);
    view2131296922 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
