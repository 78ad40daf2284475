/*
 * Shows the pictures of a list of picture units, one at a time, inside a DragScaleView container.
 * play(position) adds a full-size ImageView, loads the chosen unit's local file into it through
 * the image loader, and passes it to the container with the picture settings. playNext uses the
 * custom image view instead: it loads a bitmap scaled to the screen size, converts it for the
 * color mode, picks a switch style and runs one shared ObjectAnimator on the view's switch
 * percent. stop cancels that animator, and recycleListener releases the animator, handler, last
 * bitmap and unit list that these methods share.
 */
package com.ralmezo.ledmedia.fragment.equipment.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.view.DragScaleView;
import com.ralmezo.ledmedia.fragment.equipment.view.EffectImageView;
import com.ralmezo.ledmedia.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.Random;

public class ImagePlayer {

    private BxPicUnit mPicUnit;

    private EffectImageView.SwitchStyle mSwitchStyle;

    /**
     * Created once inside playNext and reused for later switches, so it keeps the view it was
     * first built for until recycleListener sets it to null.
     */
    private ObjectAnimator mAnimator;

    private boolean isPlaying = false;

    private int index = 0;

    private Context mContext;

    private DragScaleView parentContainer;

    private ArrayList<BxPicUnit> picUnits;

    private EffectImageView currentImage;

    private ImageView currentImage1;

    /**
     * Bitmap that was on screen when the last switch animation ended, handed to the view as the
     * outgoing image of the next switch.
     */
    private Bitmap lastBitmap;

    private Handler handler = null;

    private int mScreenWidth;

    private int mScreenHeight;

    private int mColorMode;

    private String mCardType;

    /**
     * Multiplier in the non-flicker animation duration: display speed times this times the
     * container's longer side, in milliseconds.
     */
    private final int SPEED_PARAM = 4;

    private final BxPicture picture;

    /**
     * -1 until play is first called; after that it holds the position as passed, before any wrap
     * to 0.
     */
    private int playPosition = -1;

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return mScreenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public ArrayList<BxPicUnit> getPicUnits() {
        return picUnits;
    }

    public void setPicUnits(ArrayList<BxPicUnit> picUnits) {
        this.picUnits = picUnits;
    }

    public ImagePlayer(Context context, BxPicture picture,
                       ArrayList<BxPicUnit> units, DragScaleView parentContainer, int colorMode,
                       String cardType) {
        mContext = context;
        this.picture = picture;
        picUnits = units;
        this.parentContainer = parentContainer;
        this.mColorMode = colorMode;
        mCardType = cardType;

    }

    /**
     * Stores the requested position before the wrap below, so with 3 units play(3) records 3 but
     * shows unit 0.
     */
    public void play(int position){
        playPosition = position;
        // new Handler() binds to the calling thread's Looper, so the first call must come from a
        // thread that has one, such as the UI thread.
        if(handler == null)
            handler = new Handler();
        currentImage1 = new ImageView(mContext);
        currentImage1.setScaleType(ImageView.ScaleType.FIT_XY);


        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Each call adds a new ImageView on top of the container's earlier children; this method
        // does not remove them.
        parentContainer.addView(currentImage1, params);
        // With a null or empty list the container is emptied, which also drops the view added just
        // above.
        if (picUnits == null || picUnits.size() == 0) {
            parentContainer.removeAllViews();
            return;
        }
        if(position >= picUnits.size()){
            position = 0;
        }
        mPicUnit = picUnits.get(position);
        ImageLoader.getInstance().displayImage("file://" + mPicUnit.getLocalPath(), currentImage1);
        parentContainer.setContent(currentImage1, picture);

    }


    public void stop() {

        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (currentImage != null) {
            currentImage.clearAnimation();
        }
    }

