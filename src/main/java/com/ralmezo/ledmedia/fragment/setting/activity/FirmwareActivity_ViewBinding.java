/*
 * Connects FirmwareActivity's annotated fields to views found in the given root view and routes
 * clicks on ll_find_by_dev to the activity's click method. Constructing it performs every lookup,
 * and a missing or wrongly typed view throws from Utils at once. unbind() reverses this, and can
 * run only once per instance.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.BounceScrollView;
import com.ralmezo.ledmedia.view.FirmwareItemView;

public class FirmwareActivity_ViewBinding implements Unbinder {
  private FirmwareActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f09022a;

  @UiThread
  public FirmwareActivity_ViewBinding(FirmwareActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirmwareActivity_ViewBinding(final FirmwareActivity target, View source) {
    this.target = target;

    View view;
    target.item_bx_Y = Utils.findRequiredViewAsType(source, R.id.item_bx_Y, "field 'item_bx_Y'", FirmwareItemView.class);
    target.ll_rv1 = Utils.findRequiredViewAsType(source, R.id.ll_rv1, "field 'll_rv1'", LinearLayout.class);
    target.mRvY = Utils.findRequiredViewAsType(source, R.id.mRvY, "field 'mRvY'", RecyclerView.class);
    // One lookup serves both the field and the click handler, which is why the error text names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_find_by_dev, "field 'll_find_by_dev' and method 'click'");
    target.ll_find_by_dev = Utils.castView(view, R.id.ll_find_by_dev, "field 'll_find_by_dev'", LinearLayout.class);
    view7f09022a = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the first one has finished,
    // so click runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
    target.bounce_sv = Utils.findRequiredViewAsType(source, R.id.bounce_sv, "field 'bounce_sv'", BounceScrollView.class);
    target.rv_title = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'rv_title'", RelativeLayout.class);
    target.iv_loading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'iv_loading'", ImageView.class);
    target.tv_find_by_device = Utils.findRequiredViewAsType(source, R.id.tv_find_by_device, "field 'tv_find_by_device'", TextView.class);
    target.iv_down_arrow = Utils.findRequiredViewAsType(source, R.id.iv_down_arrow, "field 'iv_down_arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirmwareActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_bx_Y = null;
    target.ll_rv1 = null;
    target.mRvY = null;
    target.ll_find_by_dev = null;
    target.bounce_sv = null;
    target.rv_title = null;
    target.iv_loading = null;
    target.tv_find_by_device = null;
    target.iv_down_arrow = null;

    view7f09022a.setOnClickListener(null);
    view7f09022a = null;
  }
}
