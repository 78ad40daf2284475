/*
 * Wires WeatherHintPopup's confirm button to its click method when constructed and removes that
 * link in unbind(); no fields of the popup are set.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class WeatherHintPopup_ViewBinding implements Unbinder {
  private WeatherHintPopup target;

  /**
   * Holds the confirm button so that unbind() can clear its listener.
   */
  private View view2131296922;

  public WeatherHintPopup_ViewBinding(final WeatherHintPopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "method 'click'");
    view2131296922 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeatherHintPopup target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
