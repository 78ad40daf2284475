/*
 * Renders a clock view in one of two modes chosen at construction. The live mode draws the fixed
 * text, date, week and time, each in its own colour. The layout mode draws in one clock colour and
 * records the on-screen box of each date and time field into the location fields. In live mode,
 * initClock starts a Handler loop that invalidates the view and reposts itself at each whole
 * second of uptime until the view is detached. Each onDraw builds a fresh TextPaint from the
 * BxClock settings, sets the typeface through BxFontUtil when one was supplied, refreshes the app
 * locale, then calls drawDisplay or drawBackground. Both paths lay out the enabled parts on one
 * centred line or as centred rows, and measure text with its digits replaced by 7 so widths don't
 * vary with the current time.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.hjq.language.MultiLanguages;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.utils.BxFontUtil;
import com.ralmezo.ledmedia.utils.DataUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MyDigitalClock extends BaseClock {

    /**
     * Picks the drawing path in onDraw. Its value at construction also decides whether initClock
     * starts the per-second redraw loop. It defaults to true, so the AttributeSet constructor
     * starts the loop.
     */
    private boolean mDisplayMode = true;
    /**
     * Created in initClock only in display mode, so it stays null otherwise. Each tick of
     * timeThread posts through whichever handler this field holds at that moment.
     */
    private Handler mHandler;
    private Context mContext;
    /**
     * Source of every setting read while drawing. onDraw uses it without a null check, so it must
     * be set before the first draw; the AttributeSet constructor leaves it unset.
     */
    private BxClock mClock;
    /**
     * Extra pixels added after each measured character, both when summing a width for centring and
     * when advancing the pen.
     */
    private final int FONT_MARGIN = 1;
    /**
     * Refreshed from MultiLanguages at the start of every onDraw and read by getTimeStr and
     * getDataStr, so their localised wording depends on the last draw having set it.
     */
    Locale locale;
    /**
     * Set once the view is detached; timeThread checks it before each tick and stops reposting.
     * Nothing in this class sets it back to false.
     */
    private boolean mThreadStop = false;
    /**
     * Used by measureSize only when the parent passes an UNSPECIFIED measure spec, as is
     * defaultHeight.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;
    BxFontUtil bxFontUtil;

    public Handler getmHandler() {
        return mHandler;
    }

    /**
     * Replacing the handler redirects the next repost of timeThread. It does not remove a callback
     * already queued on the previous handler.
     */
    public void setmHandler(Handler mHandler) {
        this.mHandler = mHandler;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    /**
     * Takes effect at the next measure pass only; no layout is requested here.
     */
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

    /**
     * Changes only the path taken by the next onDraw. The redraw loop is started or not in
     * initClock, so switching to true later starts no per-second updates, and switching to false
     * doesn't stop them.
     */
    public void setDisplayMode(boolean mDisplayMode) {
        this.mDisplayMode = mDisplayMode;
    }


    /**
     * Font index passed to BxFontUtil.createFont. A value of -1 means not yet resolved, in which
     * case onDraw looks it up from the clock's font type and keeps the result for later draws.
     */
    int position = -1;

    public BxClock getClock() {
        return mClock;
    }

    /**
     * Sets the clock together with a font index that onDraw uses instead of looking one up. No
     * redraw is requested, so the change appears on the next draw.
     */
    public void setClock(BxClock mClock, int position) {
        this.mClock = mClock;
        this.position = position;
    }

    /**
     * Leaves position untouched, so a font index already resolved for an earlier clock keeps being
     * used for this one.
     */
    public void setClock(BxClock mClock) {
        this.mClock = mClock;
    }

    public MyDigitalClock(Context context, BxClock mClock) {
        super(context);
        this.mClock = mClock;
        initClock(context);
    }

    public MyDigitalClock(Context context, BxClock mClock, boolean mDisplayMode) {
        super(context);
        // Assigned before initClock because initClock reads it to decide whether to start the
        // redraw loop.
        this.mDisplayMode = mDisplayMode;
        this.mClock = mClock;
        initClock(context);
    }

    public MyDigitalClock(Context context, BxClock mClock, boolean mDisplayMode, BxFontUtil bxFontUtil) {
        super(context);
        this.mDisplayMode = mDisplayMode;
        this.mClock = mClock;
        // Without a BxFontUtil, onDraw keeps the paint's default typeface and never resolves
        // position.
        this.bxFontUtil = bxFontUtil;
        initClock(context);
    }

    public MyDigitalClock(Context context, AttributeSet attrs) {
        // mDisplayMode keeps its default of true here, so the redraw loop starts; the clock still
        // has to be supplied through setClock before drawing.
        super(context, attrs);
        initClock(context);
    }

    private void initClock(Context context) {

        mContext = context;

        if (mDisplayMode) {

            // The no-argument Handler constructor binds to the calling thread's Looper, so the
            // view must be built on a thread that has one.
            mHandler = new Handler();
            // Calling run directly performs the first invalidate at once and schedules the next
            // tick. timeThread is already assigned here because field initializers run before this
            // constructor body.
            timeThread.run();
        }
    }

    /**
     * A new paint is built for every frame, so alignment, colour and typeface changes made by the
     * draw helpers never carry over between frames.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(mClock.getFontSize());
        paint.setFilterBitmap(true);
        paint.setTextAlign(Align.CENTER);
        paint.setStrokeWidth(2);
        paint.setDither(true);
        paint.setAntiAlias(false);
        // Fills the whole canvas first so each frame fully replaces the previous one.
        canvas.drawColor(mClock.getBackgroundColor());
        if (bxFontUtil != null) {
            // The lookup runs only while position is -1; after it, the cached index is reused.
            position = position == -1 ? bxFontUtil.getPosition(mClock.getFontType()) : position;
            paint.setTypeface(bxFontUtil.createFont(position));
        }

        // Must run before the draw helpers, because the date and time text builders compare
        // against this locale.
        locale = MultiLanguages.getAppLanguage();

        if (mDisplayMode) {
            drawDisplay(paint, canvas);
        } else {
            drawBackground(paint, canvas);
        }
    }

    /*
     * 绘制显示界面
     */
    private void drawDisplay(TextPaint paint, Canvas canvas) {


        // The count of enabled parts is used only by the multi-line branch, to size the block it
        // centres vertically. Parts always appear in the order fixed text, date, week, time.
        int index = 0;


        if (mClock.isFixedTextEnable()) {
            index++;
        }

        if (mClock.isDateEnable()) {
            index++;
        }

        if (mClock.isWeekEnable()) {
            index++;
        }

        if (mClock.isTimeEnable()) {
            index++;
        }

        int centerX = getWidth() / 2;

        Date currentTime = new Date();


        // Single-line layout: the parts are joined with commas only to measure the total width.
        // They are then drawn from a left-aligned start, mostly one character at a time, so the
        // pen advances by the same amounts that were summed.
        if (mClock.isSingleLine()) {
            paint.setTextAlign(Align.LEFT);

            StringBuilder strBuilder = new StringBuilder();


            if (mClock.isFixedTextEnable()) {
                strBuilder.append(mClock.getFixedText());
                strBuilder.append(",");
            }

            if (mClock.isDateEnable()) {
                strBuilder.append(getDataStr(currentTime));
                strBuilder.append(",");
            }

            if (mClock.isWeekEnable()) {
                strBuilder.append(DataUtil.getWeekOfDate(currentTime, mClock.getWeekFormat()));
                strBuilder.append(",");
            }

            if (mClock.isTimeEnable()) {
                strBuilder.append(getTimeStr(currentTime));
            }


            // Every digit becomes 7 before measuring, so the total width, and therefore the start
            // position, stays put as digits change, even with a proportional font. The replacement
            // keeps the string length.
            String timeString = strBuilder.toString().replaceAll("\\d", "7");
            Rect rect = new Rect();

            // Sums each character's ink bounds plus FONT_MARGIN. With eight characters of 10 px
            // each the total is 8 × 11 = 88, and on a 200 px wide view startX is (200 − 88) / 2 =
            // 56.
            int timeStringLength = 0;
            for (int i = 0; i < timeString.length(); ++i)
            {
                paint.getTextBounds(timeString, i, i + 1, rect);
                timeStringLength += rect.width() + FONT_MARGIN;
            }

            int startX = (getWidth() - timeStringLength) / 2;
            // Top of a row one font-height tall, centred vertically in the view.
            int startY = (int) ((getHeight() - getFontHeight(paint)) / 2f);
            // Shifts from the row top to a baseline that centres the glyphs. Ascent is negative,
            // so subtracting half of descent + ascent moves the baseline down. With height 100,
            // font height 20, ascent −15 and descent 4, the top is 40 and the baseline is (int)(40
            // + 10 + 5.5) = 55.
            startY += getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2;


            if (mClock.isFixedTextEnable()) {

                paint.setColor(mClock.getFixedTextColor());

                //  个性文字
                String fixedTextStr = mClock.getFixedText();

                // Advances are measured on the digit-normalised copy so each character moves the
                // pen by exactly what the width sum assumed for it.
                String copyStr = mClock.getFixedText().replaceAll("\\d", "7");

                for (int i = 0; i < fixedTextStr.length(); i++) {

                    String drawStr = "" + fixedTextStr.charAt(i);

                    canvas.drawText(drawStr, startX, startY, paint);
                    paint.getTextBounds(copyStr, i, i + 1, rect);

                    startX += rect.width() + FONT_MARGIN;
                }

                // Only the comma's width is added, as a gap; the comma itself is never drawn.
                paint.getTextBounds(",", 0, 1, rect);
                startX += rect.width();
            }

            if (mClock.isDateEnable()) {
                paint.setColor(mClock.getDateColor());
                //  日期
                String timeStr = getDataStr(currentTime);
                String copyStr = timeStr.replaceAll("\\d", "7");

                // copyStr has the same length as timeStr, so each index is valid in both strings.
                for (int i = 0; i < copyStr.length(); i++) {

                    String drawStr = "" + timeStr.charAt(i);

                    canvas.drawText(drawStr, startX, startY, paint);
                    paint.getTextBounds(copyStr, i, i + 1, rect);

                    startX += rect.width() + FONT_MARGIN;
                }

                paint.getTextBounds(",", 0, 1, rect);
                startX += rect.width();
            }

            if (mClock.isWeekEnable()) {
                paint.setColor(mClock.getWeekColor());
                //  星期
                String weekStr = DataUtil.getWeekOfDate(currentTime, mClock.getWeekFormat());

                // Week advances are measured on the week text itself rather than on a
                // digit-normalised copy.
                for (int i = 0; i < weekStr.length(); i++) {

                    String drawStr = "" + weekStr.charAt(i);

                    canvas.drawText(drawStr, startX, startY, paint);
                    paint.getTextBounds(weekStr, i, i + 1, rect);
                    startX += rect.width() + FONT_MARGIN;
                }

                paint.getTextBounds(",", 0, 1, rect);
                startX += rect.width();
            }


            if (mClock.isTimeEnable()) {
                paint.setColor(mClock.getTimeColor());
                //  时间

                String timeStr = getTimeStr(currentTime);

                // The time is drawn as one string, so its spacing follows the font's own advances
                // rather than the bounds plus margin used for centring. Nothing after it needs the
                // pen position.
                canvas.drawText(timeStr, startX, startY, paint);
            }


        } else {
            // Multi-line layout: rows one font height tall, stacked from a top that centres the
            // whole block. With height 200, font height 20 and three parts, rows start at (200 −
            // 60) / 2 = 70, then 90 and 110. Text stays centre-aligned at centerX, as set in
            // onDraw.
            int startY = (int) ((getHeight() - getFontHeight(paint) * index) / 2f);


            if (mClock.isFixedTextEnable()) {

                paint.setColor(mClock.getFixedTextColor());

                // Same row-top to baseline shift as in the single-line branch.
                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);

                // An empty fixed text is not drawn, but its row is still used, so the vertical
                // centring based on index stays correct.
                if (!TextUtils.isEmpty(mClock.getFixedText())){
                    canvas.drawText(mClock.getFixedText(), centerX, baseline, paint);
                }

                startY += getFontHeight(paint);

            }

            if (mClock.isDateEnable()) {
                paint.setColor(mClock.getDateColor());
                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);
                canvas.drawText(getDataStr(currentTime), centerX, baseline, paint);
                startY += getFontHeight(paint);
            }

            if (mClock.isWeekEnable()) {

                paint.setColor(mClock.getWeekColor());

                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);

                canvas.drawText(DataUtil.getWeekOfDate(currentTime, mClock.getWeekFormat()), centerX, baseline, paint);

                startY += getFontHeight(paint);

            }

            if (mClock.isTimeEnable()) {
                paint.setColor(mClock.getTimeColor());


                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);

                canvas.drawText(getTimeStr(currentTime), centerX, baseline, paint);
            }

        }


    }

    /**
     * Compares the stored pattern with entries 5, 6, 2 and 4 of the timeType array; each match
     * uses a fixed pattern, and any other pattern goes straight to DateFormat. The stored pattern
     * must not be null, since equals is called on it.
     */
    private String getTimeStr(Date currentTime) {
        String timeStr;
        if (mClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[5])) {
            // SimpleDateFormat with an English locale keeps the AM/PM marker in English whatever
            // the app language. Entry 5 puts the marker first; entry 6 puts it after the minutes.
            SimpleDateFormat vietnameSdf = new SimpleDateFormat("a hh:mm", Locale.ENGLISH);
            timeStr = vietnameSdf.format(currentTime).toString();
        } else if (mClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[6])) {
            SimpleDateFormat vietnameSdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            timeStr = vietnameSdf.format(currentTime).toString();
        } else if (mClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[2])) {
            // Formats with a fixed 24-hour pattern and splits on the colons to spell out the
            // units. For 14:05:09 the English result is "14 hour 05 minute 09 second"; the
            // Vietnamese branch puts its own unit words in the same places.
            timeStr = DateFormat.format("HH:mm:ss", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
                timeStr = timeStr.split(":")[0] + " hour " + timeStr.split(":")[1] + " minute " + timeStr.split(":")[2] + " second";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
                timeStr = timeStr.split(":")[0] + " giờ " + timeStr.split(":")[1] + " phút " + timeStr.split(":")[2] + " giây";
            } else {
                // Any other language falls back to the stored pattern, as in the final else
                // branch.
                timeStr = DateFormat.format(mClock.getTimeFormat(), currentTime).toString();
            }
        } else if (mClock.getTimeFormat().equals(mContext.getResources().getStringArray(R.array.timeType)[4])) {
            // Same as entry 2 but without seconds, so 14:05 becomes "14 hour 05 minute" in
            // English.
            timeStr = DateFormat.format("HH:mm", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
                timeStr = timeStr.split(":")[0] + " hour " + timeStr.split(":")[1] + " minute";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
                timeStr = timeStr.split(":")[0] + " giờ " + timeStr.split(":")[1] + " phút";
            } else {
                timeStr = DateFormat.format(mClock.getTimeFormat(), currentTime).toString();
            }
        } else {
            timeStr = DateFormat.format(mClock.getTimeFormat(), currentTime).toString();
        }


        return timeStr;
    }

    /**
     * Entry 8 of the timeDataType array is spelled out with year, month and day units, and entry 7
     * with month and day units, for English and Vietnamese only. Every other case, including those
     * entries in other languages, formats with the stored pattern, which must not be null.
     */
    private String getDataStr(Date currentTime) {
        String dateStr;
        if (mClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[8])) {
            // The fixed pattern yields three slash-separated parts, so a result A/B/C becomes "A
            // year B month C day" in English.
            dateStr = DateFormat.format("yyyy/MM/dd", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
                dateStr = dateStr.split("/")[0] + " year " + dateStr.split("/")[1] + " month " + dateStr.split("/")[2] + " day";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
                dateStr = dateStr.split("/")[0] + " năm " + dateStr.split("/")[1] + " tháng " + dateStr.split("/")[2] + " ngày";
            } else {
                dateStr = DateFormat.format(mClock.getDateFormat(), currentTime).toString();
            }
        } else if (mClock.getDateFormat().equals(mContext.getResources().getStringArray(R.array.timeDataType)[7])) {
            // Two slash-separated parts, so A/B becomes "A month B day" in English.
            dateStr = DateFormat.format("MM/dd", currentTime).toString();
            if (MultiLanguages.equalsLanguage(locale, Locale.ENGLISH)) {
                dateStr = dateStr.split("/")[0] + " month " + dateStr.split("/")[1] + " day";
            } else if (MultiLanguages.equalsLanguage(locale, new Locale("vi"))) {
                dateStr = dateStr.split("/")[0] + " tháng " + dateStr.split("/")[1] + " ngày";
            } else {
                dateStr = DateFormat.format(mClock.getDateFormat(), currentTime).toString();
            }
        } else {
            dateStr = DateFormat.format(mClock.getDateFormat(), currentTime).toString();
        }
        return dateStr;
    }

    /*
     * 绘制背景
     */
    private void drawBackground(TextPaint paint, Canvas canvas) {

        // Lays out the same parts as drawDisplay, but in the single clock colour, with raw
        // DateFormat output and "，" separators. It draws only the fixed text and the characters
        // between date and time fields. The digit fields and the week are measured, and their
        // boxes are stored in the location fields.
        int index = 0;


        if (mClock.isFixedTextEnable()) {
            index++;
        }

        if (mClock.isDateEnable()) {
            index++;
        }

        if (mClock.isWeekEnable()) {
            index++;
        }

        if (mClock.isTimeEnable()) {
            index++;
        }

        int centerX = getWidth() / 2;

        Date currentTime = new Date();


        if (mClock.isSingleLine()) {
            paint.setTextAlign(Align.LEFT);

            StringBuilder strBuilder = new StringBuilder();


            if (mClock.isFixedTextEnable()) {
                strBuilder.append(mClock.getFixedText());
                strBuilder.append("，");
            }

            if (mClock.isDateEnable()) {
                strBuilder.append(DateFormat.format(mClock.getDateFormat(), currentTime).toString());
                strBuilder.append("，");
            }

            if (mClock.isWeekEnable()) {
                // Here the week comes from DateFormat with the week pattern rather than from
                // DataUtil, and no spelled-out localised forms are used anywhere in this method.
                strBuilder.append(DateFormat.format(mClock.getWeekFormat(), currentTime).toString());
                strBuilder.append("，");
            }

            if (mClock.isTimeEnable()) {
                strBuilder.append(DateFormat.format(mClock.getTimeFormat(), currentTime).toString());
            }


            Rect rect = new Rect();
            String timeString = strBuilder.toString().replaceAll("\\d", "7");

            int timeStringLength = 0;
            for (int i = 0; i < timeString.length(); ++i)
            {
                paint.getTextBounds(timeString, i, i + 1, rect);
                timeStringLength += rect.width() + FONT_MARGIN;
            }

            int startX = (getWidth() - timeStringLength) / 2;
            int startY = (int) ((getHeight() - getFontHeight(paint)) / 2f);
            // Text is drawn on this baseline, while every stored location records startY, the top
            // of the row.
            int baseLine = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);

            // Stored before the enabled check, so the fixed text's position is recorded even when
            // it is not shown.
            fixedTextLocation.setX(startX);
            fixedTextLocation.setY(startY);

            if (mClock.isFixedTextEnable()) {

                paint.setColor(mClock.getClockColor());

                //  个性文字
                String timeStr = mClock.getFixedText();

                canvas.drawText(timeStr, startX, baseLine, paint);
                // Measures the text and its following separator as one run, then adds FONT_MARGIN
                // to move past both.
                paint.getTextBounds(timeStr + "，", 0, timeStr.length() + 1, rect);


                startX += rect.width() + FONT_MARGIN;
            }




            if (mClock.isDateEnable()) {
                paint.setColor(mClock.getClockColor());
                //  日期
                String timeStr = String.format("%-10s", DateFormat.format(mClock.getDateFormat(), currentTime).toString());
                String copyStr = timeStr.replaceAll("\\d", "7");

                // These fixed offsets assume four year digits at 0-3, one character at 4, month
                // digits at 5-6, one at 7, day digits at 8-9 and any suffix from 10. A date string
                // shorter than 10 characters is padded with spaces to that length.
                String y = timeStr.substring(4, 5);
                String m = timeStr.substring(7, 8);
                // Everything from index 10 on is drawn as the day suffix; if the string is exactly
                // 10 characters long, it is empty.
                String d = timeStr.substring(10);


                //	绘制年
                yearLocation.setX(startX);
                yearLocation.setY(startY);
                // The four year digits are measured but not drawn. Only their box is stored, with
                // its height taken from the last digit measured.
                int startIndex = 0;
                int endIndex = 4;
                int w = 0;
                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    w += rect.width() + FONT_MARGIN;

                }
                yearLocation.setWidth(w);
                yearLocation.setHeight(rect.height());


                startX += w;


                //	绘制年字符
                yearStrLocation.setX(startX);
                yearStrLocation.setY(startY);
                // Only the single character after the year is drawn.
                canvas.drawText(y, startX, baseLine, paint);

                paint.getTextBounds(y, 0, y.length(), rect);
                startX += rect.width() + FONT_MARGIN;

                //	绘制月
                monthLocation.setX(startX);
                monthLocation.setY(startY);
                // Month digits at 5-6 are measured and boxed the same way; then the character at 7
                // is drawn.
                startIndex = 5;
                endIndex = 7;
                int wm = 0;

                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wm += rect.width() + FONT_MARGIN;
                }
                monthLocation.setWidth(wm);
                monthLocation.setHeight(rect.height());

                startX += wm;


                //	绘制月字符
                monthStrLocation.setX(startX);
                monthStrLocation.setY(startY);
                canvas.drawText(m, startX, baseLine, paint);

                paint.getTextBounds(m, 0, m.length(), rect);
                startX += rect.width() + FONT_MARGIN;


                //	绘制日
                dayLocation.setX(startX);
                dayLocation.setY(startY);
                // Day digits at 8-9 are boxed; the suffix from index 10 follows them.
                startIndex = 8;
                endIndex = 10;
                int wd = 0;
                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wd += rect.width() + FONT_MARGIN;
                }
                dayLocation.setWidth(wd);
                dayLocation.setHeight(rect.height());

                startX += wd;


                //	绘制日字符
                dayStrLocation.setX(startX);
                dayStrLocation.setY(startY);
                canvas.drawText(d, startX, baseLine, paint);

                paint.getTextBounds(d, 0, d.length(), rect);
                startX += rect.width() + FONT_MARGIN;

                // Leaves a separator-wide gap before the week without drawing the separator.
                paint.getTextBounds("，", 0, 1, rect);
                startX += rect.width();
            }

            if (mClock.isWeekEnable()) {
                paint.setColor(mClock.getClockColor());
                //  星期
                String timeStr = DateFormat.format(mClock.getWeekFormat(), currentTime).toString();
                //	绘制星期

                weekLocation.setX(startX);
                weekLocation.setY(startY);
                // The week text is never drawn in this mode. Only its width, summed from
                // per-character bounds plus FONT_MARGIN, and its box are stored.
                int w = 0;
                for (int i = 0; i < timeStr.length(); i++)
                {
                    paint.getTextBounds(timeStr, i, i + 1, rect);
                    w += rect.width() + FONT_MARGIN;
                }
                weekLocation.setWidth(w);
                weekLocation.setHeight(rect.height());
                startX += w;
                paint.getTextBounds("，", 0, 1, rect);
                startX += rect.width();
            }


            if (mClock.isTimeEnable()) {
                paint.setColor(mClock.getClockColor());
                //  时间

                String timeStr = DateFormat.format(mClock.getTimeFormat(), currentTime).toString();
                String copyStr = timeStr.replaceAll("\\d", "7");

                // Expects two hour digits at 0-1 with a separator at 2, minutes at 3-4 with a
                // separator at 5, seconds at 6-7 and any suffix from 8. The text must be at least
                // 3 characters long, or substring throws. For "12:34", mi stays empty; for
                // "12:34:56", h and mi are colons and s is empty.
                String h = timeStr.substring(2, 3);
                String mi = "";
                String s = "";
                if (timeStr.length() > 5) {
                    mi = timeStr.substring(5, 6);
                }
                if (timeStr.length() > 7) {
                    s = timeStr.substring(8);
                }


                //	绘制小时
                hourLocation.setX(startX);
                hourLocation.setY(startY);
                int startIndex = 0;
                int endIndex = 2;
                int w = 0;
                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    w += rect.width() + FONT_MARGIN;

                }
                hourLocation.setWidth(w);
                hourLocation.setHeight(rect.height());


                startX += w;


                //	绘制小时字符
                hourStrLocation.setX(startX);
                hourStrLocation.setY(startY);
                canvas.drawText(h, startX, baseLine, paint);

                paint.getTextBounds(h, 0, h.length(), rect);
                startX += rect.width() + FONT_MARGIN;

                //	绘制分钟
                minuteLocation.setX(startX);
                minuteLocation.setY(startY);
                startIndex = 3;
                endIndex = 5;
                int wmi = 0;

                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wmi += rect.width() + FONT_MARGIN;
                }
                minuteLocation.setWidth(wmi);
                minuteLocation.setHeight(rect.height());

                startX += wmi;


                //	绘制分钟字符
                minuteStrLocation.setX(startX);
                minuteStrLocation.setY(startY);
                canvas.drawText(mi, startX, baseLine, paint);

                paint.getTextBounds(mi, 0, mi.length(), rect);
                startX += rect.width() + FONT_MARGIN;


                //	绘制秒
                secondLocation.setX(startX);
                secondLocation.setY(startY);


                // Seconds are boxed according to the length of the pattern, not of the formatted
                // text. A pattern of eight or more characters, such as HH:mm:ss, measures indexes
                // 6-7, while HH:mm leaves secondLocation's width and height as they were.
                if (mClock.getTimeFormat().length() > 7) {
                    startIndex = 6;
                    endIndex = 8;
                    int wd = 0;
                    for (int i = startIndex; i < endIndex; i++)
                    {
                        paint.getTextBounds(copyStr, i, i + 1, rect);
                        wd += rect.width() + FONT_MARGIN;
                    }
                    secondLocation.setWidth(wd);
                    secondLocation.setHeight(rect.height());
                    startX += wd;
                }


                //	绘制秒字符
                if (!"".equals(s)) {
                    canvas.drawText(s, startX, baseLine, paint);
                }

                // Records the pen position after the seconds, which is where the suffix starts.
                secondStrLocation.setX(startX);
                secondStrLocation.setY(startY);


            }


        } else {
            // Same row stacking as in drawDisplay, but each run is drawn left-aligned from a start
            // X computed to centre it.
            int startY = (int) ((getHeight() - getFontHeight(paint) * index) / 2f);

            Rect rect = new Rect();

            // The fixed text is measured even when it is disabled, so getFixedText must not return
            // null here.
            paint.getTextBounds(mClock.getFixedText(), 0, mClock.getFixedText().length(), rect);

            // The box is centred by the text's ink width and is stored whether or not the fixed
            // text is drawn.
            fixedTextLocation.setX(( getWidth() - rect.width()) / 2);
            fixedTextLocation.setY(startY);

            // Left alignment is needed because each start X below is already the left edge of a
            // centred run.
            paint.setTextAlign(Align.LEFT);

            if (mClock.isFixedTextEnable()) {

                paint.setColor(mClock.getClockColor());

                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);

                canvas.drawText(mClock.getFixedText(), (getWidth() - rect.width()) / 2, baseline, paint);

                startY += getFontHeight(paint);

            }

            if (mClock.isDateEnable()) {
                paint.setColor(mClock.getClockColor());
                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);


                // The padded text, trailing spaces included, is measured in full to centre the
                // date row.
                String timeStr = String.format("%-10s", DateFormat.format(mClock.getDateFormat(), currentTime).toString());
                String copyStr = timeStr.replaceAll("\\d", "7");

                int w = 0;
                for (int i = 0; i < copyStr.length(); i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    w += rect.width() + FONT_MARGIN;
                }

                int startX = (getWidth() - w) / 2;

                String y = timeStr.substring(4, 5);
                String m = timeStr.substring(7, 8);
                String d = timeStr.substring(10);


                //	绘制年
                yearLocation.setX(startX);
                yearLocation.setY(startY);
                int startIndex = 0;
                int endIndex = 4;
                int wy = 0;
                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wy += rect.width() + FONT_MARGIN;

                }
                yearLocation.setWidth(wy);
                yearLocation.setHeight(rect.height());


                startX += wy;


                //	绘制年字符
                yearStrLocation.setX(startX);
                yearStrLocation.setY(startY);
                canvas.drawText(y, startX, baseline, paint);

                paint.getTextBounds(y, 0, y.length(), rect);
                startX += rect.width() + FONT_MARGIN;

                //	绘制月
                monthLocation.setX(startX);
                monthLocation.setY(startY);
                startIndex = 5;
                endIndex = 7;
                int wm = 0;

                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wm += rect.width() + FONT_MARGIN;
                }
                monthLocation.setWidth(wm);
                monthLocation.setHeight(rect.height());

                startX += wm;


                //	绘制月字符
                monthStrLocation.setX(startX);
                monthStrLocation.setY(startY);
                canvas.drawText(m, startX, baseline, paint);

                paint.getTextBounds(m, 0, m.length(), rect);
                startX += rect.width() + FONT_MARGIN;


                //	绘制日
                dayLocation.setX(startX);
                dayLocation.setY(startY);
                startIndex = 8;
                endIndex = 10;
                int wd = 0;
                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wd += rect.width() + FONT_MARGIN;
                }
                dayLocation.setWidth(wd);
                dayLocation.setHeight(rect.height());

                startX += wd;


                //	绘制日字符
                dayStrLocation.setX(startX);
                dayStrLocation.setY(startY);
                canvas.drawText(d, startX, baseline, paint);

                // The suffix is measured, but the pen is not advanced because nothing else follows
                // on this row.
                paint.getTextBounds(d, 0, d.length(), rect);


                startY += getFontHeight(paint);

            }

            if (mClock.isWeekEnable()) {

                paint.setColor(mClock.getClockColor());
                String timeStr = DateFormat.format(mClock.getWeekFormat(), currentTime).toString();
                //	绘制星期

                int w = 0;
                for (int i = 0; i < timeStr.length(); i++)
                {
                    paint.getTextBounds(timeStr, i, i + 1, rect);
                    w += rect.width() + FONT_MARGIN;
                }
                // Centres the week box on its own row; the week text itself is not drawn.
                int startX=(getWidth()-w)/2;
                weekLocation.setX(startX);
                weekLocation.setY(startY);

                weekLocation.setWidth(w);
                weekLocation.setHeight(rect.height());
                startY += getFontHeight(paint);

            }

            if (mClock.isTimeEnable()) {
                paint.setColor(mClock.getClockColor());


                int baseline = (int) (startY + getFontHeight(paint) / 2 - (paint.descent() + paint.ascent()) / 2);


                String timeStr = DateFormat.format(mClock.getTimeFormat(), currentTime).toString();
                String copyStr = timeStr.replaceAll("\\d", "7");

                // Sums the digit-normalised widths of the whole time text to centre this row.
                int h = 0;
                for (int i = 0; i < copyStr.length(); i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    h += rect.width() + FONT_MARGIN;
                }

                int startX = (getWidth() - h) / 2;

                // Same fixed index layout and length guards as in the single-line branch.
                String hh = timeStr.substring(2, 3);
                String mi = "";
                String s = "";

                if (timeStr.length() > 5) {
                    mi = timeStr.substring(5, 6);
                }
                if (timeStr.length() > 7) {
                    s = timeStr.substring(8);
                }


                //	绘制小时
                hourLocation.setX(startX);
                hourLocation.setY(startY);
                int startIndex = 0;
                int endIndex = 2;
                int hw = 0;
                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    hw += rect.width() + FONT_MARGIN;

                }
                hourLocation.setWidth(hw);
                hourLocation.setHeight(rect.height());


                startX += hw;


                //	绘制小时字符
                hourStrLocation.setX(startX);
                hourStrLocation.setY(startY);
                canvas.drawText(hh, startX, baseline, paint);

                paint.getTextBounds(hh, 0, hh.length(), rect);
                startX += rect.width() + FONT_MARGIN;

                //	绘制分钟
                minuteLocation.setX(startX);
                minuteLocation.setY(startY);
                startIndex = 3;
                endIndex = 5;
                int wmi = 0;

                for (int i = startIndex; i < endIndex; i++)
                {
                    paint.getTextBounds(copyStr, i, i + 1, rect);
                    wmi += rect.width() + FONT_MARGIN;
                }
                minuteLocation.setWidth(wmi);
                minuteLocation.setHeight(rect.height());

                startX += wmi;


                //	绘制分钟字符
                minuteStrLocation.setX(startX);
                minuteStrLocation.setY(startY);
                canvas.drawText(mi, startX, baseline, paint);

                paint.getTextBounds(mi, 0, mi.length(), rect);
                startX += rect.width() + FONT_MARGIN;


                //	绘制秒
                secondLocation.setX(startX);
                secondLocation.setY(startY);


                // As in the single-line branch, the length of the pattern decides whether seconds
                // digits are boxed.
                if (mClock.getTimeFormat().length() > 7) {
                    startIndex = 6;
                    endIndex = 8;
                    int ws = 0;
                    for (int i = startIndex; i < endIndex; i++)
                    {
                        paint.getTextBounds(copyStr, i, i + 1, rect);
                        ws += rect.width() + FONT_MARGIN;
                    }
                    secondLocation.setWidth(ws);
                    secondLocation.setHeight(rect.height());
                    startX += ws;
                }


                //	绘制秒字符
                if (!"".equals(s)) {
                    canvas.drawText(s, startX, baseline, paint);
                }

                secondStrLocation.setX(startX);
                secondStrLocation.setY(startY);

            }


        }
    }

    /**
     * Full line height from the top to the bottom of the font metrics. This is at least the
     * ascent-to-descent span, so rows are spaced no tighter than the glyphs.
     */
    private float getFontHeight(TextPaint paint) {
        FontMetrics fm = paint.getFontMetrics();
        return fm.bottom - fm.top;
    }





    /**
     * Each dimension is resolved separately by measureSize against its own default.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }


    @Override
    protected void onDetachedFromWindow() {
        // Stops the redraw loop at its next tick. A callback already queued still runs once, then
        // returns without reposting.
        super.onDetachedFromWindow();
        mThreadStop = true;
    }


    // 每到整秒重绘一次
        private Runnable timeThread = new Runnable() {
        // Invalidates the view, then schedules itself at the next whole second of
        // SystemClock.uptimeMillis, the same time base that postAtTime uses.
        @Override
        public void run() {
            if (mThreadStop)
        {
            return;
        }

            invalidate();

            long now = SystemClock.uptimeMillis();

            // Rounds up to the next multiple of 1000: at 12345 ms the next run is at 13000, and at
            // exactly 13000 it is at 14000, so the delay is always 1 to 1000 ms.
            long next = now + (1000 - now % 1000);

            mHandler.postAtTime(timeThread, next);
        }
        };

    private int measureHeight(int measureSpec) {
        return measureSize(measureSpec, defaultHeight);
    }

    private int measureWidth(int measureSpec) {
        return measureSize(measureSpec, defaultWidth);
    }

    private int measureSize(int measureSpec, int defaultSize) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // Both EXACTLY and AT_MOST return the offered size, so wrap_content fills the space the
        // parent allows. The defaults apply only to UNSPECIFIED.
        if (specMode == MeasureSpec.EXACTLY || specMode == MeasureSpec.AT_MOST) {
            return specSize;
        } else {
            return defaultSize;
        }
    }

}
