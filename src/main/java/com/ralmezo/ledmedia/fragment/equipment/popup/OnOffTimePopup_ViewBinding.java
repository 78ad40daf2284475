/*
 * Butter Knife binding for OnOffTimePopup. The constructor looks up the confirm button, stores it
 * on the popup and gives it a debouncing listener that forwards the tap to target.click. It then
 * fills the six picker fields: hour, minute and second for the on time and for the off time. Each
 * lookup throws if the layout lacks the id or the view has another type. unbind may run only once:
 * it nulls all seven fields, detaches the button listener and drops the held button.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.view.NumberPickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class OnOffTimePopup_ViewBinding implements Unbinder {
  private OnOffTimePopup target;

  /**
   * Confirm button kept so unbind can clear its listener.
   */
  private View view7f09029a;

  @UiThread
  public OnOffTimePopup_ViewBinding(final OnOffTimePopup target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the click method if the id is missing.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // Debouncing keeps a quick double tap from confirming twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Stores each picker after checking that it is a NumberPickerView.
    target.onPickerHour = Utils.findRequiredViewAsType(source, R.id.on_picker_hour, "field 'onPickerHour'", NumberPickerView.class);
    target.onPickerMinute = Utils.findRequiredViewAsType(source, R.id.on_picker_minute, "field 'onPickerMinute'", NumberPickerView.class);
    target.onPickerSecond = Utils.findRequiredViewAsType(source, R.id.on_picker_second, "field 'onPickerSecond'", NumberPickerView.class);
    target.offPickerHour = Utils.findRequiredViewAsType(source, R.id.off_picker_hour, "field 'offPickerHour'", NumberPickerView.class);
    target.offPickerMinute = Utils.findRequiredViewAsType(source, R.id.off_picker_minute, "field 'offPickerMinute'", NumberPickerView.class);
    target.offPickerSecond = Utils.findRequiredViewAsType(source, R.id.off_picker_second, "field 'offPickerSecond'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnOffTimePopup target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.onPickerHour = null;
    target.onPickerMinute = null;
    target.onPickerSecond = null;
    target.offPickerHour = null;
    target.offPickerMinute = null;
    target.offPickerSecond = null;

    // Clearing the listener removes the anonymous class's reference to the popup.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
