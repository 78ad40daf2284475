/*
 * Renders LED program content (text units, temperature, humidity, animation and dazzle text) into
 * Android bitmaps, either as one screen-sized preview frame or as a long strip or stack of screens
 * for scrolling and paging. Entry points such as getDisplayText and getDisplayDazzle set up a
 * TextPaint through initPaint, use isTooLarge to choose between single-line and paged rendering,
 * and hand off to getSingleSendText, getSingleSplitSendText or getMultiSendText, whose output is
 * then cropped to one screen. The wrapping helpers splitText, splitMultiText and autoSplitText
 * produce the line breaks and page markers those renderers consume. State is shared through static
 * fields: a lazily built BxFontUtil, and mutable effect codes that callers reset to one of two
 * numbering sets before the renderers compare against them.
 */
package com.ralmezo.ledmedia.fragment.equipment.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxAnimation;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxBmpPage;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.utils.BitmapUtils;
import com.ralmezo.ledmedia.utils.BxFontUtil;

/**
 * All members are static. Results depend on the static effect codes and font helper as the last
 * call left them, not only on each method's arguments.
 */
public class ProgramTextUtils {
    /**
     * Created by the first call that needs a font, using that call's Context, and then reused by
     * every later call. getTextPosition yields an int id from a font name, and createTextFont
     * turns that id into the Typeface passed to Typeface.create.
     */
    static BxFontUtil bxFontUtil;
    private static final String TAG = "ProgramTextUtils";

    public ProgramTextUtils() {
    }

    //界面切换动画
    public static int CONTINUOUS_RIGHT = 6;
    /**
     * These effect codes are mutable. getDisplayText, getDisplayDazzle, getMultiDisplayText and
     * the private getMultiSendText overwrite all six with one of two sets. With isHardUp the set
     * is right 6, move right 10, up 3, down 4, move down 8, left 5; otherwise it is 4, 8, 1, 2, 6,
     * 3. Every comparison against a unit's displayEffects uses whichever set was stored last, so
     * call order matters. The initial values equal the isHardUp set.
     */
    public static int CONTINUOUS_LEFT = 5;
    public static int CONTINUOUS_UP = 3;
    public static int CONTINUOUS_DOWN = 4;
    public static int MOVE_DOWN = 8;
    public static int MOVE_RIGHT = 10;
    //动画
    private static final int TEXT_CONTINUE_UP = 3;
    private static final int TEXT_CONTINUE_DOWN = 4;
    private static final int DAZZLE_CONTINUE_UP = 1;
    private static final int DAZZLE_CONTINUE_DOWN = 2;


    /**
     * Draws one line of a text unit into a strip that is dwHeight tall and at least dwWidth wide.
     * Without isCut, the width is padded to a whole number of screens. The paint's letter spacing
     * is changed in place. For 90, 180 and 270 degrees the start point computed here is also the
     * pivot of a canvas rotation. The returned page carries the measured text width, not the
     * padded strip width.
     */
    public static BxBmpPage getSingleSendText(TextPaint paint, BxTextUnit textUnit,
                                              int dwWidth, int dwHeight, boolean isCut) {
        //设置文本间距
        paint.setLetterSpacing(0.1f * textUnit.getWordSpacing());

        // Measured, unpadded width. Right-moving effects use textW - textWidth to push the text
        // against the strip's right edge, and this is the width stored in the returned page.
        int textWidth = getTextWidth(textUnit,paint,textUnit.getContentText());

        // Strip width starts at the larger of the text width and one screen, so short text still
        // fills a full screen.
        int textW = (int)Math.max(getTextWidth(textUnit,paint,textUnit.getContentText()), dwWidth);

        // Vertical text uses one cell per character, sized by the line height descent - ascent,
        // which is truncated to int before multiplying. A height of 15.7 with 4 characters gives
        // 15 * 4 = 60. This drops the one-screen minimum, which the check further down restores.
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            textW = (int) (paint.descent() - paint.ascent()) * (textUnit.getContentText()).length();

            textWidth = (int) (paint.descent() - paint.ascent()) * (textUnit.getContentText()).length();
        }

        // Pads a non-cut strip up to whole screens. With textW 150 and dwWidth 64, ceil(2.34) = 3
        // screens, so textW becomes 192. Exact multiples are left alone.
        if (!isCut && textW % dwWidth != 0) {
            int screenCount = (int) Math.ceil(textW * 1.0 / dwWidth);
            textW = screenCount * dwWidth;
        }

