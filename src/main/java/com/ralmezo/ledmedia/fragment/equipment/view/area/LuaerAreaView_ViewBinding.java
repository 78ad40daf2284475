/*
 * Connects the four clickable rows of a LuaerAreaView (text size, color, type and fixed text) to
 * its click method, and undoes that in unbind. The constructor looks each row up under a source
 * view, keeps a reference to it and sets a debounced listener; unbind may run once and clears each
 * listener and reference.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class LuaerAreaView_ViewBinding implements Unbinder {
    private LuaerAreaView target;

    private View iv_text_size_view;
    private View iv_text_color_view;
    private View iv_text_type_view;
    private View iv_fixed_text_view;

    /**
     * Uses the panel itself as the root for the lookups.
     */
    public LuaerAreaView_ViewBinding(LuaerAreaView target) {
        this(target, target);
    }

    public LuaerAreaView_ViewBinding(final LuaerAreaView target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent under source; the "method 'click'" text names
        // what needed the view in that error.
        view = Utils.findRequiredView(source, R.id.iv_text_size, "method 'click'");
        iv_text_size_view = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself on the next
        // main-thread pass, so a fast double tap opens one popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_text_color, "method 'click'");
        iv_text_color_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_text_type, "method 'click'");
        iv_text_type_view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fixed_text, "method 'click'");
        iv_fixed_text_view = view;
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

        // Clearing each listener drops the anonymous classes' reference to target so the panel can
        // be released.
        iv_text_size_view.setOnClickListener(null);
        iv_text_size_view = null;
        iv_text_color_view.setOnClickListener(null);
        iv_text_color_view = null;
        iv_text_type_view.setOnClickListener(null);
        iv_text_type_view = null;
        iv_fixed_text_view.setOnClickListener(null);
        iv_fixed_text_view = null;
    }
}
