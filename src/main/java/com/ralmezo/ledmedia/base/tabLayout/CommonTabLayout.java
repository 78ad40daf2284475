/*
 * Tab bar of equal-width text tabs, each tied by index to a fragment in one container. setTabData
 * removes the fragments already in that container, adds all the new ones hidden, shows the first,
 * and then builds the tab views. Clicking tab i shows fragment i, hides the rest and recolours the
 * tabs. Titles, icons and fragments are matched by position only, so both lists must be in the
 * same order.
 */
package com.ralmezo.ledmedia.base.tabLayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * @function 底部（或顶部）标签栏：一个标签对应一个 Fragment，切换时 show/hide
 */
public class CommonTabLayout extends LinearLayout {
    private static final int TEXT_SELECT_COLOR = Color.parseColor("#ff2196f3");
    private static final int TEXT_UNSELECT_COLOR = Color.parseColor("#ff666666");

    private ArrayList<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private ArrayList<Fragment> mFragments;
    private FragmentManager mFragmentManager;
    /**
     * Index of the highlighted tab, read by updateTabSelection.
     */
    private int mCurrentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 设置标签并把 fragments 加入 containerViewId，只显示第一个；容器里先前的 fragments 移除
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        mTabEntitys = tabEntitys;
        mFragments = fragments;
        mFragmentManager = fa.getSupportFragmentManager();
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // A fragment's id is the container it was added to, so this removes everything held in
        // that container and a repeated setTabData does not stack old fragments under new ones.
        for (Fragment old : mFragmentManager.getFragments()) {
            if (old.getId() == containerViewId) transaction.remove(old);
        }
        for (Fragment fragment : fragments) {
            transaction.add(containerViewId, fragment);
            // Each fragment stays added and only changes visibility later, so switching tabs does
            // not recreate its views.
            transaction.hide(fragment);
        }
        if (!fragments.isEmpty()) {
            // With an empty list nothing is shown, and mCurrentTab is still 0.
            transaction.show(fragments.get(0));
        }
        transaction.commit();
        mCurrentTab = 0;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(mTabEntitys.get(i).getTabTitle());
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 gives the tabs equal shares, e.g. four tabs on a 1080 px bar
            // get 270 px each.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private void setCurrentTab(int currentTab) {
        // An index past the fragment list still moves the highlight but leaves the fragments
        // untouched.
        if (mFragments != null && currentTab < mFragments.size()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                if (i == currentTab) {
                    transaction.show(mFragments.get(i));
                } else {
                    transaction.hide(mFragments.get(i));
                }
            }
            transaction.commit();
        }
        mCurrentTab = currentTab;
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Child i was built from entry i, so both lists line up.
            CustomTabEntity entity = mTabEntitys.get(i);
            boolean select = i == mCurrentTab;
            tab.setSelected(select);
            tab.setTextColor(select ? TEXT_SELECT_COLOR : TEXT_UNSELECT_COLOR);
            int icon = select ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            // The icon is drawn above the text, and an id of 0 shows no icon.
            tab.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
        }
    }
}
