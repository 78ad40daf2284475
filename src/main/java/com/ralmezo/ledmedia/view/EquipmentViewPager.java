/*
 * ViewPager that sizes itself to its tallest page when its height isn't fixed.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @function 高度随内容的 ViewPager（wrap_content 时取最高的一页）
 */
public class EquipmentViewPager extends ViewPager {

    public EquipmentViewPager(Context context) {
        super(context);
    }

    public EquipmentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For wrap_content or an unbounded height, each child currently attached is measured with
        // no height limit and the largest wins; pages 200 and 350 px tall give an exact 350 px,
        // even past an AT_MOST bound.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
