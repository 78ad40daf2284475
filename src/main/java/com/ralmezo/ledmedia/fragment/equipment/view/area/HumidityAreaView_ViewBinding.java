/*
 * Connects the eleven setting rows of HumidityAreaView to that view's fields and to its
 * click(View) handler, and undoes both in unbind(). For each id the constructor finds the view,
 * casts it into the matching field on the target, remembers it locally and attaches a debouncing
 * listener that forwards to target.click. Ten rows are ProgramItemNormalView or
 * ProgramItemColorView and one is a ProgramItemSwitchView. All eleven share the single click
 * handler, which must tell them apart by id. unbind() clears the target's fields and every
 * listener, and it may be called only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemColorView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class HumidityAreaView_ViewBinding implements Unbinder {
  private HumidityAreaView target;

  /**
   * Each row is also kept here as a plain View, so unbind() can still reach it to detach its
   * listener after the target's typed fields are nulled.
   */
  private View pinv_temp_sensor_type_view;
  private View pinv_temp_access_location_view;
  private View pinv_temp_company_view;
  private View pinv_temp_accuracy_view;
  private View pinv_temp_correction_value_view;
  private View pisv_temp_fixed_text_view;
  private View pinv_temp_font_type_view;
  private View pinv_temp_text_size_view;
  private View picv_temp_normal_color_view;
  private View pinv_temp_alarm_conditions_view;
  private View picv_temp_alarm_color_view;

  public HumidityAreaView_ViewBinding(HumidityAreaView target) {
    // The target acts as its own lookup root.
    this(target, target);
  }

  public HumidityAreaView_ViewBinding(final HumidityAreaView target, View source) {
    this.target = target;

    View view;
    // The lookup throws, naming both the field and the method, if the id is absent from the
    // inflated layout.
    view = Utils.findRequiredView(source, R.id.pinv_temp_sensor_type, "field 'pinv_temp_sensor_type' and method 'click'");
    // castView throws if the found view is not the expected class, so the layout and the field
    // type must match.
    target.pinv_temp_sensor_type = Utils.castView(view, R.id.pinv_temp_sensor_type, "field 'pinv_temp_sensor_type'", ProgramItemNormalView.class);
    pinv_temp_sensor_type_view = view;
    // Debounced, so a burst of taps on this row reaches click() once instead of several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same find, cast, remember and listen sequence, here for the access location row.
    view = Utils.findRequiredView(source, R.id.pinv_temp_access_location, "field 'pinv_temp_access_location' and method 'click'");
    target.pinv_temp_access_location = Utils.castView(view, R.id.pinv_temp_access_location, "field 'pinv_temp_access_location'", ProgramItemNormalView.class);
    pinv_temp_access_location_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same sequence for the company row; the field is typed as ProgramItemNormalView like most
    // rows.
    view = Utils.findRequiredView(source, R.id.pinv_temp_company, "field 'pinv_temp_company' and method 'click'");
    target.pinv_temp_company = Utils.castView(view, R.id.pinv_temp_company, "field 'pinv_temp_company'", ProgramItemNormalView.class);
    pinv_temp_company_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same sequence for the accuracy row.
    view = Utils.findRequiredView(source, R.id.pinv_temp_accuracy, "field 'pinv_temp_accuracy' and method 'click'");
    target.pinv_temp_accuracy = Utils.castView(view, R.id.pinv_temp_accuracy, "field 'pinv_temp_accuracy'", ProgramItemNormalView.class);
    pinv_temp_accuracy_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same sequence for the correction value row.
    view = Utils.findRequiredView(source, R.id.pinv_temp_correction_value, "field 'pinv_temp_correction_value' and method 'click'");
    target.pinv_temp_correction_value = Utils.castView(view, R.id.pinv_temp_correction_value, "field 'pinv_temp_correction_value'", ProgramItemNormalView.class);
    pinv_temp_correction_value_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // This row is a ProgramItemSwitchView, yet its taps still go through click() like every other
    // row; this binding attaches no separate toggle callback.
    view = Utils.findRequiredView(source, R.id.pisv_temp_fixed_text, "field 'pisv_temp_fixed_text' and method 'click'");
    target.pisv_temp_fixed_text = Utils.castView(view, R.id.pisv_temp_fixed_text, "field 'pisv_temp_fixed_text'", ProgramItemSwitchView.class);
    pisv_temp_fixed_text_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same sequence for the font type row.
    view = Utils.findRequiredView(source, R.id.pinv_temp_font_type, "field 'pinv_temp_font_type' and method 'click'");
    target.pinv_temp_font_type = Utils.castView(view, R.id.pinv_temp_font_type, "field 'pinv_temp_font_type'", ProgramItemNormalView.class);
    pinv_temp_font_type_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same sequence for the text size row.
    view = Utils.findRequiredView(source, R.id.pinv_temp_text_size, "field 'pinv_temp_text_size' and method 'click'");
    target.pinv_temp_text_size = Utils.castView(view, R.id.pinv_temp_text_size, "field 'pinv_temp_text_size'", ProgramItemNormalView.class);
    pinv_temp_text_size_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // First of the two color rows, cast to ProgramItemColorView.
    view = Utils.findRequiredView(source, R.id.picv_temp_normal_color, "field 'picv_temp_normal_color' and method 'click'");
    target.picv_temp_normal_color = Utils.castView(view, R.id.picv_temp_normal_color, "field 'picv_temp_normal_color'", ProgramItemColorView.class);
    picv_temp_normal_color_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Same sequence for the alarm conditions row, which is a normal item row.
    view = Utils.findRequiredView(source, R.id.pinv_temp_alarm_conditions, "field 'pinv_temp_alarm_conditions' and method 'click'");
    target.pinv_temp_alarm_conditions = Utils.castView(view, R.id.pinv_temp_alarm_conditions, "field 'pinv_temp_alarm_conditions'", ProgramItemNormalView.class);
    pinv_temp_alarm_conditions_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    // Last binding. If this id is missing the constructor throws even though the earlier rows
    // already carry listeners and fields.
    view = Utils.findRequiredView(source, R.id.picv_temp_alarm_color, "field 'picv_temp_alarm_color' and method 'click'");
    target.picv_temp_alarm_color = Utils.castView(view, R.id.picv_temp_alarm_color, "field 'picv_temp_alarm_color'", ProgramItemColorView.class);
    picv_temp_alarm_color_view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is nulled before the fields are cleared through it.
    HumidityAreaView target = this.target;
    // Rejects a second unbind(); after the first one this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in HumidityAreaView that reads these fields sees null rather than the old
    // row views.
    target.pinv_temp_sensor_type = null;
    target.pinv_temp_access_location = null;
    target.pinv_temp_company = null;
    target.pinv_temp_accuracy = null;
    target.pinv_temp_correction_value = null;
    target.pisv_temp_fixed_text = null;
    target.pinv_temp_font_type = null;
    target.pinv_temp_text_size = null;
    target.picv_temp_normal_color = null;
    target.pinv_temp_alarm_conditions = null;
    target.picv_temp_alarm_color = null;

    // Detaching each listener drops the reference from the row back to the target, and nulling the
    // stored view releases the binding's own reference.
    pinv_temp_sensor_type_view.setOnClickListener(null);
    pinv_temp_sensor_type_view = null;
    pinv_temp_access_location_view.setOnClickListener(null);
    pinv_temp_access_location_view = null;
    pinv_temp_company_view.setOnClickListener(null);
    pinv_temp_company_view = null;
    pinv_temp_accuracy_view.setOnClickListener(null);
    pinv_temp_accuracy_view = null;
    pinv_temp_correction_value_view.setOnClickListener(null);
    pinv_temp_correction_value_view = null;
    pisv_temp_fixed_text_view.setOnClickListener(null);
    pisv_temp_fixed_text_view = null;
    pinv_temp_font_type_view.setOnClickListener(null);
    pinv_temp_font_type_view = null;
    pinv_temp_text_size_view.setOnClickListener(null);
    pinv_temp_text_size_view = null;
    picv_temp_normal_color_view.setOnClickListener(null);
    picv_temp_normal_color_view = null;
    pinv_temp_alarm_conditions_view.setOnClickListener(null);
    pinv_temp_alarm_conditions_view = null;
    picv_temp_alarm_color_view.setOnClickListener(null);
    picv_temp_alarm_color_view = null;
  }
}
