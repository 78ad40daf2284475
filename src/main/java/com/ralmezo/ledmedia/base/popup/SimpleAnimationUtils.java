/*
 * Builds the popups' default 300 ms scale animation around the view's centre, either growing from
 * zero or shrinking to zero.
 */
package com.ralmezo.ledmedia.base.popup;

import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

/**
 * @function 弹窗的默认动画
 */
public class SimpleAnimationUtils {

    /**
     * 从中心放大（in）或缩小到中心（out）
     */
    public static Animation getDefaultScaleAnimation(boolean in) {
        float from = in ? 0f : 1f;
        float to = in ? 1f : 0f;
        Animation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        // fillAfter keeps the last frame, so an out animation leaves the content at zero size
        // until the window closes.
        animation.setFillAfter(true);
        return animation;
    }
}
