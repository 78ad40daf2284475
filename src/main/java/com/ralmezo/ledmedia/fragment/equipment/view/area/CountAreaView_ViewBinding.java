/*
 * Connects seven rows of a CountAreaView to its click method. Each row id is looked up in the
 * source view and given a debouncing click listener that calls target.click. The views are kept in
 * fields so that unbind can detach the listeners later.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

/**
 * Holds the target and the bound views until unbind releases them.
 */
public class CountAreaView_ViewBinding implements Unbinder {
  private CountAreaView target;

  private View view7f0901e3;
  private View view7f0901e4;
  private View view7f0901f7;
  private View view7f09019a;
  private View view7f0901e6;
  private View view7f0901fb;
  private View view7f0901f8;

  public CountAreaView_ViewBinding(CountAreaView target) {
    // Uses the CountAreaView itself as the source, so the row ids must be in its own inflated
    // layout.
    this(target, target);
  }

  public CountAreaView_ViewBinding(final CountAreaView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, naming 'click' in the message, so a layout
    // without any of these rows fails here.
    view = Utils.findRequiredView(source, R.id.iv_target_data, "method 'click'");
    view7f0901e3 = view;
    // Debouncing drops extra clicks until the current one has been handled, so a double tap does
    // not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_target_time, "method 'click'");
    view7f0901e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_size, "method 'click'");
    view7f0901f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fixed_text, "method 'click'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_color, "method 'click'");
    view7f0901e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_color, "method 'click'");
    view7f0901fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_type, "method 'click'");
    view7f0901f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops its reference to target, so the views no longer hold the panel.
    view7f0901e3.setOnClickListener(null);
    view7f0901e3 = null;
    view7f0901e4.setOnClickListener(null);
    view7f0901e4 = null;
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901fb.setOnClickListener(null);
    view7f0901fb = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
  }
}
