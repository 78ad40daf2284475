/*
 * Connects DazzleBackgroundAreaView's annotated fields and click handler to its layout in the
 * ButterKnife style. The constructor looks up each view by resource id and stores it in the
 * target's field. For the six rows named in the @OnClick list, it also installs a
 * DebouncingOnClickListener that forwards to target.click. It keeps its own reference to each
 * clickable view so unbind() can remove those listeners later. Binding must finish before the
 * target's fields are used, and unbind() may be called only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemNormalView2;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class DazzleBackgroundAreaView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the binding as already used.
   */
  private DazzleBackgroundAreaView target;

  /**
   * Held only so unbind() can detach this row's click listener; the five fields below serve the
   * same purpose for the other rows.
   */
  private View view7f0902d9;

  private View view7f0902e1;

  private View view7f0902e0;

  private View view7f0902dd;

  private View view7f0902df;

  private View view7f0902de;

  /**
   * Searches within the target itself as the root view, which works because the panel is a View.
   */
  public DazzleBackgroundAreaView_ViewBinding(DazzleBackgroundAreaView target) {
    this(target, target);
  }

  public DazzleBackgroundAreaView_ViewBinding(final DazzleBackgroundAreaView target,
      View source) {
    this.target = target;

    View view;
    // The launch switch gets no click listener here; its changes arrive through the checked
    // listener set in init().
    target.pisv_animation_launch_background = Utils.findRequiredViewAsType(source, R.id.pisv_animation_launch_background, "field 'pisv_animation_launch_background'", ProgramItemSwitchView.class);
    // findRequiredView throws if the id is missing from the layout, and castView then checks that
    // the view has the expected type.
    view = Utils.findRequiredView(source, R.id.picv_animation_texture_type, "field 'picv_animation_texture_type' and method 'click'");
    target.picv_animation_texture_type = Utils.castView(view, R.id.picv_animation_texture_type, "field 'picv_animation_texture_type'", ProgramItemNormalView2.class);
    view7f0902d9 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, then
    // passes the view to target.click, whose switch on the id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_animation_texture_size, "field 'pinv_animation_texture_size' and method 'click'");
    target.pinv_animation_texture_size = Utils.castView(view, R.id.pinv_animation_texture_size, "field 'pinv_animation_texture_size'", ProgramItemNormalView.class);
    view7f0902e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_animation_texture_density, "field 'pinv_animation_texture_density' and method 'click'");
    target.pinv_animation_texture_density = Utils.castView(view, R.id.pinv_animation_texture_density, "field 'pinv_animation_texture_density'", ProgramItemNormalView.class);
    view7f0902e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_animation_display_effects, "field 'pinv_animation_display_effects' and method 'click'");
    target.pinv_animation_display_effects = Utils.castView(view, R.id.pinv_animation_display_effects, "field 'pinv_animation_display_effects'", ProgramItemNormalView.class);
    view7f0902dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_animation_running_speed, "field 'pinv_animation_running_speed' and method 'click'");
    target.pinv_animation_running_speed = Utils.castView(view, R.id.pinv_animation_running_speed, "field 'pinv_animation_running_speed'", ProgramItemNormalView.class);
    view7f0902df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pinv_animation_moving_direction, "field 'pinv_animation_moving_direction' and method 'click'");
    target.pinv_animation_moving_direction = Utils.castView(view, R.id.pinv_animation_moving_direction, "field 'pinv_animation_moving_direction'", ProgramItemNormalView.class);
    view7f0902de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DazzleBackgroundAreaView target = this.target;
    // A second unbind() fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the target's view fields so the panel no longer points at the released views.
    target.pisv_animation_launch_background = null;
    target.picv_animation_texture_type = null;
    target.pinv_animation_texture_size = null;
    target.pinv_animation_texture_density = null;
    target.pinv_animation_display_effects = null;
    target.pinv_animation_running_speed = null;
    target.pinv_animation_moving_direction = null;

    // Removing each listener stops later taps from reaching the detached target.
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f0902e1.setOnClickListener(null);
    view7f0902e1 = null;
    view7f0902e0.setOnClickListener(null);
    view7f0902e0 = null;
    view7f0902dd.setOnClickListener(null);
    view7f0902dd = null;
    view7f0902df.setOnClickListener(null);
    view7f0902df = null;
    view7f0902de.setOnClickListener(null);
    view7f0902de = null;
  }
}
