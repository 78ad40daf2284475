/*
 * Draws a transition between a previous image (lastBitmap) and a current image (bitmap), driven by
 * a progress value, switchPercent, that runs from 0 to 1. A caller sets both bitmaps and a
 * SwitchStyle, then calls setSwitchPercent step by step; each call runs the style's
 * switchPercentChanged hook and invalidates the view. The view's onDraw scales the current bitmap
 * to the canvas, clips to the canvas and hands the canvas to the style's onDraw, which composes
 * the frame from the two images. The styles share one static crop bitmap and two static paints,
 * and MOSAIC also keeps per-view cell state that is reset whenever progress is exactly 0.
 * Detaching the view notifies an optional listener and recycles the bitmaps.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.utils.ActivityUtils;

import java.util.HashSet;
import java.util.Random;

/**
 * A View whose whole picture comes from the active SwitchStyle. The state that SwitchStyle reads
 * (bitmap, lastBitmap and switchPercent) lives here, and the mosaic fields further down serve only
 * MOSAIC through drawMosaic.
 */
public class EffectImageView extends View {

    /**
     * Each constant pairs a numeric index with its own onDraw for one transition frame. Constants
     * numbered from 200 mostly reuse the drawing of an earlier constant by calling its onDraw
     * directly. Every constant reads switchPercent, bitmap and lastBitmap straight from the view
     * passed in.
     */
    public enum SwitchStyle {
        /**
         * Draws the current image at the origin and ignores progress, so the switch happens at
         * once.
         */
        FAST_SHOW(0) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //快闪
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Draws nothing at all, so a frame in this style adds no image to the canvas; BX06_RANDOM
         * delegates here.
         */
        RANDOM_DISPLAY(1) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //随机显示
            }
        },
        /**
         * Same output as FAST_SHOW: the current image at the origin, whatever the progress.
         */
        STATIC(2) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //静止显示
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * The old image moves up and out while the new one follows it in from below, both shifted
         * by y = progress × height. Example: 100 high at 0.3 gives y = 30, so old rows 30 to 99
         * are drawn at 0 to 69 and the new image starts at row 70.
         */
        PUSH_UP(3) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向上移动
                int y = (int) (iv.switchPercent * canvas.getHeight());
                // At the end y equals the height, and the old-image crop below would have zero
                // height, which Bitmap.createBitmap rejects, so the full new image is drawn
                // instead.
                if (y >= canvas.getHeight()) {
                    //防止切换时结尾闪一下
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                // With no previous image only the incoming new image is drawn, so whatever the
                // canvas already holds above it stays.
                if (iv.lastBitmap != null) {
                    // The crop is taken from lastBitmap in canvas units, so lastBitmap needs to be
                    // at least canvas size; onDraw rescales it only after a size change.
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, y,
                            canvas.getWidth(), canvas.getHeight() - y);
                    canvas.drawBitmap(tempBitmap, 0, 0, null);
                }
                canvas.drawBitmap(iv.getBitmap(), 0, canvas.getHeight() - y, null);
            }
        },
        /**
         * The old image moves down while the bottom strip of the new image grows from the top
         * edge. y is kept at least 1 because a zero-height crop is rejected. Example: 100 high at
         * 0.25 gives y = 25; the old image is drawn from row 25, and new rows 75 to 99 fill rows 0
         * to 24. At 1 the crop spans the whole new image.
         */
        PUSH_DOWN(4) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向下移动
                int y = (int) (iv.switchPercent * canvas.getHeight()) > 0 ? (int) (iv.switchPercent * canvas
                        .getHeight()) : 1;
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, y, null);
                }
                // tempBitmap is the static field shared by all styles, so each crop replaces the
                // one kept there from the previous frame.
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0,
                        canvas.getHeight() - y, canvas.getWidth(), y);
                canvas.drawBitmap(tempBitmap, 0, 0, null);
            }
        },
        /**
         * Horizontal form of PUSH_UP: the old image moves left and the new one follows from the
         * right, both by x = progress × width. Example: 200 wide at 0.3 gives x = 60; old columns
         * 60 to 199 go to 0 to 139 and the new image starts at column 140.
         */
        PUSH_LEFT(5) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向左移动
                int x = (int) (iv.switchPercent * canvas.getWidth());
                // At x equal to the width the old crop would be zero wide, so the finished frame
                // is drawn directly.
                if (x >= canvas.getWidth()) {
                    //防止切换时结尾闪一下
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, x, 0,
                            canvas.getWidth() - x, canvas.getHeight());
                    canvas.drawBitmap(tempBitmap, 0, 0, null);
                }
                canvas.drawBitmap(iv.getBitmap(), canvas.getWidth() - x, 0, null);
            }
        },
        /**
         * The old image moves right while the rightmost x columns of the new image fill in from
         * the left edge; x is at least 1 to keep the crop non-empty. Example: 200 wide at 0.3
         * gives x = 60; old columns 0 to 139 go to 60 to 259, clipped at 199, and new columns 140
         * to 199 go to 0 to 59.
         */
        PUSH_RIGHT(6) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向右移动
                int x = (int) (iv.switchPercent * canvas.getWidth()) > 0 ? (int) (iv.switchPercent * canvas
                        .getWidth()) : 1;
                // At full width the old crop would be zero wide, so the whole new image is drawn
                // and nothing else.
                if (x >= canvas.getWidth()) {
                    //防止切换时结尾闪一下
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, 0,
                            canvas.getWidth() - x, canvas.getHeight());
                    canvas.drawBitmap(tempBitmap, x, 0, null);
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth()
                        - x, 0, x, canvas.getHeight());
                canvas.drawBitmap(tempBitmap, 0, 0, null);
            }
        },
        /**
         * The old image stays put while the new one slides down over it from above, offset by −(1
         * − progress) × height. Example: 100 high at 0.25 puts the new image at y = −75, so only
         * its bottom 25 rows show at the top.
         */
        SLIDE_FROM_TOP(7) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上移动的移动切换
                float y = -((1 - iv.switchPercent) * canvas.getHeight());
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(iv.getBitmap(), 0, y, null);
            }
        },
        /**
         * Like SLIDE_FROM_TOP but entering from below: 100 high at 0.25 puts the new image at y =
         * 75, so its top 25 rows cover the bottom of the old one.
         */
        SLIDE_FROM_DOWN(8) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从下移动的移动切换
                float y = ((1 - iv.switchPercent) * canvas.getHeight());
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(iv.getBitmap(), 0, y, null);
            }
        },
        /**
         * The new image slides in from the left over a fixed old image; 200 wide at 0.25 draws it
         * at x = −150, showing its rightmost 50 columns.
         */
        SLIDE_FROM_LEFT(9) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左移动的移动切换
                float x = -((1 - iv.switchPercent) * canvas.getWidth());
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(iv.getBitmap(), x, 0, null);
            }
        },
        /**
         * The new image slides in from the right over a fixed old image; 200 wide at 0.25 draws it
         * at x = 150.
         */
        SLIDE_FROM_RIGHT(10) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右移动的移动切换
                float x = ((1 - iv.switchPercent) * canvas.getWidth());
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(iv.getBitmap(), x, 0, null);
            }
        },
        /**
         * Paints the top part of the new image and smears its last row down over the rest of the
         * canvas, so the old image is never shown. Height is at least 1 so the crop stays valid.
         * Example: 100 high at 0.4 draws new rows 0 to 39, then copies row 39 into rows 40 to 99.
         */
        BUILD_FROM_UP(11) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上建立
                int height = (int) (canvas.getHeight() * iv.switchPercent) > 0 ? (int) (canvas
                        .getHeight() * iv.switchPercent) : 1;
                tempBitmap = Bitmap
                        .createBitmap(iv.getBitmap(), 0, 0, canvas.getWidth(),
                                height);
                Bitmap tempLine = Bitmap.createBitmap(tempBitmap, 0, height - 1,
                        canvas.getWidth(), 1);
                canvas.drawBitmap(tempBitmap, 0, 0, null);
                // One drawBitmap per remaining row, so the work grows with the canvas height
                // rather than with progress.
                for (int i = height; i < canvas.getHeight(); i += 1) {
                    canvas.drawBitmap(tempLine, 0, i, null);
                }
            }
        },
        /**
         * Paints the bottom strip of the new image and repeats its top row upward to row 0.
         * Example: 100 high at 0.4 draws new rows 60 to 99 in place, then copies row 60 into rows
         * 60 down to 0; the first copy lands on the same row and changes nothing.
         */
        BUILD_FROM_DOWN(12) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从下建立
                int height = (int) (canvas.getHeight() * iv.switchPercent) > 0 ? (int) (canvas
                        .getHeight() * iv.switchPercent) : 1;
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0,
                        canvas.getHeight() - height, canvas.getWidth(),
                        height);
                Bitmap tempLine = Bitmap.createBitmap(tempBitmap, 0, 0,
                        canvas.getWidth(), 1);
                canvas.drawBitmap(tempBitmap, 0, canvas.getHeight()
                        - height, null);
                for (int i = canvas.getHeight() - height; i >= 0; i--) {
                    canvas.drawBitmap(tempLine, 0, i, null);
                }
            }
        },
        /**
         * Column form of BUILD_FROM_UP: 200 wide at 0.25 draws new columns 0 to 49, then repeats
         * column 49 across columns 50 to 199.
         */
        BUILD_FROM_LEFT(13) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左建立
                int width = (int) (canvas.getWidth() * iv.switchPercent) > 0 ? (int) (canvas
                        .getWidth() * iv.switchPercent) : 1;
                tempBitmap = Bitmap
                        .createBitmap(iv.getBitmap(), 0, 0, width, canvas.getHeight());
                Bitmap tempLine = Bitmap.createBitmap(tempBitmap,
                        width - 1, 0, 1, canvas.getHeight());
                canvas.drawBitmap(tempBitmap, 0, 0, null);
                for (int i = width; i < canvas.getWidth(); i += 1) {
                    canvas.drawBitmap(tempLine, i, 0, null);
                }
            }
        },
        /**
         * Column form of BUILD_FROM_DOWN: the right strip of the new image is drawn in place and
         * its leftmost column is repeated from that strip's left edge down to column 0.
         */
        BUILD_FROM_RIGHT(14) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右建立
                int width = (int) (canvas.getWidth() * iv.switchPercent) > 0 ? (int) (canvas
                        .getWidth() * iv.switchPercent) : 1;
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(),
                        canvas.getWidth() - width, 0, width, canvas.getHeight());
                Bitmap tempLine = Bitmap.createBitmap(tempBitmap, 0, 0, 1,
                        canvas.getHeight());
                canvas.drawBitmap(tempBitmap, canvas.getWidth()
                        - width, 0, null);
                for (int i = canvas.getWidth() - width; i >= 0; i--) {
                    canvas.drawBitmap(tempLine, i, 0, null);
                }
            }
        },
        /**
         * Nothing moves: the old image is drawn whole and the bottom strip of the new image is
         * uncovered in place as it grows upward. Example: 100 high at 0.3 shows new rows 70 to 99
         * over old rows 0 to 69.
         */
        REVEAL_FROM_BOTTOM(15) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从下显露的移动切换
                int height = (int) (canvas.getHeight() * iv.switchPercent) > 0 ? (int) (canvas
                        .getHeight() * iv.switchPercent) : 1;
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, canvas.getHeight()
                                - height, canvas.getWidth(),
                        height);
                canvas.drawBitmap(tempBitmap, 0,
                        canvas.getHeight() - height, null);
            }
        },
        /**
         * Top-down form of REVEAL_FROM_BOTTOM. The crop is taken before the old image is drawn,
         * but since it is only drawn afterwards the layering is unchanged.
         */
        REVEAL_FROM_UP(16) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上显露的移动切换
                int height = (int) (canvas.getHeight() * iv.switchPercent) > 0 ? (int) (canvas
                        .getHeight() * iv.switchPercent) : 1;
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0,
                        canvas.getWidth(), height);
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, 0, 0, null);
            }
        },
        /**
         * Uncovers the new image in place from the right edge, width = progress × width, at least
         * 1.
         */
        REVEAL_FROM_RIGHT(17) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右显露的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent) > 0 ? (int) (canvas
                        .getWidth() * iv.switchPercent) : 1;
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(),
                        canvas.getWidth() - width, 0, width, canvas.getHeight());
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, canvas.getWidth() - width, 0, null);
            }
        },
        /**
         * Uncovers the new image in place from the left edge over the full-size old image.
         */
        REVEAL_FROM_LEFT(18) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左显露的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent) > 0 ? (int) (canvas
                        .getWidth() * iv.switchPercent) : 1;
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, width,
                        canvas.getHeight());
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, 0, 0, null);
            }
        },
        /**
         * Uncovers a top-left rectangle of the new image that grows to the full canvas. Example:
         * 200 × 100 at 0.5 shows a 100 × 50 corner.
         */
        REVEAL_FROM_TOP_LEFT(19) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左上显露的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent);
                int height = (int) (canvas.getHeight() * iv.switchPercent);
                // If either side truncates to 0, both are set to 1, so the first frames show a 1 ×
                // 1 pixel and never an empty crop.
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, width,
                        height);
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, 0, 0, null);
            }
        },
        /**
         * Same as REVEAL_FROM_TOP_LEFT but anchored at the top-right, with the crop and the draw
         * both starting at column width − w.
         */
        REVEAL_FROM_TOP_RIGHT(20) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右上显露的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent);
                int height = (int) (canvas.getHeight() * iv.switchPercent);
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(),
                        canvas.getWidth() - width, 0, width, height);
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, canvas.getWidth() - width, 0, null);
            }
        },
        /**
         * Anchored at the bottom-left; the crop and the draw both start at row height − h, so the
         * new pixels stay where they belong.
         */
        REVEAL_FROM_BOTTOM_LEFT(21) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左下显露的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent);
                int height = (int) (canvas.getHeight() * iv.switchPercent);
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0,
                        canvas.getHeight() - height, width, height);
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, 0, canvas.getHeight() - height, null);
            }
        },
        /**
         * Anchored at the bottom-right corner; both the crop origin and the draw position are
         * offset by the remaining width and height.
         */
        REVEAL_FROM_BOTTOM_RIGHT(22) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右下显露的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent);
                int height = (int) (canvas.getHeight() * iv.switchPercent);
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(),
                        canvas.getWidth() - width, canvas.getHeight() - height, width, height);
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(tempBitmap, canvas.getWidth() - width, canvas.getHeight() -
                        height, null);
            }
        },
        /**
         * Draws the new image whole, then covers it with a centred window of the old image that
         * shrinks as progress grows, so the new image appears from the edges inward. width and
         * height are the border on each side. Example: 200 × 100 at 0.5 gives a 50 × 25 border and
         * a 100 × 50 old window at (50, 25).
         */
        CENTER_SCALE(23) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //中心缩放
                int width = (int) (canvas.getWidth() * iv.switchPercent) / 2;
                int height = (int) (canvas.getHeight() * iv.switchPercent) / 2;
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                // Once the window has no width left only the new image remains; this test looks
                // only at the width.
                if (canvas.getWidth() - width * 2 <= 0) {
                    return;
                }
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, width, height,
                            canvas.getWidth() - width * 2, canvas.getHeight() - height * 2);
                    canvas.drawBitmap(tempBitmap, width, height, null);
                } else {
                    // Without a previous image, the window is filled with NORMAL_PAINT.
                    canvas.drawRect(width, height, canvas.getWidth() - width,
                            canvas.getHeight() - height, NORMAL_PAINT);
                }
            }
        },
        /**
         * Four corner patches of the new image, each progress × half the canvas, grow over the old
         * image until they meet. Example: 200 × 100 at 0.5 gives four 50 × 25 corners.
         */
        FOUR_CORNER_IN(24) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //四角放入
                int width = (int) (canvas.getWidth() * iv.switchPercent) / 2;
                int height = (int) (canvas.getHeight() * iv.switchPercent) / 2;
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                // Just short of 1, truncation can leave a gap between the patches, e.g. 199 wide
                // at 0.999 gives 99-wide patches and a one-column gap, so at exactly 1 the whole
                // new image is drawn instead.
                if (iv.switchPercent == 1) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), 0, 0, width,
                        height), 0, 0, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth() -
                        width, 0, width, height), canvas.getWidth() - width, 0, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), 0, canvas.getHeight() -
                        height, width, height), 0, canvas.getHeight() - height, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth() -
                                width,
                        canvas.getHeight() - height, width, height), canvas.getWidth() -
                        width, canvas.getHeight() - height, null);
            }
        },
        /**
         * The old image shrinks into its four corners while the new image fills a cross-shaped
         * area plus the centre. width and height are each corner's size, (1 − progress) × half the
         * canvas. Example: 200 × 100 at 0.5 keeps four 50 × 25 old corners, and five new bands
         * cover the rest.
         */
        FOUR_CORNER_OUT(25) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //四角取出
                int width = (int) (canvas.getWidth() * (1 - iv.switchPercent)) / 2;
                int height = (int) (canvas.getHeight() * (1 - iv.switchPercent)) / 2;
                // With no corner left, or at exactly 1, the finished frame is drawn on its own.
                if (iv.switchPercent == 1 || width <= 0 || height <= 0) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                // At 0 the middle bands can be zero wide, e.g. 200 wide gives width 100 and 200 −
                // 2 × 100 = 0, which createBitmap rejects, so only the old image is shown.
                if (iv.switchPercent == 0) {
                    return;
                }
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), width, 0,
                        canvas.getWidth() - width * 2, height), width, 0, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), width, canvas.getHeight() -
                                height,
                        canvas.getWidth() - width * 2, height), width, canvas.getHeight() -
                        height, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), 0, height, width,
                        canvas.getHeight() - height * 2), 0, height, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth() -
                        width,
                        height, width, canvas.getHeight() - height * 2), canvas.getWidth() -
                        width, height, null);
                canvas.drawBitmap(Bitmap.createBitmap(iv.getBitmap(), width, height,
                        canvas.getWidth() - width * 2, canvas.getHeight() - height * 2), width, height, null);
            }
        },
        /**
         * Splits the canvas into 10 horizontal bands of height ceil(height / 10). Even bands of
         * the new image grow from the left and odd bands grow from the right, each progress ×
         * width wide, over the old image. Example: 95 high gives 10-row bands at rows 0, 10, …,
         * 90.
         */
        BARS_FROM_BOTH(26) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左右变成条状的移动切换
                int width = (int) (canvas.getWidth() * iv.switchPercent);
                int key = 10;
                int height = (canvas.getHeight() % key > 0 ? 1 : 0) + canvas.getHeight()
                        / key;

                // Band height is at least 1 for any positive height, so in practice this mainly
                // stops a zero width early in the transition.
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                for (int i = 0; i < key; i++) {
                    if (i % 2 == 0) {
                        tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, i * height,
                                width, height);
                        canvas.drawBitmap(tempBitmap, 0, i * height, null);
                    } else {
                        // The last band (index 9, always odd here) takes whatever rows are left,
                        // which can be fewer than the band height: 95 high leaves 95 − 90 = 5
                        // rows.
                        if (i == key - 1) {
                            tempBitmap = Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth() -
                                    width, i * height, width, canvas.getHeight() - i * height);
                        } else {
                            tempBitmap = Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth() -
                                    width, i * height, width, height);
                        }
                        canvas.drawBitmap(tempBitmap, canvas.getWidth() - width, i * height,
                                null);
                    }
                }
            }
        },
        /**
         * Column form of BARS_FROM_BOTH: 10 columns of width ceil(width / 10); even columns grow
         * down from the top and odd ones grow up from the bottom. Example: 205 wide gives 21-wide
         * columns, and the last one at 189 is 16 wide.
         */
        BARS_FROM_TOP_BOTTOM(27) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上下变成条状的移动切换
                int height = (int) (canvas.getHeight() * iv.switchPercent);
                int key = 10;
                int width = (canvas.getWidth() % key > 0 ? 1 : 0) + canvas.getWidth()
                        / key;
                if (height <= 0 || width <= 0) {
                    height = 1;
                    width = 1;
                }
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                for (int i = 0; i < key; i++) {
                    if (i % 2 == 0) {
                        tempBitmap = Bitmap.createBitmap(iv.getBitmap(), i * width, 0,
                                width, height);
                        canvas.drawBitmap(tempBitmap, i * width, 0, null);
                    } else {
                        if (i == key - 1) {
                            tempBitmap = Bitmap.createBitmap(iv.getBitmap(), i * width,
                                    canvas.getHeight() - height, canvas.getWidth() - i * width,
                                    height);
                        } else {
                            tempBitmap = Bitmap.createBitmap(iv.getBitmap(), i * width,
                                    canvas.getHeight() - height, width, height);
                        }
                        canvas.drawBitmap(tempBitmap, i * width, canvas.getHeight() - height,
                                null);
                    }
                }
            }
        },
        /**
         * Splits the canvas into 8 columns of width ceil(width / 8), and in each the new image
         * spreads rightward from the column's left edge to progress × column width. Example: 100
         * wide gives 13-wide columns at 0, 13, …, 91; at 0.5 each shows 6 new columns (6.5
         * truncated).
         */
        BIND_V(28) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //竖直捆绑
                int key = 8;
                int width = (canvas.getWidth() % key > 0 ? 1 : 0) + canvas.getWidth()
                        / key;
                width = (int) (iv.switchPercent * width) > 0 ? (int) (iv.switchPercent *
                        width) : 1;
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                for (int i = 0; i < key; i++) {
                    // The last column is only what remains, 100 − 91 = 9 in the example, so its
                    // reveal is scaled from that width: int(0.5 × 9) = 4.
                    if (i == key - 1) {
                        tempBitmap = Bitmap.createBitmap(iv.getBitmap(), i * ((canvas
                                .getWidth() % key > 0 ? 1 : 0) + canvas.getWidth() / key), 0,
                                (int) (iv.switchPercent * (canvas.getWidth() - i * ((canvas
                                        .getWidth() % key > 0 ? 1 : 0) + canvas.getWidth() /
                                        key))),
                                canvas.getHeight());
                    } else {
                        tempBitmap = Bitmap.createBitmap(iv.getBitmap(), i * ((canvas
                                .getWidth() % key > 0 ? 1 : 0) + canvas.getWidth() / key), 0,
                                width, canvas.getHeight());
                    }
                    canvas.drawBitmap(tempBitmap, i * ((canvas.getWidth() % key > 0 ? 1 : 0) +
                            canvas.getWidth() / key), 0, null);
                }
            }
        },
        /**
         * Row form of BIND_V: 8 bands of height ceil(height / 8), each filling downward from its
         * own top edge by progress × band height; the last band is scaled from the rows left over.
         */
        BIND_H(29) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //水平捆绑
                int key = 8;
                int height = (canvas.getHeight() % key > 0 ? 1 : 0) + canvas.getHeight()
                        / key;
                height = (int) (iv.switchPercent * height) > 0 ? (int) (iv.switchPercent *
                        height) : 1;
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                for (int i = 0; i < key; i++) {
                    if (i == key - 1) {
                        tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, i * ((canvas
                                .getHeight() % key > 0 ? 1 : 0) + canvas.getHeight() / key),
                                canvas.getWidth(), (int) (iv.switchPercent * (canvas.getHeight() -
                                        i *
                                                ((canvas.getHeight() % key > 0 ? 1 : 0) + canvas.getHeight()
                                                        / key))));
                    } else {
                        tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, i * ((canvas
                                .getHeight() % key > 0 ? 1 : 0) + canvas.getHeight() / key),
                                canvas.getWidth(), height);
                    }
                    canvas.drawBitmap(tempBitmap, 0, i * ((canvas.getHeight() % key > 0 ? 1 : 0) +
                            canvas.getHeight() / key), null);
                }
            }
        },
        /**
         * Bands of the new image, each height × progress / 2 high, close in from top and bottom
         * toward the middle, which still shows the old image. Example: 100 high at 0.6 gives
         * 30-row bands and old rows 30 to 69 in the middle.
         */
        REVEAL_TO_MIDDLE(30) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中间往上下展示
                int height = (int) (canvas.getHeight() * iv.switchPercent / 2);
                height = height > 0 ? height : 1;
                // At 1, or once the two bands meet, the middle crop would be empty, so the full
                // new image is drawn.
                if (iv.switchPercent == 1 || canvas.getHeight() - (height * 2) <= 0) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, height, canvas
                            .getWidth(), canvas.getHeight() - (height * 2));
                    canvas.drawBitmap(tempBitmap, 0, height, null);
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, canvas.getWidth(), height);
                canvas.drawBitmap(tempBitmap, 0, 0, null);
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, canvas.getHeight() -
                         height,
                        canvas.getWidth(), height);
                canvas.drawBitmap(tempBitmap, 0,
                        canvas.getHeight() - height, null);
            }
        },
        REVEAL_FROM_MIDDLE(31) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中间往两边展示
                int height = (int) (canvas.getHeight() * (1 - iv.switchPercent) / 2);
                // Here height is each band of lastBitmap left at the top and bottom, while the new
                // image fills the middle. Example: 100 high at 0.4 gives 30-pixel bands and a
                // 40-pixel middle.
                // With no bands left, at 1, only the new image is shown.
                if (height <= 0) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                height = height > 0 ? height : 1;
                // When the middle would have no height the crop is invalid; at 0 with an even
                // height, e.g. 100 gives bands of 50 and a 0-row middle, so only the old image is
                // drawn.
                if (canvas.getHeight() - (height * 2) <= 0) {
                    if (iv.lastBitmap != null) {
                        canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                    }
                    return;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, height, canvas
                        .getWidth(), canvas.getHeight() - (height * 2));
                canvas.drawBitmap(tempBitmap, 0, height, null);
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, 0, canvas.getWidth()
                            , height);
                    canvas.drawBitmap(tempBitmap, 0, 0, null);
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, canvas.getHeight() -
                                    height,
                            canvas.getWidth(), height);
                    canvas.drawBitmap(tempBitmap, 0,
                            canvas.getHeight() - height, null);
                }
            }
        },
        /**
         * Horizontal form of REVEAL_FROM_MIDDLE: width is each side strip of the old image left at
         * the left and right. Example: 200 wide at 0.5 gives 50-column strips and a 100-column new
         * middle at x = 50.
         */
        REVEAL_H_FROM_MIDDLE(32) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中间往左右展示
                int width = (int) (canvas.getWidth() * (1 - iv.switchPercent) / 2);
                // With no side strips left, at 1, only the new image is shown.
                if (width <= 0) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                width = width > 0 ? width : 1;
                // At 0 on an even width the middle is empty, so only the old image is drawn.
                if (canvas.getWidth() - (width * 2) <= 0) {
                    if (iv.lastBitmap != null) {
                        canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                    }
                    return;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), width, 0, canvas
                        .getWidth() - (width * 2), canvas.getHeight());
                canvas.drawBitmap(tempBitmap, width, 0, null);
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, 0, width, canvas
                            .getHeight());
                    canvas.drawBitmap(tempBitmap, 0, 0, null);
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, canvas.getWidth() -
                                    width, 0,
                            width, canvas.getHeight());
                    canvas.drawBitmap(tempBitmap, canvas.getWidth() - width, 0, null);
                }
            }
        },
        /**
         * Column form of REVEAL_TO_MIDDLE: strips of the new image, each width × progress / 2
         * wide, close in from both sides over the old image's centre.
         */
        REVEAL_IN_FROM_SIDES(33) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从两边往中间显示
                int width = (int) (canvas.getWidth() * iv.switchPercent / 2);
                width = width > 0 ? width : 1;
                // At 1, or once the strips meet, the whole new image replaces the frame.
                if (iv.switchPercent == 1 || canvas.getWidth() - (width * 2) <= 0) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                if (iv.lastBitmap != null) {
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, width, 0, canvas
                            .getWidth() - (width * 2), canvas.getHeight());
                    canvas.drawBitmap(tempBitmap, width, 0, null);
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, width, canvas
                        .getHeight());
                canvas.drawBitmap(tempBitmap, 0, 0, null);
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), canvas.getWidth() - width,
                        0, width, canvas.getHeight());
                canvas.drawBitmap(tempBitmap, canvas.getWidth() - width, 0, null);
            }
        },
        /**
         * The new image grows from the centre over the fixed old image. width and height are
         * progress times the canvas and x, y half the leftover. Example: 200 × 100 at 0.5 passes
         * 100 × 50 to ActivityUtils.resizeImage and draws the result at (50, 25).
         */
        EXPAND_FROM_CENTER(34) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中心放大
                int x = (int) (canvas.getWidth() * (1 - iv.switchPercent)) / 2;
                int y = (int) (canvas.getHeight() * (1 - iv.switchPercent)) / 2;
                int width = (int) (canvas.getWidth() * iv.switchPercent);
                int height = (int) (canvas.getHeight() * iv.switchPercent);
                // Both sides fall back to 1 if either truncates to 0, so resizeImage is never
                // asked for an empty size.
                if (width <= 0 || height <= 0) {
                    width = 1;
                    height = 1;
                }
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                tempBitmap = ActivityUtils.resizeImage(iv.getBitmap(), width, height);
                canvas.drawBitmap(tempBitmap, x, y, null);
            }
        },
        /**
         * The new image goes down first; drawMosaic then paints the old image over every cell not
         * yet revealed.
         */
        MOSAIC(35) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //马赛克
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                iv.drawMosaic(canvas, iv.lastBitmap);
            }
        },
        /**
         * The old image is drawn opaque, then the new image is laid over it with alpha progress ×
         * 255.
         */
        FADE(36) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //渐变
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                // NORMAL_PAINT is shared, so the STROKE style and alpha set here are put back to
                // FILL and full alpha after the draw, leaving a later drawRect with it, as in
                // CENTER_SCALE, unaffected. Example: 0.5 gives alpha 127.
                NORMAL_PAINT.setStyle(Paint.Style.STROKE);
                NORMAL_PAINT.setAlpha((int) (iv.switchPercent * 255));
                canvas.drawBitmap(iv.getBitmap(), 0, 0, NORMAL_PAINT);
                NORMAL_PAINT.setStyle(Paint.Style.FILL);
                NORMAL_PAINT.setAlpha(255);
            }
        },
        EMPTY(37) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //空
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Uncovers the new image in a 5 × 5 grid of boxes, row by row, left to right.
         * displayedBoxes is int(25 × progress) − 1, at least 1, and that many plus one boxes are
         * shown. Example: 0.5 gives 12 − 1 = 11, so 2 full rows and 2 boxes of the third row; 1
         * gives 24, so all 4 rows and 5 boxes of the last row, the whole grid.
         */
        BOX_LINE_WIPE(38) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                int key = 5;
                //总box数
                int totalBoxes = key * key;

                //基于百分比计算显示的box数
                int displayedBoxes = (int) (totalBoxes * iv.switchPercent) - 1;
                //确保显示的box数不小于1
                displayedBoxes = Math.max(displayedBoxes, 1);

                //计算完整的行数和剩余box数
                int rows = displayedBoxes / key;
                int remainingBoxes = displayedBoxes % key;

                // Box sizes round up, so 5 boxes always cover the canvas; 101 high gives 21-row
                // boxes.
                int width = canvas.getWidth() / key + (canvas.getWidth() % key > 0 ? 1 : 0);
                int height = canvas.getHeight() / key + (canvas.getHeight() % key > 0 ? 1 : 0);

                if (iv.lastBitmap != null) {
                    //绘制开始状态
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }

                // Below one box's share of the progress, only the start state is shown.
                if ((int) (totalBoxes * iv.switchPercent) <= 0) {
                    return;
                }

                // The crops are cut from the new image and placed at the same positions, so
                // nothing is shifted.
                if (rows > 0) {
                    // 绘制完整行
                    tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, canvas.getWidth
                            (), rows * height);
                    canvas.drawBitmap(tempBitmap, 0, 0, null);

                    // 绘制当前正在写入的行
                    tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, rows * height, Math.min
                            ((remainingBoxes + 1) * width, canvas.getWidth()), Math.min(height, canvas
                            .getHeight() - rows * height));
                    canvas.drawBitmap(tempBitmap, 0, rows * height, null);
                }  else {
                    // 只绘制当前正在写入的行
                    tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, Math.min((remainingBoxes
                            + 1) * width, canvas.getWidth()), height);
                    canvas.drawBitmap(tempBitmap, 0, 0, null);
                }
            }
        },
        /**
         * A centred rectangle of the new image grows from the middle over the old image. Example:
         * 200 × 100 at 0.5 gives width 50 and height 25, so a 100 × 50 area at (50, 25).
         */
        FOUR_CORNER_SCALE(39) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //四角拉伸
                int width = (int) (canvas.getWidth() * iv.switchPercent) / 2;
                int height = (int) (canvas.getHeight() * iv.switchPercent) / 2;
                if (height <= 0 || width <= 0) {
                    width = 1;
                    height = 1;
                }
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                // Integer halving of an odd canvas size shifts the rectangle half a pixel left or
                // up.
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), (canvas.getWidth() / 2) -
                                width,
                        (canvas.getHeight() / 2) - height, 2 * width, 2 * height);
                canvas.drawBitmap(tempBitmap, (canvas.getWidth() / 2) - width,
                        (canvas.getHeight() / 2) - height, null);
            }
        },
        /**
         * Draws the new image whole, ignoring progress.
         */
        RESERVE(40) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //保留
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Draws a reduced copy of the new image, (1 − progress) times the canvas, offset by
         * progress / 2 of it. Example: 200 × 100 at 0.5 gives a 100 × 50 copy at (50, 25).
         */
        ZOOM_IN(41) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //缩小
                if (iv.lastBitmap != null) {
                    canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                }
                int x = (int) (canvas.getWidth() * iv.switchPercent) / 2;
                int y = (int) (canvas.getHeight() * iv.switchPercent) / 2;
                int width = (int) (canvas.getWidth() * (1 - iv.switchPercent));
                int height = (int) (canvas.getHeight() * (1 - iv.switchPercent));
                if (width <= 0 || height <= 0) {
                    width = 1;
                    height = 1;
                }
                tempBitmap = ActivityUtils.resizeImage(iv.getBitmap(), width, height);
                // The reduced copy is also painted into lastBitmap itself, so each frame's copy
                // accumulates in that bitmap and shows as the background on later frames.
                if (iv.lastBitmap != null) {
                    new Canvas(iv.lastBitmap).drawBitmap(tempBitmap, x, y, null);
                } else {
                    // With no previous image, lastBitmap is set to the current bitmap object, so
                    // from the next frame on the reduced copies are painted into that same object.
                    iv.lastBitmap = iv.getBitmap();
                }
                canvas.drawBitmap(tempBitmap, x, y, null);
            }
        },
        /**
         * Squeezes both images side by side: the new image at progress × width on the left and the
         * old image at (1 − progress) × width starting at x. Example: 200 wide at 0.25 gives a
         * 50-wide new image and a 150-wide old image at x = 50.
         */
        EXPAND_FROM_LEFT(42) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左伸展
                int x = (int) (iv.switchPercent * canvas.getWidth());
                // At 0 or below only the old image is shown, and at 1 or above only the new one,
                // so the scales used later are never 0.
                if (iv.switchPercent <= 0) {
                    if (iv.lastBitmap != null) {
                        canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                    }
                    return;
                } else if (iv.switchPercent >= 1) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                Matrix m = new Matrix();
                m.postScale(iv.switchPercent, 1);
                if (iv.switchPercent == 0) {
                    return;
                }
                // createBitmap with a scale matrix returns a bitmap of the scaled size, so it can
                // be drawn at its position as it is.
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, canvas.getWidth(),
                        canvas.getHeight(), m, true);
                canvas.drawBitmap(tempBitmap, 0, 0, null);
                if (iv.lastBitmap != null) {
                    m = new Matrix();
                    if (1 - iv.switchPercent <= 0) {
                        return;
                    }
                    m.postScale(1 - iv.switchPercent, 1);
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, 0, canvas
                            .getWidth(), canvas.getHeight(), m, true);
                    canvas.drawBitmap(tempBitmap, x, 0, null);
                }
            }
        },
        /**
         * Mirror of EXPAND_FROM_LEFT: the squeezed new image is placed at width − x on the right,
         * and the squeezed old image fills the left from 0.
         */
        EXPAND_FROM_RIGHT(43) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右伸展
                int x = (int) (iv.switchPercent * canvas.getWidth());
                if (iv.switchPercent <= 0) {
                    if (iv.lastBitmap != null) {
                        canvas.drawBitmap(iv.lastBitmap, 0, 0, null);
                    }
                    return;
                } else if (iv.switchPercent >= 1) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                    return;
                }
                Matrix m = new Matrix();
                m.postScale(iv.switchPercent, 1);
                if (iv.switchPercent == 0) {
                    return;
                }
                tempBitmap = Bitmap.createBitmap(iv.getBitmap(), 0, 0, canvas.getWidth(),
                        canvas.getHeight(), m, true);
                canvas.drawBitmap(tempBitmap, canvas.getWidth() - x, 0, null);
                if (iv.lastBitmap != null) {
                    m = new Matrix();
                    if (1 - iv.switchPercent <= 0) {
                        return;
                    }
                    m.postScale(1 - iv.switchPercent, 1);
                    tempBitmap = Bitmap.createBitmap(iv.lastBitmap, 0, 0, canvas
                            .getWidth(), canvas.getHeight(), m, true);
                    canvas.drawBitmap(tempBitmap, 0, 0, null);
                }
            }
        },
        /**
         * Flowing variant that draws exactly as PUSH_UP does.
         */
        CONTINUOUS_PUSH_UP(44) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向上流动
                SwitchStyle.PUSH_UP.onDraw(iv, canvas);
            }
        },
        /**
         * Flowing variant that draws exactly as PUSH_DOWN does.
         */
        CONTINUOUS_PUSH_DOWN(45) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向下流动
                SwitchStyle.PUSH_DOWN.onDraw(iv, canvas);
            }
        },
        /**
         * Flowing variant that draws exactly as PUSH_LEFT does.
         */
        CONTINUOUS_PUSH_LEFT(46) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向左流动
                SwitchStyle.PUSH_LEFT.onDraw(iv, canvas);
            }
        },
        /**
         * Flowing variant that draws exactly as PUSH_RIGHT does.
         */
        CONTINUOUS_PUSH_RIGHT(47) {
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向右流动
                SwitchStyle.PUSH_RIGHT.onDraw(iv, canvas);
            }
        },
        //BX06 自定义的示教方式(200-248)
        BX06_RANDOM(200){
            // The first constant numbered from BX06_OFFSET; it delegates to RANDOM_DISPLAY and so
            // draws nothing.
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //随机
                SwitchStyle.RANDOM_DISPLAY.onDraw(iv, canvas);
            }
        },
        BX06_STATIC(201){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //嵌入
                SwitchStyle.STATIC.onDraw(iv, canvas);
            }
        },
        BX06_FAST_SHOW(202){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //快显
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_PUSH_LEFT(203){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左移
                SwitchStyle.PUSH_LEFT.onDraw(iv, canvas);
            }
        },
        /**
         * Goes through CONTINUOUS_PUSH_LEFT and from there to PUSH_LEFT, so it matches
         * BX06_PUSH_LEFT frame for frame.
         */
        BX06_CONTINUOUS_LEFT(204){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左移连动
                SwitchStyle.CONTINUOUS_PUSH_LEFT.onDraw(iv, canvas);
            }
        },
        BX06_PUSH_UP(205){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //上移
                SwitchStyle.PUSH_UP.onDraw(iv, canvas);
            }
        },
        /**
         * Goes through CONTINUOUS_PUSH_UP and from there to PUSH_UP.
         */
        BX06_CONTINUOUS_UP(206){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //上移连动
                SwitchStyle.CONTINUOUS_PUSH_UP.onDraw(iv, canvas);
            }
        },
        /**
         * Splits progress into quarters: the new image in the first and third, black in the second
         * and fourth, and the new image again from 1 onward. Example: 0.3 falls in [0.25, 0.5) and
         * gives black. A negative value matches no branch and draws nothing.
         */
        BX06_FLICKER(207){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //闪烁
                if (iv.switchPercent >= 0 && iv.switchPercent < 0.25f) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                }
                if (iv.switchPercent >= 0.25f && iv.switchPercent < 0.5f) {
                    canvas.drawColor(Color.BLACK);
                }
                if (iv.switchPercent >= 0.5f && iv.switchPercent < 0.75f) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                }
                if (iv.switchPercent >= 0.75f && iv.switchPercent < 1f) {
                    canvas.drawColor(Color.BLACK);
                }
                if (iv.switchPercent >= 1) {
                    canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
                }
            }
        },
        /**
         * Delegates to FAST_SHOW, so the new image appears whole at every progress value; several
         * constants below do the same.
         */
        BX06_SNOW(208){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //飘雪
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_BUBBLE(209){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //气泡
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_MOVE_FROM_CENTER(210){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //中央移动
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_IN_FROM_LEFT_RIGHT(211){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左右嵌入
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_CROSSIN_LEFT_RIGHT(212){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //交叉左右
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_CROSSIN_UP_DOWN(213){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //交叉上下
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        /**
         * Uses REVEAL_IN_FROM_SIDES, so the new image closes in from both sides over the old one.
         */
        BX06_SCROLL_CLOSED(214){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //滚动关闭
                SwitchStyle.REVEAL_IN_FROM_SIDES.onDraw(iv, canvas);
            }
        },
        /**
         * Uses REVEAL_H_FROM_MIDDLE, so the new image opens outward from the centre while old
         * strips recede to the sides.
         */
        BX06_SCROLL_OPEN(215){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //滚动开放
                SwitchStyle.REVEAL_H_FROM_MIDDLE.onDraw(iv, canvas);
            }
        },
        BX06_EXPAND_FROM_LEFT(216){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左展开
                SwitchStyle.EXPAND_FROM_LEFT.onDraw(iv, canvas);
            }
        },
        BX06_EXPAND_FROM_RIGHT(217){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右展开
                SwitchStyle.EXPAND_FROM_RIGHT.onDraw(iv, canvas);
            }
        },
        BX06_EXPAND_FROM_DOWN(218){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中间扩展
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        /**
         * Delegates to FAST_SHOW like the neighbouring constants.
         */
        B06_EXPAND_FROM_UP(219){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从四周扩展
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_BUILD_FROM_LEFT(220){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左逐行扫描
                SwitchStyle.BUILD_FROM_LEFT.onDraw(iv, canvas);
            }
        },
        BX06_BUILD_FROM_RIGHT(221){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从右逐行扫描
                SwitchStyle.BUILD_FROM_RIGHT.onDraw(iv, canvas);
            }
        },
        BX06_BUILD_FROM_UP(222){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上逐行扫描
                SwitchStyle.BUILD_FROM_UP.onDraw(iv, canvas);
            }
        },
        BX06_BUILD_FROM_DOWN(223){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从下逐行扫描
                SwitchStyle.BUILD_FROM_DOWN.onDraw(iv, canvas);
            }
        },
        BX06_BARS_FROM_BOTH(224){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从两边条状扫描
                SwitchStyle.BARS_FROM_BOTH.onDraw(iv, canvas);
            }
        },
        BX06_BARS_FROM_TOP_BOTTOM(225){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上下条状扫描
                SwitchStyle.BARS_FROM_TOP_BOTTOM.onDraw(iv, canvas);
            }
        },
        BX06_SPLIT_LEFT(226){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左分离
                SwitchStyle.FAST_SHOW.onDraw(iv, canvas);
            }
        },
        BX06_BIND_H(227){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //合并到一起 横向
                SwitchStyle.BIND_H.onDraw(iv, canvas);
            }
        },
        BX06_BIND_V(228){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //合并到一起 纵向
                SwitchStyle.BIND_V.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_FROM_RIGHT(229){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //右到左
                SwitchStyle.REVEAL_FROM_RIGHT.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_FROM_LEFT(230){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左到右
                SwitchStyle.REVEAL_FROM_LEFT.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_FROM_BOTTOM(231){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //下到上
                SwitchStyle.REVEAL_FROM_BOTTOM.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_FROM_UP(232){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //上到下
                SwitchStyle.REVEAL_FROM_UP.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_IN_FROM_SIDES(233){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从左右向中间扫描
                SwitchStyle.REVEAL_IN_FROM_SIDES.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_H_FROM_MIDDLE(234){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中间向左右扫描
                SwitchStyle.REVEAL_H_FROM_MIDDLE.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_TO_MIDDLE(235){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从上下向中间扫描
                SwitchStyle.REVEAL_TO_MIDDLE.onDraw(iv, canvas);
            }
        },
        BX06_REVEAL_FROM_MIDDLE(236){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //从中间往上下扫描
                SwitchStyle.REVEAL_FROM_MIDDLE.onDraw(iv, canvas);
            }
        },
        /**
         * Delegates to PUSH_RIGHT: the old image moves right as the new one enters from the left.
         */
        BX06_PUSH_RIGHT(237){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //右移
                SwitchStyle.PUSH_RIGHT.onDraw(iv, canvas);
            }
        },
        /**
         * Reaches PUSH_RIGHT through CONTINUOUS_PUSH_RIGHT.
         */
        BX06_CONTINUOUS_RIGHT(238){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //右移连动
                SwitchStyle.CONTINUOUS_PUSH_RIGHT.onDraw(iv, canvas);
            }
        },
        BX06_PUSH_DOWN(239){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //下移
                SwitchStyle.PUSH_DOWN.onDraw(iv, canvas);
            }
        },
        /**
         * Reaches PUSH_DOWN through CONTINUOUS_PUSH_DOWN.
         */
        BX06_CONTINUOUS_DOWN(240){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //下移 连动
                SwitchStyle.CONTINUOUS_PUSH_DOWN.onDraw(iv, canvas);
            }
        },
        /**
         * Paints black, then hides eight wedges around the centre with clipPath DIFFERENCE before
         * drawing the new image, so black shows only inside the wedges. At 0 the wedges together
         * span the full circle and the frame is black; each narrows linearly with progress and
         * vanishes at 1. Old image is not used.
         */
        BX06_ROTATE_45_LEFT(241){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左红闪
                canvas.drawColor(Color.BLACK);
                //获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                // halfWidth and halfHeight come from integer division before becoming floats, so
                // an odd size drops half a pixel.
                float halfHeight = canvas.getHeight() / 2;
                // 创建八个从中心点出发的三角形区域
                Path trapezoid1 = new Path();
                Path trapezoid2 = new Path();
                Path trapezoid3 = new Path();
                Path trapezoid4 = new Path();
                Path trapezoid5 = new Path();
                Path trapezoid6 = new Path();
                Path trapezoid7 = new Path();
                Path trapezoid8 = new Path();

                // 移动到屏幕中心点
                trapezoid1.moveTo(halfWidth, halfHeight);
                trapezoid2.moveTo(halfWidth, halfHeight);
                trapezoid3.moveTo(halfWidth, halfHeight);
                trapezoid4.moveTo(halfWidth, halfHeight);
                trapezoid5.moveTo(halfWidth, halfHeight);
                trapezoid6.moveTo(halfWidth, halfHeight);
                trapezoid7.moveTo(halfWidth, halfHeight);
                trapezoid8.moveTo(halfWidth, halfHeight);

                // 计算扫描的角度
                double switchPercent45 = iv.switchPercent  * Math.PI / 4;
                // 绘制第一个 1/8 部分的直角三角形
                trapezoid1.lineTo(0, (float) (Math.tan(switchPercent45) * halfWidth) + halfHeight);
                trapezoid1.lineTo(0, halfHeight + halfWidth);
                trapezoid1.close();

                // 绘制第二个 1/8 部分的直角三角形
                double switchPercent90 = Math.PI / 4 - switchPercent45;
                trapezoid2.lineTo((float) (halfWidth - Math.tan(switchPercent90) * halfHeight), canvas.getHeight());
                trapezoid2.lineTo(halfWidth, canvas.getHeight());
                trapezoid2.close();

                // 绘制第三个 1/8 部分的直角三角形
                trapezoid3.lineTo((float) (Math.tan(switchPercent45) * halfHeight) + halfWidth,
                        canvas.getHeight());
                trapezoid3.lineTo(halfWidth + halfHeight, canvas.getHeight());
                trapezoid3.close();

                // 绘制第四个 1/8 部分的直角三角形
                trapezoid4.lineTo(canvas.getWidth(), (float) (Math.tan(switchPercent90) * halfWidth) + halfHeight);
                trapezoid4.lineTo(canvas.getWidth(), halfHeight);
                trapezoid4.close();

                // 绘制第五个 1/8 部分的直角三角形
                trapezoid5.lineTo(canvas.getWidth(), halfHeight - (float) (Math.tan
                        (switchPercent45) * halfWidth));
                trapezoid5.lineTo(canvas.getWidth(), halfHeight - halfWidth);
                trapezoid5.close();

                // 绘制第六个 1/8 部分的直角三角形
                trapezoid6.lineTo(halfWidth + (float) (Math.tan(switchPercent90) * halfHeight), 0);
                trapezoid6.lineTo(halfWidth, 0);
                trapezoid6.close();

                // 绘制第七个 1/8 部分的直角三角形
                trapezoid7.lineTo(halfWidth - (float) (Math.tan(switchPercent45) * halfHeight), 0);
                trapezoid7.lineTo(halfWidth - halfHeight, 0);
                trapezoid7.close();

                 // 绘制第八个 1/8 部分的直角三角形
                trapezoid8.lineTo(0, halfHeight - (float) (Math.tan(switchPercent90) * halfWidth));
                trapezoid8.lineTo(0, halfHeight);
                trapezoid8.close();

                // 将这些区域裁剪掉
                canvas.clipPath(trapezoid1, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid2, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid3, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid4, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid5, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid6, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid7, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid8, Region.Op.DIFFERENCE);

                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Paints black and hides two regions, one per half of the canvas, whose edges rotate about
         * the centre by an angle of progress × π, uncovering the new image as a sweep. Example:
         * 200 × 100 at 0.1 gives an angle of about 0.314, below the corner angle atan(0.5) ≈
         * 0.464, so case A applies.
         */
        BX06_ROTATE_180_LEFT(242){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向左扫描
                canvas.drawColor(Color.BLACK);
                //获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;
                // 创建两个从中心点出发的区域
                Path trapezoid1 = new Path();
                Path trapezoid2 = new Path();

                // 移动到屏幕中心点
                trapezoid1.moveTo(halfWidth, halfHeight);
                trapezoid2.moveTo(halfWidth, halfHeight);

                // 对角线与水平方向的夹角
                double diagonalAngle = Math.atan(halfHeight / halfWidth);
                // 计算切换的角度
                double switchAngle = Math.PI - diagonalAngle;
                double scale = iv.switchPercent * Math.PI;

                // 切换区域A
                if (scale <= diagonalAngle) {
                    trapezoid1.lineTo(0, (float) (Math.tan(scale) * halfWidth) + halfHeight);
                    trapezoid1.lineTo(0, canvas.getHeight());
                    trapezoid1.lineTo(canvas.getWidth(), canvas.getHeight());
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight);
                    trapezoid1.close();

                    trapezoid2.lineTo(canvas.getWidth(), halfHeight - (float) (halfWidth * Math.tan(scale)));
                    trapezoid2.lineTo(canvas.getWidth(), 0);
                    trapezoid2.lineTo(0, 0);
                    trapezoid2.lineTo(0, halfHeight);
                    trapezoid2.close();
                }

                // 切换区域B
                if (scale > diagonalAngle && scale <= switchAngle) {
                    trapezoid1.lineTo((float) (halfWidth - halfHeight / Math.tan(scale)), canvas.getHeight());
                    trapezoid1.lineTo(canvas.getWidth(), canvas.getHeight());
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight);
                    trapezoid1.close();

                    trapezoid2.lineTo((float) (canvas.getWidth() - (halfWidth - halfHeight / Math.tan(scale))), 0);
                    trapezoid2.lineTo(0, 0);
                    trapezoid2.lineTo(0, halfHeight);
                    trapezoid2.close();
                }

                // 切换区域C
                if (scale > switchAngle) {
                    trapezoid1.lineTo(canvas.getWidth(), (float) (Math.tan(Math.PI - scale) * halfWidth) + halfHeight);
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight);
                    trapezoid1.close();

                    trapezoid2.lineTo(0, halfHeight - (float) (Math.tan(Math.PI - scale) * halfWidth));
                    trapezoid2.lineTo(0, halfHeight);
                    trapezoid2.close();
                }

                // 将这些区域裁剪掉
                canvas.clipPath(trapezoid1, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid2, Region.Op.DIFFERENCE);

                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Paints black and hides four wedges, each starting at the centre and running along one
         * side's centre line, that narrow as the angle progress × π/2 grows, reaching zero width
         * at 1. Example: at 0.5 on 200 × 100 the tangent is 1, so the first wedge runs from (50,
         * 100) to (100, 100).
         */
        BX06_ROTATE_90_LEFT(243){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //左闭合开放
                canvas.drawColor(Color.BLACK);
                //获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;
                // 创建四个从中心点出发的三角形区域
                Path trapezoid1 = new Path();
                Path trapezoid2 = new Path();
                Path trapezoid3 = new Path();
                Path trapezoid4 = new Path();

                // 移动到屏幕中心点
                trapezoid1.moveTo(halfWidth, halfHeight);
                trapezoid2.moveTo(halfWidth, halfHeight);
                trapezoid3.moveTo(halfWidth, halfHeight);
                trapezoid4.moveTo(halfWidth, halfHeight);

                // 计算扫描的角度
                double scale = iv.switchPercent * Math.PI / 2;
                // 绘制第一个区域
                trapezoid1.lineTo(halfWidth - (float) (halfHeight / Math.tan(scale)), canvas.getHeight());
                trapezoid1.lineTo(halfWidth, canvas.getHeight());
                trapezoid1.close();

                // 绘制第二个区域
                trapezoid2.lineTo(canvas.getWidth(), halfHeight +
                        (float) (halfHeight / Math.tan(scale)));
                trapezoid2.lineTo(canvas.getWidth(), halfHeight);
                trapezoid2.close();

                // 绘制第三个区域
                trapezoid3.lineTo(halfWidth + (float) (halfHeight / Math.tan(scale)), 0);
                trapezoid3.lineTo(halfWidth, 0);
                trapezoid3.close();

                // 绘制第四个区域
                trapezoid4.lineTo(0, halfHeight - (float) (halfHeight / Math.tan(scale)));
                trapezoid4.lineTo(0, halfHeight);
                trapezoid4.close();

                // 将这些区域裁剪掉
                canvas.clipPath(trapezoid1, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid2, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid3, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid4, Region.Op.DIFFERENCE);

                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Mirror of BX06_ROTATE_45_LEFT: the same eight wedges, with the first starting on the
         * upper half of the left edge, so the sweep turns the other way. At 0 the frame is all
         * black, and at 1 every wedge has zero width.
         */
        BX06_ROTATE_45_RIGHT(244){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //右红闪
                canvas.drawColor(Color.BLACK);
                //获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;
                // 创建八个从中心点出发的三角形区域
                Path trapezoid1 = new Path();
                Path trapezoid2 = new Path();
                Path trapezoid3 = new Path();
                Path trapezoid4 = new Path();
                Path trapezoid5 = new Path();
                Path trapezoid6 = new Path();
                Path trapezoid7 = new Path();
                Path trapezoid8 = new Path();

                // 移动到屏幕中心点
                trapezoid1.moveTo(halfWidth, halfHeight);
                trapezoid2.moveTo(halfWidth, halfHeight);
                trapezoid3.moveTo(halfWidth, halfHeight);
                trapezoid4.moveTo(halfWidth, halfHeight);
                trapezoid5.moveTo(halfWidth, halfHeight);
                trapezoid6.moveTo(halfWidth, halfHeight);
                trapezoid7.moveTo(halfWidth, halfHeight);
                trapezoid8.moveTo(halfWidth, halfHeight);
                // 计算扫描的角度
                double scale = iv.switchPercent * Math.PI / 4;
                // 绘制第一个 1/8 部分的直角三角形
                //切换区域A
                trapezoid1.lineTo(0, halfHeight - (float) (Math.tan(scale) * halfWidth));
                trapezoid1.lineTo(0, halfHeight - halfWidth);
                trapezoid1.close();

                // 绘制第二个 1/8 部分的直角三角形
                // 切换区域B
                double angle = Math.PI / 4 - scale;
                trapezoid2.lineTo((float) (halfWidth - Math.tan(angle) * halfHeight), 0);
                trapezoid2.lineTo(halfWidth, 0);
                trapezoid2.close();

                // 绘制第三个 1/8 部分的直角三角形
                // 切换区域C
                trapezoid3.lineTo((float) (Math.tan(scale) * halfHeight) + halfWidth, 0);
                trapezoid3.lineTo(halfWidth + halfHeight, 0);
                trapezoid3.close();

                // 绘制第四个 1/8 部分的直角三角形
                // 切换区域D
                trapezoid4.lineTo(canvas.getWidth(), halfHeight - (float) (Math.tan(angle) *
                        halfWidth));
                trapezoid4.lineTo(canvas.getWidth(), halfHeight);
                trapezoid4.close();

                // 绘制第五个 1/8 部分的直角三角形
                // 切换区域E
                trapezoid5.lineTo(canvas.getWidth(), halfHeight + (float) (Math.tan(scale) * halfWidth));
                trapezoid5.lineTo(canvas.getWidth(), halfHeight + halfWidth);
                trapezoid5.close();

                // 绘制第六个 1/8 部分的直角三角形
                // 切换区域F
                trapezoid6.lineTo(halfWidth +
                        (float) (Math.tan(angle) * halfHeight), canvas.getHeight());
                trapezoid6.lineTo(halfWidth, canvas.getHeight());
                trapezoid6.close();

                // 绘制第七个 1/8 部分的直角三角形
                // 切换区域G
                trapezoid7.lineTo(halfWidth -
                        (float) (Math.tan(scale) * halfHeight), canvas.getHeight());
                trapezoid7.lineTo(halfWidth - halfHeight, canvas.getHeight());
                trapezoid7.close();

                // 绘制第八个 1/8 部分的直角三角形
                trapezoid8.lineTo(0, (float) (Math.tan(angle) * halfWidth) + halfHeight);
                trapezoid8.lineTo(0, halfHeight);
                trapezoid8.close();

                // 将这些区域裁剪掉
                canvas.clipPath(trapezoid1, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid2, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid3, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid4, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid5, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid6, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid7, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid8, Region.Op.DIFFERENCE);

                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Vertical mirror of BX06_ROTATE_180_LEFT: the hidden upper region starts from the left
         * edge and the lower one from the right, so the line sweeps the other way round the
         * centre. The same three cases pick the edges it meets.
         */
        BX06_ROTATE_180_RIGHT(245){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //向右扫描
                canvas.drawColor(Color.BLACK);
                //获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;
                // 创建两个从中心点出发的区域
                Path trapezoid1 = new Path();
                Path trapezoid2 = new Path();

                // 移动到屏幕中心点
                trapezoid1.moveTo(halfWidth, halfHeight);
                trapezoid2.moveTo(halfWidth, halfHeight);

                double diagonalRatio = halfHeight / halfWidth;
                // 对角线与水平方向的夹角
                double diagonalAngle = Math.atan(diagonalRatio);
                // 计算切换的角度
                double switchAngle = Math.PI - diagonalAngle;
                double halfBorder = iv.switchPercent  * Math.PI;

                // 切换区域A
                if (halfBorder <= diagonalAngle) {
                    trapezoid1.lineTo(0, halfHeight - (float) (halfWidth * Math.tan(halfBorder)));
                    trapezoid1.lineTo(0, 0);
                    trapezoid1.lineTo(canvas.getWidth(), 0);
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight);
                    trapezoid1.close();

                    trapezoid2.lineTo(canvas.getWidth(), halfHeight +
                            (float) (halfWidth * Math.tan(halfBorder)));
                    trapezoid2.lineTo(canvas.getWidth(), canvas.getHeight());
                    trapezoid2.lineTo(0, canvas.getHeight());
                    trapezoid2.lineTo(0, halfHeight);
                    trapezoid2.close();
                }

                // 切换区域B
                if (halfBorder > diagonalAngle && halfBorder <= switchAngle) {
                    trapezoid1.lineTo((float) (halfWidth - halfHeight / Math.tan(halfBorder)), 0);
                    trapezoid1.lineTo(canvas.getWidth(), 0);
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight);
                    trapezoid1.close();

                    trapezoid2.lineTo((float) (canvas.getWidth() -
                                    (halfWidth - halfHeight / Math.tan(halfBorder))), canvas.getHeight());
                    trapezoid2.lineTo(0, canvas.getHeight());
                    trapezoid2.lineTo(0, halfHeight);
                    trapezoid2.close();
                }

                // 切换区域C
                if (halfBorder > switchAngle) {
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight - (float) (Math.tan
                            (Math.PI - halfBorder) * halfWidth));
                    trapezoid1.lineTo(canvas.getWidth(), halfHeight);
                    trapezoid1.close();

                    trapezoid2.lineTo(0, halfHeight + (float) (Math.tan(Math.PI -
                            halfBorder) * halfWidth));
                    trapezoid2.lineTo(0, halfHeight);
                    trapezoid2.close();
                }

                // 将这些区域裁剪掉
                canvas.clipPath(trapezoid1, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid2, Region.Op.DIFFERENCE);

                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Mirror of BX06_ROTATE_90_LEFT with the four wedges starting at the top, right, bottom
         * and left centre lines and turning the other way; at 1 the tangent is very large, so
         * every wedge collapses and the whole image shows.
         */
        BX06_ROTATE_90_RIGHT(246){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //右闭合开放
                canvas.drawColor(Color.BLACK);
                //获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;
                // 创建四个从中心点出发的三角形区域
                Path trapezoid1 = new Path();
                Path trapezoid2 = new Path();
                Path trapezoid3 = new Path();
                Path trapezoid4 = new Path();

                // 移动到屏幕中心点
                trapezoid1.moveTo(halfWidth, halfHeight);
                trapezoid2.moveTo(halfWidth, halfHeight);
                trapezoid3.moveTo(halfWidth, halfHeight);
                trapezoid4.moveTo(halfWidth, halfHeight);

                // 计算扫描的角度
                double scale = iv.switchPercent * Math.PI / 2;
                // 绘制第一个区域
                trapezoid1.lineTo(halfWidth - (float) (halfHeight / Math.tan(scale)), 0);
                trapezoid1.lineTo(halfWidth, 0);
                trapezoid1.close();

                // 绘制第二个区域
                trapezoid2.lineTo(canvas.getWidth(), halfHeight - (float) (halfHeight / Math.tan(scale)));
                trapezoid2.lineTo(canvas.getWidth(), halfHeight);
                trapezoid2.close();

                // 绘制第三个区域
                trapezoid3.lineTo(halfWidth + (float) (halfHeight / Math.tan(scale)), canvas.getHeight());
                trapezoid3.lineTo(halfWidth, canvas.getHeight());
                trapezoid3.close();

                // 绘制第四个区域
                trapezoid4.lineTo(0, halfHeight + (float) (halfHeight / Math.tan(scale)));
                trapezoid4.lineTo(0, halfHeight);
                trapezoid4.close();

                // 将这些区域裁剪掉
                canvas.clipPath(trapezoid1, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid2, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid3, Region.Op.DIFFERENCE);
                canvas.clipPath(trapezoid4, Region.Op.DIFFERENCE);

                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        },
        /**
         * Draws the new image, then blacks out everything outside a diamond centred on the canvas
         * whose half-diagonal is (halfWidth + halfHeight) × progress. At 1 on 200 × 100 that is
         * 150, so the diamond's edges pass exactly through the four canvas corners and nothing
         * stays black. The contour is left open, which filling and clipping treat as closed.
         */
        BX06_DIAMOND_OPEN(247){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //钻石开放
                // 绘制图片
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);

                // 获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;

                // 创建一个钻石形状的 Path
                Path diamond = new Path();

                float adjustedSwitchPercent = (halfWidth + halfHeight) * iv.switchPercent;

                // 计算钻石形状的四个点
                float left = halfWidth - adjustedSwitchPercent;
                float top = halfHeight - adjustedSwitchPercent;
                float right = halfWidth + adjustedSwitchPercent;
                float bottom = halfHeight + adjustedSwitchPercent;

                diamond.moveTo(left, halfHeight);
                diamond.lineTo(halfWidth, top);
                diamond.lineTo(right, halfHeight);
                diamond.lineTo(halfWidth, bottom);

                // 将钻石形状之外的部分填充为黑色
                canvas.clipPath(diamond, Region.Op.DIFFERENCE);
                canvas.drawColor(Color.BLACK);
            }
        },
        /**
         * Reverse of BX06_DIAMOND_OPEN: a black diamond of half-diagonal (halfWidth + halfHeight)
         * × (1 − progress) covers the canvas at 0 and shrinks to nothing at 1, with the new image
         * drawn only outside it.
         */
        BX06_DIAMOND_CLOSE(248){
            @Override
            protected void onDraw(EffectImageView iv, Canvas canvas) {
                //钻石闭合
                canvas.drawColor(Color.BLACK);

                // 获取屏幕中心点
                float halfWidth = canvas.getWidth() / 2;
                float halfHeight = canvas.getHeight() / 2;

                // 创建一个钻石形状的 Path
                Path diamond = new Path();

                float adjustedSwitchPercent = (halfWidth + halfHeight) * (1 -iv.switchPercent);

                // 计算钻石形状的四个点
                float left = halfWidth - adjustedSwitchPercent;
                float top = halfHeight - adjustedSwitchPercent;
                float right = halfWidth + adjustedSwitchPercent;
                float bottom = halfHeight + adjustedSwitchPercent;

                diamond.moveTo(left, halfHeight);
                diamond.lineTo(halfWidth, top);
                diamond.lineTo(right, halfHeight);
                diamond.lineTo(halfWidth, bottom);

                // 在钻石形状之外的部分绘制图片
                canvas.clipPath(diamond, Region.Op.DIFFERENCE);
                canvas.drawBitmap(iv.getBitmap(), 0, 0, null);
            }
        };

        /**
         * Each constant draws one complete frame here. The view calls it only when bitmap is set,
         * after scaling bitmap to the canvas and clipping to the canvas bounds.
         */
        protected abstract void onDraw(EffectImageView iv, Canvas canvas);

        /**
         * Hook that the view calls on every progress change, before it invalidates; no constant
         * here overrides it.
         */
        protected void switchPercentChanged(EffectImageView iv) {
        }

        /**
         * Stores the number that identifies the style; for constants from 200 onward it matches
         * BX06_OFFSET plus their order.
         */
        SwitchStyle(int num) {
            indexValue = num;
        }

        public int getIndexValue() {
            return indexValue;
        }

        /**
         * Enum constants are single shared instances, so changing the index here changes it for
         * every view and every later lookup.
         */
        public void setIndexValue(int indexValue) {
            this.indexValue = indexValue;
        }

        private int indexValue;
        /**
         * One crop holder for all constants and all views; each style that crops replaces it, and
         * any view's onDetachedFromWindow recycles whatever it holds then.
         */
        private static Bitmap tempBitmap;
        /**
         * DST_OVER draws only beneath what is already there, so in drawMosaic it shows only where
         * the new image is transparent. Its color is Paint's default, opaque black.
         */
        private static Paint CLEARING_PAINT;
        /**
         * Shared default paint; FADE changes its style and alpha during a draw and sets them back
         * before returning, so CENTER_SCALE finds it in the default state.
         */
        private static Paint NORMAL_PAINT;

        static {
            if (CLEARING_PAINT == null) {
                CLEARING_PAINT = new Paint();
                CLEARING_PAINT.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
            }
            if (NORMAL_PAINT == null) {
                NORMAL_PAINT = new Paint();
            }
        }

    }

    /**
     * Equals the index of the first BX06 constant.
     */
    public static final int BX06_OFFSET = 200;

    /**
     * Used only to read the fill color when there is no bitmap.
     */
    private Context mContext;
    /**
     * The paint for the hardware layer set in init; its STROKE style has no effect on how the
     * layer is composited.
     */
    private Paint SWITCH_PAINT;
    /**
     * Set directly by the caller and never clamped, so each style decides what values outside 0 to
     * 1 do.
     */
    protected float switchPercent = 0;//切换的进度
    protected SwitchStyle switchStyle = SwitchStyle.STATIC;// 切换动画效果
    private Bitmap bitmap;
    /**
     * May be replaced by a resized copy in onDraw and drawn into by ZOOM_IN, so the object passed
     * in may not stay the one held here.
     */
    private Bitmap lastBitmap;//上一次的图
    /**
     * Set by onSizeChanged and cleared by the next draw with a bitmap, which only rescales
     * lastBitmap.
     */
    private boolean isSizeChanged = false;

    /**
     * Called by onDetachedFromWindow before the bitmaps are recycled, so the listener can still
     * use them.
     */
    public interface OnRecycleListener {
        public void onRecycle();
    }

    private OnRecycleListener mRecycleListener;

    // 用于存储已经揭示的 box 位置
    private HashSet<Integer> revealedMosaicSet = new HashSet<>();
    // 存储 box 大小
    private int mosaicSize = 0;
    // X 方向 box 数量
    private int xCount = 0;
    // Y 方向 box 数量
    private int yCount = 0;

    // 用于随机生成 box 的位置
    private Random random = new Random();

    public void setRecycleListener(OnRecycleListener recycleListener) {
        mRecycleListener = recycleListener;
    }

    /**
     * All three constructors go through init, so the hardware layer is set whichever one the
     * layout uses.
     */
    public EffectImageView(Context context) {
        super(context);
        init(context);
    }

    public EffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EffectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Draws to an offscreen hardware layer composited with SWITCH_PAINT, so the clipPath and
     * xfermode drawing of the styles stays inside that layer.
     */
    private void init(Context context) {
        mContext = context;
        SWITCH_PAINT = new Paint();
        SWITCH_PAINT.setStyle(Paint.Style.STROKE);
        setLayerType(View.LAYER_TYPE_HARDWARE, SWITCH_PAINT);
    }

    public Bitmap getLastBitmap() {
        return lastBitmap;
    }

    /**
     * Not resized here; the styles crop from it in canvas units, so it needs to be at least the
     * canvas size before the first frame.
     */
    public void setLastBitmap(Bitmap lastBitmap) {
        this.lastBitmap = lastBitmap;
    }

    public float getSwitchPercent() {
        return switchPercent;
    }

    /**
     * The usual driver of the animation: each call redraws with the new value. The bitmaps and
     * style are set beforehand.
     */
    public void setSwitchPercent(float switchPercent) {
        this.switchPercent = switchPercent;
        switchPercentChanged();
    }

    public SwitchStyle getSwitchStyle() {
        return switchStyle;
    }

    /**
     * Takes effect at the next draw and does not invalidate on its own.
     */
    public void setSwitchStyle(SwitchStyle switchStyle) {
        this.switchStyle = switchStyle;
    }

    /**
     * Not resized here; onDraw replaces it with a canvas-sized copy on the next frame if its size
     * differs.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Runs the style hook first, so a style could adjust state before the invalidate schedules the
     * redraw.
     */
    protected void switchPercentChanged() {
        switchStyle.switchPercentChanged(this);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only flags the change; the rescale of lastBitmap is done on the next draw.
        isSizeChanged = true;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Three outcomes: no bitmap gives a solid fill; a pending size change rescales only lastBitmap
     * and draws nothing from the styles; otherwise the bitmap is sized to the canvas and the style
     * draws the frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            // The color comes from the app's resources; this is what shows before any bitmap is
            // set.
            canvas.drawColor(mContext.getResources().getColor(R.color.bar_color));
        } else if (isSizeChanged) {//控件大小改变后只缩放上一张图，本次不绘制
            isSizeChanged = false;
            // A recycled lastBitmap is left as it is, since resizing it would read freed pixels.
            if (lastBitmap != null && !lastBitmap.isRecycled()) {
                lastBitmap = ActivityUtils.resizeImage(lastBitmap, canvas.getWidth(), canvas.getHeight());
            }
        } else {
            // The resized copy replaces the field, so the caller's own object is no longer the one
            // drawn.
            if (bitmap.getHeight() != canvas.getHeight() || bitmap.getWidth() != canvas.getWidth()) {
                bitmap = ActivityUtils.resizeImage(bitmap, canvas.getWidth(), canvas.getHeight());
            }

            //裁剪到整个画布区域
            canvas.clipRect(0, 0, canvas.getWidth(), canvas.getHeight());

            // Any exception thrown by a style, such as a crop that createBitmap rejects, is caught
            // here with no further action, leaving whatever that frame drew before the failure.
            try {
                switchStyle.onDraw(this, canvas);
            } catch (Exception e) {

            }
        }
    }

    /**
     * Runs the listener, then recycles both bitmaps and the shared crop, and clears switchStyle,
     * so setSwitchStyle needs calling again before this view is drawn or its progress is set.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mRecycleListener != null) {
            mRecycleListener.onRecycle();
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        if (lastBitmap != null && !lastBitmap.isRecycled()) {
            lastBitmap.recycle();
            lastBitmap = null;
        }
        if (switchStyle != null) {
            // The crop is static, so it is released for all views, not just this one.
            if (SwitchStyle.tempBitmap != null && !SwitchStyle.tempBitmap.isRecycled()) {
                SwitchStyle.tempBitmap.recycle();
                SwitchStyle.tempBitmap = null;
            }
            switchStyle = null;
        }
    }

    /**
     * 初始化马赛克数据
     *
     * @param width  屏幕宽
     * @param height 屏幕高
     */
    private void initMosaicData(int width, int height) {
        // Two-slot array through which calcMosaicSize returns the cell counts along x and y.
        int mosaicXY[] = {0, 0};
        int size = calcMosaicSize(width, height, mosaicXY);
        mosaicSize = size;
        xCount = mosaicXY[0];
        yCount = mosaicXY[1];

        // Clearing the set restarts the reveal, so every cell shows the old image again.
        revealedMosaicSet.clear();// 将之前的数据清空
    }


    /**
     * 计算 box 大小
     *
     * @param width  屏幕宽
     * @param height 屏幕高
     */
    private static int calcMosaicSize(int width, int height, int[] mosaicXY) {
        // The cell is a tenth of the longer side, and each count is that side divided by the cell
        // size, rounded. Example: 1920 × 1080 gives 192, 10 across and round(5.625) = 6 down; 1920
        // × 1000 gives round(5.21) = 5 down.
        int size;
        // 取较长边的十分之一
        if (width > height) {
            size = width / 10;
        } else {
            size = height / 10;
        }
        // 根据size 重新计算x y 方向的 box 数量
        if (mosaicXY != null && mosaicXY.length >= 2) {
            // Rounding can go either way, so drawMosaic lets the last row and column take whatever
            // is left, smaller or larger than a cell: 1080 high leaves 120 rows, 1000 high leaves
            // 232.
            mosaicXY[0] = Math.round(width / (float) (size));// X
            mosaicXY[1] = Math.round(height / (float) (size));// Y
        }
        return size;
    }

    /**
     * 绘制马赛克
     */
    private void drawMosaic(Canvas canvas, Bitmap lastBitmap) {
        // Cell data is rebuilt only at exactly 0, so a transition needs to begin at 0; otherwise
        // the counts and revealed cells from the previous one carry over.
        if (switchPercent == 0) {
            // 初始化马赛克数据
            initMosaicData(canvas.getWidth(), canvas.getHeight());
        }

        // The number of cells to reveal follows progress, rounded: 60 cells at 0.5 gives 30.
        int elmentCount = xCount * yCount;
        int showCount = Math.round(elmentCount
                * switchPercent);

        // 生成随机的 box 位置
        while (revealedMosaicSet.size() < showCount) {
            revealOneMosaic();
        }

        for (int y = 0; y < yCount; y++) {
            for (int x = 0; x < xCount; x++) {
                // Cells are mosaicSize square, except the last column and row, which stretch or
                // shrink to reach the canvas edge.
                int width = mosaicSize, height = mosaicSize;
                if (x == xCount - 1) {
                    width = canvas.getWidth() - mosaicSize * x;
                }
                if (y == yCount - 1) {
                    height = canvas.getHeight() - mosaicSize * y;
                }
                // Cells are numbered row by row, xCount × y + x, matching revealOneMosaic.
                if (!revealedMosaicSet.contains(xCount * y + x)) {// 未显示部分
                    if (lastBitmap != null) {
                        // Each hidden cell is covered with the same region of the old image, so
                        // only revealed cells show the new image drawn beneath.
                        Bitmap temp = Bitmap.createBitmap(lastBitmap, x * mosaicSize, y * mosaicSize, width, height);
                        canvas.drawBitmap(temp, x * mosaicSize, y * mosaicSize, null);
                    } else {
                        // Without an old image the hidden cell gets CLEARING_PAINT, which with
                        // DST_OVER paints black only where the new image is transparent.
                        canvas.drawRect(x * mosaicSize, y * mosaicSize, x * mosaicSize + width,
                                y * mosaicSize + height, SwitchStyle.CLEARING_PAINT);
                    }
                }
            }
        }
    }

    /**
     * 随机揭示一个 box
     */
    private void revealOneMosaic() {
        // Picks a random rank among the unrevealed cells, then walks the indices counting down
        // only on unrevealed ones, so each hidden cell is equally likely. Example: 10 cells with
        // {1, 4, 7} revealed and a draw of 2 skips 0 and 2 and reveals 3. The bound is at least 1
        // because drawMosaic calls this only while cells remain hidden.
        int count = random.nextInt(xCount * yCount - revealedMosaicSet.size());
        for (int i = 0; i < (xCount * yCount); i++) {
            if (!revealedMosaicSet.contains(i)) {
                if (count == 0) {
                    revealedMosaicSet.add(i);
                    return;
                } else {
                    count--;
                }

            }
        }
    }
}
