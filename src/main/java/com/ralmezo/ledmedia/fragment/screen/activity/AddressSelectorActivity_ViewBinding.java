/*
 * Connects AddressSelectorActivity's annotated view fields to views found by id under a source
 * view, and sends clicks on the left and right title texts to its click method through debouncing
 * listeners. unbind reverses this: it clears the fields, detaches both listeners, and throws if it
 * is called a second time.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AddressSelectorActivity_ViewBinding implements Unbinder {
  private AddressSelectorActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View view7f0903b2;

  private View view7f0903b3;

  /**
   * With no source given, views are looked up in the whole window through its decor view.
   */
  public AddressSelectorActivity_ViewBinding(AddressSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectorActivity_ViewBinding(final AddressSelectorActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up as required makes a missing id fail here with a message naming the field
    // and method, instead of failing later as a null view.
    view = Utils.findRequiredView(source, R.id.tv_app_title_left, "field 'tv_app_title_left' and method 'click'");
    target.tv_app_title_left = Utils.castView(view, R.id.tv_app_title_left, "field 'tv_app_title_left'", TextView.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_app_title_right, "field 'tv_app_title_right' and method 'click'");
    target.tv_app_title_right = Utils.castView(view, R.id.tv_app_title_right, "field 'tv_app_title_right'", TextView.class);
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.fragmen_address = Utils.findRequiredViewAsType(source, R.id.fragmen_address, "field 'fragmen_address'", FrameLayout.class);
    target.liv_readback_screen_reference_popup_window = Utils.findRequiredViewAsType(source, R.id.liv_readback_screen_reference_popup_window, "field 'liv_readback_screen_reference_popup_window'", AVLoadingIndicatorView.class);
  }

  @Override
  public void unbind() {
    AddressSelectorActivity target = this.target;
    // target is cleared on the first unbind, so a second call fails instead of clearing
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_app_title_left = null;
    target.tv_app_title_title = null;
    target.tv_app_title_right = null;
    target.fragmen_address = null;
    target.liv_readback_screen_reference_popup_window = null;

    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
  }
}
