/*
 * Pairs a Bitmap with the width and height of its usable area. The one-argument constructor takes
 * both sizes from the bitmap itself, so it needs a non-null bitmap.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import android.graphics.Bitmap;

public class BxBmpPage {
    public Bitmap bmp;
    public int validWidth;
    public int validHeight;

    public BxBmpPage(Bitmap bmp) {
        this.bmp = bmp;
        validWidth = bmp.getWidth();
        validHeight = bmp.getHeight();
    }

    public BxBmpPage(Bitmap bmp, int validWidth, int validHeight) {
        this.bmp = bmp;
        this.validWidth = validWidth;
        this.validHeight = validHeight;
    }
}
