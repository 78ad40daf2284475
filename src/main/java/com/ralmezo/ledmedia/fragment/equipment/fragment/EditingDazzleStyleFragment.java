/*
 * Shows the style settings of a dazzle area. On init it places one DazzleStyleAreaView, built from
 * the activity's current area and the activity, into rightDrawer. It reuses the
 * editing_attribute_fragment layout.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.view.area.DazzleStyleAreaView;

/**
 * 炫彩样式页面
 */
public class EditingDazzleStyleFragment extends MyBaseFragment {
    @BindView(R.id.ll_editing_attribute_fragment)
    LinearLayout rightDrawer;
    private View curView;//动态创建的区域view
    /**
     * Requires EditingProgramsActivity as host; otherwise the cast throws ClassCastException.
     */
    private EditingProgramsActivity getAttachedActivity() {
        return (EditingProgramsActivity) mActivity;
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_attribute_fragment;
    }

    @Override
    protected void init() {
        initListView();
    }

    @Override
    protected void click(View view) {

    }

    @Override
    protected void data() {

    }

    //初始化
    private void initListView() {
        // Dropping the earlier view keeps exactly one style view in rightDrawer on repeat calls.
        if (curView != null) {
            rightDrawer.removeView(curView);
        }
        // Receives both the current area and the activity.
        DazzleStyleAreaView dazzleStyleAreaView = new DazzleStyleAreaView(mContext, getAttachedActivity().getCurrentView(), getAttachedActivity());
        rightDrawer.addView(dazzleStyleAreaView);
        curView = dazzleStyleAreaView;
    }
}
