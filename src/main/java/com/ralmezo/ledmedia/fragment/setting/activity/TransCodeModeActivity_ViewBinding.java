/*
 * Connects TransCodeModeActivity's radio group, radio buttons and two text buttons to views found
 * by id under a root view. Taps on cancel and confirm are forwarded to target.click through
 * debouncing listeners. unbind() clears every bound field and detaches both listeners, and throws
 * if it is called a second time.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class TransCodeModeActivity_ViewBinding implements Unbinder {
  private TransCodeModeActivity target;

  /**
   * Keeps the cancel view so unbind() can detach its listener.
   */
  private View view7f0903bd;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view7f0903c2;

  public TransCodeModeActivity_ViewBinding(TransCodeModeActivity target) {
    // Defaults the lookup root to the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public TransCodeModeActivity_ViewBinding(final TransCodeModeActivity target, View source) {
    this.target = target;

    View view;
    target.rg_transcode_mode = Utils.findRequiredViewAsType(source, R.id.rg_transcode_mode, "field 'rg_transcode_mode'", RadioGroup.class);
    target.rb_smooth_transcode = Utils.findRequiredViewAsType(source, R.id.rb_smooth_transcode, "field 'rb_smooth_transcode'", RadioButton.class);
    target.rb_hd_transcode = Utils.findRequiredViewAsType(source, R.id.rb_hd_transcode, "field 'rb_hd_transcode'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'click'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", MyTextView.class);
    view7f0903bd = view;
    // The debouncing listener suppresses a rapid repeat tap, so confirm cannot save and post the
    // event twice from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_determine, "field 'tv_determine' and method 'click'");
    target.tv_determine = Utils.castView(view, R.id.tv_determine, "field 'tv_determine'", MyTextView.class);
    view7f0903c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransCodeModeActivity target = this.target;
    // A cleared target means unbind() already ran; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg_transcode_mode = null;
    target.rb_smooth_transcode = null;
    target.rb_hd_transcode = null;
    target.tv_cancel = null;
    target.tv_determine = null;

    // Detaching the listeners stops the buttons from calling click() on an unbound activity.
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
  }
}
