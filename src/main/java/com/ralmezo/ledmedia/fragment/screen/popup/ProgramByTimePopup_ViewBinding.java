/*
 * Binds the playback popup's confirm, cancel and two radio buttons, its radio group and its two
 * text fields. Clicks from all four buttons go to the popup's click method. unbind nulls every
 * bound field, then removes each of the four listeners through the saved views, and throws if
 * called again.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;

public class ProgramByTimePopup_ViewBinding implements Unbinder {
  private ProgramByTimePopup target;

  /**
   * The four saved views exist so unbind can remove the click listeners set in the constructor.
   */
  private View view7f09029a;

  private View view7f090299;

  private View view7f09007b;

  private View view7f09009f;

  public ProgramByTimePopup_ViewBinding(ProgramByTimePopup target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws when the id is absent from source, so a layout missing any
    // of these views fails here rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine' and method 'click'");
    target.mtv_popup_window_determine = Utils.castView(view, R.id.mtv_popup_window_determine, "field 'mtv_popup_window_determine'", MyTextView.class);
    view7f09029a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle' and method 'click'");
    target.mtv_popup_window_cancle = Utils.castView(view, R.id.mtv_popup_window_cancel, "field 'mtv_popup_window_cancle'", MyTextView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // The radio group and text fields are bound without listeners. The radio buttons inside the
    // group still get their own click handlers below.
    target.rg_check = Utils.findRequiredViewAsType(source, R.id.rg_check, "field 'rg_check'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_count, "field 'btn_count' and method 'click'");
    target.btn_count = Utils.castView(view, R.id.btn_count, "field 'btn_count'", RadioButton.class);
    view7f09007b = view;
    // Radio button clicks are routed to click, which sets both buttons' checked state itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time, "field 'btn_time' and method 'click'");
    target.btn_time = Utils.castView(view, R.id.btn_time, "field 'btn_time'", RadioButton.class);
    view7f09009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.et_count = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'et_count'", EditText.class);
    target.et_time = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'et_time'", EditText.class);
  }

  @Override
  public void unbind() {
    ProgramByTimePopup target = this.target;
    // Clearing target first makes any later call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mtv_popup_window_determine = null;
    target.mtv_popup_window_cancle = null;
    target.rg_check = null;
    target.btn_count = null;
    target.btn_time = null;
    target.et_count = null;
    target.et_time = null;

    // Listeners are removed after the fields are cleared, using the saved view references rather
    // than the popup's fields, which are now null.
    view7f09029a.setOnClickListener(null);
    view7f09029a = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09007b.setOnClickListener(null);
    view7f09007b = null;
    view7f09009f.setOnClickListener(null);
    view7f09009f = null;
  }
}
