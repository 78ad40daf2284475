/*
 * Fills PrivacyActivity's web view and title text view by id from a root view, which defaults to
 * the window's decor view. unbind() clears both fields and throws if it is called a second time.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
  private PrivacyActivity target;

  public PrivacyActivity_ViewBinding(PrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyActivity_ViewBinding(PrivacyActivity target, View source) {
    this.target = target;

    // Lookup throws if the id is missing or the view is not a WebView.
    target.wv_privacy_activity = Utils.findRequiredViewAsType(source, R.id.wv_privacy_activity, "field 'wv_privacy_activity'", WebView.class);
    target.tv_app_title_title = Utils.findRequiredViewAsType(source, R.id.tv_app_title_title, "field 'tv_app_title_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wv_privacy_activity = null;
    target.tv_app_title_title = null;
  }
}
