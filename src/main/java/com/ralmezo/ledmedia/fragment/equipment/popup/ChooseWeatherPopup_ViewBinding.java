/*
 * Looks up the weather popup's radio group and confirm button in the given view and wires confirm
 * to the popup's click; unbind undoes both.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

/**
 * Binds the update-way radio group and the confirm button.
 */
public class ChooseWeatherPopup_ViewBinding implements Unbinder {
  private ChooseWeatherPopup target;

  /**
   * Kept so that unbind can detach the listener from the confirm button after the target has been
   * released.
   */
  private View view2131296922;

  public ChooseWeatherPopup_ViewBinding(final ChooseWeatherPopup target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_weather, "field 'mRadioGroup'", RadioGroup.class);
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
    ChooseWeatherPopup target = this.target;
    // Calling unbind a second time throws here instead of failing on the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;

    view2131296922.setOnClickListener(null);
    view2131296922 = null;
  }
}
