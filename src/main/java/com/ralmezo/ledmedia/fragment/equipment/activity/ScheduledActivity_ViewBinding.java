/*
 * Binds ScheduledActivity's cancel and confirm buttons: each view is found by id in the source
 * view, cast to Button and stored in the activity field. Both clicks go to the activity's click()
 * through a debouncing listener. unbind() clears the fields and listeners and may run only once.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;

public class ScheduledActivity_ViewBinding implements Unbinder {
    private ScheduledActivity target;

    /**
     * Kept so that unbind() can remove the click listeners.
     */
    private View view7f090095;
    private View view7f090096;

    public ScheduledActivity_ViewBinding(ScheduledActivity target) {
        // Without a given source view, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ScheduledActivity_ViewBinding(final ScheduledActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_schedule_cancel, "field 'mBtnCancel' and method 'click'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_schedule_cancel, "field 'mBtnCancel'", Button.class);
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_schedule_confirm, "field 'mBtnConfirm' and method 'click'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_schedule_confirm, "field 'mBtnConfirm'", Button.class);
        view7f090096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ScheduledActivity target = this.target;
        // A second unbind() throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCancel = null;
        target.mBtnConfirm = null;

        view7f090095.setOnClickListener(null);
        view7f090095 = null;
        view7f090096.setOnClickListener(null);
        view7f090096 = null;
    }
}
