/*
 * Binds the fields and click handling of DazzleAreaView to views in its layout using ButterKnife
 * helpers. The constructor finds each required view under source, casts and stores the ones that
 * the target keeps as fields, and attaches a debounced listener that sends every click to
 * target.click. Views that carry a listener are also held here so unbind can detach them later.
 * unbind releases everything and may run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

public class DazzleAreaView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private DazzleAreaView target;

    /**
     * This and the following View fields hold the click-bearing views only so unbind can remove
     * their listeners; each name follows the view's resource id.
     */
    private View view7f0902e4;

    private View view7f0902e5;

    private View view7f0902e2;

    private View view7f0902e3;

    private View view7f0901b4;

    private View view7f0901df;

    private View view7f0901de;

    private View view7f0901f9;

    public DazzleAreaView_ViewBinding(DazzleAreaView target) {
        // Uses the target view itself as the root to search for child views.
        this(target, target);
    }

    public DazzleAreaView_ViewBinding(final DazzleAreaView target, View source) {
        this.target = target;

        View view;
        // viewPager is only looked up and cast; it gets no click listener.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_editing_attribute_fragment_item, "field 'viewPager'", ViewPager.class);
        // If the id is missing under source, the lookup fails with an error that includes this
        // description string, which names the field and method involved.
        view = Utils.findRequiredView(source, R.id.pinv_dazzle_wave_stunt, "field 'pinv_dazzle_wave_stunt' and method 'click'");
        target.pinv_dazzle_wave_stunt = Utils.castView(view, R.id.pinv_dazzle_wave_stunt, "field 'pinv_dazzle_wave_stunt'", ProgramItemNormalView.class);
        view7f0902e4 = view;
        // The debounced listener ignores rapid repeated taps, so click is not called twice for one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_dazzle_wave_velocity, "field 'pinv_dazzle_wave_velocity' and method 'click'");
        target.pinv_dazzle_wave_velocity = Utils.castView(view, R.id.pinv_dazzle_wave_velocity, "field 'pinv_dazzle_wave_velocity'", ProgramItemNormalView.class);
        view7f0902e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_dazzle_crest_attribute, "field 'pinv_dazzle_crest_attribute' and method 'click'");
        target.pinv_dazzle_crest_attribute = Utils.castView(view, R.id.pinv_dazzle_crest_attribute, "field 'pinv_dazzle_crest_attribute'", ProgramItemNormalView.class);
        view7f0902e2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pinv_dazzle_peak_amplitude, "field 'pinv_dazzle_peak_amplitude' and method 'click'");
        target.pinv_dazzle_peak_amplitude = Utils.castView(view, R.id.pinv_dazzle_peak_amplitude, "field 'pinv_dazzle_peak_amplitude'", ProgramItemNormalView.class);
        view7f0902e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // This view and the three after it are bound only for clicks and never stored on the
        // target; all eight listeners share the single target.click entry point, which tells them
        // apart by view.
        view = Utils.findRequiredView(source, R.id.iv_name, "method 'click'");
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_stunt, "method 'click'");
        view7f0901df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_speed, "method 'click'");
        view7f0901de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_time, "method 'click'");
        view7f0901f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clears this.target before releasing anything, so a second unbind call hits the null
        // check and throws instead of touching views that are already released.
        DazzleAreaView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the field references stops the target from holding on to the layout's views
        // after unbinding.
        target.viewPager = null;
        target.pinv_dazzle_wave_stunt = null;
        target.pinv_dazzle_wave_velocity = null;
        target.pinv_dazzle_crest_attribute = null;
        target.pinv_dazzle_peak_amplitude = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // captures target and would otherwise keep it reachable from the view.
        view7f0902e4.setOnClickListener(null);
        view7f0902e4 = null;
        view7f0902e5.setOnClickListener(null);
        view7f0902e5 = null;
        view7f0902e2.setOnClickListener(null);
        view7f0902e2 = null;
        view7f0902e3.setOnClickListener(null);
        view7f0902e3 = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f0901df.setOnClickListener(null);
        view7f0901df = null;
        view7f0901de.setOnClickListener(null);
        view7f0901de = null;
        view7f0901f9.setOnClickListener(null);
        view7f0901f9 = null;
    }
}
