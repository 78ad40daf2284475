/*
 * Builds the tabbed right-hand editor for the activity's current area. init builds a fragment list
 * and a matching list of tab titles from the same partition-type rules, and hands both to
 * CommonTabLayout, which shows the selected fragment in fl_editing_right. The card type and screen
 * width come through the constructor and are saved and restored across recreation. The first tab
 * title comes from the "area" argument.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseFragment;
import com.ralmezo.ledmedia.base.tabLayout.CommonTabLayout;
import com.ralmezo.ledmedia.base.tabLayout.CustomTabEntity;
import com.ralmezo.ledmedia.entity.TabEntity;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.utils.CardUtils;

import java.util.ArrayList;

/**
 * 节目编辑右界面
 */
public class EditingRightFragment extends MyBaseFragment {
    @BindView(R.id.fl_editing_right)
    FrameLayout fl_editing_right;
    @BindView(R.id.ctl_editing_right)
    CommonTabLayout ctl_editing_right;
    private String area;
    /**
     * Position for position, this list must line up with the title list built in init.
     */
    private ArrayList<Fragment> mFragments;
    /**
     * Together with mScreenW, decides whether the frame tab is shown.
     */
    private String mCardType;

    int mScreenW;

    private EditingProgramsActivity getAttachedActivity() {
        return (EditingProgramsActivity) mActivity;
    }

    /**
     * The values given here are written to saved state in onSaveInstanceState and read back in
     * onCreate.
     */
    public EditingRightFragment(String mCardType, int mScreenW) {
        this.mCardType = mCardType;
        this.mScreenW = mScreenW;
    }

    /**
     * Android recreates fragments through the no-argument constructor; in that case the fields are
     * filled back in onCreate.
     */
    public EditingRightFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation, restores the card type and width that the lost constructor arguments
        // held.
        if (savedInstanceState != null) {
            mCardType = savedInstanceState.getString("mCardType");
            mScreenW = savedInstanceState.getInt("mScreenW");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys must match the ones read in onCreate.
        outState.putString("mCardType", mCardType);
        outState.putInt("mScreenW", mScreenW);
    }

    @Override
    protected int getContentView() {
        return R.layout.editing_right_fragment;
    }

    @Override
    protected void click(View view) {

    }

    @Override
    protected void init() {
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        mFragments = new ArrayList<>();

        // Every partition type except dial gets the attribute tab.
        if (!"dial".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            mFragments.add(new EditingAttributeFragment());
        }
        // Dazzle areas get separate style and background tabs.
        if ("dazzle".equals(getAttachedActivity().getCurrentView().getPartitionType())) {//炫彩
            mFragments.add(new EditingDazzleStyleFragment());
            mFragments.add(new EditingDazzleBackgroundFragment());
        }
        // These five types get a style tab; dial's style tab takes the place of the attribute tab
        // it skips.
        if ("clock".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "count".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "lunar".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "dial".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "weather".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            mFragments.add(new EditingStyleFragment());
        }

        // No frame tab for animation areas, nor for a C card wider than 4040. For example, a C
        // card at width 4096 gets no frame tab, and at width 4040 it gets one.
        if (!"animation".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            if (!CardUtils.isCCardType(mCardType) || mScreenW <= 4040) {
                mFragments.add(new EditingFrameFragment());
            }
        }

        // Titles are added under the same conditions and in the same order as the fragments. For
        // example, dial on a non-C card gives fragments [Style, Frame] with titles [program_style,
        // program_frame].
        if (!"dial".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            // Needs arguments holding "area"; if getArguments() returns null this throws
            // NullPointerException.
            mTabEntities.add(new TabEntity(getArguments().getString("area"), 0, 0));
        }
        if ("dazzle".equals(getAttachedActivity().getCurrentView().getPartitionType())) {//炫彩
            mTabEntities.add(new TabEntity(mContext.getResources().getString(R.string.Style), 0, 0));
            mTabEntities.add(new TabEntity(mContext.getResources().getString(R.string.Background), 0, 0));
        }
        if ("clock".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "count".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "lunar".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "dial".equals(getAttachedActivity().getCurrentView().getPartitionType())
                || "weather".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            mTabEntities.add(new TabEntity(getAttachedActivity().getResources().getString(R.string.program_style), 0, 0));
        }

        if (!"animation".equals(getAttachedActivity().getCurrentView().getPartitionType())) {
            if (!CardUtils.isCCardType(mCardType)//非C卡
                    || mScreenW <= 4040) {//屏宽不超过4040
                mTabEntities.add(new TabEntity(getAttachedActivity().getResources().getString(R.string.program_frame), 0, 0));
            }
        }
        // The two parallel lists go to the tab layout, which places the fragments in the
        // fl_editing_right container.
        ctl_editing_right.setTabData(mTabEntities, getActivity(), R.id.fl_editing_right, mFragments);
    }

    @Override
    protected void data() {

    }
}
