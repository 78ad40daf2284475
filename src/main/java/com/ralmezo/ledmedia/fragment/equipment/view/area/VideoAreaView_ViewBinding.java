/*
 * Binds the three ProgramItemNormalView rows of a VideoAreaView from a root view and clears them
 * on unbind. The one-argument constructor uses the target itself as that root.
 */
package com.ralmezo.ledmedia.fragment.equipment.view.area;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.view.ProgramItemNormalView;

public class VideoAreaView_ViewBinding implements Unbinder {
    private VideoAreaView target;

    public VideoAreaView_ViewBinding(VideoAreaView target) {
        this(target, target);
    }

    public VideoAreaView_ViewBinding(VideoAreaView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type, naming
        // the field in the message.
        target.iv_ratio = Utils.findRequiredViewAsType(source, R.id.iv_ratio, "field 'iv_ratio'", ProgramItemNormalView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ProgramItemNormalView.class);
        target.pinv_volume_value = Utils.findRequiredViewAsType(source, R.id.pinv_volume_value, "field 'pinv_volume_value'", ProgramItemNormalView.class);
    }

    @Override
    public void unbind() {
        VideoAreaView target = this.target;
        // target is cleared first, so a second unbind call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_ratio = null;
        target.iv_time = null;
        target.pinv_volume_value = null;
    }
}
