/*
 * Brightness adjustment screen made of two swipeable tabs, a manual page and an automatic page.
 * The base activity's init builds the fragment list and loads the tab titles. It then gives the
 * pager an adapter over them and ties the sliding tab strip to that pager. click and data do
 * nothing here. The adapter reads fragments and titles by the same index, so the two must stay in
 * step.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import cn.wwah.ui.view.CustomerViewPager;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.base.tabLayout.SlidingTabLayout;
import com.ralmezo.ledmedia.fragment.equipment.fragment.BrightnessAutomaticFragment;
import com.ralmezo.ledmedia.fragment.equipment.fragment.BrightnessManualFragment;

import java.util.ArrayList;

/**
 * 亮度调节界面
 */
public class BrightnessActivity extends MyBaseActivity {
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

        setAppTitle(getString(R.string.brightness_popup_window_brightness_adjustment));

        // Titles are matched to pages by position, so this array needs at least two entries,
        // manual first, or getPageTitle goes out of bounds.
        mTitles = getResources().getStringArray(R.array.brightnessType);
        mFragments.add(new BrightnessManualFragment());
        mFragments.add(new BrightnessAutomaticFragment());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        cvp_brightness_activity.setAdapter(mAdapter);
        // The tab strip is attached only after the pager has its adapter, so it binds to a pager
        // whose pages and titles already exist.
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
        return R.layout.brightness_activity;
    }
    /**
     * Serves the fixed list filled in init, returning the same two fragment instances on every
     * request instead of creating new ones.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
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