        // Needed after the vertical recount, which can come out below one screen.
        if (textW < dwWidth) {
            textW = dwWidth;
        }
        // The strip is filled with the unit's background color before any glyph is drawn, so
        // padded areas show that color.
        Bitmap bmp = Bitmap.createBitmap(textW, dwHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //画背景色
        canvas.drawColor(textUnit.getBackColor());

        // Baseline that centers the text vertically. The font-height terms cancel to dwHeight/2 -
        // (descent + ascent)/2, so dwHeight 32 with ascent -12 and descent 3 gives 16 + 4.5 =
        // 20.5. It remains the start Y whenever no alignment branch below assigns one.
        float y = (dwHeight - getFontHeight(paint, textUnit)) / 2 + (getFontHeight(paint, textUnit) / 2
                - (paint.descent() + paint.ascent()) / 2);
        //未重新计算时起始X为显示宽度
        float startX = dwWidth;
        float startY = y;

        Paint.FontMetrics fm = paint.getFontMetrics();

        Log.i(TAG, "getSingleSendText: textUnit.getRotate() = " + textUnit.getRotate());
        // Any rotation that is not a multiple of 360 enters here. 90, 180 and 270 get their own
        // start points. Any other value, such as 45, only sets startX to 0 and is later drawn
        // unrotated, because the drawing step checks only those three angles. A value of 360 takes
        // the horizontal branch.
        if (textUnit.getRotate() % 360 != 0) {
            // At 90 degrees the canvas turns clockwise around (startX, startY). A point at (startX
            // + dx, startY + dy) in the turned frame lands at (startX - dy, startY + dx). So the
            // character column runs leftward from startX, and each glyph's width runs downward
            // from startY. getAlignment places that band along Y: 1 at the top, 2 centered, 3 at
            // the bottom.
            if (textUnit.getRotate() == 90) {
                //竖排起始Y坐标
                if (textUnit.getAlignment() == 1) {
                    startY = 0;
                } else if (textUnit.getAlignment() == 2) {
                    startY = (dwHeight - (fm.bottom - fm.top)) / 2;
                } else if (textUnit.getAlignment() == 3) {
                    startY = dwHeight - (paint.descent() - paint.ascent());
                }
                // When the strip is wider than a screen, startX equal to the column length puts
                // the column at the strip's left end. Right-moving effects add the padding so the
                // column ends at the right edge instead.
                if (textW > dwWidth) {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                        startX = (int) (paint.descent() - paint.ascent()) * textUnit.getContentText().length() + (textW - textWidth);
                    } else {
                        startX = (int) (paint.descent() - paint.ascent()) * textUnit.getContentText().length();
                    }
                } else {
                    // Within one screen, a left scroll and getAlignments 3 pin the column to the
                    // left edge. A right scroll and getAlignments 1 put its end at the right edge.
                    // getAlignments 2 centers it: dwWidth 64 with a 40-pixel column gives 64 - 12
                    // = 52.
                    if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                        startX = (int) (paint.descent() - paint.ascent()) * textUnit.getContentText().length();
                    } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getAlignments() == 1) {
                        startX = dwWidth;
                    } else if (textUnit.getAlignments() == 2) {
                        startX = dwWidth - (int) (dwWidth - (paint.descent() - paint.ascent()) * textUnit.getContentText().length()) / 2;
                    } else if (textUnit.getAlignments() == 3) {
                        startX = (int) (paint.descent() - paint.ascent()) * textUnit.getContentText().length();
                    } else {
                        startX = 0;
                    }
                }
            } else if (textUnit.getRotate() == 180) {
                //翻转180度
                if (textUnit.getAlignments() == 1) {
                    // At 180 degrees the text is turned half a turn about its own start point, so
                    // each Y maps to 2 * startY - Y. With dwHeight 32, ascent -12 and descent 3,
                    // getAlignments 1 gives startY 20. The glyph span 8..23 becomes 17..32, so the
                    // text's own top lands on the bitmap's bottom edge.
                    startY = dwHeight - (fm.descent - fm.ascent) + fm.descent;
                } else if (textUnit.getAlignments() == 2) {
                    //居中
                    startY = dwHeight + (fm.descent + fm.ascent);
                    // Centering gives (dwHeight + descent + ascent) / 2, which with the same
                    // metrics is (32 - 9) / 2 = 11.5.
                    startY = startY / 2;
                } else if (textUnit.getAlignments() == 3) {
                    // startY = descent maps the glyph span -9..6 to 0..15, so with getAlignments 3
                    // the upside-down text sits at the top of the bitmap.
                    startY = fm.descent;
                }
                // After the half turn the run extends leftward from startX. A startX equal to the
                // measured width therefore puts it at the strip's left end, and right-moving
                // effects add the padding so it ends at the right edge.
                if (textW > dwWidth) {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                        startX = (int) paint.measureText(textUnit.getContentText()) + (textW - textWidth);
                    } else {
                        startX = (int) paint.measureText(textUnit.getContentText());
                    }
                } else {
                    // Within one screen, a left scroll or getAlignment 3 starts at the width minus
                    // one, which puts the text at the left edge. A right scroll or getAlignment 1
                    // starts at dwWidth, which puts it at the right edge. getAlignment 2 uses the
                    // right end of a centered run.
                    if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                        startX = (int) paint.measureText(textUnit.getContentText()) - 1;
                    } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getAlignment() == 1) {
                        startX = dwWidth;
                    } else if (textUnit.getAlignment() == 2) {
                        startX = dwWidth - (int) (dwWidth - paint.measureText(textUnit.getContentText())) / 2;
                    } else if (textUnit.getAlignment() == 3) {
                        startX = (int) paint.measureText(textUnit.getContentText()) - 1;
                    } else {
                        startX = 0;
                    }
                }
            } else if (textUnit.getRotate() == 270) {

                //竖排起始Y坐标
                if (textUnit.getAlignment() == 3) {
                    // At 270 degrees the canvas turns counter-clockwise. The column runs rightward
                    // from startX, and each glyph's width runs upward from startY. getAlignment 3
                    // puts the band at the top, 1 at the bottom, and 2 centers it, because startY
                    // - cell = (dwHeight - cell) / 2.
                    startY = paint.descent() - paint.ascent();
                } else if (textUnit.getAlignment() == 2) {
                    startY = dwHeight - (dwHeight - paint.descent() + paint.ascent()) / 2;
                } else if (textUnit.getAlignment() == 1) {
                    startY = dwHeight;
                }
                // On a strip wider than a screen, the column starts at 0, or after the padding for
                // right-moving effects so that it ends at the right edge. Within one screen, a
                // right scroll and getAlignments 3 pin it to the right edge, 2 centers it, and the
                // other cases start at 0.
                if (textW > dwWidth) {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                        startX = (textW - textWidth);
                    } else {
                        startX = 0;
                    }
                } else {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                        startX = 0;
                    } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT) {
                        startX = (int) (dwWidth - (paint.descent() - paint.ascent()) * textUnit.getContentText().length());
                    } else if (textUnit.getAlignments() == 1) {
                        startX = 0;
                    } else if (textUnit.getAlignments() == 2) {
                        startX = (int) (dwWidth - (paint.descent() - paint.ascent()) * textUnit.getContentText().length()) / 2;
                    } else if (textUnit.getAlignments() == 3) {
                        startX = (int) (dwWidth - (paint.descent() - paint.ascent()) * textUnit.getContentText().length());
                    } else {
                        startX = 0;
                    }
                }
            } else {
                // Rotations other than 90, 180 and 270 keep the centered baseline and begin at x =
                // 0.
                startX = 0;
            }
        } else {
            //设置X起始坐标
            if (textW > dwWidth) {
                // For horizontal text wider than a screen, right-moving effects start after the
                // padding so the last glyph ends at the strip's right edge. With textW 192 and
                // textWidth 150, startX is 42.
                if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                    startX = textW - textWidth;
                    Log.i(TAG, "getSingleSendText: startX = " + (int) startX);
                } else {
                    startX = 0;
                }
            } else if (isCut) {
                // With isCut, text that fits in one screen is placed by getAlignment: 1 left, 2
                // centered, 3 right-aligned, and anything else left.
                if (textUnit.getAlignment() == 1) {
                    startX = 0;
                } else if (textUnit.getAlignment() == 2) {
                    startX = (int) (dwWidth - paint.measureText(textUnit.getContentText())) / 2;
                } else if (textUnit.getAlignment() == 3) {
                    startX = (int) (dwWidth - paint.measureText(textUnit.getContentText()));
                } else {
                    startX = 0;
                }
            } else {
                // Without isCut, continuous effects override the unit's alignment: a left scroll
                // starts flush left and a right scroll flush right.
                int alignment = textUnit.getAlignment();
                if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                    alignment = 1;
                } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT) {
                    alignment = 3;
                }
                Log.i(TAG, "getSingleSendText: alignment = " + alignment);
                if (alignment == 1) {
                    startX = 0;
                } else if (alignment == 2) {
                    startX = (int) (dwWidth - paint.measureText(textUnit.getContentText())) / 2;
                } else if (alignment == 3) {
                    startX = (int) (dwWidth - paint.measureText(textUnit.getContentText()));
                } else {
                    startX = 0;
                }
            }
            //设置Y起始坐标
            if (textUnit.getAlignments() == 3) {
                //下
                startY = dwHeight - fm.descent;
            } else if (textUnit.getAlignments() == 2) {
                //居中
                float top = dwHeight - (fm.descent + fm.ascent);
                // Vertical placement follows getAlignments. 3 puts the baseline at dwHeight -
                // descent. 2 centers the glyph box, giving (32 - (3 - 12)) / 2 = 20.5 with the
                // metrics above. 1 sets the baseline at -ascent so glyph tops touch row 0. Other
                // values keep the centered y.
                startY = top / 2;
            } else if (textUnit.getAlignments() == 1) {
                //顶
                startY = -fm.ascent;
            }
        }

        textUnit.getWordSpacing();

        //渲染文本
        int line_spacing = (int) fm.ascent;
        // line_spacing holds the negative ascent and word_spacing the descent, both truncated. In
        // the vertical modes each baseline lies |ascent| below the previous character's descent
        // line. With ascent -12.4 and descent 3.2, characters advance 12 + 3 = 15 pixels.
        int word_spacing = (int) fm.descent;
        if (textUnit.getRotate() == 90) {
            // The rotation pivots on the start point, so startX and startY are both the column's
            // anchor and the rotation center.
            canvas.rotate(90, startX, startY);

            for (int i = 0; i < textUnit.getContentText().length(); i++) {
                String text = textUnit.getContentText().substring(i, i + 1);
                int c_width = (int) paint.measureText(text);

                // Centers each glyph inside a cell as wide as bottom - top, so narrow characters
                // sit in the middle of the rotated column.
                float charX = startX + (fm.bottom - fm.top - paint.measureText(text)) / 2f;
                float charY = startY + Math.abs(line_spacing);
                canvas.drawText(text, charX, charY, paint);//设置显示在哪个x y坐标显示文本
                startY = charY + word_spacing;
            }
        } else if (textUnit.getRotate() == 180) {
            //翻转180度
            canvas.rotate(180, startX, startY);
            // Characters are drawn left to right in the turned frame, each advancing by its
            // truncated measured width. After the half turn the run extends leftward from startX,
            // upside down.
            for (int i = 0; i < textUnit.getContentText().length(); i++) {
                String text = textUnit.getContentText().substring(i, i + 1);
                int c_width = (int) paint.measureText(text);
                canvas.drawText(text, startX, startY, paint);
                startX += c_width;
            }
        } else if (textUnit.getRotate() == 270) {
            // A quarter turn counter-clockwise. Characters are stacked with the same per-glyph
            // centering and advance as the 90-degree case.
            canvas.rotate(-90, startX, startY);
            for (int i = 0; i < textUnit.getContentText().length(); i++) {
                String text = textUnit.getContentText().substring(i, i + 1);
                float charX = startX + (fm.bottom - fm.top - paint.measureText(text)) / 2f;
                float charY = startY + Math.abs(line_spacing);
                canvas.drawText(text, charX, charY, paint);//设置显示在哪个x y坐标显示文本
                startY = charY + word_spacing;//调整每个文本之间的竖排位置
            }
        } else {
            //渲染文本
            TextPaint colorPaint = new TextPaint();
            colorPaint.setTextSize(64.0f);
            colorPaint.setColor(Color.RED);

            // Unrotated text is drawn one character at a time, advancing by each character's
            // measured width truncated to int, rather than in a single drawText call.
            for (int i = 0; i < textUnit.getContentText().length(); i++) {
                String text = textUnit.getContentText().substring(i, i + 1);
                int c_width = (int) paint.measureText(text);
                canvas.drawText(text, startX, startY, paint);
                startX += c_width;
            }
        }
        // Passes the finished strip and a fixed file path to ActivityUtils.saveBitmapAsPng on
        // every call, before the page is returned.
        ActivityUtils.saveBitmapAsPng(bmp, "/data/data/com.ralmezo.ledmedia/2.png");
        // The page records the measured textWidth, while the bitmap itself is textW wide.
        return new BxBmpPage(bmp, textWidth, dwHeight);
    }

    /**
     * Single-line units go to getSingleSendText without cutting, so the strip is padded to whole
     * screens. Other units go to the paged renderer, which treats isMarquee as its isHardUp flag
     * and resets the shared effect codes from it.
     */
    public static BxBmpPage getSendText(TextPaint paint, BxTextUnit textUnit, int dwWidth, int dwHeight, boolean isMarquee) {
        BxBmpPage bmpPage = null;
        if (textUnit.isSingleLine()) {
            bmpPage = getSingleSendText(paint, textUnit, dwWidth, dwHeight, false);
        } else {
            bmpPage = getMultiSendText(paint, textUnit, dwWidth, dwHeight, isMarquee);
        }
        return bmpPage;
    }


    /**
     * Measures how wide a text unit would render with its own font, style and size capped at dot,
     * without drawing anything. Empty content returns 0. For 90 and 270 degrees the result is line
     * height times character count, as in getTextWidth.
     */
    public static int getSendTextActualLength(Context context, BxTextUnit textUnit, int dot) {
        TextPaint paint = new TextPaint();
        paint.setDither(true);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(2);//设置字体宽度
        paint.setFilterBitmap(true);//增加位图的过滤


        // Checked before the font helper is touched, so an empty unit never creates bxFontUtil.
        if ("".equals(textUnit.getContentText())) {
            return 0;
        }
        //获取文字样式
        int typefaceStyle = Typeface.NORMAL;
        // Maps the two flags to a style: bold only gives BOLD, italic only ITALIC, both
        // BOLD_ITALIC, and neither NORMAL.
        if (textUnit.isBold() && !textUnit.isItalic()) {
            typefaceStyle = Typeface.BOLD;
        } else if (!textUnit.isBold() && textUnit.isItalic()) {
            typefaceStyle = Typeface.ITALIC;
        } else if (textUnit.isBold() && textUnit.isItalic()) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        }
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(context);
        }

        int fontId = bxFontUtil.getTextPosition(textUnit.getFontName());
        //增加字体类型
        paint.setTypeface(Typeface.create(bxFontUtil.createTextFont(fontId), typefaceStyle));//给画笔添加样式
        //增加下划线
        paint.setUnderlineText(textUnit.isUnderline());

        // Unlike initPaint, strike-through is applied here and no letter spacing is set, so this
        // paint keeps the TextPaint default spacing while measuring.
        paint.setStrikeThruText(textUnit.isStrikethrough());  //画中划线
        paint.setAntiAlias(false);     //设置画笔的锯齿效果

        paint.setColor(textUnit.getFontColor());// 设置画笔颜色
        // The size is the smaller of the unit's size and dot, so a 48-pixel font with dot 32 is
        // measured at 32.
        float fontSize = Math.min(textUnit.getFontSize(), dot);
        paint.setTextSize(fontSize);    // 设置字体大小
        return getTextWidth(textUnit,paint,textUnit.getContentText());
    }

    /**
     * Builds a width by height preview of a text unit. It first loads the effect-code set for
     * isHardUp, sets up the paint, and then renders into either the full area or a bordered inner
     * area. isTooLarge returns true when one line and the widest glyph fit. In that case
     * multi-line units go to the paged renderer; everything else, including text too big for a
     * single glyph, goes to the single-line renderer.
     */
    public static Bitmap getDisplayText(Context context, BxTextUnit textUnit, int width, int height, boolean isHardUp) {
        Bitmap bmp = null;
        if (isHardUp) {
            CONTINUOUS_RIGHT = 6;
            MOVE_RIGHT = 10;
            CONTINUOUS_UP = 3;
            CONTINUOUS_DOWN = 4;
            MOVE_DOWN = 8;
            CONTINUOUS_LEFT = 5;
        } else {
            CONTINUOUS_RIGHT = 4;
            MOVE_RIGHT = 8;
            CONTINUOUS_UP = 1;
            CONTINUOUS_DOWN = 2;
            MOVE_DOWN = 6;
            CONTINUOUS_LEFT = 3;
        }
        TextPaint paint = new TextPaint();

        initPaint(context, paint, textUnit, width, height);

        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        //判断是否添加边框
        if (textUnit.getBordersEnable()) {
            // The border inset is bordersHeight + 1 on every side. bordersHeight 2 on a 64 by 32
            // area leaves a 58 by 26 inner bitmap, drawn at (3, 3) to (61, 29).
            int strokeWidth = textUnit.getBordersHeight() + 1;
            int doubleStroke = strokeWidth * 2;
            int tmpWidth = width - doubleStroke;
            int tmpHeight = height - doubleStroke;
            // An inner size of zero or less returns null instead of a bitmap.
            if (tmpWidth <= 0 || tmpHeight <= 0) {
                return null;
            }
            Bitmap textBmp;
            if (isTooLarge(paint, textUnit, tmpWidth, tmpHeight)) {
                if (!textUnit.isSingleLine()) {
                    textBmp = getMultiDisplayText(paint, textUnit, tmpWidth, tmpHeight, isHardUp);
                } else {
                    textBmp = getSingleDisplayText(paint, textUnit, tmpWidth, tmpHeight);
                }
            } else {
                textBmp = getSingleDisplayText(paint, textUnit, tmpWidth, tmpHeight);
            }
            // Copies the inner bitmap's top-left region, sized to the inner area, into the inset
            // rectangle. This crops any longer strip, and the ring outside keeps the fresh
            // bitmap's transparent pixels.
            canvas.drawBitmap(textBmp, new Rect(0, 0, tmpWidth, tmpHeight), new Rect(strokeWidth, strokeWidth, tmpWidth + strokeWidth,
                            tmpHeight + strokeWidth),
                    paint);
        } else {
            // Without borders, the blank bitmap allocated above is replaced by the renderer's
            // result, which is returned directly.
            if (isTooLarge(paint, textUnit, width, height)) {
                if (textUnit.isSingleLine()) {
                    bmp = getSingleDisplayText(paint, textUnit, width, height);
                } else {
                    bmp = getMultiDisplayText(paint, textUnit, width, height, isHardUp);
                }
            } else {
                bmp = getSingleDisplayText(paint, textUnit, width, height);
            }
            return bmp;
        }


        return bmp;
    }

    /**
     * Draws a temperature reading, optionally prefixed by the fixed text, at x = 0 on a vertically
     * centered baseline over the background color. Empty content returns null before any bitmap is
     * created.
     */
    public static Bitmap getDisplayTemp(Context context, BxTemp temp, int width, int height) {

        TextPaint paint = new TextPaint();
        paint.setDither(true);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(2);    //设置字体宽度
        paint.setFilterBitmap(true);//增加位图的过滤

        if ("".equals(temp.getContentText())) {
            return null;
        }
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(context);
        }

        int fontId = temp.getFontId();
        //增加字体类型
        paint.setTypeface(Typeface.create(bxFontUtil.createTextFont(fontId), Typeface.NORMAL));//给画笔添加样式
        // setFlags(0) replaces all paint flags, so the anti-alias, dither and bitmap-filter flags
        // set above end up cleared.
        paint.setAntiAlias(true);     //设置画笔的锯齿效果
        paint.setFlags(0);//锯齿
        paint.setColor(temp.getOocColor());
        paint.setTextSize(temp.getFontSize());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(temp.getBackgroundColor());
        // Centering uses getFontHeight with no unit, so no row spacing is involved. The terms
        // reduce to height/2 - (descent + ascent)/2.
        float y = (height - getFontHeight(paint, null)) / 2 + (getFontHeight(paint, null) / 2
                - (paint.descent() + paint.ascent()) / 2);

        if (temp.getFixedTextEnable()) {
            canvas.drawText(temp.getFixedText() + temp.getContentText(), 0, y, paint);
        } else {
            canvas.drawText(temp.getContentText(), 0, y, paint);
        }
        return bitmap;
    }


    /**
     * Same rendering as getDisplayTemp, using the humidity unit's font id, colors, size and
     * optional fixed-text prefix.
     */
    public static Bitmap getDisplayHumidity(Context context, BxHumidity humidity, int width, int height) {
        TextPaint paint = new TextPaint();
        paint.setDither(true);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(2);//设置字体宽度
        paint.setFilterBitmap(true);//增加位图的过滤


        if ("".equals(humidity.getContentText())) {
            return null;
        }
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(context);
        }

        Typeface face = null;
        if (bxFontUtil != null) {
            int fontId = humidity.getFontId();
            face = bxFontUtil.createTextFont(fontId);
        }
        //增加字体类型
        paint.setTypeface(Typeface.create(face, Typeface.NORMAL));//给画笔添加样式
        paint.setAntiAlias(true);     //设置画笔的锯齿效果
        // As in getDisplayTemp, this clears every flag set above, including the anti-alias flag
        // just enabled.
        paint.setFlags(0);//锯齿
        paint.setColor(humidity.getOocColor());
        paint.setTextSize(humidity.getFontSize());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(humidity.getBackgroundColor());
        float y = (height - getFontHeight(paint, null)) / 2 + (getFontHeight(paint, null) / 2
                - (paint.descent() + paint.ascent()) / 2);

        if (humidity.getFixedTextEnable()) {
            canvas.drawText(humidity.getFixedText() + humidity.getContentText(), 0, y, paint);
        } else {
            canvas.drawText(humidity.getContentText(), 0, y, paint);

        }
        return bitmap;
    }

    /**
     * Draws the animation's text in a font looked up by a fixed font name, at size 20 (40 / 2 in
     * integer arithmetic), on a transparent background at x = 0 and vertically centered. Empty
     * content returns null.
     */
    public static Bitmap getDisplayAnimation(Context context, BxAnimation animation, int width, int height) {

        TextPaint paint = new TextPaint();
        paint.setDither(true);
        paint.setAntiAlias(false);
        paint.setStrokeWidth(2);//设置字体宽度
        paint.setFilterBitmap(true);//增加位图的过滤
        if ("".equals(animation.getContentText())) {
            return null;
        }
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(context);
        }

        Typeface face = null;
        if (bxFontUtil != null) {
            int fontId = bxFontUtil.getTextPosition("宋体");
            face = bxFontUtil.createTextFont(fontId);
        }
        //增加字体类型
        paint.setTypeface(Typeface.create(face, Typeface.NORMAL));//给画笔添加样式
        paint.setAntiAlias(true);     //设置画笔的锯齿效果
        paint.setFlags(0);//锯齿
        paint.setColor(animation.getFontColor());// 设置画笔颜色
        paint.setTextSize(40 / 2);    // 设置字体大小
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawColor(Color.TRANSPARENT);
        float y = (height - getFontHeight(paint, null)) / 2 + (getFontHeight(paint, null) / 2
                - (paint.descent() + paint.ascent()) / 2);
        canvas.drawText(animation.getContentText(), 0, y, paint);
        return bitmap;
    }

    /**
     * Copies the dazzle into a BxTextUnit field by field, then renders it like getDisplayText with
     * isHardUp false. The effect codes are forced to the non-hard-up set, and the paged renderer
     * receives false.
     */
    public static Bitmap getDisplayDazzle(Context context, BxDazzle dux, int width, int height, String displayEffects) {
        BxTextUnit bxTextUnit = new BxTextUnit(
                dux.getId(),
                dux.getTextId(),
                dux.getOrder(),
                dux.getFontName(),
                dux.getContentText(),
                dux.isBold(),
                dux.isItalic(),
                dux.isUnderline(),
                dux.isStrikethrough(),
                dux.getAlignment(),
                dux.getAlignments(),
                dux.getFontColor(),
                dux.getBackColor(),
                dux.getStayTime(),
                dux.getDisplayEffects(),
                dux.getDisplaySpeed(),
                dux.getClearEffects(),
                dux.getClearSpeed(),
                dux.getPixelSpeed(),
                dux.getFontSize(),
                dux.isSingleLine(),
                dux.getFileType(),
                dux.getWordSpacing(),
                dux.getRowSpacing(),
                dux.getRotate(),
                dux.isBordersEnable(),
                dux.getBordersType(),
                dux.getBordersHeight(),
                dux.getBordersStunt(),
                dux.getBordersSpeed());
        Bitmap bmp = null;
        // Loaded before initPaint and the renderers, which compare the unit's displayEffects
        // against these values.
        CONTINUOUS_RIGHT = 4;
        MOVE_RIGHT = 8;
        CONTINUOUS_UP = 1;
        CONTINUOUS_DOWN = 2;
        MOVE_DOWN = 6;
        CONTINUOUS_LEFT = 3;
        TextPaint paint = new TextPaint();
        initPaint(context, paint, bxTextUnit, width, height);

        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //判断是否添加边框
        if (bxTextUnit.getBordersEnable()) {
            // Same inset rule as getDisplayText: bordersHeight + 1 pixels per side, returning null
            // when no inner area remains.
            int strokeWidth = bxTextUnit.getBordersHeight() + 1;
            int doubleStroke = strokeWidth * 2;
            int tmpWidth = width - doubleStroke;
            int tmpHeight = height - doubleStroke;
            if (tmpWidth <= 0 || tmpHeight <= 0) {
                return null;
            }
            Bitmap textBmp;
            if (isTooLarge(paint, bxTextUnit, tmpWidth, tmpHeight)) {
                if (!bxTextUnit.isSingleLine()) {
                    textBmp = getMultiDisplayText(paint, bxTextUnit, tmpWidth, tmpHeight, false);
                } else {
                    textBmp = getSingleDisplayText(paint, bxTextUnit, tmpWidth, tmpHeight);
                }
            } else {
                textBmp = getSingleDisplayText(paint, bxTextUnit, tmpWidth, tmpHeight);
            }
            canvas.drawBitmap(textBmp, new Rect(0, 0, tmpWidth, tmpHeight), new Rect(strokeWidth, strokeWidth, tmpWidth + strokeWidth,
                            tmpHeight + strokeWidth),
                    paint);
        } else {
            if (isTooLarge(paint, bxTextUnit, width, height)) {
                if (bxTextUnit.isSingleLine()) {
                    bmp = getSingleDisplayText(paint, bxTextUnit, width, height);
                } else {
                    bmp = getMultiDisplayText(paint, bxTextUnit, width, height, false);
                }
            } else {
                bmp = getSingleDisplayText(paint, bxTextUnit, width, height);
            }
            return bmp;
        }


        return bmp;
    }

    /**
     * Returns one screen of a single text line. Continuous horizontal scrolls and 90 or 270 degree
     * text are rendered as a cut strip, then cropped to its first width by height region.
     * Everything else is wrapped to the screen width, and only one wrapped line is drawn.
     */
    private static Bitmap getSingleDisplayText(TextPaint paint, BxTextUnit textUnit, int width, int height) {
        String displayStr;
        Bitmap bmp = null;
        if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT || textUnit.getDisplayEffects() == CONTINUOUS_RIGHT ||
                textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            BxBmpPage bmpPage = getSingleSendText(paint, textUnit, width, height, true);
            // The crop stays inside the strip because a cut strip is at least width wide and
            // exactly height tall.
            bmp = Bitmap.createBitmap(
                    bmpPage.bmp, 0, 0, width, height);
        } else {
            // splitText inserts "\n" wherever a line would overflow the width, so texts holds the
            // wrapped lines in order.
            displayStr = splitText(paint, textUnit, width);
            Log.i(TAG, "getSingleDisplayText: displayStr = " + displayStr);
            //分割文本内容
            String[] texts = displayStr.split("\n");
            displayStr = texts[0];
            // Right-moving effects show the last wrapped line and all others the first. For "abcd"
            // wrapped into "ab" and "cd", that is "cd" versus "ab".
            if ((textUnit.getDisplayEffects() == CONTINUOUS_RIGHT) || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                displayStr = texts[texts.length - 1];
            }
            Log.i(TAG, "getSingleDisplayText: str = " + displayStr);
            bmp = getSingleSplitSendText(paint, textUnit, displayStr, width, height);
            return bmp;
        }
        return bmp;
    }

    /**
     * Returns one screen of a multi-line unit. Continuous scrolls across lines (up or down at 0 or
     * 180 degrees, left or right at 90 or 270) render the whole stack through getSendText and crop
     * one screen from it. Other effects paginate with splitMultiText and render its first page.
     */
    private static Bitmap getMultiDisplayText(TextPaint paint, BxTextUnit textUnit, int width, int height, boolean isHardUp) {
        if (isHardUp) {
            CONTINUOUS_RIGHT = 6;
            MOVE_RIGHT = 10;
            CONTINUOUS_UP = 3;
            CONTINUOUS_DOWN = 4;
            MOVE_DOWN = 8;
            CONTINUOUS_LEFT = 5;
        } else {
            CONTINUOUS_RIGHT = 4;
            MOVE_RIGHT = 8;
            CONTINUOUS_UP = 1;
            CONTINUOUS_DOWN = 2;
            MOVE_DOWN = 6;
            CONTINUOUS_LEFT = 3;
        }
        Log.i(TAG, "getMultiDisplayText: getDisplayEffects = " + textUnit.getDisplayEffects());
        // && binds tighter than ||, so this test has two groups: vertical rotation with a
        // horizontal continuous effect, or horizontal rotation with a vertical continuous effect.
        if ((textUnit.getRotate() == 90 || textUnit.getRotate() == 270) && (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == CONTINUOUS_LEFT) ||
                (textUnit.getRotate() == 0 || textUnit.getRotate() == 180) && (textUnit.getDisplayEffects() == CONTINUOUS_UP || textUnit.getDisplayEffects() == CONTINUOUS_DOWN)) {
            //连续移动
            BxBmpPage bmpPages = getSendText(paint, textUnit, width, height, isHardUp);
            int srcWidth = bmpPages.bmp.getWidth();
            int srcHeight = bmpPages.bmp.getHeight();
            // The number of screens in the stack is rounded up, so a 150-pixel strip with 64-pixel
            // screens gives 2 + 1 = 3. Vertical text counts along the width, horizontal text along
            // the height.
            int srcScreenCount = 0;
            if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
                srcScreenCount = srcWidth / width;
                if (srcWidth % width > 0) {
                    srcScreenCount++;
                }
            } else {
                srcScreenCount = srcHeight / height;
                if (srcHeight % height > 0) {
                    srcScreenCount++;
                }
            }
            Bitmap bitmap = null;
            // For 90 and 270 degrees, the last screen along the width is taken when the rotation
            // is 90 or the effect is one of those listed. Otherwise the first screen is taken.
            if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
                //判断是否是向右移动
                if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT ||
                        textUnit.getDisplayEffects() == CONTINUOUS_UP || textUnit.getDisplayEffects() == MOVE_DOWN ||
                        textUnit.getDisplayEffects() == CONTINUOUS_DOWN || textUnit.getRotate() == 90) {
                    bitmap = Bitmap.createBitmap(
                            bmpPages.bmp, (srcScreenCount - 1) * width, 0, width, height);
                } else {
                    bitmap = Bitmap.createBitmap(
                            bmpPages.bmp, 0, 0, width, height);
                }
            } else {
                // For horizontal text, the bottom screen is taken for a right continuous effect at
                // 0 degrees or a downward effect at 180 degrees. Otherwise the top screen is
                // taken.
                if ((textUnit.getRotate() == 0 && textUnit.getDisplayEffects() == CONTINUOUS_RIGHT) ||
                        (textUnit.getRotate() == 180 && textUnit.getDisplayEffects() == CONTINUOUS_DOWN) ||
                        (textUnit.getRotate() == 180 && textUnit.getDisplayEffects() == MOVE_DOWN)) {
                    bitmap = Bitmap.createBitmap(
                            bmpPages.bmp, 0, (srcScreenCount - 1) * height, width, height);
                } else {
                    bitmap = Bitmap.createBitmap(
                            bmpPages.bmp, 0, 0, width, height);
                }


            }
            return bitmap;
        } else {
            // splitMultiText returns pages separated by "##", with every line ending in "&&". It
            // returns "" when a single line or glyph cannot fit.
            String displayStr = splitMultiText(paint, textUnit, width, height);

            // An empty page list for non-empty text means the area cannot hold one line or glyph,
            // so rendering falls back to the single-line path.
            if (displayStr.isEmpty() && !(textUnit.getContentText()).isEmpty()) {
                return getSingleDisplayText(paint, textUnit, width, height);
            }
            // Only the first page is rendered. On this path getMultiSendText always wraps with
            // autoSplitText, which turns the "&&" markers into line breaks.
            String str = displayStr.split("##")[0];
            return getMultiSendText(paint, str, textUnit, width, height, isHardUp);
        }
    }

    /**
     * Breaks the content into pages for a width by height area. Pages are separated by "##", and
     * every line, whether an original line or a wrapped piece, ends in "&&". Returns "" if one
     * line with row spacing is taller than height, or the widest glyph is wider than width.
     * Carriage returns are dropped and "\n" separates source lines.
     */
    public static String splitMultiText(TextPaint paint, BxTextUnit textUnit, int width, int height) {
        //高度不够返回空
        if (getFontHeight(paint, textUnit) > height) {
            return "";
        }
        String oldStr = textUnit.getContentText();
        //宽度不够返回空
        if (getMostWidth(paint, oldStr) > width) {
            return "";
        }
        //获取分页内容
        String[] oldStrs = oldStr.replaceAll("\r", "").split("\n");
        StringBuilder newStr = new StringBuilder();
        Log.i(TAG, "splitMultiText: textUnit.getRotate() = " + textUnit.getRotate());
        // For every rotation other than 90 and 270 the two sizes swap. Below, "width" is then the
        // vertical budget for stacked lines and "height" the room along one line. For 90 and 270
        // the unswapped values already play those roles.
        if (textUnit.getRotate() != 90 && textUnit.getRotate() != 270) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        float tmpHeight = 0;
        // A fitting line adds one line height. If that exceeds the budget, "##" opens a new page
        // before the line and the running height restarts at one line. With 16-pixel lines and a
        // 32-pixel budget, three lines give "l1&&l2&&##l3&&".
        for (String str : oldStrs) {
            float strWidth = paint.measureText(str);
            if (strWidth <= height) {
                tmpHeight += getFontHeight(paint, textUnit);
                if (tmpHeight > width) {
                    newStr.append("##");
                    newStr.append(str);
                    newStr.append("&&");
                    tmpHeight = getFontHeight(paint, textUnit);
                } else {
                    newStr.append(str).append("&&");
                }
            } else {
                // A line too long to fit is wrapped character by character. On overflow the marker
                // is "##" if the page is full and "&&" otherwise; the run then restarts at 0, and
                // k-- retries the same character on the new line.
                tmpHeight += getFontHeight(paint, textUnit);
                if (tmpHeight > width) {
                    newStr.append("##");
                    tmpHeight = getFontHeight(paint, textUnit);
                }
                float lineLen = 0;
                for (int k = 0; k != str.length(); k++) {
                    char ch = str.charAt(k);
                    lineLen += paint.measureText(String.valueOf(ch));
                    if (lineLen <= height) {
                        newStr.append(ch);
                    } else {
                        tmpHeight += getFontHeight(paint, textUnit);
                        if (tmpHeight > width) {
                            newStr.append("##");
                            tmpHeight = getFontHeight(paint, textUnit);
                        } else {
                            newStr.append("&&");
                        }
                        lineLen = 0;
                        k--;
                    }
                }
                // After a wrapped line, a full page ends with "##" and resets the running height
                // to 0. Otherwise the line ends with "&&".
                if (tmpHeight > width) {
                    newStr.append("##");
                    tmpHeight = 0;
                } else {
                    newStr.append("&&");
                }
            }
        }

        return newStr.toString();
    }

    /**
     * Renders displayText with the unit's other settings by setting it on a clone, so the caller's
     * unit keeps its own content. Returns null when the original unit's content is empty. Only the
     * page's bitmap is returned.
     */
    public static Bitmap getMultiSendText(TextPaint paint, String displayText, BxTextUnit textUnit, int dotWidth, int dotHeight, boolean isHardUp) {

        BxTextUnit textUnit1 = null;
        try {
            textUnit1 = (BxTextUnit) textUnit.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        if (textUnit1 != null) {
            textUnit1.setContentText(displayText);
        }
        if ("".equals(textUnit.getContentText())) {
            return null;
        }

        return getMultiSendText(paint, textUnit1, dotWidth, dotHeight, isHardUp).bmp;
    }

    /**
     * Renders a multi-line unit as a stack of screens, one page per screen height, then rotates
     * the result by the unit's rotation through BitmapUtils.rotatingImageView. For 90 and 270
     * degrees the frame is built with width and height swapped, so the text is laid out upright
     * before rotating. The effect codes are reset from isHardUp first.
     */
    private static BxBmpPage getMultiSendText(TextPaint paint, BxTextUnit textUnit, int dotWidth, int dotHeight, boolean isHardUp) {
        if (isHardUp) {
            CONTINUOUS_RIGHT = 6;
            MOVE_RIGHT = 10;
            CONTINUOUS_UP = 3;
            CONTINUOUS_DOWN = 4;
            MOVE_DOWN = 8;
            CONTINUOUS_LEFT = 5;
        } else {
            CONTINUOUS_RIGHT = 4;
            MOVE_RIGHT = 8;
            CONTINUOUS_UP = 1;
            CONTINUOUS_DOWN = 2;
            MOVE_DOWN = 6;
            CONTINUOUS_LEFT = 3;
        }
        int width = dotWidth;
        int height = dotHeight;
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            width = dotHeight;
            height = dotWidth;
        }

        // Only gives the canvas a first target; it is recycled once the final height is known.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // getAlignment values 1, 2 and 3 map to normal, centered and opposite layout alignment.
        // Other values leave the alignment null.
        Layout.Alignment alignment = null;
        if (textUnit.getAlignment() == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (textUnit.getAlignment() == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (textUnit.getAlignment() == 3) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        // Lines per screen, truncated. A 32-pixel screen with 15-pixel lines and 1 pixel of row
        // spacing holds 2 lines. The result is 0 when one line is taller than the screen, which
        // disables paging below.
        int pageLineCount = (int) (height / getFontHeight(paint, textUnit));

        StaticLayout layout;
        String oldStr = textUnit.getContentText();
        // Continuous up or down scrolling at 0 or 180 degrees lays out the raw content and lets
        // StaticLayout wrap it. Every other case pre-wraps with autoSplitText. The per-page
        // drawing below must choose the same string, because it cuts it with character offsets
        // taken from this layout.
        if (textUnit.getRotate() == 0 || textUnit.getRotate() == 180) {
            if (textUnit.getDisplayEffects() == CONTINUOUS_UP || textUnit.getDisplayEffects() == CONTINUOUS_DOWN) {
                layout = new StaticLayout(oldStr, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距
            } else {
                String splitStr = autoSplitText(oldStr, paint, width, height, textUnit);
                layout = new StaticLayout(splitStr, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距
            }
        } else {
            String splitStr = autoSplitText(oldStr, paint, width, height, textUnit);
            layout = new StaticLayout(splitStr, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距
        }

        int count = layout.getLineCount();
        int screenCount = 0;
        int textHeight = 0;

        // Paging applies when the unit has an effect or a vertical rotation, at least one line
        // fits per screen, and the effect is not a continuous scroll along its flow. The height is
        // then whole screens: 5 lines at 2 per screen give ceil(2.5) = 3 screens, or 96 pixels on
        // a 32-pixel screen. Otherwise the height is lines times line height (5 x 16 = 80), raised
        // to whole screens below (96).
        if ((textUnit.getDisplayEffects() != 0 || textUnit.getRotate() == 90 || textUnit.getRotate() == 270)
                && pageLineCount != 0 && !(textUnit.getDisplayEffects() == CONTINUOUS_LEFT && (textUnit.getRotate() == 90 || textUnit.getRotate() == 270))
                &&
                !(textUnit.getDisplayEffects() == CONTINUOUS_UP && textUnit.getRotate() != 90 && textUnit.getRotate() != 270) &&
                !(textUnit.getDisplayEffects() == CONTINUOUS_RIGHT && (textUnit.getRotate() == 90 || textUnit.getRotate() == 270)) &&
                !(textUnit.getDisplayEffects() == CONTINUOUS_DOWN && textUnit.getRotate() != 90 && textUnit.getRotate() != 270)) {

            //分页
            screenCount = (int) Math.ceil(count * 1.0 / pageLineCount);

            textHeight = screenCount * height;
        } else {
            textHeight = (int) (count * getFontHeight(paint, textUnit));
        }
        if (textHeight % height != 0) {
            textHeight = ((int) Math.ceil(textHeight * 1.0 / height)) * height;
        }
        // The placeholder is freed, and the canvas is retargeted at a bitmap tall enough for every
        // screen and filled with the background color.
        bitmap.recycle();
        bitmap = Bitmap.createBitmap(width, textHeight, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        canvas.drawColor(textUnit.getBackColor());

        // Counted as one screen from here on, so the vertical offsets below never divide by zero.
        if (screenCount == 0) {
            screenCount = 1;
        }
        // X moves by the canvas width minus the layout width. Y depends on getAlignments: 1 adds
        // nothing; 3 adds the spare height divided by the screen count; 2 adds the spare height
        // less one, divided by screens and halved, in integer steps (96 - 80 - 1 = 15, 15 / 3 / 2
        // = 2). This happens before any drawing, so it shifts every page.
        if (textUnit.getAlignments() == 1) {
            //上
            canvas.translate(canvas.getWidth() - layout.getWidth(), canvas.getHeight() - canvas.getHeight());
        } else if (textUnit.getAlignments() == 2) {

            //居中

            canvas.translate(canvas.getWidth() - layout.getWidth(), (canvas.getHeight() - layout.getHeight() - 1) / screenCount / 2);
        } else if (textUnit.getAlignments() == 3) {

            canvas.translate(canvas.getWidth() - layout.getWidth(),
                    (canvas.getHeight() - layout.getHeight()) / screenCount);

        }


        BxBmpPage bmpPage = new BxBmpPage(bitmap);
        try {
            // This test is exactly the negation of the paging test above. Unpaged cases draw the
            // whole layout once; paged cases go screen by screen.
            if (textUnit.getDisplayEffects() == 0 && textUnit.getRotate() != 90 && textUnit.getRotate() != 270
                    || pageLineCount == 0 || textUnit.getDisplayEffects() == CONTINUOUS_LEFT && (textUnit.getRotate() == 90 || textUnit.getRotate() == 270)
                    ||
                    textUnit.getDisplayEffects() == CONTINUOUS_UP && textUnit.getRotate() != 90 && textUnit.getRotate() != 270 ||
                    textUnit.getDisplayEffects() == CONTINUOUS_RIGHT && (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) ||
                    textUnit.getDisplayEffects() == CONTINUOUS_DOWN && textUnit.getRotate() != 90 && textUnit.getRotate() != 270) {
                layout.draw(canvas);
            } else {
                // Page i covers lines i * pageLineCount through (i + 1) * pageLineCount - 1, and
                // the last page runs to the final line. Each page's text is cut by character
                // offsets, laid out again and drawn. The canvas then moves down one screen height,
                // so the next page starts on the next screen.
                for (int i = 0; i < screenCount; i++) {
                    int line;
                    if (i == screenCount - 1) {
                        //最后一页
                        line = count;
                    } else {
                        line = (i + 1) * pageLineCount;
                    }

                    int pageStart = layout.getLineStart(i * pageLineCount);
                    int pageEnd = layout.getLineEnd(line - 1); //每页结束行数
                    StaticLayout staticLayout;

                    // Mirrors the string chosen for the first layout, so the offsets index the
                    // same text.
                    if ((textUnit.getRotate() != 0 && textUnit.getRotate() != 180) ||
                            (textUnit.getDisplayEffects() != CONTINUOUS_UP && textUnit.getDisplayEffects() != CONTINUOUS_DOWN)) {
                        String splitStr = autoSplitText(oldStr, paint, width, height, textUnit);
                        staticLayout = new StaticLayout(splitStr.substring(pageStart, pageEnd), paint, width, alignment, 1.f, textUnit.getRowSpacing(),
                                true);//参数1间距倍数  参数2间距 参数3是否包含字体间距
                    } else {
                        staticLayout = new StaticLayout(oldStr.substring(pageStart, pageEnd), paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);
                    }

                    staticLayout.draw(canvas);
                    canvas.translate(0, height);
                }
            }
        } catch (Exception exception) {
            // If drawing throws, the partly drawn bitmap is still rotated and returned, in a page
            // built without width and height.
            bmpPage.bmp = BitmapUtils.rotatingImageView(textUnit.getRotate(), bitmap);
            return bmpPage;
        }
        // The page records the unrotated width and the stacked height, while its bitmap is
        // replaced by the rotated copy.
        BxBmpPage bmpPages = new BxBmpPage(bitmap, width, textHeight);
        bmpPages.bmp = BitmapUtils.rotatingImageView(textUnit.getRotate(), bitmap);
        return bmpPages;
    }


    /**
     * Line height is bottom - top, plus the unit's row spacing when a unit is given.
     */
    public static float getFontHeight(TextPaint paint, BxTextUnit textUnit) {
        Paint.FontMetrics fm = paint.getFontMetrics();

        if (textUnit == null) {
            return fm.bottom - fm.top;
        }
        return fm.bottom - fm.top + textUnit.getRowSpacing();
    }

    /**
     * Same value as getFontHeight with a null unit.
     */
    private static float getFontHeightWithoutSpacing(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();

        return fm.bottom - fm.top;
    }

    /**
     * Padding added to each candidate line height in getFontSizeByHeight.
     */
    private static int mTextSpace = 4;

    /**
     * Finds the smallest text size from 1 to 999 whose line height plus mTextSpace reaches height,
     * and returns 1000 if none does. Each candidate is set on the paint, so the paint is left at
     * the returned size, or at 999 when nothing matched.
     */
    private static int getFontSizeByHeight(int height, Paint paint) {
        int i = 1;
        for (; i < 1000; i++) {
            paint.setTextSize(i);

            Paint.FontMetrics fm = paint.getFontMetrics();
            float fontHeight = fm.bottom - fm.top + mTextSpace;

            if (fontHeight >= height) {
                break;
            }
        }
        return i;
    }

    /**
     * For 90 and 270 degrees the width is line height times the unit's own content length,
     * whatever text holds. Otherwise each glyph width is rounded up before summing, so two
     * 7.2-pixel glyphs count as 16 rather than 14.4. Null or empty text gives 0.
     */
    public static int getTextWidth(BxTextUnit textUnit, Paint paint, String text) {
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            return (int) (paint.descent() - paint.ascent()) * (textUnit.getContentText()).length();
        }
        float textWidth = 0;
        if ((text != null) && (text.length() > 0)) {
            int len = text.length();
            float[] widths = new float[len];
            paint.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                textWidth += Math.ceil(widths[j]);
            }
        }

        return (int) textWidth;
    }

    /**
     * Splits src on "&&" markers, wraps each piece into lines no wider than width, joins them with
     * "\n" and strips trailing newlines. Returns "" when one line with row spacing is taller than
     * height, or the widest glyph is wider than width. Long pieces wrap character by character,
     * and k-- retries the overflowing character on the new line.
     */
    private static String autoSplitText(String src, Paint paint, float width, int height, BxTextUnit textUnit) {
        TextPaint paints = (TextPaint) paint;
        //高度不够返回空
        if (getFontHeight(paints, textUnit) > height) {
            return "";
        }
        //宽度不够返回空
        if (getMostWidth(paints, src) > width) {
            return "";
        }
        //获取分页内容
        String[] newStrs = src.replaceAll("\r", "").split("&&");
        StringBuilder newStr = new StringBuilder();
        for (String str : newStrs) {
            float strWidth = paint.measureText(str);
            if (strWidth <= width) {
                newStr.append(str);
            } else {
                float lineLen = 0;
                for (int k = 0; k != str.length(); k++) {
                    char ch = str.charAt(k);
                    lineLen += paint.measureText(String.valueOf(ch));

                    if (lineLen <= width) {
                        newStr.append(ch);
                    } else {
                        newStr.append('\n');
                        lineLen = 0;
                        k--;
                    }
                }
            }
            newStr.append('\n');
        }
        // endsWith is tested first; on an empty builder it is false, so the loop stops without
        // deleting anything.
        while (newStr.toString().endsWith("\n") && newStr.length() > 0) {
            newStr.deleteCharAt(newStr.length() - 1);
        }
        return newStr.toString();
    }

    /**
     * Wraps the content to the width, keeping its own "\n" breaks and adding one wherever the next
     * character would overflow. A character that would open a line is always kept, so a glyph
     * wider than the width still gets its own line instead of being retried forever. With 8-pixel
     * glyphs and width 20, "abcd" becomes "ab\ncd".
     */
    public static String splitText(TextPaint paint, BxTextUnit textUnit, int width) {
        String oldStr = textUnit.getContentText();
        //获取分页内容
        String[] oldStrs = oldStr.replaceAll("\r", "").split("\n");

        StringBuilder newStr = new StringBuilder();
        for (String str : oldStrs) {
            float strWidth = paint.measureText(str);
            if (strWidth <= width) {
                newStr.append(str);
            } else {
                float lineLen = 0;
                for (int k = 0; k != str.length(); k++) {
                    char ch = str.charAt(k);
                    lineLen += paint.measureText(String.valueOf(ch));
                    if (lineLen <= width || newStr.length() == 0 || newStr.charAt(newStr.length() - 1) == '\n') {
                        newStr.append(ch);
                    } else {
                        newStr.append('\n');
                        lineLen = 0;
                        k--;
                    }
                }
            }
            newStr.append('\n');

        }
        // Every source line received a trailing "\n", which is removed unless the content itself
        // ended with one. String.split drops trailing empty strings, so "ab\n" gives "ab\n", and
        // empty content gives "".
        if (!oldStr.endsWith("\n")) {
            newStr.deleteCharAt(newStr.length() - 1);
        }
        return newStr.toString();
    }

    /**
     * Sets up the paint for a text unit: font from the shared helper, style, underline, color,
     * size and letter spacing. Empty content returns right after dithering and filtering are set,
     * leaving everything else at the paint's current values.
     */
    public static void initPaint(Context context, TextPaint paint, BxTextUnit textUnit, int dot_width, int dot_height) {
        paint.setDither(true);
        paint.setFilterBitmap(true);//增加位图的过滤

        if ("".equals(textUnit.getContentText())) {
            return;
        }
        //获取文字样式
        int typefaceStyle = Typeface.NORMAL;
        if (textUnit.isBold() && !textUnit.isItalic()) {
            typefaceStyle = Typeface.BOLD;
        } else if (!textUnit.isBold() && textUnit.isItalic()) {
            typefaceStyle = Typeface.ITALIC;
        } else if (textUnit.isBold() && textUnit.isItalic()) {
            typefaceStyle = Typeface.BOLD_ITALIC;
        }
        if (bxFontUtil == null) {
            bxFontUtil = new BxFontUtil(context);
        }
        //增加字体类型
        int fontId = bxFontUtil.getTextPosition(textUnit.getFontName());
        paint.setTypeface(Typeface.create(bxFontUtil.createTextFont(fontId), typefaceStyle));//给画笔添加样式
        //增加下划线
        paint.setUnderlineText(textUnit.isUnderline());
        paint.setAntiAlias(false);     //设置画笔的锯齿效果

        paint.setColor(textUnit.getFontColor());// 设置画笔颜色
        // A size of 0 means fit to the area, derived from dot_height through getFontSizeByHeight.
        // Any other size is capped at dot_width, not at the height.
        if (textUnit.getFontSize() == 0) {
            paint.setTextSize(getFontSizeByHeight(dot_height, paint));
        } else {
            paint.setTextSize(Math.min(textUnit.getFontSize(), dot_width));    // 设置字体大小
        }

        // Letter spacing is in ems, so a wordSpacing of 2 adds 0.2 em between characters.
        // getSingleSendText and getSingleSplitSendText set the same value again.
        paint.setLetterSpacing(0.1f * textUnit.getWordSpacing());

    }

    /**
     * Draws one frame of text with StaticLayout, wrapping at the frame width; for 90 and 270
     * degrees the frame is height by width. getAlignment selects the horizontal layout alignment,
     * and getAlignments the vertical placement: 1 top, 2 centered, 3 bottom. The bitmap is not
     * rotated here.
     */
    public static Bitmap getSingleCutText(TextPaint paint, BxTextUnit textUnit,
                                          int dotWidth, int dotHeight, String text, int count, int screencount) {
        int width = dotWidth;
        int height = dotHeight;
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            width = dotHeight;
            height = dotWidth;
        }
        int currentFrame = 0;

        // currentFrame is 6 when screencount is 0 and 5 otherwise; it only feeds the x offsets of
        // the translations below.
        if (screencount == 0) {
            currentFrame = 6;
        } else {
            currentFrame = 5;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(textUnit.getBackColor());
        Layout.Alignment alignment = null;
        if (textUnit.getAlignment() == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (textUnit.getAlignment() == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (textUnit.getAlignment() == 3) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }


        //开始换行处理，
        StaticLayout layout = new StaticLayout(text, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距

        if (textUnit.getAlignments() == 1) {
            //上
            canvas.translate(canvas.getWidth() - layout.getWidth() + textUnit.getDisplayEffects() == currentFrame ? count : 0, canvas.getHeight() - canvas.getHeight());
        } else if (textUnit.getAlignments() == 2) {
            //居中
            canvas.translate((canvas.getWidth() - layout.getWidth()) / 2f + textUnit.getDisplayEffects() == currentFrame ? count : 0, (canvas.getHeight() - layout.getHeight()) / 2f);
        } else if (textUnit.getAlignments() == 3) {
            //下
            canvas.translate(canvas.getWidth() - layout.getWidth() + textUnit.getDisplayEffects() == currentFrame ? count : 0, canvas.getHeight() - layout.getHeight());
        }

        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Same as getSingleCutText, except the layout alignment is always normal and getAlignment is
     * not read.
     */
    public static Bitmap getLeftSingleCutText(TextPaint paint, BxTextUnit textUnit,
                                              int dotWidth, int dotHeight, String text, int count, int screencount) {
        int width = dotWidth;
        int height = dotHeight;
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            width = dotHeight;
            height = dotWidth;
        }
        int currentFrame = 0;
        if (screencount == 0) {
            currentFrame = 6;
        } else {
            currentFrame = 5;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(textUnit.getBackColor());
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        //开始换行处理，
        StaticLayout layout = new StaticLayout(text, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距

        if (textUnit.getAlignments() == 1) {
            //上
            canvas.translate(canvas.getWidth() - layout.getWidth() + textUnit.getDisplayEffects() == currentFrame ? count : 0, canvas.getHeight() - canvas.getHeight());
        } else if (textUnit.getAlignments() == 2) {
            //居中
            canvas.translate((canvas.getWidth() - layout.getWidth()) / 2f + textUnit.getDisplayEffects() == currentFrame ? count : 0, (canvas.getHeight() - layout.getHeight()) / 2f);
        } else if (textUnit.getAlignments() == 3) {
            //下
            canvas.translate(canvas.getWidth() - layout.getWidth() + textUnit.getDisplayEffects() == currentFrame ? count : 0, canvas.getHeight() - layout.getHeight());
        }

        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Same as getSingleCutText, except the layout alignment is always opposite and getAlignment is
     * not read.
     */
    public static Bitmap getRightSingleCutText(TextPaint paint, BxTextUnit textUnit,
                                               int dotWidth, int dotHeight, String text, int count, int screencount) {
        int width = dotWidth;
        int height = dotHeight;
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            width = dotHeight;
            height = dotWidth;
        }
        int currentFrame = 0;
        if (screencount == 0) {
            currentFrame = 6;
        } else {
            currentFrame = 5;
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(textUnit.getBackColor());
        Layout.Alignment alignment = Layout.Alignment.ALIGN_OPPOSITE;
        //开始换行处理，
        StaticLayout layout = new StaticLayout(text, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距

        if (textUnit.getAlignments() == 1) {
            //上
            canvas.translate(canvas.getWidth() - layout.getWidth() + textUnit.getDisplayEffects() == currentFrame ? count : 0, canvas.getHeight() - canvas.getHeight());
        } else if (textUnit.getAlignments() == 2) {
            //居中
            canvas.translate((canvas.getWidth() - layout.getWidth()) / 2f + textUnit.getDisplayEffects() == currentFrame ? count : 0, (canvas.getHeight() - layout.getHeight()) / 2f);
        } else if (textUnit.getAlignments() == 3) {
            //下
            canvas.translate(canvas.getWidth() - layout.getWidth() + textUnit.getDisplayEffects() == currentFrame ? count : 0, canvas.getHeight() - layout.getHeight());
        }

        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Draws text into a width by height frame with normal alignment and no size swap for rotation,
     * placed vertically by getAlignments. The x offset is width minus layout width, which is 0
     * because the layout is built at the frame width.
     */
    public static Bitmap getSingleLastText(TextPaint paint, BxTextUnit textUnit,
                                           int width, int height, String text) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(textUnit.getBackColor());
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        //开始换行处理，
        StaticLayout layout = new StaticLayout(text, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距


        if (textUnit.getAlignments() == 1) {
            //上
            canvas.translate(canvas.getWidth() - layout.getWidth(), canvas.getHeight() - canvas.getHeight());
        } else if (textUnit.getAlignments() == 2) {
            //居中
            canvas.translate((canvas.getWidth() - layout.getWidth()) / 2f, (canvas.getHeight() - layout.getHeight()) / 2f);
        } else if (textUnit.getAlignments() == 3) {
            //下
            canvas.translate(canvas.getWidth() - layout.getWidth(), canvas.getHeight() - layout.getHeight());
        }
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Like getSingleLastText, but the horizontal layout alignment follows getAlignment.
     */
    public static Bitmap getMultiCutText(TextPaint paint, BxTextUnit textUnit,
                                         int width, int height, String text) {

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(textUnit.getBackColor());
        Layout.Alignment alignment = null;
        if (textUnit.getAlignment() == 1) {
            alignment = Layout.Alignment.ALIGN_NORMAL;
        } else if (textUnit.getAlignment() == 2) {
            alignment = Layout.Alignment.ALIGN_CENTER;
        } else if (textUnit.getAlignment() == 3) {
            alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        //开始换行处理，
        StaticLayout layout = new StaticLayout(text, paint, width, alignment, 1.f, textUnit.getRowSpacing(), true);//参数1间距倍数  参数2间距 参数3是否包含字体间距


        if (textUnit.getAlignments() == 1) {
            //上
            canvas.translate(canvas.getWidth() - layout.getWidth(), canvas.getHeight() - canvas.getHeight());
        } else if (textUnit.getAlignments() == 2) {
            //居中
            canvas.translate((canvas.getWidth() - layout.getWidth()) / 2f, (canvas.getHeight() - layout.getHeight()) / 2f);
        } else if (textUnit.getAlignments() == 3) {
            //下
            canvas.translate(canvas.getWidth() - layout.getWidth(), canvas.getHeight() - layout.getHeight());
        }
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Width of the widest single character, each measured on its own; 0 for empty text. The
     * splitters use it to reject areas too narrow for any glyph.
     */
    private static float getMostWidth(TextPaint paint, String textContent) {
        float maxWidth = 0;
        for (int i = 0; i < textContent.length(); i++) {
            char ch = textContent.charAt(i);
            float charWidth = paint.measureText(String.valueOf(ch));
            if (charWidth > maxWidth) {
                maxWidth = charWidth;
            }
        }
        return maxWidth;
    }

    /**
     * Returns false when one line with row spacing is taller than height, or the widest glyph is
     * wider than width, and true otherwise. Callers send the true case for multi-line units to the
     * paged renderer.
     */
    public static boolean isTooLarge(TextPaint paint, BxTextUnit textUnit, int width, int height) {
        if (getFontHeight(paint, textUnit) > height) {
            return false;
        }
        if (getMostWidth(paint, textUnit.getContentText()) > width) {
            return false;
        }
        return true;
    }

    /**
     * Draws one already-wrapped line into a strip, like getSingleSendText but measured on str and
     * always padded to whole screens. Only the bitmap is returned, and nothing is passed to the
     * PNG saver.
     */
    public static Bitmap getSingleSplitSendText(TextPaint paint, BxTextUnit textUnit, String str,
                                                int dwWidth, int dwHeight) {
        //设置文本间距
        paint.setLetterSpacing(0.1f * textUnit.getWordSpacing());

        int textWidth = getTextWidth(textUnit,paint,str);

        int textW = getTextWidth(textUnit, paint, str);

        Log.i(TAG, "getSingleSplitSendText: textWidth = " + textW);
        Log.i(TAG, "getSingleSplitSendText: text = " + str);
        if (textUnit.getRotate() == 90 || textUnit.getRotate() == 270) {
            // Vertical strips size by line height times the characters of str, truncated before
            // multiplying.
            textW = (int) (paint.descent() - paint.ascent()) * (str).length();

            textWidth = (int) (paint.descent() - paint.ascent()) * (str).length();
        }
        Log.i(TAG, "getSingleSplitSendText: textWidth = " + textW);
        // Rounds up to whole screens: 150 pixels on 64-pixel screens becomes 192, and an exact 128
        // stays 128. Empty text still gets one screen, because max(1, 0) = 1.
        if (textW == 0 || textW % dwWidth != 0) {
            int screenCount = Math.max(1, (int) Math.ceil(textW * 1.0 / dwWidth));
            textW = screenCount * dwWidth;
        }
        Log.i(TAG, "getSingleSplitSendText: textWidth = " + textW);
        Log.i(TAG, "getSingleSplitSendText: height = " + dwHeight);

        Bitmap bmp = Bitmap.createBitmap(textW, dwHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        //画背景色
        canvas.drawColor(textUnit.getBackColor());

        float y = (dwHeight - getFontHeight(paint, textUnit)) / 2 + (getFontHeight(paint, textUnit) / 2
                - (paint.descent() + paint.ascent()) / 2);
        //未重新计算时起始X为显示宽度
        float startX = dwWidth;
        float startY = y;

        Paint.FontMetrics fm = paint.getFontMetrics();


        // Only rotation 0 takes the horizontal branch. 360 and any value other than 90, 180 and
        // 270 fall to the last else, which starts at x = 0 on the centered baseline.
        if (textUnit.getRotate() == 0) {
            //设置X起始坐标
            if (textW > dwWidth) {
                if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                    startX = textW - textWidth;
                } else {
                    startX = 0;
                }
            } else {
                // Within one screen, a left scroll starts flush left and a right scroll flush
                // right. Otherwise getAlignment 1, 2 and 3 give left, centered and right
                // placement.
                if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                    startX = 0;
                } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT) {
                    startX = (int) (dwWidth - paint.measureText(str));
                } else if (textUnit.getAlignment() == 1) {
                    startX = 0;
                } else if (textUnit.getAlignment() == 2) {
                    startX = (int) (dwWidth - paint.measureText(str)) / 2;
                } else if (textUnit.getAlignment() == 3) {
                    startX = (int) (dwWidth - paint.measureText(str));
                } else {
                    startX = 0;
                }
            }
            //设置Y起始坐标
            if (textUnit.getAlignments() == 3) {
                //下
                startY = dwHeight - fm.descent;
            } else if (textUnit.getAlignments() == 2) {
                //居中
                float top = dwHeight - (fm.descent + fm.ascent);
                // Centered baseline. The top-aligned case below computes descent - ascent -
                // descent, which is -ascent, the baseline that puts glyph tops on row 0.
                startY = top / 2;
            } else if (textUnit.getAlignments() == 1) {
                //顶
                startY = fm.descent - fm.ascent - fm.descent;
            }
        } else {
            //竖排起始
            if (textUnit.getRotate() == 90) {
                //竖排起始Y坐标
                if (textUnit.getAlignment() == 1) {
                    startY = 0;
                } else if (textUnit.getAlignment() == 2) {
                    // At 90 degrees getAlignment 2 centers the band at (dwHeight - (descent -
                    // ascent)) / 2, so a 15-pixel band on a 32-pixel screen starts at 8.5.
                    startY = (dwHeight - paint.descent() + paint.ascent()) / 2;
                } else if (textUnit.getAlignment() == 3) {
                    startY = dwHeight - (paint.descent() - paint.ascent());
                }
                if (textW > dwWidth) {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                        startX = (int) (paint.descent() - paint.ascent()) * str.length() + (textW - textWidth);
                    } else {
                        startX = (int) (paint.descent() - paint.ascent()) * str.length();
                    }
                } else {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                        startX = (int) (paint.descent() - paint.ascent()) * str.length();
                    } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getAlignments() == 1) {
                        startX = dwWidth;
                    } else if (textUnit.getAlignments() == 2) {
                        startX = dwWidth - (int) (dwWidth - (paint.descent() - paint.ascent()) * str.length()) / 2;
                    } else if (textUnit.getAlignments() == 3) {
                        startX = (int) (paint.descent() - paint.ascent()) * str.length();
                    } else {
                        startX = 0;
                    }
                }
            } else if (textUnit.getRotate() == 180) {
                //翻转180度
                if (textUnit.getAlignments() == 1) {
                    startY = dwHeight - (fm.descent - fm.ascent) + fm.descent;
                } else if (textUnit.getAlignments() == 2) {
                    //居中
                    startY = dwHeight + (fm.descent + fm.ascent);
                    startY = startY / 2;
                } else if (textUnit.getAlignments() == 3) {
                    startY = fm.descent;
                }
                if (textW > dwWidth) {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                        startX = (int) paint.measureText(str) + (textW - textWidth);
                    } else {
                        startX = (int) paint.measureText(str);
                    }
                } else {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                        startX = (int) paint.measureText(str) - 1;
                    } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getAlignment() == 1) {
                        startX = dwWidth;
                    } else if (textUnit.getAlignment() == 2) {
                        startX = dwWidth - (int) (dwWidth - paint.measureText(str)) / 2;
                    } else if (textUnit.getAlignment() == 3) {
                        startX = (int) paint.measureText(str) - 1;
                    } else {
                        startX = 0;
                    }
                }
            } else if (textUnit.getRotate() == 270) {

                //竖排起始Y坐标
                if (textUnit.getAlignment() == 3) {
                    startY = paint.descent() - paint.ascent();
                } else if (textUnit.getAlignment() == 2) {
                    startY = dwHeight - (dwHeight - paint.descent() + paint.ascent()) / 2;
                } else if (textUnit.getAlignment() == 1) {
                    startY = dwHeight;
                }
                if (textW > dwWidth) {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT || textUnit.getDisplayEffects() == MOVE_RIGHT) {
                        startX = (textW - textWidth);
                    } else {
                        startX = 0;
                    }
                } else {
                    if (textUnit.getDisplayEffects() == CONTINUOUS_LEFT) {
                        startX = 0;
                    } else if (textUnit.getDisplayEffects() == CONTINUOUS_RIGHT) {
                        startX = (int) (dwWidth - (paint.descent() - paint.ascent()) * str.length());
                    } else if (textUnit.getAlignments() == 1) {
                        startX = 0;
                    } else if (textUnit.getAlignments() == 2) {
                        startX = (int) (dwWidth - (paint.descent() - paint.ascent()) * str.length()) / 2;
                    } else if (textUnit.getAlignments() == 3) {
                        startX = (int) (dwWidth - (paint.descent() - paint.ascent()) * str.length());
                    } else {
                        startX = 0;
                    }
                }
            } else {
                startX = 0;
            }
        }

        textUnit.getWordSpacing();

        //渲染文本
        int line_spacing = (int) fm.ascent;
        int word_spacing = (int) fm.descent;

        // The rotated drawing matches getSingleSendText, except glyphs are drawn at startX without
        // that method's per-cell centering offset.
        if (textUnit.getRotate() == 90) {
            //竖排显示
            canvas.rotate(90, startX, startY);
            for (int i = 0; i < (str).length(); i++) {
                String text = str.substring(i, i + 1);
                int c_width = (int) paint.measureText(text);

                float charY = startY + Math.abs(line_spacing);
                canvas.drawText(text, startX, charY, paint);//设置显示在哪个x y坐标显示文本

                startY = charY + word_spacing;

            }


        } else if (textUnit.getRotate() == 180) {
            //翻转180度

            canvas.rotate(180, startX, startY);
            for (int i = 0; i < (str).length(); i++) {
                String text = str.substring(i, i + 1);
                int c_width = (int) paint.measureText(text);
                canvas.drawText(text, startX, startY, paint);
                startX += c_width;
            }

        } else if (textUnit.getRotate() == 270) {
            canvas.rotate(-90, startX, startY);
            for (int i = 0; i < (str).length(); i++) {
                String text = str.substring(i, i + 1);
                paint.measureText(text);
                float charY = startY + Math.abs(line_spacing);
                canvas.drawText(text, startX, charY, paint);//设置显示在哪个x y坐标显示文本
                startY = charY + word_spacing;//调整每个文本之间的竖排位置
            }
        } else {
            for (int i = 0; i < (str).length(); i++) {
                String text = str.substring(i, i + 1);
                int c_width = (int) paint.measureText(text);
                canvas.drawText(text, startX, startY, paint);
                startX += c_width;
            }
        }
        // Only the bitmap leaves this method; the page wrapper around it is discarded.
        return new BxBmpPage(bmp, textWidth, dwHeight).bmp;
    }

    /**
     * Always returns null.
     */
    public static String[] getTextStrings() {
        return null;
    }

}
