/*
 * Draws a lunar-calendar panel from a BxLunar configuration: a background fill plus up to four
 * items, which are fixed text, the getGanZhi text, the Chinese month and day, and the solar-term
 * message, all read from a LunarUtil built on the current Calendar. onDraw builds one TextPaint
 * per frame, applies the configured size and an optional BxFontUtil typeface, then hands it to
 * drawDisplay when display mode is on or to drawBackground otherwise. Each path centers the
 * enabled items, either on one line or stacked one per row. drawBackground also writes positions
 * and sizes into location holders inherited from BaseClock, drawing some characters itself and
 * only measuring and recording the spans between them. onMeasure uses the parent's size for
 * EXACTLY and AT_MOST specs and the default width and height otherwise.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import com.hjq.language.MultiLanguages;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxLunar;
import com.ralmezo.ledmedia.utils.BxFontUtil;
import com.ralmezo.ledmedia.utils.LunarUtil;

import java.util.Calendar;
import java.util.Locale;

/**
 * View that renders a BxLunar configuration. A BxLunar must be supplied through a constructor or
 * setmLunar before the first draw, because onDraw reads it without a null check.
 */
public class LunarView extends BaseClock {

    private BxLunar bxLunar;
    private Context mContext;

    /**
     * Pixel gap added after every measured character, so both the centering width and the drawing
     * advance include it; a row of 10 characters gains 10 pixels.
     */
    private final int FONT_MARGIN = 1;

    /**
     * True sends onDraw to drawDisplay; false sends it to drawBackground.
     */
    private boolean mDisplayMode = true;
    /**
     * Only stored and returned by the accessors in this class.
     */
    private Handler mHandler;
    /**
     * Fallback sizes that measureSize returns when the parent passes an UNSPECIFIED spec.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    Locale locale;

    BxFontUtil bxFontUtil;
    /**
     * Font index into bxFontUtil. The value -1 means it is not resolved yet, so onDraw looks it up
     * from the font type once and reuses it on later frames.
     */
    int position = -1;

    /**
     * Leaves bxLunar null, so setmLunar has to run before this view draws.
     */
    public LunarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LunarView(Context context, BxLunar bxLunar) {
        super(context);
        this.bxLunar = bxLunar;
    }

    public LunarView(Context context, BxLunar bxLunar, boolean mDisplayMode) {
        super(context);
        this.mDisplayMode = mDisplayMode;
        this.bxLunar = bxLunar;
    }

    /**
     * Only this constructor sets bxFontUtil; the other constructors leave the paint on its default
     * typeface.
     */
    public LunarView(Context context, BxLunar bxLunar, boolean mDisplayMode, BxFontUtil bxFontUtil) {
        super(context);
        this.mDisplayMode = mDisplayMode;
        this.bxLunar = bxLunar;
        this.bxFontUtil = bxFontUtil;
    }

    public Handler getmHandler() {
        return mHandler;
    }

    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public boolean isDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayMode(boolean mDisplayMode) {
        this.mDisplayMode = mDisplayMode;
    }

    public BxLunar getmLunar() {
        return bxLunar;
    }

    /**
     * Replaces the configuration but keeps any cached font position, so a changed font type is not
     * looked up again while position is not -1.
     */
    public void setmLunar(BxLunar bxLunar) {
        this.bxLunar = bxLunar;
    }
    /**
     * Sets the configuration together with a known font index, which makes onDraw skip the font
     * lookup.
     */
    public void setmLunar(BxLunar bxLunar, int position) {
        this.bxLunar = bxLunar;
        this.position = position;
    }

