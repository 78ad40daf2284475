/*
 * Binds BrightnessManualFragment's SeekBar and info TextView by id and routes clicks on the
 * confirm view to the fragment's click method. unbind nulls both fields, detaches the listener and
 * throws if the bindings were already cleared.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class BrightnessManualFragment_ViewBinding implements Unbinder {
  private BrightnessManualFragment target;

  /**
   * Kept here because the fragment has no field for the confirm view, yet unbind must remove its
   * click listener.
   */
  private View mtvDetermineView;

  public BrightnessManualFragment_ViewBinding(final BrightnessManualFragment target, View source) {
    this.target = target;

    View view;
    target.sb_brightness_manual_fragment = Utils.findRequiredViewAsType(source, R.id.sb_brightness_manual_fragment, "field 'sb_brightness_manual_fragment'", SeekBar.class);
    target.tv_brightness_manual_fragment_info = Utils.findRequiredViewAsType(source, R.id.tv_brightness_manual_fragment_info, "field 'tv_brightness_manual_fragment_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mtv_brightness_manual_fragment_determine, "method 'click'");
    mtvDetermineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrightnessManualFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sb_brightness_manual_fragment = null;
    target.tv_brightness_manual_fragment_info = null;

    mtvDetermineView.setOnClickListener(null);
    mtvDetermineView = null;
  }
}
