/*
 * Connects ScreenParticipateActivity's bound fields and its click method to views in the
 * activity's layout. The constructor looks up each view by id, casts it to the field's type and
 * routes three views' clicks to target.click. The three View fields keep those views so unbind can
 * detach their listeners. unbind then clears every field and listener, and it may run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyEditText;
import com.ralmezo.ledmedia.R;

public class ScreenParticipateActivity_ViewBinding implements Unbinder {
  private ScreenParticipateActivity target;

  private View view7f0903f3;

  private View view7f0903e5;

  private View view7f090298;

  public ScreenParticipateActivity_ViewBinding(ScreenParticipateActivity target) {
    // Searches from the window's decor view, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ScreenParticipateActivity_ViewBinding(ScreenParticipateActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the id is missing or the view has a
    // different type.
    target.etScreenWidth = Utils.findRequiredViewAsType(source, R.id.met_new_screen_activity_screen_width, "field 'etScreenWidth'", MyEditText.class);
    target.etScreenHeight = Utils.findRequiredViewAsType(source, R.id.met_new_screen_activity_screen_height, "field 'etScreenHeight'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rotation_angle, "field 'tv_rotation_angle' and method 'click'");
    target.tv_rotation_angle = Utils.castView(view, R.id.tv_rotation_angle, "field 'tv_rotation_angle'", TextView.class);
    view7f0903f3 = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one has
    // settled, then forwards the click to target.click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.ll_screen_size = Utils.findRequiredViewAsType(source, R.id.ll_screen_size, "field 'll_screen_size'", LinearLayout.class);
    target.ll_output_resolution = Utils.findRequiredViewAsType(source, R.id.ll_output_resolution, "field 'll_output_resolution'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_output_resolution, "field 'tv_output_resolution' and method 'click'");
    target.tv_output_resolution = Utils.castView(view, R.id.tv_output_resolution, "field 'tv_output_resolution'", TextView.class);
    view7f0903e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The confirm button gets no field, only a listener; it is kept so unbind can remove that
    // listener.
    view = Utils.findRequiredView(source, R.id.mtv_new_screen_activity_determine, "method 'click'");
    view7f090298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenParticipateActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etScreenWidth = null;
    target.etScreenHeight = null;
    target.tv_rotation_angle = null;
    target.ll_screen_size = null;
    target.ll_output_resolution = null;
    target.tv_output_resolution = null;

    // Listeners are removed so the views no longer point back at the activity.
    view7f0903f3.setOnClickListener(null);
    view7f0903f3 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;
    view7f090298.setOnClickListener(null);
    view7f090298 = null;
  }
}
