/*
 * Wires ScreenFragment to its view tree through ButterKnife. The constructor finds the list, the
 * layout and the two state containers by id and stores them in the fragment's fields. It also
 * routes clicks on the title's right icon and on the new-screen button to the fragment's click
 * method. unbind clears those fields and detaches the two listeners.
 */
package com.ralmezo.ledmedia.fragment.screen.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.MyLinearLayout;
import com.ralmezo.ledmedia.view.MyRecyclerView;

/**
 * Binds the screen list views and sends the add (+) and new-screen clicks to target.click(View).
 */
public class ScreenFragment_ViewBinding implements Unbinder {
  private ScreenFragment target;

  private View view_iv_app_title_right;

  private View view_tv_screen_fragment_new_screen;

  /**
   * Only this constructor exists: the caller passes the fragment's inflated root view as source,
   * and every id must be found under it.
   */
  public ScreenFragment_ViewBinding(final ScreenFragment target, View source) {
    this.target = target;

    View view;
    target.mrv_screen_fragment_screen_list = Utils.findRequiredViewAsType(source, R.id.mrv_screen_fragment_screen_list, "field 'mrv_screen_fragment_screen_list'", MyRecyclerView.class);
    target.mll_screen_fragment = Utils.findRequiredViewAsType(source, R.id.mll_screen_fragment, "field 'mll_screen_fragment'", MyLinearLayout.class);
    target.rl_screen_fragment_display_data = Utils.findRequiredViewAsType(source, R.id.rl_screen_fragment_display_data, "field 'rl_screen_fragment_display_data'", RelativeLayout.class);
    target.rl_screen_fragment_no_data = Utils.findRequiredViewAsType(source, R.id.rl_screen_fragment_no_data, "field 'rl_screen_fragment_no_data'", RelativeLayout.class);
    // These two views are bound only for their clicks, so they get no field in the fragment; they
    // are kept here so unbind can remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_app_title_right, "method 'click'");
    view_iv_app_title_right = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen_fragment_new_screen, "method 'click'");
    view_tv_screen_fragment_new_screen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScreenFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be collected once the fragment's view is gone, even while
    // the fragment itself lives on.
    target.mrv_screen_fragment_screen_list = null;
    target.mll_screen_fragment = null;
    target.rl_screen_fragment_display_data = null;
    target.rl_screen_fragment_no_data = null;

    view_iv_app_title_right.setOnClickListener(null);
    view_iv_app_title_right = null;
    view_tv_screen_fragment_new_screen.setOnClickListener(null);
    view_tv_screen_fragment_new_screen = null;
  }
}
