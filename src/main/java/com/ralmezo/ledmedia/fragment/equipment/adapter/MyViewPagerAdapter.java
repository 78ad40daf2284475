/*
 * Serves a fixed list of ready-made views as ViewPager pages, titled from a parallel list.
 * instantiateItem attaches the view at a position to the container and returns that same view as
 * the page key, isViewFromObject matches it by identity, and destroyItem detaches it again.
 */
package com.ralmezo.ledmedia.fragment.equipment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 以 View 为页的 ViewPager 适配器，页标题取 titles
 */
public class MyViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;
    private List<String> mTitleList;

    public MyViewPagerAdapter(List<View> viewList, List<String> titleList) {
        mViewList = viewList;
        mTitleList = titleList;
    }

    @Override
    public int getCount() {
        // The page count follows the view list only, and titles are read by the same index, so the
        // title list needs at least as many entries as there are views.
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
