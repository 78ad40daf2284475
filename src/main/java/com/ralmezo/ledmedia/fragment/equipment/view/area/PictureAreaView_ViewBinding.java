/*
 * Connects the three setting rows of PictureAreaView to its click method. The constructor finds
 * each view by id and gives it a debouncing listener that passes the clicked view on; unbind
 * clears those listeners and references.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class PictureAreaView_ViewBinding implements Unbinder {
    private PictureAreaView target;
    private View ivStuntView;
    private View ivSpeedView;
    private View ivTimeView;

    public PictureAreaView_ViewBinding(PictureAreaView target) {
        // Searches for the views inside the target itself.
        this(target, target);
    }

    public PictureAreaView_ViewBinding(final PictureAreaView target, View source) {
        this.target = target;
        // findRequiredView fails when the id is missing from the layout; the text names the bound
        // method for that error.
        ivStuntView = Utils.findRequiredView(source, R.id.iv_stunt, "method 'click'");
        ivStuntView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ivSpeedView = Utils.findRequiredView(source, R.id.iv_speed, "method 'click'");
        ivSpeedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        ivTimeView = Utils.findRequiredView(source, R.id.iv_time, "method 'click'");
        ivTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        ivStuntView.setOnClickListener(null);
        ivStuntView = null;
        ivSpeedView.setOnClickListener(null);
        ivSpeedView = null;
        ivTimeView.setOnClickListener(null);
        ivTimeView = null;
    }
}
