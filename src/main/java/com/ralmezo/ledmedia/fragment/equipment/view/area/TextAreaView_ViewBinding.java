/*
 * Binds a TextAreaView to its layout: the ViewPager goes into the view's viewPager field, and the
 * name, effect, speed and stay-time rows are found by id and wired so a tap calls the view's
 * click(View), which dispatches on the id. The rows are kept only in this object's own fields, not
 * in the view, since TextAreaView looks them up itself in init(). unbind() clears viewPager,
 * detaches the four listeners and may be called only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class TextAreaView_ViewBinding implements Unbinder {
  private TextAreaView target;

  private View view7f0901b4;

  private View view7f0901df;

  private View view7f0901de;

  private View view7f0901f9;

  public TextAreaView_ViewBinding(TextAreaView target) {
    this(target, target);
  }

  public TextAreaView_ViewBinding(final TextAreaView target, View source) {
    this.target = target;

    View view;
    // The ViewPager gets no listener; findRequiredViewAsType fails if the id is missing or the
    // view is not a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_editing_attribute_fragment_item, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_name, "method 'click'");
    view7f0901b4 = view;
    // Debounced, so a double tap on a row reaches click, and opens its editor or popup, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_stunt, "method 'click'");
    view7f0901df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_speed, "method 'click'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'click'");
    view7f0901f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextAreaView target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;

    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901df.setOnClickListener(null);
    view7f0901df = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0901f9.setOnClickListener(null);
    view7f0901f9 = null;
  }
}
