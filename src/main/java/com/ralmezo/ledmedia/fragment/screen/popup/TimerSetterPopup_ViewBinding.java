/*
 * Binds a TimerSetterPopup to its layout by finding the determine text view and both
 * NumberPickerView instances, and sends determine clicks to the popup's click method. Only one
 * click target exists, so unbind clears three fields and one listener.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.view.NumberPickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class TimerSetterPopup_ViewBinding implements Unbinder {
  private TimerSetterPopup target;

  private View view7f09029a;

  public TimerSetterPopup_ViewBinding(TimerSetterPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // The debouncing wrapper keeps a fast double tap from confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Both pickers must be present and of type NumberPickerView, or construction throws.
    target.mPickerHour = Utils.findRequiredViewAsType(source, R.id.picker_hour, "field 'mPickerHour'", NumberPickerView.class);
    target.mPickerMinute = Utils.findRequiredViewAsType(source, R.id.picker_minute, "field 'mPickerMinute'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    TimerSetterPopup target = this.target;
    // A second unbind throws because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mPickerHour = null;
    target.mPickerMinute = null;

    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
