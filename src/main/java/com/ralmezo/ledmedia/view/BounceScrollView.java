/*
 * A ScrollView whose single child can be dragged past the top or bottom edge and springs back on
 * release; a long downward pull is reported through OnPressedListener. dispatchTouchEvent records
 * each finger position and decides whether the gesture concerns vertical sliding. It passes the
 * event to commOnTouchEvent, then always hands it on to ScrollView. The rect normal holds the
 * child's resting bounds while the child is displaced and is empty otherwise. commOnTouchEvent
 * fills it on the first move at a scroll end, and animation empties it.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    // 最新的x值
    private float lastX = 0;
    // 最新的y值
    private float lastY = 0;
    // 实时更新的x值
    private float currentX = 0;
    private float currentY = 0;

    //判断滑动方向的
    private float distanceX = 0;
    private float distanceY = 0;

    /**
     * Finger y from the previous move that commOnTouchEvent handled.
     */
    private float y;

    private OnPressedListener mOnPressedListener;

    private View inner;

    /**
     * Stays false until one move has been handled, so the first move after a gesture starts shifts
     * the child by zero.
     */
    private boolean isCount = false; // 是否开始计算
    private static final String TAG = "BounceScrollView";

    private Rect normal = new Rect();

    private boolean upDownSlide = false;
    boolean scrollAble = true;

    public BounceScrollView(Context context) {
        this(context, null);
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child found here is required, because a move event reads its top.
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        currentX = ev.getX();
        currentY = ev.getY();

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            distanceX = currentX - lastX;
            distanceY = currentY - lastY;
            // This reduces to: the child is displaced, or the finger moved down since the last
            // event. It is recomputed only on moves and stays set until clear runs on release.
            upDownSlide = (distanceY > 0 && inner.getTop() >= 0) || inner.getTop() != 0 || (distanceY > 0 && inner.getTop() == 0);
        }
        lastX = currentX;
        lastY = currentY;
        if (upDownSlide) {
            if (inner != null && scrollAble) {
                commOnTouchEvent(ev);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }
    /**
     * Turning this off stops only the bounce handling; ordinary scrolling still goes through
     * ScrollView.
     */
    public void setScrollEnable(boolean enable) {
        scrollAble = enable;
    }

    /**
     * 触摸事件
     *
     * @param ev
     */
    public void commOnTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                boolean flag = false;
                if (isNeedAnimation()) {
                    // The pull distance is measured from the resting top. With a 1920-pixel-high
                    // display, the threshold is 1920/6 = 320.
                    int cha = inner.getTop() - normal.top;
                    if (cha >= getResources().getDisplayMetrics().heightPixels / 6) {
                        flag = true;
                    } else {
                        flag = false;
                    }
                    animation(); // 开启动画
                    isCount = false;
                    if (mOnPressedListener != null) {
                        // onPress fires only when the last move went downward and the pull reached
                        // the threshold. The spring-back runs either way.
                        if (distanceY > 0 && flag) {
                            mOnPressedListener.onPress();
                        }
                    }
                }
                clear();
                break;

            case MotionEvent.ACTION_MOVE:
                float preY = y;// 上一次的y坐标
                float nowY = ev.getY();// 时时y坐标
                // Positive when the finger moves up. Half of the distance is applied, so a
                // 40-pixel downward drag lowers the child by 20.
                int deltaY = (int) (preY - nowY);// 滑动距离
                if (!isCount) {
                    // At this point y still holds the previous gesture's position, which is why
                    // the first move is zeroed.
                    deltaY = 0; // 在这里要归零.
                }

                y = nowY;
                // 当滚动到最上或者最下时就不会再滚动，这时移动布局
                if (isNeedMove()) {
                    if (normal.isEmpty()) {
                        // 保存正常的布局位置
                        normal.set(inner.getLeft(), inner.getTop(),
                                inner.getRight(), inner.getBottom());
                    }
                    // inner进行平移
                    inner.layout(inner.getLeft(), inner.getTop()
                                    - deltaY / 2, inner.getRight(),
                            inner.getBottom() - deltaY / 2);

                }
                isCount = true;
                break;
            default:
                break;
        }
    }

    // 开启动画移动
    public void animation() {
        // 开启移动动画
        TranslateAnimation ta = new TranslateAnimation(0, 0, inner.getTop(),
                normal.top);
        // The layout call below puts the child back at once, and this 200 ms animation covers the
        // jump. When the resting top is 0, it starts at the dragged offset and slides to rest.
        ta.setDuration(200);
        inner.startAnimation(ta);
        // 设置回到正常的布局位置
        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
        // Emptying the rect marks the child as at rest, so isNeedAnimation is false until the next
        // pull.
        normal.setEmpty();

    }

    // 是否需要开启动画
    public boolean isNeedAnimation() {
        return !normal.isEmpty();
    }


    public boolean isNeedMove() {
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        // The child may move only at either scroll end. For a child 1500 high in a 1000-high view,
        // that is at scrollY 0 or 500.
        return scrollY == 0 || scrollY == offset;
    }

    private void clear() {
        lastX = 0;
        lastY = 0;
        distanceX = 0;
        distanceY = 0;
        upDownSlide = false;
        isCount = false;
    }

    public void setOnPressedListener(OnPressedListener onPressedListener) {
        mOnPressedListener = onPressedListener;
    }

    public interface OnPressedListener {

        void onPress();
    }
}
