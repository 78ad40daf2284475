/*
 * Binds StaticLayoutActivity's LinearLayout field to the view with id ll_static_layout, and clears
 * it on unbind. A binding can be unbound only once.
 */
package com.ralmezo.ledmedia.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class StaticLayoutActivity_ViewBinding implements Unbinder {
  private StaticLayoutActivity target;

  public StaticLayoutActivity_ViewBinding(StaticLayoutActivity target) {
    // Uses the window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  public StaticLayoutActivity_ViewBinding(StaticLayoutActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout.
    target.ll_static_layout = Utils.findRequiredViewAsType(source, R.id.ll_static_layout, "field 'll_static_layout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StaticLayoutActivity target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_static_layout = null;
  }
}
