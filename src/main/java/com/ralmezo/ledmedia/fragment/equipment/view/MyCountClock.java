/*
 * Custom view that shows the time between now and a BxCount's target date and time as days, hours,
 * minutes and seconds, optionally with a fixed caption, over the count's background color. In
 * display mode, construction starts a self-reposting Handler tick that invalidates the view on
 * each whole second of uptime, and detaching sets a flag that ends that loop. Each onDraw sets the
 * paint size and font from the BxCount, then drawDisplay builds the countdown string and lays it
 * out on one or two lines, recording the text regions in the inherited fixedTextLocation and
 * dayLocation. Measuring falls back to a 200 by 200 size.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxCount;
import com.ralmezo.ledmedia.utils.BxFontUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 倒计时控件类
 */
public class MyCountClock extends BaseClock {
    private final String TAG = MyCountClock.class.getSimpleName();
    private TextPaint mPaint;
    private BxCount mCount;
    private Context mContext;
    /**
     * When true, the constructors start the once-per-second redraw loop and drawDisplay paints the
     * countdown digits; when false neither happens, though the fixed text is still drawn and both
     * regions are still recorded.
     */
    private boolean mDisplayMode = true;
    private Handler mHandler;
    /**
     * Set on detach; the tick checks it first and returns without reposting, which ends the loop.
     * Nothing in this class sets it back to false.
     */
    private boolean mThreadStop = false;
    /**
     * -1 means the font comes from mCount; otherwise this field holds the font position passed to
     * setCount.
     */
    int position = -1;
    BxFontUtil bxFontUtil;

