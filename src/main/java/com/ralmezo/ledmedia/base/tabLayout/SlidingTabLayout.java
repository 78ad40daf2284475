/*
 * Tab strip for a ViewPager: one equal-width tab per adapter page, titled by getPageTitle, with a
 * 2 dp bar drawn under or over the selected tab. Clicking a tab sets the pager's item, and the
 * pager's page-selected callback then updates mCurrentTab and redraws, so selection always flows
 * from the pager. The tabs are built in setViewPager from the adapter as it is at that moment.
 */
package com.ralmezo.ledmedia.base.tabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * @function 与 ViewPager 联动的标签栏：标签取 adapter 的 pageTitle，选中标签下（或上）画一条线
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECT_COLOR = Color.parseColor("#ff2196f3");
    private static final int UNSELECT_COLOR = Color.parseColor("#ff666666");

    private ViewPager mViewPager;
    private int mCurrentTab;
    private int mUnderlineGravity = Gravity.BOTTOM;
    private final Paint mIndicatorPaint = new Paint();

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // A LinearLayout skips onDraw by default; this turns drawing on so the indicator appears.
        setWillNotDraw(false);
        mIndicatorPaint.setColor(SELECT_COLOR);
    }

    public void setViewPager(ViewPager vp) {
        mViewPager = vp;
        // The highlight follows the pager on swipes as well as on tab clicks.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurrentTab = position;
                updateTabSelection();
            }
        });
        // Starts from the pager's current item, so the highlight matches even when the pager is
        // not on page 0.
        mCurrentTab = vp.getCurrentItem();
        notifyDataSetChanged();
    }

    /**
     * Gravity.TOP 画在标签上方，其它值画在下方
     */
    public void setUnderlineGravity(int underlineGravity) {
        mUnderlineGravity = underlineGravity;
        invalidate();
    }

    private void notifyDataSetChanged() {
        removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        // A pager without an adapter gives an empty strip.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(adapter.getPageTitle(i));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabSelection();
    }

    private void updateTabSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == mCurrentTab);
            tab.setTextColor(i == mCurrentTab ? SELECT_COLOR : UNSELECT_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt returns null for an index out of range, such as when there are no tabs, and
        // then nothing is drawn.
        View tab = getChildAt(mCurrentTab);
        if (tab == null) {
            return;
        }
        // Converts 2 dp to pixels, e.g. density 3.0 gives 6 px.
        float height = 2 * getResources().getDisplayMetrics().density;
        // TOP puts the bar at y = 0; any other value puts it at the bottom edge, e.g. a 144 px
        // height with a 6 px bar gives top 138.
        float top = mUnderlineGravity == Gravity.TOP ? 0 : getHeight() - height;
        // The bar spans the selected tab's left and right edges, so it matches that tab's weighted
        // width.
        canvas.drawRect(tab.getLeft(), top, tab.getRight(), top + height, mIndicatorPaint);
    }
}
