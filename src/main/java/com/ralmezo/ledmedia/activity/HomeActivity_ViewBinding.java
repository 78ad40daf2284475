/*
 * Connects HomeActivity's tab layout field to its view in the layout, and clears it again on
 * unbind.
 */
package com.ralmezo.ledmedia.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.tabLayout.CommonTabLayout;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // With no root view given, it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a CommonTabLayout.
    target.ctl_home_activity = Utils.findRequiredViewAsType(source, R.id.ctl_home_activity, "field 'ctl_home_activity'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // unbind can run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctl_home_activity = null;
  }
}
