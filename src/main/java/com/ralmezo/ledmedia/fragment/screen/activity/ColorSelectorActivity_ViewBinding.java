/*
 * Wires ColorSelectorActivity to its layout through ButterKnife. The constructor looks up each
 * view by id, stores it in the activity's field and routes clicks on three of the views to the
 * activity's click method. unbind reverses this by clearing the fields and the listeners. The
 * clickable views are also kept here so unbind can detach their listeners.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

/**
 * Binds the colour grid and sends the more, cancel and determine clicks to target.click(View).
 */
public class ColorSelectorActivity_ViewBinding implements Unbinder {
  private ColorSelectorActivity target;

  private View view_tv_more;

  private View view_mtv_popup_window_cancel;

  private View view_mtv_popup_window_determine;

  public ColorSelectorActivity_ViewBinding(ColorSelectorActivity target) {
    // Binding an activity searches its whole window, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public ColorSelectorActivity_ViewBinding(final ColorSelectorActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls fail with the quoted description when the id is missing from the
    // layout or names a view of another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'click'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    view_tv_more = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly, so a fast
    // double tap calls click once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view_mtv_popup_window_cancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view_mtv_popup_window_determine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ColorSelectorActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled and the listeners removed so that, after unbind, the activity no
    // longer holds the views and the views no longer hold the activity through their listeners,
    // which capture target.
    target.recyclerview = null;
    target.tv_more = null;
    target.mtv_popup_window_cancle = null;
    target.mtv_popup_window_determine = null;

    view_tv_more.setOnClickListener(null);
    view_tv_more = null;
    view_mtv_popup_window_cancel.setOnClickListener(null);
    view_mtv_popup_window_cancel = null;
    view_mtv_popup_window_determine.setOnClickListener(null);
    view_mtv_popup_window_determine = null;
  }
}
