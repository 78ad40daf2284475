/*
 * Connects the three color rows of a LunarStyleAreaView (heavenly, lunar and solar) to its click
 * method, and undoes that in unbind. Each row is looked up under a source view and given a
 * debounced listener, and its reference is kept so unbind can clear it.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class LunarStyleAreaView_ViewBinding implements Unbinder {
    private LunarStyleAreaView target;

    private View iv_heavenly_color_view;
    private View iv_lunar_color_view;
    private View iv_solar_color_view;

    /**
     * Uses the panel itself as the root for the lookups.
     */
    public LunarStyleAreaView_ViewBinding(LunarStyleAreaView target) {
        this(target, target);
    }

    public LunarStyleAreaView_ViewBinding(final LunarStyleAreaView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent under source, naming "method 'click'" as the
        // reason the view was needed.
        view = Utils.findRequiredView(source, R.id.iv_heavenly_color, "method 'click'");
        iv_heavenly_color_view = view;
        // The debouncing listener drops repeat clicks until its next main-thread pass, so a fast
        // double tap opens one picker.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lunar_color, "method 'click'");
        iv_lunar_color_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_solar_color, "method 'click'");
        iv_solar_color_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, since target is nulled on the first call.
        if (target== null) throw new IllegalStateException("Bindings already cleared.");
        target= null;

        // Clearing the listeners drops their reference to target so the panel can be released.
        iv_heavenly_color_view.setOnClickListener(null);
        iv_heavenly_color_view = null;
        iv_lunar_color_view.setOnClickListener(null);
        iv_lunar_color_view = null;
        iv_solar_color_view.setOnClickListener(null);
        iv_solar_color_view = null;
    }
}
