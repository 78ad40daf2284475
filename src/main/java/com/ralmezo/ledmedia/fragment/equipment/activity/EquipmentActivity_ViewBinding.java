/*
 * Finds the list screen's MyRecyclerView by id, searching the window's decor view or a given root,
 * and assigns it to the activity's field. A missing view or one of another type fails the lookup
 * at binding time. unbind clears the field, and a second unbind throws because target is already
 * null.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.MyRecyclerView;

public class EquipmentActivity_ViewBinding implements Unbinder {
    private EquipmentActivity target;

    @UiThread
    public EquipmentActivity_ViewBinding(EquipmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquipmentActivity_ViewBinding(EquipmentActivity target, View source) {
        this.target = target;

        target.mrv_equipment_activity = Utils.findRequiredViewAsType(source, R.id.mrv_equipment_activity, "field 'mrv_equipment_activity'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquipmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mrv_equipment_activity = null;


    }
}
