/*
 * Binds the views of TextEditActivity's editing screen to the activity's fields and routes every
 * button's clicks to one handler, following the ButterKnife Unbinder contract. The constructor
 * looks up each required view by id, casts it when the activity has a typed field for it, and
 * attaches a debouncing click listener that calls target.click(View). Every listener calls the
 * same click method, so that method must tell the buttons apart by the view's id. The viewN fields
 * keep each clickable view so that unbind can later detach the listeners and drop all references.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.yuruiyin.richeditor.RichEditText;

public class TextEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it first, so a second unbind call
   * throws instead of running twice.
   */
  private TextEditActivity target;

  /**
   * view2 to view20 each hold one view that was given a click listener, whether or not the
   * activity keeps a field for it, so that unbind can detach that listener.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  private View view10;

  private View view11;

  private View view12;

  private View view13;

  private View view14;

  private View view15;

  private View view16;

  private View view17;

  private View view18;

  private View view19;

  private View view20;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  public TextEditActivity_ViewBinding(TextEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id makes ButterKnife throw IllegalStateException, and
   * its message names the field and method from the description string. The order of lookups does
   * not matter, because each one only reads the view tree.
   */
  public TextEditActivity_ViewBinding(final TextEditActivity target, View source) {
    this.target = target;

    View view;
    // For views that both fill a field and get a listener, the view is looked up once. It is then
    // cast to the field's declared type, which throws if the layout holds another widget type, and
    // the same instance is kept in a viewN field for unbind.
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_typeface, "field 'mtv_text_edit_activity_action_bar_typeface' and method 'click'");
    target.mtv_text_edit_activity_action_bar_typeface = Utils.castView(view, R.id.mtv_text_edit_activity_action_bar_typeface, "field 'mtv_text_edit_activity_action_bar_typeface'", MyTextView.class);
    view2 = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has
    // finished being handled. This stops one tap from firing click twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_font_size, "field 'mtv_text_edit_activity_action_bar_font_size' and method 'click'");
    target.mtv_text_edit_activity_action_bar_font_size = Utils.castView(view, R.id.mtv_text_edit_activity_action_bar_font_size, "field 'mtv_text_edit_activity_action_bar_font_size'", MyTextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // These two views only fill fields and get no listener, so they have no matching viewN field
    // and unbind only nulls them.
    target.et_text_edit_activity = Utils.findRequiredViewAsType(source, R.id.et_text_edit_activity, "field 'et_text_edit_activity'", RichEditText.class);
    target.ll_text_edit_activity = Utils.findRequiredViewAsType(source, R.id.ll_text_edit_activity, "field 'll_text_edit_activity'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_thickening, "field 'iv_text_edit_activity_action_bar_thickening' and method 'click'");
    target.iv_text_edit_activity_action_bar_thickening = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_thickening, "field 'iv_text_edit_activity_action_bar_thickening'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_italics, "field 'iv_text_edit_activity_action_bar_italics' and method 'click'");
    target.iv_text_edit_activity_action_bar_italics = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_italics, "field 'iv_text_edit_activity_action_bar_italics'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_underline, "field 'iv_text_edit_activity_action_bar_underline' and method 'click'");
    target.iv_text_edit_activity_action_bar_underline = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_underline, "field 'iv_text_edit_activity_action_bar_underline'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_upper, "field 'iv_text_edit_activity_action_bar_upper' and method 'click'");
    target.iv_text_edit_activity_action_bar_upper = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_upper, "field 'iv_text_edit_activity_action_bar_upper'", ImageView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_in, "field 'iv_text_edit_activity_action_bar_in' and method 'click'");
    target.iv_text_edit_activity_action_bar_in = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_in, "field 'iv_text_edit_activity_action_bar_in'", ImageView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_lower, "field 'iv_text_edit_activity_action_bar_lower' and method 'click'");
    target.iv_text_edit_activity_action_bar_lower = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_lower, "field 'iv_text_edit_activity_action_bar_lower'", ImageView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_left, "field 'iv_text_edit_activity_action_bar_left' and method 'click'");
    target.iv_text_edit_activity_action_bar_left = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_left, "field 'iv_text_edit_activity_action_bar_left'", ImageView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_center, "field 'iv_text_edit_activity_action_bar_center' and method 'click'");
    target.iv_text_edit_activity_action_bar_center = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_center, "field 'iv_text_edit_activity_action_bar_center'", ImageView.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_right, "field 'iv_text_edit_activity_action_bar_right' and method 'click'");
    target.iv_text_edit_activity_action_bar_right = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_right, "field 'iv_text_edit_activity_action_bar_right'", ImageView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_font_color, "field 'iv_text_edit_activity_action_bar_font_color' and method 'click'");
    target.iv_text_edit_activity_action_bar_font_color = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_font_color, "field 'iv_text_edit_activity_action_bar_font_color'", ImageView.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // From here to the end, the views are bound only to get a listener. The activity has no field
    // for them, so click can reach them only through its View argument.
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_background_color, "method 'click'");
    view14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_complete, "method 'click'");
    view15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_back, "method 'click'");
    view16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_word_spacing, "method 'click'");
    view17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_row_spacing, "method 'click'");
    view18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_select_all, "method 'click'");
    view19 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_bg, "method 'click'");
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  /**
   * Releases the bindings so the views no longer reference the activity through listeners, and the
   * activity no longer holds views after they are destroyed.
   */
  @Override
  public void unbind() {
    TextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the rest of the work makes any later call hit the null check above
    // and throw, even if this call fails partway through.
    this.target = null;

    // Only the fields the constructor assigned are nulled. The seven listener-only views never had
    // a field on the activity.
    target.mtv_text_edit_activity_action_bar_typeface = null;
    target.mtv_text_edit_activity_action_bar_font_size = null;
    target.et_text_edit_activity = null;
    target.ll_text_edit_activity = null;
    target.iv_text_edit_activity_action_bar_thickening = null;
    target.iv_text_edit_activity_action_bar_italics = null;
    target.iv_text_edit_activity_action_bar_underline = null;
    target.iv_text_edit_activity_action_bar_upper = null;
    target.iv_text_edit_activity_action_bar_in = null;
    target.iv_text_edit_activity_action_bar_lower = null;
    target.iv_text_edit_activity_action_bar_left = null;
    target.iv_text_edit_activity_action_bar_center = null;
    target.iv_text_edit_activity_action_bar_right = null;
    target.iv_text_edit_activity_action_bar_font_color = null;

    // Each anonymous listener captures target, so it is set to null before the reference is
    // dropped. Otherwise a view that outlives the activity would keep the activity reachable.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
    view14.setOnClickListener(null);
    view14 = null;
    view15.setOnClickListener(null);
    view15 = null;
    view16.setOnClickListener(null);
    view16 = null;
    view17.setOnClickListener(null);
    view17 = null;
    view18.setOnClickListener(null);
    view18 = null;
    view19.setOnClickListener(null);
    view19 = null;
    view20.setOnClickListener(null);
    view20 = null;
  }
}