    /**
     * Builds a new paint on every frame. The CENTER alignment set here holds only for
     * drawDisplay's stacked rows; both single-line paths and drawBackground's stacked rows switch
     * to LEFT.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint mTextPaint = new TextPaint();
        mTextPaint.setTextSize(bxLunar.getFontSize());
        mTextPaint.setFilterBitmap(true);//启用或禁用位图过滤。过滤位图时使用双线性插值进行采样，在缩放是看起来更加平滑。
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(false);
        // Fills the whole canvas before any text so that nothing from the previous frame shows
        // through.
        canvas.drawColor(bxLunar.getBackgroundColor());
        if (bxFontUtil != null){
            if (this.position == -1) {
                this.position = bxFontUtil.getPosition(bxLunar.getFontType());
            }
            mTextPaint.setTypeface(bxFontUtil.createFont(this.position));
        }
        locale = MultiLanguages.getAppLanguage();
        if (mDisplayMode) {
            drawDisplay(mTextPaint, canvas);
        } else {
            drawBackground(mTextPaint, canvas);
        }
    }

    /**
     * Draws every enabled item in its own color. In single-line mode it places one character at a
     * time across a measured, centered row; otherwise it stacks whole strings centered on
     * halfWidth.
     */
    private void drawDisplay(TextPaint mTextPaint, Canvas canvas) {

        // Counts the enabled items. Only the stacked layout uses the count, to center the block
        // vertically: height 200, font height 30 and three items put the first row's top at
        // (200-90)/2 = 55.
        int count = bxLunar.isFixedTextEnable() ? 1 : 0;
        if (bxLunar.isHeavenlyEnable()) {
            count++;
        }
        if (bxLunar.isLunarEnable()) {
            count++;
        }
        if (bxLunar.isSolarEnable()) {
            count++;
        }

        int halfWidth = getWidth() / 2;
        Calendar calendar = Calendar.getInstance();  //创建日历对象
        int month = calendar.get(Calendar.MONTH) + 1;   //获取月份数
        int day = calendar.get(Calendar.DAY_OF_MONTH);  //获取天
        // One LunarUtil per draw, so every item in a frame comes from the same instant.
        LunarUtil lunarUtil = new LunarUtil(calendar);
        if (bxLunar.isSingleLine()) {
            // LEFT alignment makes x the left edge of each glyph, which matches the left-to-right
            // advance below.
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            StringBuilder text = new StringBuilder();
            if (bxLunar.isFixedTextEnable()) {
                text.append(bxLunar.getFixedText());
                text.append(",");
            }
            if (bxLunar.isHeavenlyEnable()) {
                text.append(lunarUtil.getGanZhi()).append(",");
            }
            if (bxLunar.isLunarEnable()) {
                // The measured string built here feeds only the centering width. It uses the same
                // Chinese month and date as the drawn lunar text, so the two stay the same length
                // for the centering to hold.
                text.append(lunarUtil.convertNlMoeth(lunarUtil.getChineseMonth()) + lunarUtil.convertNlDay(lunarUtil.getChineseDate())).append(",");
            }
            if (bxLunar.isSolarEnable()) {
                text.append(lunarUtil.getSolartermsMsg());
            }

            String aaa = text.toString();
            Rect bound = new Rect();
            int bundleWidth = 0;
            // Measures one character per pass: getTextBounds(aaa, i, ++i) covers [i, i+1) and also
            // moves i on. The pass adds that character's ink width plus FONT_MARGIN, so 10
            // characters 12 px wide total 130.
            for (int i = 0; i < aaa.length(); ) {
                mTextPaint.getTextBounds(aaa, i, ++i, bound);
                bundleWidth += bound.width() + FONT_MARGIN;
            }

            // Centers the measured row: a 200 px view with a 130 px row starts at x = 35.
            int x = (getWidth() - bundleWidth) / 2;
            int y = (int) ((getHeight() - getFontHeight(mTextPaint)) / 2);
            // Moves from the line's top by half the font height and back by half of (descent +
            // ascent), which centers the glyphs on the line's middle. With y = 85, font height 30,
            // ascent -20 and descent 5, this gives 85 + 15 + 7.5, truncated to 107.
            int baseY = (int) (y + (getFontHeight(mTextPaint) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2));
            if (bxLunar.isFixedTextEnable()) {
                mTextPaint.setColor(bxLunar.getFixedTextColor());
                String name = bxLunar.getFixedText();
                // Draws each character separately and advances by its own bounds plus the margin,
                // the same way the measuring loop counts, so the row ends where the centering
                // expected.
                for (int i = 0; i < name.length(); ) {
                    canvas.drawText(name.charAt(i) + "", x, baseY, mTextPaint);
                    mTextPaint.getTextBounds(bxLunar.getFixedText(), i, ++i, bound);
                    x += bound.width() + FONT_MARGIN;
                }

                // The comma is never drawn; only its width is skipped as a gap before the next
                // item.
                mTextPaint.getTextBounds(",", 0, 1, bound);
                x += bound.width();
            }

            //天干地支
            if (bxLunar.isHeavenlyEnable()) {
                mTextPaint.setColor(bxLunar.getHeavenlyColor());
                String ganZhi = lunarUtil.getGanZhi();
                for (int i = 0; i < ganZhi.length(); ) {
                    canvas.drawText(ganZhi.charAt(i) + "", x, baseY, mTextPaint);
                    mTextPaint.getTextBounds(ganZhi, i, ++i, bound);
                    x += bound.width() + FONT_MARGIN;
                }
                mTextPaint.getTextBounds(",", 0, 1, bound);
                x += bound.width();
            }

            //农历日期
            if (bxLunar.isLunarEnable()) {
                mTextPaint.setColor(bxLunar.getLunarColor());
                String lunar = lunarUtil.convertNlMoeth(lunarUtil.getChineseMonth()) + lunarUtil.convertNlDay(lunarUtil.getChineseDate());
                for (int i = 0; i < lunar.length(); ) {
                    canvas.drawText(lunar.charAt(i) + "", x, baseY, mTextPaint);
                    mTextPaint.getTextBounds(lunar, i, ++i, bound);
                    x += bound.width() + FONT_MARGIN;
                }
                mTextPaint.getTextBounds(",", 0, 1, bound);
                x += bound.width();
            }

            //节气
            if (bxLunar.getSolarEnable()) {
                mTextPaint.setColor(bxLunar.getSolarColor());
                String solartermsMsg = lunarUtil.getSolartermsMsg();
                for (int i = 0; i < solartermsMsg.length(); ) {
                    canvas.drawText(solartermsMsg.charAt(i) + "", x, baseY, mTextPaint);
                    mTextPaint.getTextBounds(solartermsMsg, i, ++i, bound);
                    x += bound.width() + FONT_MARGIN;
                }
                mTextPaint.getTextBounds(",", 0, 1, bound);
                x += bound.width();
            }
        } else {
            // Top of the stacked block, from the item count; each enabled row then moves itemY
            // down by one font height.
            int dy = (int) ((getHeight() - getFontHeight(mTextPaint) * count) / 2);
            int itemY = dy;

            if (bxLunar.isFixedTextEnable()) {
                mTextPaint.setColor(bxLunar.getFixedTextColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
                if (!TextUtils.isEmpty(bxLunar.getFixedText())) {
                    // An empty fixed text is not drawn, but its row is still consumed so the later
                    // items keep their positions.
                    canvas.drawText(bxLunar.getFixedText(), halfWidth, baseY, mTextPaint);
                }
                itemY += getFontHeight(mTextPaint);
            }

            if (bxLunar.isHeavenlyEnable()) {
                mTextPaint.setColor(bxLunar.getHeavenlyColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
                // Drawn at halfWidth because the alignment is still CENTER in this branch.
                canvas.drawText(lunarUtil.getGanZhi(), halfWidth, baseY, mTextPaint);
                itemY += getFontHeight(mTextPaint);
            }

            if (bxLunar.isLunarEnable()) {
                mTextPaint.setColor(bxLunar.getLunarColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);

                Log.i("LunarView", "drawDisplay: lunarUtil.getChineseMonth() = "+lunarUtil.getChineseMonth());
                canvas.drawText(lunarUtil.convertNlMoeth(lunarUtil.getChineseMonth()) +
                        lunarUtil.convertNlDay(lunarUtil.getChineseDate()), halfWidth, baseY, mTextPaint);
                itemY += getFontHeight(mTextPaint);
            }

            // The last row does not advance itemY because nothing follows it.
            if (bxLunar.isSolarEnable()) {
                mTextPaint.setColor(bxLunar.getSolarColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
                canvas.drawText(lunarUtil.getSolartermsMsg(), halfWidth, baseY, mTextPaint);
            }
        }
    }

    /**
     * Lays out the same items as drawDisplay and records each slot's position and size in the
     * inherited location holders. Digits are measured as "7" so that slot widths do not change
     * from one draw to the next.
     */
    private void drawBackground(TextPaint mTextPaint, Canvas canvas) {
        int count = bxLunar.isFixedTextEnable() ? 1 : 0;
        if (bxLunar.isHeavenlyEnable()) {
            count++;
        }
        if (bxLunar.isLunarEnable()) {
            count++;
        }
        if (bxLunar.isSolarEnable()) {
            count++;
        }
        int halfWidth = getWidth() / 2;
        Calendar calendar = Calendar.getInstance();  //创建日历对象
        int month = calendar.get(Calendar.MONTH) + 1;   //获取月份数
        int day = calendar.get(Calendar.DAY_OF_MONTH);  //获取天
        LunarUtil lunarUtil = new LunarUtil(calendar);
        if (bxLunar.isSingleLine()) {
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            StringBuilder text = new StringBuilder();
            if (bxLunar.isFixedTextEnable()) {
                text.append(bxLunar.getFixedText());
                // Uses the full-width comma here, so the measured separators have the same width
                // as the "，" advances used below.
                text.append("，");  //固定文字
            }
            if (bxLunar.isHeavenlyEnable()) {
                text.append(lunarUtil.getGanZhi()).append("，");   //天干地支
            }
            if (bxLunar.isLunarEnable()) {
                text.append(lunarUtil.convertNlMoeth(lunarUtil.getChineseMonth()) + lunarUtil.convertNlDay(lunarUtil.getChineseDate())).append("，");  //农历
            }
            if (bxLunar.isSolarEnable()) {
                text.append(lunarUtil.getSolartermsMsg());       //节气
            }

            Rect bound = new Rect();
            // 数字统一按"7"的宽度测量
            String aaa = text.toString().replaceAll("\\d", "7");
            int bundleWidth = 0;
            for (int i = 0; i < aaa.length(); ) {
                mTextPaint.getTextBounds(aaa, i, ++i, bound);
                bundleWidth += bound.width() + FONT_MARGIN;
            }
            int x = (getWidth() - bundleWidth) / 2;
            int y = (int) ((getHeight() - getFontHeight(mTextPaint)) / 2f);
            int baseY = (int) (y + (getFontHeight(mTextPaint) / 2 - (mTextPaint.descent() + mTextPaint.ascent()) / 2));
            // Records the row's top-left as the fixed-text position even when fixed text is
            // disabled.
            fixedTextLocation.setX(x);
            fixedTextLocation.setY(y);
            if (bxLunar.isFixedTextEnable()) {
                mTextPaint.setColor(bxLunar.getFixedTextColor());
                String name = bxLunar.getFixedText();
                canvas.drawText(name, x, baseY, mTextPaint);
                // Measures the name and its comma together, so one advance covers both the text
                // and its separator.
                mTextPaint.getTextBounds(name + "，", 0, name.length() + 1, bound);
                x += bound.width() + FONT_MARGIN;
            }

            //天干地支
            if (bxLunar.isHeavenlyEnable()) {
                mTextPaint.setColor(bxLunar.getHeavenlyColor());
                String ganZhi = lunarUtil.getGanZhi();
                aaa = ganZhi.replaceAll("\\d", "7");
                // Only the characters at index 4 and index 7, and the text from index 10 on, are
                // drawn. The spans 0–3, 5–6 and 8–9 of the digit-normalized copy are measured and
                // stored as yearLocation, monthLocation and dayLocation. The string needs at least
                // 10 characters, or substring(10) throws StringIndexOutOfBoundsException.
                String year1 = ganZhi.substring(4, 5);
                String month1 = ganZhi.substring(7, 8);
                String day1 = ganZhi.substring(10);

                yearLocation.setX(x);
                yearLocation.setY(y);
                int bundleW = 0;
                for (int i = 0; i < 4; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                yearLocation.setWidth(bundleW);
                // The height comes from bound after the loop, so it is the height of the last
                // measured character (index 3), not of the tallest one in the span.
                yearLocation.setHeight(bound.height());
                x += bundleW;
                // Marks where the single drawn character starts, directly after the reserved span.
                yearStrLocation.setX(x);
                yearStrLocation.setY(y);
                canvas.drawText(year1, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(year1, 0, year1.length(), bound);
                x += bound.width() + FONT_MARGIN;

                monthLocation.setX(x);
                monthLocation.setY(y);
                bundleW = 0;
                for (int i = 5; i < 7; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                monthLocation.setWidth(bundleW);
                monthLocation.setHeight(bound.height());
                x += bundleW;
                monthStrLocation.setX(x);
                monthStrLocation.setY(y);
                canvas.drawText(month1, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(month1, 0, month1.length(), bound);
                x += bound.width() + FONT_MARGIN;

                dayLocation.setX(x);
                dayLocation.setY(y);
                bundleW = 0;
                for (int i = 8; i < 10; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                dayLocation.setWidth(bundleW);
                dayLocation.setHeight(bound.height());
                x += bundleW;
                dayStrLocation.setX(x);
                dayStrLocation.setY(y);
                canvas.drawText(day1, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(day1, 0, day1.length(), bound);
                x += bound.width() + FONT_MARGIN;


                // Skips the width of the full-width comma as a gap; the comma itself is not drawn.
                mTextPaint.getTextBounds("，", 0, 1, bound);
                x += bound.width();
            }

            //农历日期
            if (bxLunar.isLunarEnable()) {
                mTextPaint.setColor(bxLunar.getLunarColor());
                String lunar = lunarUtil.convertNlMoeth(lunarUtil.getChineseMonth()) + lunarUtil.convertNlDay(lunarUtil.getChineseDate());
                // The lunar text is measured one character at a time and stored as weekLocation,
                // and x moves past it and a comma. This branch sets the color but makes no
                // drawText call.
                weekLocation.setX(x);
                weekLocation.setY(y);
                int bundleSTR = 0;
                for (int i = 0; i < lunar.length(); ) {
                    mTextPaint.getTextBounds(lunar, i, ++i, bound);
                    bundleSTR += bound.width() + FONT_MARGIN;
                }
                weekLocation.setWidth(bundleSTR);
                weekLocation.setHeight(bound.height());
                mTextPaint.getTextBounds("，", 0, 1, bound);
                x += bundleSTR + bound.width();
            }

            //节气
            if (bxLunar.isSolarEnable()) {
                mTextPaint.setColor(bxLunar.getSolarColor());
                String solartermsMsg = lunarUtil.getSolartermsMsg();
                aaa = solartermsMsg.replaceAll("\\d", "7");
                // Splits the digit-normalized message into slots: indices 0–1 become hourLocation,
                // the character at 2 is drawn, 3–4 become minuteLocation, the character at 5 is
                // drawn when the length is over 5, and the text from 8 on is drawn as second when
                // the length is over 7. substring(2, 3) needs at least three characters.
                String hour = solartermsMsg.substring(2, 3);
                // Empty defaults keep the draw and measure calls below working when the message is
                // too short for these parts.
                String minute = "";
                if(solartermsMsg.length() > 5){
                    minute = solartermsMsg.substring(5, 6);

                }
                String second = "";
                if(solartermsMsg.length() > 7){
                    second = solartermsMsg.substring(8);
                }

                hourLocation.setX(x);
                hourLocation.setY(y);
                int bundleSTR = 0;
                for (int i = 0; i < 2; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleSTR += bound.width() + FONT_MARGIN;
                }
                hourLocation.setWidth(bundleSTR);
                hourLocation.setHeight(bound.height());
                x += bundleSTR;
                hourStrLocation.setX(x);
                hourStrLocation.setY(y);
                canvas.drawText(hour, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(hour, 0, hour.length(), bound);
                x += bound.width() + FONT_MARGIN;

                minuteLocation.setX(x);
                minuteLocation.setY(y);
                bundleSTR = 0;
                for (int i = 3; i < 5; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleSTR += bound.width() + FONT_MARGIN;
                }
                minuteLocation.setWidth(bundleSTR);
                minuteLocation.setHeight(bound.height());
                x += bundleSTR;
                minuteStrLocation.setX(x);
                minuteStrLocation.setY(y);
                canvas.drawText(minute, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(minute, 0, minute.length(), bound);
                x += bound.width() + FONT_MARGIN;

                secondLocation.setX(x);
                secondLocation.setY(y);
                // The second slot is recorded at the same x as both secondLocation and
                // secondStrLocation, but its text is drawn only when it is non-empty.
                if(!"".equals(second)){
                    canvas.drawText(second, x, baseY, mTextPaint);
                }
                secondStrLocation.setX(x);
                secondStrLocation.setY(y);
            }

        } else {
            // Float division, then truncation: height 201, font height 30 and two items give
            // (201-60)/2 = 70.5, stored as 70.
            int dy = (int) ((getHeight() - getFontHeight(mTextPaint) * count) / 2f);
            int itemY = dy;
            Rect bound = new Rect();
            // fixedTextLocation is computed from the fixed text's bounds before the enable check,
            // so it is set even when the item is hidden, and getFixedText must not be null here.
            mTextPaint.getTextBounds(bxLunar.getFixedText(), 0, bxLunar.getFixedText().length(), bound);
            fixedTextLocation.setX((getWidth() - bound.width())/2);
            fixedTextLocation.setY(itemY);
            // With LEFT alignment, an x of (width - w) / 2 is the left edge that centers a row of
            // width w.
            mTextPaint.setTextAlign(Paint.Align.LEFT);

            if (bxLunar.isFixedTextEnable()) {
                mTextPaint.setColor(bxLunar.getFixedTextColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);
                canvas.drawText(bxLunar.getFixedText(), (getWidth() - bound.width()) / 2, baseY, mTextPaint);
                itemY += getFontHeight(mTextPaint);
            }

            if (bxLunar.isHeavenlyEnable()) {
                mTextPaint.setColor(bxLunar.getHeavenlyColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);

                String ganZhi = lunarUtil.getGanZhi();
                String aaa = ganZhi.replaceAll("\\d", "7");
                int bundleWidth = 0;
                // The width of the whole normalized getGanZhi text centers the row. The per-span
                // loops below reuse the same copy, so each slot width is a part of that total.
                for (int i = 0; i < aaa.length(); ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleWidth += bound.width() + FONT_MARGIN;
                }

                int x = (getWidth() - bundleWidth) / 2;
                String year1 = ganZhi.substring(4, 5);
                String month1 = ganZhi.substring(7, 8);
                String day1 = ganZhi.substring(10);

                yearLocation.setX(x);
                yearLocation.setY(itemY);
                int bundleW = 0;
                for (int i = 0; i < 4; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                yearLocation.setWidth(bundleW);
                yearLocation.setHeight(bound.height());
                x += bundleW;
                yearStrLocation.setX(x);
                yearStrLocation.setY(itemY);
                canvas.drawText(year1, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(year1, 0, year1.length(), bound);
                x += bound.width() + FONT_MARGIN;

                monthLocation.setX(x);
                monthLocation.setY(itemY);
                bundleW = 0;
                for (int i = 5; i < 7; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                monthLocation.setWidth(bundleW);
                monthLocation.setHeight(bound.height());
                x += bundleW;
                monthStrLocation.setX(x);
                monthStrLocation.setY(itemY);
                canvas.drawText(month1, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(month1, 0, month1.length(), bound);
                x += bound.width() + FONT_MARGIN;

                dayLocation.setX(x);
                dayLocation.setY(itemY);
                bundleW = 0;
                for (int i = 8; i < 10; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                dayLocation.setWidth(bundleW);
                dayLocation.setHeight(bound.height());
                x += bundleW;
                dayStrLocation.setX(x);
                dayStrLocation.setY(itemY);
                canvas.drawText(day1, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(day1, 0, day1.length(), bound);

                // Moves down one row; the x advance after the day part is not needed because the
                // row ends here.
                itemY += getFontHeight(mTextPaint);
            }

            // The lunar row is measured, centered and recorded as weekLocation, then itemY moves
            // down a row. This branch sets the color but makes no drawText call.
            if (bxLunar.isLunarEnable()) {
                mTextPaint.setColor(bxLunar.getLunarColor());
                String lunar = lunarUtil.convertNlMoeth(lunarUtil.getChineseMonth()) + lunarUtil.convertNlDay(lunarUtil.getChineseDate());
                int bundleW = 0;
                for (int i = 0; i < lunar.length(); ) {
                    mTextPaint.getTextBounds(lunar, i, ++i, bound);
                    bundleW += bound.width() + FONT_MARGIN;
                }
                int x = (getWidth() - bundleW)/2;
                weekLocation.setX(x);
                weekLocation.setY(itemY);
                weekLocation.setWidth(bundleW);
                weekLocation.setHeight(bound.height());
                itemY += getFontHeight(mTextPaint);
            }

            if (bxLunar.isSolarEnable()) {
                mTextPaint.setColor(bxLunar.getSolarColor());
                int baseY = (int) (itemY + getFontHeight(mTextPaint) / 2
                        - (mTextPaint.descent() + mTextPaint.ascent()) / 2);

                // Uses the same slot split as the single-line branch, but x starts at the value
                // that centers the full normalized message in this row.
                String solartermsMsg = lunarUtil.getSolartermsMsg();
                String aaa = solartermsMsg.replaceAll("\\d", "7");
                int bundleSTR = 0;
                for (int i = 0; i < aaa.length(); ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleSTR += bound.width() + FONT_MARGIN;
                }
                int x = (getWidth() - bundleSTR)/2;
                String hour = solartermsMsg.substring(2, 3);
                String minute = "";
                if(solartermsMsg.length() > 5){
                    minute = solartermsMsg.substring(5, 6);

                }
                String second = "";
                if(solartermsMsg.length() > 7){
                    second = solartermsMsg.substring(8);
                }

                hourLocation.setX(x);
                hourLocation.setY(itemY);
                bundleSTR = 0;
                for (int i = 0; i < 2; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleSTR += bound.width() + FONT_MARGIN;
                }
                hourLocation.setWidth(bundleSTR);
                hourLocation.setHeight(bound.height());
                x += bundleSTR;
                hourStrLocation.setX(x);
                hourStrLocation.setY(itemY);
                canvas.drawText(hour, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(hour, 0, hour.length(), bound);
                x += bound.width() + FONT_MARGIN;

                minuteLocation.setX(x);
                minuteLocation.setY(itemY);
                bundleSTR = 0;
                for (int i = 3; i < 5; ) {
                    mTextPaint.getTextBounds(aaa, i, ++i, bound);
                    bundleSTR += bound.width() + FONT_MARGIN;
                }
                minuteLocation.setWidth(bundleSTR);
                minuteLocation.setHeight(bound.height());
                x += bundleSTR;
                minuteStrLocation.setX(x);
                minuteStrLocation.setY(itemY);
                canvas.drawText(minute, x, baseY, mTextPaint);
                mTextPaint.getTextBounds(minute, 0, minute.length(), bound);
                x += bound.width() + FONT_MARGIN;

                secondLocation.setX(x);
                secondLocation.setY(itemY);
                if(!"".equals(second)){
                    canvas.drawText(second, x, baseY, mTextPaint);
                }
                secondStrLocation.setX(x);
                secondStrLocation.setY(itemY);
            }
        }
    }

    /**
     * Full line height from the font's top to its bottom (top -25 and bottom 7 give 32). Both
     * layouts use it as the row height.
     */
    private float getFontHeight(TextPaint mTextPaint) {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.bottom - fm.top;
    }

    /**
     * Each dimension goes through measureSize with its own default.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Adds nothing to the superclass behavior.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    // 测量高度
    private int measureHeight(int measureSpec) {
        int size = defaultHeight;
        return measureSize(measureSpec, size);
    }

    // 测量宽度
    private int measureWidth(int measureSpec) {
        int size = defaultWidth;
        return measureSize(measureSpec, size);
    }

    // 获取组件尺寸
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        } else {
            result = defaultSize;
        }
        return result;
    }
}
