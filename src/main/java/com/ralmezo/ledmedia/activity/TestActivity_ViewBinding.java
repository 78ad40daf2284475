package com.ralmezo.ledmedia.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

/**
 * Connects TestActivity's four buttons and four text views to their layout views. Each button's
 * clicks go to target.click. The constructor finds every view by id and stores each button's view
 * so its listener can be removed later. unbind nulls every field and clears the listeners, and a
 * second unbind throws.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * Each stored button view is kept only so unbind can detach the click listener set in the
   * constructor.
   */
  private View chooseVideoView;

  private View translateView;

  private View cph264View;

  private View cLoginView;

  public TestActivity_ViewBinding(TestActivity target) {
    // With no root view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.tv_source_path = Utils.findRequiredViewAsType(source, R.id.tv_source_path, "field 'tv_source_path'", TextView.class);
    // findRequiredView throws if the id is missing. castView then checks the type, so both the
    // field and the click listener use the same view.
    view = Utils.findRequiredView(source, R.id.btn_choose_video, "field 'btn_choose_video' and method 'click'");
    target.btn_choose_video = Utils.castView(view, R.id.btn_choose_video, "field 'btn_choose_video'", Button.class);
    chooseVideoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling target.click. The same
    // pattern repeats for each button below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_dest_path = Utils.findRequiredViewAsType(source, R.id.tv_dest_path, "field 'tv_dest_path'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_translate, "field 'btn_translate' and method 'click'");
    target.btn_translate = Utils.castView(view, R.id.btn_translate, "field 'btn_translate'", Button.class);
    translateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The view with id btn_cph264 is stored in the field btn_translate_cph264.
    view = Utils.findRequiredView(source, R.id.btn_cph264, "field 'btn_translate_cph264' and method 'click'");
    target.btn_translate_cph264 = Utils.castView(view, R.id.btn_cph264, "field 'btn_translate_cph264'", Button.class);
    cph264View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Label for the h264 copy result, stored in the field getTv_dest_path_cph264.
    target.getTv_dest_path_cph264 = Utils.findRequiredViewAsType(source, R.id.tv_dest_cph264, "field 'getTv_dest_path_cph264'", TextView.class);
    target.tv_c_login = Utils.findRequiredViewAsType(source, R.id.tv_c_login, "field 'tv_c_login'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_c_login, "field 'btn_c_login' and method 'click'");
    target.btn_c_login = Utils.castView(view, R.id.btn_c_login, "field 'btn_c_login'", Button.class);
    cLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // target is cleared right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_source_path = null;
    target.btn_choose_video = null;
    target.tv_dest_path = null;
    target.btn_translate = null;
    target.btn_translate_cph264 = null;
    target.getTv_dest_path_cph264 = null;
    target.tv_c_login = null;
    target.btn_c_login = null;

    // Listeners are removed before the references are dropped, so the buttons stop holding the
    // listeners that call the activity.
    chooseVideoView.setOnClickListener(null);
    chooseVideoView = null;
    translateView.setOnClickListener(null);
    translateView = null;
    cph264View.setOnClickListener(null);
    cph264View = null;
    cLoginView.setOnClickListener(null);
    cLoginView = null;
  }
}
