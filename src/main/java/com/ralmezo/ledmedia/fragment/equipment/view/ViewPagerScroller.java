/*
 * Changes the speed of ViewPager page turns by giving every scroll the same duration.
 * initViewPagerScroll swaps this scroller into the pager through reflection. After that, both
 * startScroll overloads ignore the duration passed in.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 控制 ViewPager 翻页速度：替换 ViewPager 的 mScroller，滑动时长固定为 setScrollDuration 的值
 */
public class ViewPagerScroller extends Scroller {
    private int mScrollDuration = 250;

    /**
     * Quintic ease-out: t=0 gives 0, t=0.5 gives 1-0.03125=0.96875, and t=1 gives 1, so most of
     * the movement happens early.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public ViewPagerScroller(Context context) {
        super(context, sInterpolator);
    }

    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
