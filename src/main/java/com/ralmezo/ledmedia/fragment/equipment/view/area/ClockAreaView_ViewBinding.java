/*
 * Connects ClockAreaView to its layout through ButterKnife. The constructor assigns the ViewPager
 * field and attaches click listeners to the four property rows, each forwarding to target.click.
 * unbind reverses this by detaching the listeners and dropping every reference.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class ClockAreaView_ViewBinding implements Unbinder {
  /**
   * This is set back to null by unbind, which is how a second unbind call is detected.
   */
  private ClockAreaView target;

  /**
   * Each row view is kept so that unbind can remove its listener.
   */
  private View view7f0901f7;

  private View view7f0901e6;

  private View view7f0901f8;

  private View view7f09019a;

  public ClockAreaView_ViewBinding(ClockAreaView target) {
    // The target itself is used as the root searched for the bound ids.
    this(target, target);
  }

  public ClockAreaView_ViewBinding(final ClockAreaView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_editing_attribute_fragment_item, "field 'viewPager'", ViewPager.class);
    View view;
    // findRequiredView throws if the id is absent from the source layout, naming the click method
    // in the message. DebouncingOnClickListener suppresses rapid repeated clicks before calling
    // doClick.
    view = Utils.findRequiredView(source, R.id.iv_text_size, "method 'click'");
    view7f0901f7 = view;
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
    view = Utils.findRequiredView(source, R.id.iv_text_type, "method 'click'");
    view7f0901f8 = view;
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
  }

  @Override
  public void unbind() {
    ClockAreaView target = this.target;
    // Unbinding twice fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    // Clearing the listeners stops the row views from holding listeners that reference the target
    // after unbinding.
    view7f0901f7.setOnClickListener(null);
    view7f0901f7 = null;
    view7f0901e6.setOnClickListener(null);
    view7f0901e6 = null;
    view7f0901f8.setOnClickListener(null);
    view7f0901f8 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
