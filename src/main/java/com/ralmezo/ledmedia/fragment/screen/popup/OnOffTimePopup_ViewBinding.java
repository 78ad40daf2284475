/*
 * Binds the popup's confirm button and six time pickers from its content view and routes confirm
 * clicks to the popup's click method, then undoes both in unbind. Every lookup is required, so a
 * missing id or a view of the wrong type fails inside the constructor. The popup's fields are
 * assigned directly, which needs them visible within the package.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.view.NumberPickerView;
import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class OnOffTimePopup_ViewBinding implements Unbinder {
  private OnOffTimePopup target;

  /**
   * Kept so unbind can remove the click listener from the confirm view.
   */
  private View view7f09029a;

  public OnOffTimePopup_ViewBinding(OnOffTimePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // confirm reaches click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.onPickerHour = Utils.findRequiredViewAsType(source, R.id.on_picker_hour, "field 'onPickerHour'", NumberPickerView.class);
    target.onPickerMinute = Utils.findRequiredViewAsType(source, R.id.on_picker_minute, "field 'onPickerMinute'", NumberPickerView.class);
    target.onPickerSecond = Utils.findRequiredViewAsType(source, R.id.on_picker_second, "field 'onPickerSecond'", NumberPickerView.class);
    target.offPickerHour = Utils.findRequiredViewAsType(source, R.id.off_picker_hour, "field 'offPickerHour'", NumberPickerView.class);
    target.offPickerMinute = Utils.findRequiredViewAsType(source, R.id.off_picker_minute, "field 'offPickerMinute'", NumberPickerView.class);
    target.offPickerSecond = Utils.findRequiredViewAsType(source, R.id.off_picker_second, "field 'offPickerSecond'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    OnOffTimePopup target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.onPickerHour = null;
    target.onPickerMinute = null;
    target.onPickerSecond = null;
    target.offPickerHour = null;
    target.offPickerMinute = null;
    target.offPickerSecond = null;

    // Detaching the listener stops the view from calling back into the released popup.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
  }
}
