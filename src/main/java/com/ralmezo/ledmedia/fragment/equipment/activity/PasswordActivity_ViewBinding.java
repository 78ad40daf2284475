/*
 * Assigns the password screen's tab strip and pager fields from views found by id. When no root is
 * given, it searches the window's decor view. The ids are the same ones the brightness screen
 * binds, resolved within whichever root is searched.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.wwah.ui.view.CustomerViewPager;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.tabLayout.SlidingTabLayout;

public class PasswordActivity_ViewBinding implements Unbinder {

    private PasswordActivity target;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing view, or one not of the requested type, makes the lookup fail here during binding.
     */
    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target, View source) {
        this.target = target;

        target.stl_brightness_activity = Utils.findRequiredViewAsType(source, R.id.stl_brightness_activity, "field 'stl_brightness_activity'", SlidingTabLayout.class);
        target.cvp_brightness_activity = Utils.findRequiredViewAsType(source, R.id.cvp_brightness_activity, "field 'cvp_brightness_activity'", CustomerViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PasswordActivity target = this.target;
        // target is nulled before the fields are cleared, so a second call finds nothing and
        // throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stl_brightness_activity = null;
        target.cvp_brightness_activity = null;
    }
}
