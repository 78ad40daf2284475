/*
 * Connects LanguagesActivity's view fields to views found by id under a root view, and routes taps
 * on the cancel and confirm buttons to target.click through debouncing listeners. unbind() clears
 * every bound field and detaches both listeners; it may run only once per binding.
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

public class LanguagesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A second unbind() sees null here and throws.
   */
  private LanguagesActivity target;

  /**
   * Keeps the cancel view so unbind() can remove its click listener.
   */
  private View view7f0903bd;

  /**
   * Keeps the confirm view for the same reason.
   */
  private View view7f0903c2;

  public LanguagesActivity_ViewBinding(LanguagesActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LanguagesActivity_ViewBinding(final LanguagesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the root or the view is not a
    // RadioGroup; the quoted text names the field in that error.
    target.ra_languages_activity = Utils.findRequiredViewAsType(source, R.id.rg_languages_activity, "field 'ra_languages_activity'", RadioGroup.class);
    target.rb_languages_activity_following_system = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_following_system, "field 'rb_languages_activity_following_system'", RadioButton.class);
    target.rb_languages_activity_simplified_chinese = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_simplified_chinese, "field 'rb_languages_activity_simplified_chinese'", RadioButton.class);
    target.rb_languages_activity_traditional_chinese = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_traditional_chinese, "field 'rb_languages_activity_traditional_chinese'", RadioButton.class);
    target.rb_languages_activity_english = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_english, "field 'rb_languages_activity_english'", RadioButton.class);
    target.rb_languages_activity_russian = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_russian, "field 'rb_languages_activity_russian'", RadioButton.class);
    target.rb_languages_activity_vietnamese = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_vietnamese, "field 'rb_languages_activity_vietnamese'", RadioButton.class);
    target.rb_languages_activity_ko = Utils.findRequiredViewAsType(source, R.id.rb_languages_activity_ko, "field 'rb_languages_activity_ko'", RadioButton.class);
    // The same view serves as the tv_cancel field and as the source of click() calls, hence the
    // combined description string.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'click'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", MyTextView.class);
    view7f0903bd = view;
    // The debouncing listener ignores a rapid repeat tap, so one tap cannot run click() twice.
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
    LanguagesActivity target = this.target;
    // Guards against a second unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ra_languages_activity = null;
    target.rb_languages_activity_following_system = null;
    target.rb_languages_activity_simplified_chinese = null;
    target.rb_languages_activity_traditional_chinese = null;
    target.rb_languages_activity_english = null;
    target.rb_languages_activity_russian = null;
    target.rb_languages_activity_vietnamese = null;
    target.rb_languages_activity_ko = null;
    target.tv_cancel = null;
    target.tv_determine = null;

    // The listener is cleared before the reference is dropped, so the view stops calling into the
    // activity after unbinding.
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903c2.setOnClickListener(null);
    view7f0903c2 = null;
  }
}
