/*
 * Keeps static settings for Android drawing. link stores the Application, and createPaint and
 * createTypeface build Paint and Typeface objects from the anti-alias switch and a java.awt.Font.
 */
package uia.j2a;

import android.app.Application;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.awt.Font;

public class Env2a {
    private static Application APP;
    private static boolean PAINT_ANTI_ALIAS_FLAG = true;

    public static void link(Application app) {
        APP = app;
    }

    public static void configPaintAntiAliasFlag(boolean enable) {
        PAINT_ANTI_ALIAS_FLAG = enable;
    }

    public static Paint createPaint() {
        // The value 1 is Paint.ANTI_ALIAS_FLAG.
        return PAINT_ANTI_ALIAS_FLAG ? new Paint(1) : new Paint();
    }

    public static Typeface createTypeface(Font font) {
        font.getFamily();
        return Typeface.create(font.getFamily(), font.getStyle());
    }
}
