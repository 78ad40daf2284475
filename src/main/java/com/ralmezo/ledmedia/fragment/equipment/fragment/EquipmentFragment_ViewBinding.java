/*
 * Connects EquipmentFragment to its inflated layout: it assigns the device-info text views, the
 * success and error containers, the view pager and two buttons to the fragment's fields. It also
 * wires four clickable views: the refresh text and the edit image call target.click with the
 * clicked view, and the title's left and right views call titleLeft and titleRight. Each of these
 * listeners is a ButterKnife DebouncingOnClickListener, which ignores a click that follows another
 * too closely. The four clickable views are kept in fields so that unbind, which may run only
 * once, can detach their listeners after it nulls every bound field.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.EquipmentViewPager;

public class EquipmentFragment_ViewBinding implements Unbinder {
  private EquipmentFragment target;

  /**
   * Holds the refresh view so unbind can remove its click listener.
   */
  private View view7f090297;

  /**
   * Holds the edit image view so unbind can remove its click listener.
   */
  private View view7f090199;

  /**
   * Holds the title's left view, which has a listener but no fragment field.
   */
  private View view7f0903b2;

  /**
   * Holds the title's right view, which has a listener but no fragment field.
   */
  private View view7f0903b3;

  /**
   * source is the fragment's root view; each required lookup throws if its id is missing or, for
   * typed lookups, if the view has the wrong class.
   */
  public EquipmentFragment_ViewBinding(final EquipmentFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which is looked up untyped so the same reference can be
    // stored for listener removal.
    View view;
    target.ll_equipment_fragment_error = Utils.findRequiredViewAsType(source, R.id.ll_equipment_fragment_error, "field 'll_equipment_fragment_error'", LinearLayout.class);
    target.tv_equipment_fragment_info = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_info, "field 'tv_equipment_fragment_info'", TextView.class);
    // Looking up and casting in two steps lets one lookup serve both the typed field and the
    // listener bookkeeping.
    view = Utils.findRequiredView(source, R.id.mtv_equipment_fragment_refresh, "field 'mtv_equipment_fragment_refresh' and method 'click'");
    target.mtv_equipment_fragment_refresh = Utils.castView(view, R.id.mtv_equipment_fragment_refresh, "field 'mtv_equipment_fragment_refresh'", MyTextView.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the fragment's single click method can tell refresh
        // from edit by the view it receives.
        target.click(p0);
      }
    });
    target.ll_equipment_fragment_success = Utils.findRequiredViewAsType(source, R.id.ll_equipment_fragment_success, "field 'll_equipment_fragment_success'", LinearLayout.class);
    target.tv_equipment_fragment_name = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_name, "field 'tv_equipment_fragment_name'", TextView.class);
    target.tv_equipment_fragment_type = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_type, "field 'tv_equipment_fragment_type'", TextView.class);
    target.tv_equipment_fragment_ip = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_ip, "field 'tv_equipment_fragment_ip'", TextView.class);
    target.tv_equipment_fragment_size = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_size, "field 'tv_equipment_fragment_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_equipment_fragment_edit, "field 'iv_equipment_fragment_edit' and method 'click'");
    target.iv_equipment_fragment_edit = Utils.castView(view, R.id.iv_equipment_fragment_edit, "field 'iv_equipment_fragment_edit'", ImageView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_equipment_fragment_status = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_status, "field 'tv_equipment_fragment_status'", TextView.class);
    target.tv_equipment_fragment_firmware_version = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_firmware_version, "field 'tv_equipment_fragment_firmware_version'", TextView.class);
    target.tv_equipment_fragment_bar_code = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_bar_code, "field 'tv_equipment_fragment_bar_code'", TextView.class);
    target.tv_equipment_fragment_capacity = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_capacity, "field 'tv_equipment_fragment_capacity'", TextView.class);
    target.tv_equipment_fragment_storage = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_storage, "field 'tv_equipment_fragment_storage'", TextView.class);
    target.tv_equipment_fragment_brightness = Utils.findRequiredViewAsType(source, R.id.tv_equipment_fragment_brightness, "field 'tv_equipment_fragment_brightness'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.equipment_viewpager, "field 'viewPager'", EquipmentViewPager.class);
    target.radioButton1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radioButton1'", Button.class);
    target.radioButton2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radioButton2'", Button.class);
    // Bound only for its click method, with no field assigned, so unbind clears only the listener
    // for it.
    view = Utils.findRequiredView(source, R.id.tv_app_title_left, "method 'titleLeft'");
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_app_title_right, "method 'titleRight'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titleRight();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails here instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_equipment_fragment_error = null;
    target.tv_equipment_fragment_info = null;
    target.mtv_equipment_fragment_refresh = null;
    target.ll_equipment_fragment_success = null;
    target.tv_equipment_fragment_name = null;
    target.tv_equipment_fragment_type = null;
    target.tv_equipment_fragment_ip = null;
    target.tv_equipment_fragment_size = null;
    target.iv_equipment_fragment_edit = null;
    target.tv_equipment_fragment_status = null;
    target.tv_equipment_fragment_firmware_version = null;
    target.tv_equipment_fragment_bar_code = null;
    target.tv_equipment_fragment_capacity = null;
    target.tv_equipment_fragment_storage = null;
    target.tv_equipment_fragment_brightness = null;
    target.viewPager = null;
    target.radioButton1 = null;
    target.radioButton2 = null;

    // The anonymous listeners capture the final target, so detaching them keeps these views from
    // holding on to the fragment.
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
  }
}
