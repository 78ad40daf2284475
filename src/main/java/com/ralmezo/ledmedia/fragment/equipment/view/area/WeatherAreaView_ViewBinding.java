/*
 * Connects taps on the eight setting rows of a WeatherAreaView to its click method, and can undo
 * that connection. The constructor looks up each row by id in the source view, keeps a reference
 * to it and sets a listener that forwards to target.click. unbind clears the target and removes
 * each listener, and it may only be called once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class WeatherAreaView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds null and throws.
   */
  private WeatherAreaView target;

  /**
   * Each row view is kept so unbind can remove its listener; the fields pair one to one with the
   * ids looked up in the constructor.
   */
  private View view7f090177;

  private View view7f0901f7;

  private View view7f0901e6;

  private View view7f0901f8;

  private View view7f0901df;

  private View view7f0901de;

  private View view7f0901f9;

  private View view7f09017a;

  /**
   * WeatherAreaView is itself a View, so it also serves as the source in which the rows are
   * searched.
   */
  public WeatherAreaView_ViewBinding(WeatherAreaView target) {
    this(target, target);
  }

  public WeatherAreaView_ViewBinding(final WeatherAreaView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, naming method 'click' in its
    // message. A layout missing any of the eight rows therefore fails here rather than at tap
    // time.
    view = Utils.findRequiredView(source, R.id.iv_address, "method 'click'");
    view7f090177 = view;
    // DebouncingOnClickListener ignores a further tap until the current one has been handled, so a
    // quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_size, "method 'click'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_color, "method 'click'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_type, "method 'click'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stunt, "method 'click'");
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "method 'click'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'click'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alignment, "method 'click'");
    view7f09017a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed and references dropped so the rows no longer call into, or hold on to,
    // the released target.
    view7f090177.setOnClickListener(null);
    view7f090177 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
    view7f09017a.setOnClickListener(null);
    view7f09017a = null;
  }
}
