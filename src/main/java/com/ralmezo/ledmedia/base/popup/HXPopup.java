/*
 * Full-screen popup: a dimmed FrameLayout root fills a MATCH_PARENT PopupWindow, and inside it a
 * SizeFrame holds the subclass content at the chosen gravity, capped by optional maximum sizes.
 * The constructor builds the whole tree and calls onCreateContentView() before any subclass field
 * initializer runs. showPopupWindow() places the window over the activity's decor view and plays a
 * show animation. dismiss() plays a dismiss animation, and mDismissing blocks repeat calls until
 * the delayed real dismiss. Taps on the dimmed area and the back key both route to dismiss(), each
 * behind its own flag.
 */
package com.ralmezo.ledmedia.base.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * @function 弹窗基类：全屏的 PopupWindow，背景为遮罩色，内容按 gravity 摆放
 * (content from onCreateContentView, shown over the activity's window).
 */
public abstract class HXPopup {

    private Context hxContext;
    private PopupWindow mPopupWindow;
    private FrameLayout mRootView;//全屏遮罩
    /**
     * Its maxWidth and maxHeight come from setMaxWidth and setMaxHeight; 0 means no cap.
     */
    private SizeFrame mContentFrame;//内容的外层，限制最大宽高
    private View mContentView;
    private int mGravity = Gravity.CENTER;
    private Animation mShowAnimation;
    private Animation mDismissAnimation;
    private boolean mOutSideDismiss = true;
    private boolean mBackPressEnable = true;
    /**
     * True from the start of a dismiss animation until its delayed window dismiss, so a second
     * dismiss() cannot restart the animation.
     */
    private boolean mDismissing;

    public HXPopup(Context context) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public HXPopup(Context context, int width, int height) {
        this(context, width, height, true);
    }

    public HXPopup(Context context, boolean focusable) {
        this(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
    }

    public HXPopup(Context context, int width, int height, boolean focusable) {
        hxContext = context;
        mRootView = new FrameLayout(context);
        // Semi-transparent black overlay behind the content; setBackgroundColor replaces it.
        mRootView.setBackgroundColor(Color.parseColor("#8f000000"));
        mContentFrame = new SizeFrame(context);
        // Runs inside the base constructor, so a subclass override sees its own fields still
        // unset.
        mContentView = onCreateContentView();
        if (mContentView != null) {
            ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
            // The content's own layout params win when createPopupById produced some; otherwise
            // the constructor's width and height apply.
            mContentFrame.addView(mContentView, lp != null ? lp : new FrameLayout.LayoutParams(width, height));
        }
        // mGravity is still CENTER here, because setPopupGravity can only be called after
        // construction.
        mRootView.addView(mContentFrame, new FrameLayout.LayoutParams(width, height, mGravity));
        //点击内容以外的遮罩
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only taps on the overlay get here, since the clickable content frame consumes
                // its own touches. Returning true consumes the overlay touch even when outside
                // dismissal is off.
                if (event.getAction() == MotionEvent.ACTION_UP && mOutSideDismiss) {
                    dismiss();
                }
                return true;
            }
        });
        // Makes the frame consume touches its children leave, so a tap inside the content never
        // bubbles up to the overlay's dismiss listener.
        mContentFrame.setClickable(true);
        // Lets the root take focus after show, so its key listener receives the back key.
        mRootView.setFocusableInTouchMode(true);
        mRootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    if (mBackPressEnable) {
                        dismiss();
                    }
                    // The back key is consumed even when disabled, so a disabled back press does
                    // nothing at all.
                    return true;
                }
                return false;
            }
        });
        // The window always covers the whole screen; the constructor's width and height size only
        // the content frame.
        mPopupWindow = new PopupWindow(mRootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, focusable);
        // Transparent window background, so only the root's overlay colour shows.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setClippingEnabled(false);
    }

    /**
     * 子类返回弹窗内容，一般为 createPopupById(R.layout.xxx)
     */
    public abstract View onCreateContentView();

    protected View createPopupById(int layoutId) {
        // Inflates against mContentFrame without attaching, so the XML root's layout attributes
        // become FrameLayout params that the constructor then uses.
        return LayoutInflater.from(hxContext).inflate(layoutId, mContentFrame, false);
    }

    protected Animation onCreateShowAnimation() {
        return null;
    }

    protected Animation onCreateDismissAnimation() {
        return null;
    }

    protected Animation getDefaultScaleAnimation(boolean in) {
        return SimpleAnimationUtils.getDefaultScaleAnimation(in);
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * Returns null before any content exists or for id 0; otherwise it searches only the content,
     * not the overlay.
     */
    public <T extends View> T findViewById(int id) {
        if (mContentView != null && id != 0) {
            return mContentView.findViewById(id);
        }
        return null;
    }

    public HXPopup setPopupGravity(int gravity) {
        mGravity = gravity;
        ((FrameLayout.LayoutParams) mContentFrame.getLayoutParams()).gravity = gravity;
        mContentFrame.requestLayout();
        return this;
    }

    public HXPopup setOffsetY(int offsetY) {
        // Translation shifts the drawn content and its touch area without a new layout; positive
        // values move it down.
        mContentFrame.setTranslationY(offsetY);
        return this;
    }

    public HXPopup setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
        return this;
    }

    public HXPopup setDismissAnimation(Animation dismissAnimation) {
        mDismissAnimation = dismissAnimation;
        return this;
    }

    public HXPopup setOutSideDismiss(boolean outSideDismiss) {
        mOutSideDismiss = outSideDismiss;
        return this;
    }

    public HXPopup setBackPressEnable(boolean backPressEnable) {
        mBackPressEnable = backPressEnable;
        return this;
    }

    /**
     * 没有模糊效果：遮罩色代替
     */
    public HXPopup setBlurBackgroundEnable(boolean blurBackgroundEnable) {
        return this;
    }

    public HXPopup setBackgroundColor(int color) {
        mRootView.setBackgroundColor(color);
        return this;
    }

    public void setMinWidth(int minWidth) {
        mContentFrame.setMinimumWidth(minWidth);
    }

    public void setMaxWidth(int maxWidth) {
        // A value of 0 or less removes the cap; see SizeFrame.limit.
        mContentFrame.maxWidth = maxWidth;
        mContentFrame.requestLayout();
    }

    public void setMaxHeight(int maxHeight) {
        mContentFrame.maxHeight = maxHeight;
        mContentFrame.requestLayout();
    }

    public int getScreenWidth() {
        return hxContext.getResources().getDisplayMetrics().widthPixels;
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void showPopupWindow() {
        // findActivity unwraps ContextWrappers, so the context passed in must lead to an Activity.
        final View anchor = findActivity(hxContext).getWindow().getDecorView();
        Runnable show = new Runnable() {
            @Override
            public void run() {
                // Guards against showing twice, for example when a posted run follows an earlier
                // direct show.
                if (mPopupWindow.isShowing()) {
                    return;
                }
                mDismissing = false;
                mPopupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
                // Focus goes to the root so that its key listener gets the back key.
                mRootView.requestFocus();
                // An animation set through the setter takes precedence over the subclass hook.
                Animation animation = mShowAnimation != null ? mShowAnimation : onCreateShowAnimation();
                if (animation != null) {
                    mContentFrame.startAnimation(animation);
                }
            }
        };
        //窗口还没有 token 时等它附着后再显示
        if (anchor.getWindowToken() == null) {
            // Before the activity window is attached the decor view has no token to show against,
            // so the show is posted to run once the view's queue runs after attachment.
            anchor.post(show);
        } else {
            show.run();
        }
    }

    public void dismiss() {
        // Does nothing when hidden, or when a dismiss animation is already running.
        if (!mPopupWindow.isShowing() || mDismissing) {
            return;
        }
        Animation animation = mDismissAnimation != null ? mDismissAnimation : onCreateDismissAnimation();
        if (animation == null) {
            // With no animation the window closes at once, and mDismissing stays false.
            mPopupWindow.dismiss();
            return;
        }
        mDismissing = true;
        mContentFrame.startAnimation(animation);
        // The window closes after the animation's duration, e.g. 300 ms for the default scale
        // animation; fillAfter keeps the content shrunk until then.
        mRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mDismissing = false;
                mPopupWindow.dismiss();
            }
        }, animation.getDuration());
    }

    private static Activity findActivity(Context context) {
        // Walks base contexts until it reaches an Activity; e.g. a theme wrapper around an
        // activity yields that activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }

    /**
     * 内容外层：测量时不超过最大宽高
     */
    private static class SizeFrame extends FrameLayout {
        int maxWidth;
        int maxHeight;

        SizeFrame(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Both specs are capped before the normal FrameLayout measure runs.
            super.onMeasure(limit(widthMeasureSpec, maxWidth), limit(heightMeasureSpec, maxHeight));
        }

        private static int limit(int spec, int max) {
            // A cap of 0 or less leaves the spec as it is.
            if (max <= 0) {
                return spec;
            }
            int mode = MeasureSpec.getMode(spec);
            if (mode == MeasureSpec.UNSPECIFIED) {
                // UNSPECIFIED becomes AT_MOST max, so the content may grow only up to the cap.
                return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
            }
            // EXACTLY and AT_MOST keep their mode, with size min(size, max); e.g. AT_MOST 1080
            // with max 800 becomes AT_MOST 800.
            return MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(spec), max), mode);
        }
    }
}
