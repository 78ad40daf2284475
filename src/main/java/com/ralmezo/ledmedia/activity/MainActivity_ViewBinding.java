/*
 * Wires MainActivity's error button to its click handler and undoes that wiring on unbind. The
 * one-argument constructor searches the activity's decor view, so setContentView must already have
 * run; unbind then drops the listener and both references.
 */
package com.ralmezo.ledmedia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

/**
 * Routes the error button's click to target.click(View).
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view_main_activity_btn_error;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no main_activity_btn_error; the description string names the bound
    // method in that error.
    view = Utils.findRequiredView(source, R.id.main_activity_btn_error, "method 'click'");
    view_main_activity_btn_error = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listener stops the button from holding the anonymous listener, which itself
    // holds target.
    view_main_activity_btn_error.setOnClickListener(null);
    view_main_activity_btn_error = null;
  }
}
