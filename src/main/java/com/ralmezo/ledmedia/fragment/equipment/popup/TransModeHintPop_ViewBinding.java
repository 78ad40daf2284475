/*
 * Binds TransModeHintPop's cancel and confirm buttons and its hint label, sends button taps to
 * click, and releases everything in unbind().
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class TransModeHintPop_ViewBinding implements Unbinder {
  private TransModeHintPop target;

  private View view2131296917;

  private View view2131296918;

  public TransModeHintPop_ViewBinding(final TransModeHintPop target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView checks that the view
    // exists, then castView checks that it is a MyTextView.
    view = Utils.findRequiredView(source, R.id.mtv_determine, "field 'mMtvDetermine' and method 'click'");
    target.mMtvDetermine = Utils.castView(view, R.id.mtv_determine, "field 'mMtvDetermine'", MyTextView.class);
    // Kept so that unbind() can remove the listener from the confirm button.
    view2131296918 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_cancel, "field 'mMtvCancel' and method 'click'");
    target.mMtvCancel = Utils.castView(view, R.id.mtv_cancel, "field 'mMtvCancel'", MyTextView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Fails at bind time if the layout has no tv_hint or if it is not a TextView.
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    TransModeHintPop target = this.target;
    // A second unbind() throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMtvDetermine = null;
    target.mMtvCancel = null;
    target.tvHint = null;

    // The listeners are detached before the references are dropped, so the buttons stop calling
    // the popup.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
  }
}
