/*
 * Connects the four ProgramItemNormalView rows of DazzleStyleAreaView to its fields and sends each
 * row's clicks to its click method; unbind undoes both. The one-argument constructor uses the
 * target itself as the view root. Utils.findRequiredView throws when a row id is missing from the
 * layout, with an error message that names the field and the method, and Utils.castView checks
 * that the view is a ProgramItemNormalView. A binder can be unbound only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

public class DazzleStyleAreaView_ViewBinding implements Unbinder {
  private DazzleStyleAreaView target;

  /**
   * Each row view is kept so that unbind can remove the listener set on it.
   */
  private View view2131296510;

  private View view2131296511;

  private View view2131296512;

  private View view2131296513;

  public DazzleStyleAreaView_ViewBinding(DazzleStyleAreaView target) {
    this(target, target);
  }

  public DazzleStyleAreaView_ViewBinding(final DazzleStyleAreaView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_gradient_type, "field 'editing_frame_fragment_gradient_type' and method 'click'");
    target.editing_frame_fragment_gradient_type = Utils.castView(view, R.id.editing_frame_fragment_gradient_type, "field 'editing_frame_fragment_gradient_type'", ProgramItemNormalView.class);
    view2131296511 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's posted
    // re-enable has run, so a quick double tap reaches click only once and opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_colorful_stunt, "field 'editing_frame_fragment_colorful_stunt' and method 'click'");
    target.editing_frame_fragment_colorful_stunt = Utils.castView(view, R.id.editing_frame_fragment_colorful_stunt, "field 'editing_frame_fragment_colorful_stunt'", ProgramItemNormalView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_run_speed, "field 'editing_frame_fragment_run_speed' and method 'click'");
    target.editing_frame_fragment_run_speed = Utils.castView(view, R.id.editing_frame_fragment_run_speed, "field 'editing_frame_fragment_run_speed'", ProgramItemNormalView.class);
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_residence_time, "field 'editing_frame_fragment_residence_time' and method 'click'");
    target.editing_frame_fragment_residence_time = Utils.castView(view, R.id.editing_frame_fragment_residence_time, "field 'editing_frame_fragment_residence_time'", ProgramItemNormalView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DazzleStyleAreaView target = this.target;
    // A second unbind throws instead of touching fields that are already cleared; target is nulled
    // before any other cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target's row fields are dropped first; then each kept view loses its listener and its
    // reference.
    target.editing_frame_fragment_gradient_type = null;
    target.editing_frame_fragment_colorful_stunt = null;
    target.editing_frame_fragment_run_speed = null;
    target.editing_frame_fragment_residence_time = null;

    view2131296511.setOnClickListener(null);
    view2131296511 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
  }
}