    private void playNext(int position) {
        if (picUnits == null || picUnits.size() == 0) {
            currentImage.setBitmap(null);
            currentImage.invalidate();
            return;
        }
        // Positions past the end wrap to the first unit; a negative position is not caught here.
        if (position >= picUnits.size())
            position = 0;
        mPicUnit = picUnits.get(position);
        mSwitchStyle = getSwitchStyle(mPicUnit.getDisplayEffects());

        // The bitmap is loaded at mScreenWidth by mScreenHeight, so both setters should run before
        // this.
        Bitmap bitmap = BitmapUtils.loadBitmap(mContext, mPicUnit.getLocalPath(), mScreenWidth, mScreenHeight);

        // Mode 1 gives a single-color bitmap, 3 two colors, 7 three colors and 255 the bitmap
        // unchanged; any other mode leaves the view's earlier bitmap in place.
        if (mColorMode == 1)
            currentImage.setBitmap(BitmapUtils.getSingleColorBitmap(bitmap));
        else if (mColorMode == 3)
            currentImage.setBitmap(BitmapUtils.get2ColorBitmap(bitmap));
        else if (mColorMode == 7)
            currentImage.setBitmap(BitmapUtils.get3ColorBitmap(bitmap));
        else if (mColorMode == 255)
            currentImage.setBitmap(bitmap);

        currentImage.setLastBitmap(lastBitmap);
        currentImage.setSwitchStyle(mSwitchStyle);
        if (mAnimator == null) {
            // With one value, the animator runs the view's switchPercent property from its current
            // value up to 1.
            mAnimator = ObjectAnimator.ofFloat(currentImage, "switchPercent", 1F);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            mAnimator.setInterpolator(linearInterpolator);
            mAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Keeping the finished image lets the next switch draw it as the outgoing
                    // picture.
                    lastBitmap = currentImage.getBitmap();

                    if (handler != null)
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                            }
                        }, mPicUnit.getStayTime() * 1000);
                }
                @Override
                public void onAnimationCancel(Animator animation) {

                }
                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }

        // The longer side of the container scales the animation time, and 400 is used when the
        // container has no size yet.
        int animDuration = Math.max(parentContainer.getWidth(), parentContainer.getHeight());
        if (animDuration == 0)
            animDuration = 400;

        // Flicker uses 300 ms per speed step, so speed 2 gives 600 ms; other styles with speed 2
        // on a 128x32 container give 2*4*128 = 1024 ms.
        if (mSwitchStyle == EffectImageView.SwitchStyle.BX06_FLICKER)
            mAnimator.setDuration(mPicUnit.getDisplaySpeed() * 300);
        else
            mAnimator.setDuration(mPicUnit.getDisplaySpeed() * SPEED_PARAM * animDuration);

        mAnimator.start();
    }

    /***
     * 清除所有非栈顶view
     */
    private void clearViewsNotOnTop(){
        int childCount = parentContainer.getChildCount();
        if(childCount >= 3){
            // Removes from index 0 and keeps the top two children, so 5 children become 2; with
            // fewer than 3 nothing changes.
            parentContainer.removeViews(0, childCount - 2);
        }
    }

    private EffectImageView.SwitchStyle getSwitchStyle(int indexValue) {
        EffectImageView.SwitchStyle switchStyle = EffectImageView.SwitchStyle.STATIC;
        EffectImageView.SwitchStyle[] values = EffectImageView.SwitchStyle.values();
        Random random = new Random();

        // Card types that do not start with "YQ" use the style codes offset by 200, so effect 5 is
        // looked up as 205.
        if (!mCardType.startsWith("YQ"))
            indexValue += 200;
        // A code that matches no style leaves the result as STATIC.
        for (EffectImageView.SwitchStyle value : values) {
            if (value.getIndexValue() == indexValue) {
                switchStyle = value;
                break;
            }
        }

        // A random style draws again with a new code, 0 to 46 with 1 replaced by 2, or 0 to 47 for
        // the BX06 variant, and resolves it by recursion; the 200 offset is added again in the
        // call.
        if (switchStyle == EffectImageView.SwitchStyle.RANDOM_DISPLAY) {
            int effect = random.nextInt(47);
            switchStyle = getSwitchStyle(effect == 1 ? 2 : effect);
        } else if (switchStyle == EffectImageView.SwitchStyle.BX06_RANDOM) {
            switchStyle = getSwitchStyle(random.nextInt(48));
        }

        return switchStyle;
    }

    private EffectImageView.OnRecycleListener recycleListener = new EffectImageView.OnRecycleListener() {
        @Override
        public void onRecycle() {
            // Setting the animator to null makes the next playNext build a new one.
            if (mAnimator != null) {
                mAnimator.cancel();
                mAnimator = null;
            }
            if (handler != null) {
                // The null token removes every pending callback and message on this handler.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
            if (lastBitmap != null && !lastBitmap.isRecycled()) {
                lastBitmap.recycle();
                lastBitmap = null;
            }
            // This clears the list passed to the constructor or setPicUnits, because the field
            // refers to the same list.
            if (picUnits != null)
                picUnits.clear();
            mSwitchStyle = null;
        }
    };
}
