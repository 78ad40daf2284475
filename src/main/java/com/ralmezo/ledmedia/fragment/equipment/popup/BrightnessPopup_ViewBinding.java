/*
 * Binds a BrightnessPopup to its content view. It finds the seek bar and info label by id and
 * stores them in the popup's fields. Debounced clicks on the confirm button are routed to the
 * popup's click method. unbind clears those fields and the listener, and it throws if called a
 * second time.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class BrightnessPopup_ViewBinding implements Unbinder {
  private BrightnessPopup target;

  private View mtvPopupWindowDetermine;

  public BrightnessPopup_ViewBinding(final BrightnessPopup target, View source) {
    this.target = target;

    target.sb_brightness_popup_window = Utils.findRequiredViewAsType(source, R.id.sb_brightness_popup_window, "field 'sb_brightness_popup_window'", SeekBar.class);
    target.tv_brightness_popup_window_info = Utils.findRequiredViewAsType(source, R.id.tv_brightness_popup_window_info, "field 'tv_brightness_popup_window_info'", TextView.class);
    View view;
    // This confirm id also appears in the volume and device-name popups' bindings. The lookup
    // throws if the brightness layout lacks it.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    mtvPopupWindowDetermine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrightnessPopup target = this.target;
    // target is set to null right after this check, so a repeated unbind reaches this exception
    // instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_brightness_popup_window = null;
    target.tv_brightness_popup_window_info = null;

    // Detaching the listener releases the anonymous class that holds the popup.
    mtvPopupWindowDetermine.setOnClickListener(null);
    mtvPopupWindowDetermine = null;
  }
}
