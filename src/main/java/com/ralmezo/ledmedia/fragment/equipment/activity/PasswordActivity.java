/*
 * Communication-password screen with two tabs, an update page and a clear page, swiped through a
 * custom pager under a sliding tab strip. init sets the back icon and title and loads the tab
 * titles from a string array. It also builds the two fragments and connects adapter, pager and
 * tabs. click and data stay empty. The view fields reuse the brightness screen's ids, so this
 * layout must contain views with those ids.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.wwah.ui.view.CustomerViewPager;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.tabLayout.SlidingTabLayout;
import com.ralmezo.ledmedia.fragment.equipment.fragment.ClearFragment;
import com.ralmezo.ledmedia.fragment.equipment.fragment.UpdateFragment;

import java.util.ArrayList;

/**
 * 通讯密码界面
 */
public class PasswordActivity extends MyBaseActivity {
    @BindView(R.id.stl_brightness_activity)
    SlidingTabLayout stl_brightness_activity;
    @BindView(R.id.cvp_brightness_activity)
    CustomerViewPager cvp_brightness_activity;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String[] mTitles = null;
    private MyPagerAdapter mAdapter;

    @Override
    protected void init() {
        setAppLeftDrawable(R.drawable.back);

        setAppTitle(getString(R.string.comm_pwd_set));

        // Titles are read by page index, so passwordType needs at least two entries, update first,
        // to match the fragment order.
        mTitles = getResources().getStringArray(R.array.passwordType);
        mFragments.add(new UpdateFragment());
        mFragments.add(new ClearFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        cvp_brightness_activity.setAdapter(mAdapter);
        // Centres the tab underline before the tabs are built from the pager.
        stl_brightness_activity.setUnderlineGravity(Gravity.CENTER);
        stl_brightness_activity.setViewPager(cvp_brightness_activity);
    }

    @Override
    protected void click(View v) {

    }

    @Override
    protected void data() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_password;
    }
    /**
     * Pages come from the list filled in init. The same two fragment instances are returned every
     * time, and the count is fixed at two.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
