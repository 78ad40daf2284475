/*
 * Wires the three color swatch views of a ClockStyleAreaView to its click method and can detach
 * them again. The constructor looks up each view by id under the source view, failing if one is
 * absent. It attaches a debounced listener to each that forwards the clicked view to target.click.
 * The views are kept in fields so unbind can clear their listeners.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class ClockStyleAreaView_ViewBinding implements Unbinder {
  private ClockStyleAreaView target;

  private View view2131296647;

  private View view2131296769;

  private View view2131296763;

  public ClockStyleAreaView_ViewBinding(ClockStyleAreaView target) {
    // Uses the target view itself as the root for the id lookups.
    this(target, target);
  }

  public ClockStyleAreaView_ViewBinding(final ClockStyleAreaView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_data_color, "method 'click'");
    view2131296647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_week_color, "method 'click'");
    view2131296769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time_color, "method 'click'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind call fail instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296647.setOnClickListener(null);
    view2131296647 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
