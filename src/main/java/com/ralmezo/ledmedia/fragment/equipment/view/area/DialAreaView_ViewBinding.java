/*
 * Attaches click listeners to the four rows of DialAreaView, each forwarding to click, and removes
 * them in unbind. Unlike the dazzle binder it assigns no fields, because DialAreaView finds its
 * rows itself in init. Utils.findRequiredView throws when a row id is missing from the layout, and
 * a second unbind throws IllegalStateException.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class DialAreaView_ViewBinding implements Unbinder {
  private DialAreaView target;

  private View view2131296759;

  private View view2131296742;

  private View view2131296760;

  private View view2131296666;

  public DialAreaView_ViewBinding(DialAreaView target) {
    this(target, target);
  }

  public DialAreaView_ViewBinding(final DialAreaView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_text_size, "method 'click'");
    view2131296759 = view;
    // Debounced, so a rapid second tap that comes before the re-enable is posted does not call
    // click again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_color, "method 'click'");
    view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_type, "method 'click'");
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fixed_text, "method 'click'");
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialAreaView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each kept view loses its listener before its reference is cleared.
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
