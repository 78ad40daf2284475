/*
 * Binds five views of EditingFrameFragment: the borders enable switch plus four normal items for
 * type, height, stunt and speed. Clicks on the four normal items are sent to the fragment's click
 * method. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener. Unbind nulls the fragment's fields and the kept views, and can run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;
import com.ralmezo.ledmedia.view.ProgramItemSwitchView;

public class EditingFrameFragment_ViewBinding implements Unbinder {
  private EditingFrameFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0900fd;

  private View view7f0900fa;

  private View view7f0900fc;

  private View view7f0900fb;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  public EditingFrameFragment_ViewBinding(final EditingFrameFragment target, View source) {
    this.target = target;

    View view;
    // The enable switch gets no click listener here, so its taps never reach click.
    target.editing_frame_fragment_borders_enable = Utils.findRequiredViewAsType(source, R.id.editing_frame_fragment_borders_enable, "field 'editing_frame_fragment_borders_enable'", ProgramItemSwitchView.class);
    // One lookup serves both the field and the listener; castView then checks the type, and a
    // mismatch throws.
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_borders_type, "field 'editing_frame_fragment_borders_type' and method 'click'");
    target.editing_frame_fragment_borders_type = Utils.castView(view, R.id.editing_frame_fragment_borders_type, "field 'editing_frame_fragment_borders_type'", ProgramItemNormalView.class);
    view7f0900fd = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a double tap
    // does not call click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four items call the same click(View), so the fragment must tell them apart by the
        // clicked view.
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_borders_height, "field 'editing_frame_fragment_borders_height' and method 'click'");
    target.editing_frame_fragment_borders_height = Utils.castView(view, R.id.editing_frame_fragment_borders_height, "field 'editing_frame_fragment_borders_height'", ProgramItemNormalView.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_borders_stunt, "field 'editing_frame_fragment_borders_stunt' and method 'click'");
    target.editing_frame_fragment_borders_stunt = Utils.castView(view, R.id.editing_frame_fragment_borders_stunt, "field 'editing_frame_fragment_borders_stunt'", ProgramItemNormalView.class);
    view7f0900fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.editing_frame_fragment_borders_speed, "field 'editing_frame_fragment_borders_speed' and method 'click'");
    target.editing_frame_fragment_borders_speed = Utils.castView(view, R.id.editing_frame_fragment_borders_speed, "field 'editing_frame_fragment_borders_speed'", ProgramItemNormalView.class);
    view7f0900fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditingFrameFragment target = this.target;
    // Unbinding works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a torn-down layout.
    target.editing_frame_fragment_borders_enable = null;
    target.editing_frame_fragment_borders_type = null;
    target.editing_frame_fragment_borders_height = null;
    target.editing_frame_fragment_borders_stunt = null;
    target.editing_frame_fragment_borders_speed = null;

    // Detaching the listeners removes the reference each view holds to target through its
    // anonymous listener.
    view7f0900fd.setOnClickListener(null);
    view7f0900fd = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900fc.setOnClickListener(null);
    view7f0900fc = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
  }
}
