/*
 * Connects a TextTestActivity to its views. It finds the label and the edit field by id and stores
 * them in the activity's fields. It then attaches a debouncing click listener to each of the three
 * style buttons, and each listener forwards to the activity's click method. The button views are
 * kept so that unbind can detach their listeners and drop every reference. A binding can be
 * unbound only once.
 */
package com.ralmezo.ledmedia.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class TextTestActivity_ViewBinding implements Unbinder {
  private TextTestActivity target;

  private View viewB;

  private View viewI;

  private View viewU;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. If it is not, the required-view lookups throw because the ids are not found.
   */
  public TextTestActivity_ViewBinding(TextTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TextTestActivity_ViewBinding(final TextTestActivity target, View source) {
    this.target = target;

    target.tv_text_test_activity = Utils.findRequiredViewAsType(source, R.id.tv_text_test_activity, "field 'tv_text_test_activity'", TextView.class);
    target.ev_text_test_activity = Utils.findRequiredViewAsType(source, R.id.ev_text_test_activity, "field 'ev_text_test_activity'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent from source. The text names the member that
    // needs the view, so the error points at it.
    view = Utils.findRequiredView(source, R.id.btn_text_test_activity_b, "method 'click'");
    viewB = view;
    // DebouncingOnClickListener suppresses clicks that follow each other in rapid succession, so a
    // double tap applies a style once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text_test_activity_i, "method 'click'");
    viewI = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_text_test_activity_u, "method 'click'");
    viewU = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TextTestActivity target = this.target;
    // target is set to null just below, so a second call to unbind reaches this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_test_activity = null;
    target.ev_text_test_activity = null;

    // Removing the listeners releases the anonymous classes that hold target, so the activity is
    // no longer reachable through these views.
    viewB.setOnClickListener(null);
    viewB = null;
    viewI.setOnClickListener(null);
    viewI = null;
    viewU.setOnClickListener(null);
    viewU = null;
  }
}
