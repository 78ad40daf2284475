/*
 * Looks up the views of a TextEditActivity2 screen under a root view and hands them to the
 * activity. Each view is fetched by id; views the activity keeps get cast and stored in its
 * fields, and nineteen of them get a DebouncingOnClickListener that forwards to the activity's
 * single click(View) method. Each clicked view is also kept in a field here so that unbind can
 * later detach its listener. The constructor must run once the layout exists, and unbind may be
 * called only once; a second call throws.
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

/**
 * 文本编辑界面---ViewBinding
 */

public class TextEditActivity2_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; set in the constructor and reset to null by
   * unbind, and that null is how a repeated unbind is detected.
   */
  private TextEditActivity2 target;

  /**
   * Keeps the typeface view only so unbind can remove its listener; each view field below does the
   * same for one clickable view, nineteen in all.
   */
  private View view7f09029f;

  private View view7f09029e;

  private View view7f0901f3;

  private View view7f0901ed;

  private View view7f0901f4;

  private View view7f0901f5;

  private View view7f0901ec;

  private View view7f0901ef;

  private View view7f0901ee;

  private View view7f0901ea;

  private View view7f0901f0;

  private View view7f0901eb;

  private View view7f0901e8;

  private View view7f09029d;

  private View view7f0901e7;

  private View view7f0901f6;

  private View view7f0901f1;

  private View view7f0901f2;

  private View view7f0901e9;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's content is
   * reachable; the layout must already be set, or the required lookups fail.
   */
  public TextEditActivity2_ViewBinding(TextEditActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is looked up under source, so source must contain all ids used below. A missing id
   * or a view of the wrong class makes ButterKnife throw, naming the field or method from the
   * description string.
   */
  public TextEditActivity2_ViewBinding(final TextEditActivity2 target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so an error message says which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_typeface, "field 'mtv_text_edit_activity_action_bar_typeface' and method 'click'");
    target.mtv_text_edit_activity_action_bar_typeface = Utils.castView(view, R.id.mtv_text_edit_activity_action_bar_typeface, "field 'mtv_text_edit_activity_action_bar_typeface'", MyTextView.class);
    view7f09029f = view;
    // Every listener is wrapped in ButterKnife's DebouncingOnClickListener, which drops a click
    // that arrives before the previously accepted click has finished being dispatched. Because of
    // this, a rapid double tap on two toolbar buttons reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All handlers call the same click(View), so the activity must tell the buttons apart by
        // the view it receives, for example by its id.
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_font_size, "field 'mtv_text_edit_activity_action_bar_font_size' and method 'click'");
    target.mtv_text_edit_activity_action_bar_font_size = Utils.castView(view, R.id.mtv_text_edit_activity_action_bar_font_size, "field 'mtv_text_edit_activity_action_bar_font_size'", MyTextView.class);
    view7f09029e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // The rich text editor and its ScrollView are only stored, with no click handler, so no view
    // field is kept for them and unbind only clears the activity fields.
    target.et_text_edit_activity = Utils.findRequiredViewAsType(source, R.id.et_text_edit_activity, "field 'et_text_edit_activity'", RichEditText.class);
    target.ll_text_edit_activity = Utils.findRequiredViewAsType(source, R.id.ll_text_edit_activity, "field 'll_text_edit_activity'", ScrollView.class);
    // The style buttons from here through the right-alignment button are ImageViews that the
    // activity both stores and receives clicks from, so each is cast, stored, remembered here and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_thickening, "field 'iv_text_edit_activity_action_bar_thickening' and method 'click'");
    target.iv_text_edit_activity_action_bar_thickening = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_thickening, "field 'iv_text_edit_activity_action_bar_thickening'", ImageView.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_italics, "field 'iv_text_edit_activity_action_bar_italics' and method 'click'");
    target.iv_text_edit_activity_action_bar_italics = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_italics, "field 'iv_text_edit_activity_action_bar_italics'", ImageView.class);
    view7f0901ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_underline, "field 'iv_text_edit_activity_action_bar_underline' and method 'click'");
    target.iv_text_edit_activity_action_bar_underline = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_underline, "field 'iv_text_edit_activity_action_bar_underline'", ImageView.class);
    view7f0901f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_upper, "field 'iv_text_edit_activity_action_bar_upper' and method 'click'");
    target.iv_text_edit_activity_action_bar_upper = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_upper, "field 'iv_text_edit_activity_action_bar_upper'", ImageView.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_in, "field 'iv_text_edit_activity_action_bar_in' and method 'click'");
    target.iv_text_edit_activity_action_bar_in = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_in, "field 'iv_text_edit_activity_action_bar_in'", ImageView.class);
    view7f0901ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_lower, "field 'iv_text_edit_activity_action_bar_lower' and method 'click'");
    target.iv_text_edit_activity_action_bar_lower = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_lower, "field 'iv_text_edit_activity_action_bar_lower'", ImageView.class);
    view7f0901ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_left, "field 'iv_text_edit_activity_action_bar_left' and method 'click'");
    target.iv_text_edit_activity_action_bar_left = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_left, "field 'iv_text_edit_activity_action_bar_left'", ImageView.class);
    view7f0901ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_center, "field 'iv_text_edit_activity_action_bar_center' and method 'click'");
    target.iv_text_edit_activity_action_bar_center = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_center, "field 'iv_text_edit_activity_action_bar_center'", ImageView.class);
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_right, "field 'iv_text_edit_activity_action_bar_right' and method 'click'");
    target.iv_text_edit_activity_action_bar_right = Utils.castView(view, R.id.iv_text_edit_activity_action_bar_right, "field 'iv_text_edit_activity_action_bar_right'", ImageView.class);
    view7f0901f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // From the font color button on, the views only raise clicks and have no activity field. They
    // are found without a cast, and the view field here is the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_font_color, "method 'click'");
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_background_color, "method 'click'");
    view7f0901e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_text_edit_activity_action_bar_complete, "method 'click'");
    view7f09029d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_back, "method 'click'");
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_word_spacing, "method 'click'");
    view7f0901f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_row_spacing, "method 'click'");
    view7f0901f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_select_all, "method 'click'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_edit_activity_action_bar_bg, "method 'click'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before clearing the field, so the rest of the method can still
    // reach the activity after this binding has let go of it.
    TextEditActivity2 target = this.target;
    // A second unbind finds target already null and fails here instead of calling
    // setOnClickListener on view fields that are by then null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor, thirteen in all, so the activity holds
    // no views after unbind; the click-only views were never stored on it and need no clearing.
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

    // Each anonymous listener captures the activity, so removing them breaks the link from the
    // views back to it. Nulling each view field afterwards also releases the view itself, and this
    // goes through all nineteen views in the order they were bound.
    view7f09029f.setOnClickListener(null);
    view7f09029f = null;
    view7f09029e.setOnClickListener(null);
    view7f09029e = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f0901ed.setOnClickListener(null);
    view7f0901ed = null;
    view7f0901f4.setOnClickListener(null);
    view7f0901f4 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901ef.setOnClickListener(null);
    view7f0901ef = null;
    view7f0901ee.setOnClickListener(null);
    view7f0901ee = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0901e8.setOnClickListener(null);
    view7f0901e8 = null;
    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0901f6.setOnClickListener(null);
    view7f0901f6 = null;
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
  }
}
