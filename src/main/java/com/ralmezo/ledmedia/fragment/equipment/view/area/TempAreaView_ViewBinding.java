/*
 * Binds a TempAreaView to its layout: eleven child rows are found by id, type-checked, stored in
 * the view's fields and wired so a tap on any of them calls the view's click(View). Each row is
 * also kept in a private field here, which unbind() uses to detach the listeners after it has
 * cleared the view's fields and dropped the target. A binding may be unbound once; a second
 * unbind() throws. Eight rows are ProgramItemNormalView, one is a ProgramItemSwitchView and two
 * are ProgramItemColorView.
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

/**
 * Implements Unbinder so the owner can release the rows; target is non-null from construction
 * until the first unbind().
 */
public class TempAreaView_ViewBinding implements Unbinder {
  private TempAreaView target;

  /**
   * Each View field here holds the same row that is stored in the target, so its listener can
   * still be removed in unbind() after the target's fields have been nulled.
   */
  private View view7f0902ec;

  private View view7f0902e6;

  private View view7f0902e9;

  private View view7f0902e7;

  private View view7f0902ea;

  private View view7f0902f0;

  private View view7f0902eb;

  private View view7f0902ed;

  private View view7f0902db;

  private View view7f0902e8;

  private View view7f0902da;

  /**
   * Uses the target itself as the root searched for ids, which works because TempAreaView is a
   * View; for a layout inflated elsewhere, pass that root as source.
   */
  public TempAreaView_ViewBinding(TempAreaView target) {
    this(target, target);
  }

  /**
   * Every block follows the same order: findRequiredView fails with the quoted description if the
   * id is absent, castView fails if the row is of another class, then the row is stored twice and
   * given a listener.
   */
  public TempAreaView_ViewBinding(final TempAreaView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pinv_temp_sensor_type, "field 'pinv_temp_sensor_type' and method 'click'");
    target.pinv_temp_sensor_type = Utils.castView(view, R.id.pinv_temp_sensor_type, "field 'pinv_temp_sensor_type'", ProgramItemNormalView.class);
    view7f0902ec = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has handled the
    // previous one, so a double tap reaches click once; click receives the row itself, letting one
    // method tell all eleven rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_access_location, "field 'pinv_temp_access_location' and method 'click'");
    target.pinv_temp_access_location = Utils.castView(view, R.id.pinv_temp_access_location, "field 'pinv_temp_access_location'", ProgramItemNormalView.class);
    view7f0902e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_company, "field 'pinv_temp_company' and method 'click'");
    target.pinv_temp_company = Utils.castView(view, R.id.pinv_temp_company, "field 'pinv_temp_company'", ProgramItemNormalView.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_accuracy, "field 'pinv_temp_accuracy' and method 'click'");
    target.pinv_temp_accuracy = Utils.castView(view, R.id.pinv_temp_accuracy, "field 'pinv_temp_accuracy'", ProgramItemNormalView.class);
    view7f0902e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_correction_value, "field 'pinv_temp_correction_value' and method 'click'");
    target.pinv_temp_correction_value = Utils.castView(view, R.id.pinv_temp_correction_value, "field 'pinv_temp_correction_value'", ProgramItemNormalView.class);
    view7f0902ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Unlike the rows before it, this one must be a ProgramItemSwitchView, or castView fails.
    view = Utils.findRequiredView(source, R.id.pisv_temp_fixed_text, "field 'pisv_temp_fixed_text' and method 'click'");
    target.pisv_temp_fixed_text = Utils.castView(view, R.id.pisv_temp_fixed_text, "field 'pisv_temp_fixed_text'", ProgramItemSwitchView.class);
    view7f0902f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_font_type, "field 'pinv_temp_font_type' and method 'click'");
    target.pinv_temp_font_type = Utils.castView(view, R.id.pinv_temp_font_type, "field 'pinv_temp_font_type'", ProgramItemNormalView.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_text_size, "field 'pinv_temp_text_size' and method 'click'");
    target.pinv_temp_text_size = Utils.castView(view, R.id.pinv_temp_text_size, "field 'pinv_temp_text_size'", ProgramItemNormalView.class);
    view7f0902ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The two color rows, this one and the alarm color below, must be ProgramItemColorView.
    view = Utils.findRequiredView(source, R.id.picv_temp_normal_color, "field 'picv_temp_normal_color' and method 'click'");
    target.picv_temp_normal_color = Utils.castView(view, R.id.picv_temp_normal_color, "field 'picv_temp_normal_color'", ProgramItemColorView.class);
    view7f0902db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_temp_alarm_conditions, "field 'pinv_temp_alarm_conditions' and method 'click'");
    target.pinv_temp_alarm_conditions = Utils.castView(view, R.id.pinv_temp_alarm_conditions, "field 'pinv_temp_alarm_conditions'", ProgramItemNormalView.class);
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.picv_temp_alarm_color, "field 'picv_temp_alarm_color' and method 'click'");
    target.picv_temp_alarm_color = Utils.castView(view, R.id.picv_temp_alarm_color, "field 'picv_temp_alarm_color'", ProgramItemColorView.class);
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the remaining lines can still
    // reach it; the null check makes a second unbind() throw instead of silently doing nothing.
    TempAreaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view's fields are nulled first; the rows stay reachable through this object's own fields
    // for the listener removal below.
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

    // Removing each listener drops the anonymous listener's reference to the target, so the rows
    // no longer call click after unbind.
    view7f0902ec.setOnClickListener(null);
    view7f0902ec = null;
    view7f0902e6.setOnClickListener(null);
    view7f0902e6 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f0902e7.setOnClickListener(null);
    view7f0902e7 = null;
    view7f0902ea.setOnClickListener(null);
    view7f0902ea = null;
    view7f0902f0.setOnClickListener(null);
    view7f0902f0 = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f0902ed.setOnClickListener(null);
    view7f0902ed = null;
    view7f0902db.setOnClickListener(null);
    view7f0902db = null;
    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