    public MyCountClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock(context);
    }

    public MyCountClock(Context context, BxCount count) {
        super(context);
        this.mCount = count;
        initClock(context);
    }

    /**
     * The only constructor here that supplies a BxFontUtil; without one onDraw keeps the paint's
     * default typeface.
     */
    public MyCountClock(Context context, BxCount count, boolean displayMode, BxFontUtil fontUtil) {
        super(context);
        this.mDisplayMode = displayMode;
        this.mCount = count;
        this.bxFontUtil = fontUtil;
        initClock(context);
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public BxCount getCount() {
        return mCount;
    }

    /**
     * The position overrides the count's font id in onDraw; setCount(count) below keeps whatever
     * position was set earlier.
     */
    public void setCount(BxCount mCount, int position) {
        this.mCount = mCount;
        this.position = position;
    }

    public void setCount(BxCount mCount) {
        this.mCount = mCount;
    }

    /**
     * Used by measureSize only when the parent's spec is UNSPECIFIED.
     */
    private int defaultWidth = 200;
    private int defaultHeight = 200;

    /**
     * timeThread is already assigned here because field initializers run before the constructor
     * body, so calling run() directly requests a draw and schedules the first aligned tick.
     */
    private void initClock(Context context) {
        this.mContext = context;
        if (mDisplayMode) {
            mHandler = new Handler();
            timeThread.run();
        }
    }

    /**
     * Extra horizontal gap in pixels added after each character, both when summing widths for
     * centering and when advancing x while drawing.
     */
    private final int FONT_MARGIN = 1;

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint is created once and reused, but every draw resets its size, font and alignment
        // from the current BxCount. The size is the font size times 4/3, e.g. 12 becomes 16.
        if (mPaint == null) {
            mPaint = new TextPaint();
        }
        //字号乘以4/3
        mPaint.setTextSize(mCount.getFontSize() * 4 / 3f);
        //设置过后会自动为位图启用或禁用抗锯齿
        mPaint.setFilterBitmap(true);
        // drawDisplay switches this to LEFT before drawing any text, so its x coordinates are left
        // edges.
        mPaint.setTextAlign(Paint.Align.CENTER);

        mPaint.setStrokeWidth(2f);
        mPaint.setDither(true);// 防抖动
        mPaint.setAntiAlias(false);
        if( null != bxFontUtil ){
            // The result is kept in a local, so mCount's font id is read on every draw unless
            // setCount(count, position) gave a position. Id 4 is drawn as 1.
            int position = this.position == -1 ? mCount.getFontId() : this.position;
            if( position == 4 ){
                position = 1;
            }
            mPaint.setTypeface(bxFontUtil.createFont(position));
        }

        canvas.drawColor(mCount.getBackgroundColor());
        drawDisplay(mPaint, canvas);
    }

    /**
     * Aligns redraws to whole seconds of uptime: at 12345 ms, 12345 % 1000 = 345, so the next run
     * is posted for 12345 + 655 = 13000; at exactly 13000 it posts for 14000.
     */
    private Runnable timeThread = new Runnable() {
        @Override
        public void run() {
            if (mThreadStop)
                return;
            invalidate();
            long systemTime = SystemClock.uptimeMillis();
            long nextTime = systemTime + (1000 - systemTime % 1000);
            mHandler.postAtTime(timeThread, nextTime);
        }
    };


    /**
     * Builds the whole countdown string in day from the enabled units, then centers it with any
     * fixed text, either on one line drawn a character at a time or as two stacked lines.
     * lineCount is 2 only for the multi-line layout with fixed text.
     */
    private void drawDisplay(TextPaint paint, Canvas canvas) {
        int lineCount = 1;
        if (!mCount.isSingleLine()) {
            if (mCount.isFixedTextEnable()) {
                lineCount = 2;
            }
        }
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long times = 0;
        long hours = 0;
        long minutes = 0;
        long seconds = 0;
        try {
            //获取两个时间的毫秒时间差，并换算成天，时，分，秒
            Date d1 = df.parse(mCount.getTargetDate() + " " + mCount.getTargetTime());
            // Formatting and reparsing now drops its milliseconds, so the difference is whole
            // seconds. The absolute value makes the display count up once the target has passed.
            // If a parse fails, every unit stays 0.
            Date d2 = df.parse(df.format(new Date()));
            long diff = Math.abs(d1.getTime() - d2.getTime());
            // Example: a difference of 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            times = diff / 86400000;
            hours = diff % 86400000 / 3600000;
            minutes = diff % 86400000 % 3600000 / 60000;
            seconds = diff % 86400000 % 3600000 % 60000 / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        paint.setTextAlign(Paint.Align.LEFT);
        StringBuilder day = new StringBuilder();
        StringBuilder text =new StringBuilder();
        StringBuilder dayAndText = new StringBuilder();
        //不足两位时补零
        if (mCount.isDayEnable()) {
            // For example, 5 becomes 05 while 123 stays 123; the unit string follows only when
            // units are enabled.
            if (times < 10) {
                if (mCount.isUnitEnable()) {
                    day.append(String.format("%02d", times)).append(mCount.getDayStr());
                } else {
                    day.append(String.format("%02d", times));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    day.append(times + mCount.getDayStr());
                } else {
                    day.append(times);
                }
            }
        } else {
            // A disabled unit is folded into the next smaller one only when time is enabled;
            // otherwise its amount is dropped. With days and hours off, 1 day 1 hour 1 minute
            // becomes 25 hours and then 1501 minutes.
            if (mCount.isTimeEnable()) {
                hours += times * 24;
            }
        }
        if (mCount.isHourEnable()) {
            if (hours < 10) {
                if (mCount.isUnitEnable()) {
                    day.append(String.format("%02d", hours)).append(mCount.getHourStr());
                } else {
                    day.append(String.format("%02d", hours));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    day.append(hours + mCount.getHourStr());
                } else {
                    day.append(hours);
                }
            }
        } else {
            if (mCount.isTimeEnable()) {
                minutes += hours * 60;
            }
        }
        if (mCount.isMinuteEnable()) {
            if (minutes < 10) {
                if (mCount.isUnitEnable()) {
                    day.append(String.format("%02d", minutes)).append(mCount.getMinuteStr());
                } else {
                    day.append(String.format("%02d", minutes));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    day.append(minutes + mCount.getMinuteStr());
                } else {
                    day.append(minutes);
                }
            }
        } else {
            if (mCount.isTimeEnable()) {
                seconds += minutes * 60;
            }
        }
        if (mCount.isSecondEnable()) {
            if (seconds < 10) {
                if (mCount.isUnitEnable()) {
                    day.append(String.format("%02d", seconds)).append(mCount.getSecondStr());
                } else {
                    day.append(String.format("%02d", seconds));
                }
            } else {
                if (mCount.isUnitEnable()) {
                    day.append(seconds + mCount.getSecondStr());
                } else {
                    day.append(seconds);
                }
            }
        }
        // Scratch bounds reused by every getTextBounds call below.
        Rect rect = new Rect();
        if (mCount.isSingleLine()) {
            if (mCount.isFixedTextEnable()) {
                text.append(mCount.getFixedText());//获取固定文本
            }
            dayAndText.append(text).append(day);
            //将日期数字转成7, 获取最大宽度
            String mTxtTemp = dayAndText.toString().replaceAll("\\d", "7");
            // Drawing advances x by these same digit-as-7 widths, so character positions do not
            // shift as the digits change.
            int width = 0;
            for (int i = 0; i < mTxtTemp.length(); i++) {
                paint.getTextBounds(mTxtTemp, i, i + 1, rect);
                width += rect.width() + FONT_MARGIN;
            }
            int x = (getWidth() - width) / 2;//获取直接居中写文本的X和Y起始坐标
            int y = (int) ((getHeight() - getFontHeight(paint)) / 2f);
            // Since ascent is negative, this places the baseline so the text's middle sits at the
            // middle of the line that starts at y.
            int baseline = (int) (y + (getFontHeight(paint) / 2f - (paint.descent() + paint.ascent()) / 2));
            // 绘制固定文本，调整恰当坐标和颜色
            if (mCount.isFixedTextEnable()) {
                //记录固定文本区域坐标和宽高
                fixedTextLocation.setX(x);
                fixedTextLocation.setY(y);
                paint.setColor(mCount.getFixedTextColor());
                String mTxtTemp2 = mCount.getFixedText().replaceAll("\\d", "7");
                // Advancing uses the bounds of the digit-as-7 copy at the same index, as in the
                // centering sum.
                for (int i = 0; i < mCount.getFixedText().length(); i++) {
                    //逐个绘制固定文本字符
                    canvas.drawText("" + mCount.getFixedText().charAt(i), x, baseline, paint);
                    paint.getTextBounds(mTxtTemp2, i, i + 1, rect);
                    x += rect.width() + FONT_MARGIN;//获取下一个字符X坐标
                }
                fixedTextLocation.setWidth((int) paint.measureText(mCount.getFixedText()));
                paint.getTextBounds("0", 0, 1, rect);
                // After the fixed text, x moves on by one more width of the glyph 0 as a gap
                // before the countdown.
                x += rect.width();
                fixedTextLocation.setHeight((int) getFontHeight(paint));
            }
            // 绘制倒计时文本，调整恰当坐标和颜色
            //记录倒计时文本区域坐标和宽高
            dayLocation.setX(x);
            dayLocation.setY(y);
            dayLocation.setWidth((int) paint.measureText(day.toString()));
            dayLocation.setHeight((int) getFontHeight(paint));
            // The countdown region is recorded before this check, so it exists even when the
            // digits are not painted.
            if (mDisplayMode) {
                paint.setColor(mCount.getCountColor());
                String mTxtTemp2 = day.toString().replaceAll("\\d", "7");
                for (int i = 0; i < day.length(); i++) {
                    //逐个绘制倒计时文本字符
                    canvas.drawText("" + day.charAt(i), x, baseline, paint);
                    paint.getTextBounds(mTxtTemp2, i, i + 1, rect);
                    x += rect.width() + FONT_MARGIN;
                }
            }
        } else {
            // y is the top of a block lineCount font heights tall, centered vertically; with fixed
            // text the caption takes the first line and y then steps down one line.
            int y = (int) ((getHeight() - getFontHeight(paint) * lineCount) / 2f);
            // 如果有固定文本的话，采取直接居中写文本的方式绘制
            if (mCount.isFixedTextEnable()) {
                paint.setColor(mCount.getFixedTextColor());
                paint.getTextBounds(mCount.getFixedText(), 0, mCount.getFixedText().length(), rect);
                // The caption is centered on its actual bounds and drawn in one call, unlike the
                // per-character single-line path.
                int textX = (getWidth() - rect.width()) / 2;
                int textY = (int) (getFontHeight(paint) / 2f - (paint.descent() + paint.ascent()) / 2 + y);
                canvas.drawText(mCount.getFixedText(), textX, textY, paint);
                //记录固定文本区域坐标和宽高
                fixedTextLocation.setX(textX);
                fixedTextLocation.setY(y);
                fixedTextLocation.setWidth((int) paint.measureText(mCount.getFixedText()));
                fixedTextLocation.setHeight((int) getFontHeight(paint));
                y += getFontHeight(paint);
            }
            // 绘制倒计时文本，调整恰当坐标和颜色
            String mTxtTemp = day.toString().replaceAll("\\d", "7");
            int width = 0;
            for (int i = 0; i < mTxtTemp.length(); i++) {
                paint.getTextBounds(mTxtTemp, i, i + 1, rect);
                width += rect.width() + FONT_MARGIN;
            }
            int x = (getWidth() - width) / 2;//获取直接居中写文本的X坐标

            //记录倒计时文本区域坐标和宽高
            dayLocation.setX(x);
            dayLocation.setY(y);
            dayLocation.setWidth((int) paint.measureText(day.toString()));
            dayLocation.setHeight((int) getFontHeight(paint));
            if (mDisplayMode) {
                paint.setColor(mCount.getCountColor());
                // Converts y from the top of the line to its baseline, as in the single-line path.
                y += getFontHeight(paint) / 2f - (paint.descent() + paint.ascent()) / 2;
                canvas.drawText(day.toString(), x, y, paint);
            }
        }
    }

    /**
     * 获取字体高度
     */
    private float getFontHeight(TextPaint paint) {
        // bottom minus top spans the font's full extents and serves as the line height throughout.
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mThreadStop = true;
    }

    private int measureHeight(int measureSpec) {
        return measureSize(measureSpec, defaultHeight);
    }

    private int measureWidth(int measureSpec) {
        return measureSize(measureSpec, defaultWidth);
    }

    /**
     * EXACTLY and AT_MOST both take the parent's size, so wrap_content fills the available space;
     * only UNSPECIFIED uses the default.
     */
    private int measureSize(int measureSpec, int defaultSize) {
        int result = defaultSize;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }

}
