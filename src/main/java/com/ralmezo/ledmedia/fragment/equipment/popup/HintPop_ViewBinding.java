/*
 * Butter Knife binding for HintPop. The constructor fills the popup's confirm, cancel and message
 * view fields from the inflated content. It gives both buttons debouncing listeners that forward
 * the tapped view to target.click. unbind runs once: it nulls the three fields, removes both
 * listeners and drops the held button views.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class HintPop_ViewBinding implements Unbinder {
  private HintPop target;

  /**
   * Confirm button kept so unbind can clear its listener.
   */
  private View view7f090296;

  /**
   * Cancel button kept so unbind can clear its listener.
   */
  private View view7f090295;

  @UiThread
  public HintPop_ViewBinding(final HintPop target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field and the method if the layout lacks mtv_determine.
    view = Utils.findRequiredView(source, R.id.mtv_determine, "field 'mMtvDetermine' and method 'click'");
    // Verifies that the view is a MyTextView before assigning the field.
    target.mMtvDetermine = Utils.castView(view, R.id.mtv_determine, "field 'mMtvDetermine'", MyTextView.class);
    view7f090296 = view;
    // Debouncing means a quick double tap calls click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_cancel, "field 'mMtvCancel' and method 'click'");
    target.mMtvCancel = Utils.castView(view, R.id.mtv_cancel, "field 'mMtvCancel'", MyTextView.class);
    view7f090295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The message view takes no clicks, so it only gets a typed lookup.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HintPop target = this.target;
    // Throws on a repeated unbind, because target is set to null right below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMtvDetermine = null;
    target.mMtvCancel = null;
    target.tvHint = null;

    // Removing the listeners drops the anonymous classes' references to the popup.
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f090295.setOnClickListener(null);
    view7f090295 = null;
  }
}
