/*
 * Connects a BrightnessAutomaticFragment to its inflated layout. The constructor looks up four
 * groups of views by id, each a CheckBox, a Switch, a SeekBar and a TextView, and stores them in
 * the fragment's fields. Clicks on the four switches and on one more view are routed to the
 * fragment's click method. The clickable views are also kept in this object's own fields so that
 * unbind can still reach them. Create one instance per inflated view. unbind nulls every field it
 * set and removes every listener, and a second unbind call throws.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class BrightnessAutomaticFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private BrightnessAutomaticFragment target;

  /**
   * The five clickable views are held here as well as in the fragment because unbind nulls the
   * fragment's fields first and must still reach the views to detach their listeners. The last of
   * the five has no fragment field at all.
   */
  private View btnAutomatic1View;

  private View btnAutomatic2View;

  private View btnAutomatic3View;

  private View btnAutomatic4View;

  private View mtvAutomaticView;

  public BrightnessAutomaticFragment_ViewBinding(final BrightnessAutomaticFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view has another type.
    // The quoted text names the field in that error, so the layout and the fragment's declared
    // types must stay in step.
    target.cb_brightness_automatic_fragment_1 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_1, "field 'cb_brightness_automatic_fragment_1'", CheckBox.class);
    // The switch is fetched once as a plain View and then cast, so the same reference is both
    // stored in the fragment and given the click listener.
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_1, "field 'btn_brightness_automatic_fragment_1' and method 'click'");
    target.btn_brightness_automatic_fragment_1 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_1, "field 'btn_brightness_automatic_fragment_1'", Switch.class);
    btnAutomatic1View = view;
    // The anonymous listener captures target, so clicks keep reaching the fragment until unbind
    // removes the listener. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sb_brightness_automatic_fragment_1 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_1, "field 'sb_brightness_automatic_fragment_1'", SeekBar.class);
    target.tv_brightness_automatic_fragment_1 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_1, "field 'tv_brightness_automatic_fragment_1'", TextView.class);
    // Groups 2, 3 and 4 repeat the pattern of group 1 with the matching ids.
    target.cb_brightness_automatic_fragment_2 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_2, "field 'cb_brightness_automatic_fragment_2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_2, "field 'btn_brightness_automatic_fragment_2' and method 'click'");
    target.btn_brightness_automatic_fragment_2 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_2, "field 'btn_brightness_automatic_fragment_2'", Switch.class);
    btnAutomatic2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sb_brightness_automatic_fragment_2 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_2, "field 'sb_brightness_automatic_fragment_2'", SeekBar.class);
    target.tv_brightness_automatic_fragment_2 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_2, "field 'tv_brightness_automatic_fragment_2'", TextView.class);
    target.cb_brightness_automatic_fragment_3 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_3, "field 'cb_brightness_automatic_fragment_3'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_3, "field 'btn_brightness_automatic_fragment_3' and method 'click'");
    target.btn_brightness_automatic_fragment_3 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_3, "field 'btn_brightness_automatic_fragment_3'", Switch.class);
    btnAutomatic3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sb_brightness_automatic_fragment_3 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_3, "field 'sb_brightness_automatic_fragment_3'", SeekBar.class);
    target.tv_brightness_automatic_fragment_3 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_3, "field 'tv_brightness_automatic_fragment_3'", TextView.class);
    target.cb_brightness_automatic_fragment_4 = Utils.findRequiredViewAsType(source, R.id.cb_brightness_automatic_fragment_4, "field 'cb_brightness_automatic_fragment_4'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_brightness_automatic_fragment_4, "field 'btn_brightness_automatic_fragment_4' and method 'click'");
    target.btn_brightness_automatic_fragment_4 = Utils.castView(view, R.id.btn_brightness_automatic_fragment_4, "field 'btn_brightness_automatic_fragment_4'", Switch.class);
    btnAutomatic4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.sb_brightness_automatic_fragment_4 = Utils.findRequiredViewAsType(source, R.id.sb_brightness_automatic_fragment_4, "field 'sb_brightness_automatic_fragment_4'", SeekBar.class);
    target.tv_brightness_automatic_fragment_4 = Utils.findRequiredViewAsType(source, R.id.tv_brightness_automatic_fragment_4, "field 'tv_brightness_automatic_fragment_4'", TextView.class);
    // This view gets a click handler but no fragment field, so the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.mtv_brightness_automatic_fragment, "method 'click'");
    mtvAutomaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy lets the method null this.target straight after the check, so any later call
    // fails the check and throws.
    BrightnessAutomaticFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the fragment no longer holds the old view tree after unbind.
    // Fragment code that touches these fields afterwards sees null.
    target.cb_brightness_automatic_fragment_1 = null;
    target.btn_brightness_automatic_fragment_1 = null;
    target.sb_brightness_automatic_fragment_1 = null;
    target.tv_brightness_automatic_fragment_1 = null;
    target.cb_brightness_automatic_fragment_2 = null;
    target.btn_brightness_automatic_fragment_2 = null;
    target.sb_brightness_automatic_fragment_2 = null;
    target.tv_brightness_automatic_fragment_2 = null;
    target.cb_brightness_automatic_fragment_3 = null;
    target.btn_brightness_automatic_fragment_3 = null;
    target.sb_brightness_automatic_fragment_3 = null;
    target.tv_brightness_automatic_fragment_3 = null;
    target.cb_brightness_automatic_fragment_4 = null;
    target.btn_brightness_automatic_fragment_4 = null;
    target.sb_brightness_automatic_fragment_4 = null;
    target.tv_brightness_automatic_fragment_4 = null;

    // Removing each listener drops the anonymous class that captures the fragment, so the views
    // stop referencing it.
    btnAutomatic1View.setOnClickListener(null);
    btnAutomatic1View = null;
    btnAutomatic2View.setOnClickListener(null);
    btnAutomatic2View = null;
    btnAutomatic3View.setOnClickListener(null);
    btnAutomatic3View = null;
    btnAutomatic4View.setOnClickListener(null);
    btnAutomatic4View = null;
    mtvAutomaticView.setOnClickListener(null);
    mtvAutomaticView = null;
  }
}
