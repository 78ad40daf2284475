/*
 * Binds a VolumePopup to its content view. It finds the seek bar and info label by id and stores
 * them in the popup's fields. Debounced clicks on the confirm button go to the popup's click
 * method. unbind clears the fields and the listener, and it throws when called again.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class VolumePopup_ViewBinding implements Unbinder {
  private VolumePopup target;

  private View mtvPopupWindowDetermine;

  public VolumePopup_ViewBinding(final VolumePopup target, View source) {
    this.target = target;

    target.sb_volume_popup_window = Utils.findRequiredViewAsType(source, R.id.sb_volume_popup_window, "field 'sb_volume_popup_window'", SeekBar.class);
    target.tv_volume_popup_window_info = Utils.findRequiredViewAsType(source, R.id.tv_volume_popup_window_info, "field 'tv_volume_popup_window_info'", TextView.class);
    View view;
    // findRequiredView throws if the volume layout has no view with this id.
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
    VolumePopup target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_volume_popup_window = null;
    target.tv_volume_popup_window_info = null;

    // Removing the listener releases the anonymous class that holds the popup.
    mtvPopupWindowDetermine.setOnClickListener(null);
    mtvPopupWindowDetermine = null;
  }
}
