/*
 * Connects the five item rows of DialStyleAreaView to its click(View) handler using ButterKnife
 * helpers, and disconnects them again. The constructor finds each row by id and gives it a
 * debouncing listener that forwards to target.click. It keeps each row so unbind() can later clear
 * its listener; unbind() may run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class DialStyleAreaView_ViewBinding implements Unbinder {
  private DialStyleAreaView target;

  private View iv_dial_style_view;
  private View iv_dial_color_view;
  private View iv_hour_color_view;
  private View iv_minute_color_view;
  private View iv_second_color_view;

  public DialStyleAreaView_ViewBinding(DialStyleAreaView target) {
    // Uses the target view itself as the root in which the row ids are searched.
    this(target, target);
  }

  public DialStyleAreaView_ViewBinding(final DialStyleAreaView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.iv_dial_style, "method 'click'");
    // DebouncingOnClickListener ignores a rapid repeat click, so a quick double tap does not open
    // two popups or pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    iv_dial_style_view = view;
    view = Utils.findRequiredView(source, R.id.iv_dial_color, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    iv_dial_color_view = view;
    view = Utils.findRequiredView(source, R.id.iv_hour_color, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    iv_hour_color_view = view;
    view = Utils.findRequiredView(source, R.id.iv_minute_color, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    iv_minute_color_view = view;
    view = Utils.findRequiredView(source, R.id.iv_second_color, "method 'click'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.click(clickedView);
      }
    });
    iv_second_color_view = view;
  }

  @Override
  public void unbind() {
    // A second unbind() throws; target is nulled first so that this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the reference that the anonymous listener holds back to target.
    iv_dial_style_view.setOnClickListener(null);
    iv_dial_style_view = null;
    iv_dial_color_view.setOnClickListener(null);
    iv_dial_color_view = null;
    iv_hour_color_view.setOnClickListener(null);
    iv_hour_color_view = null;
    iv_minute_color_view.setOnClickListener(null);
    iv_minute_color_view = null;
    iv_second_color_view.setOnClickListener(null);
    iv_second_color_view = null;
  }
}
