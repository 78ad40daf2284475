/*
 * Custom view that draws an analog clock face from a BxDial: background, twelve tick marks or a
 * ring, an optional fixed caption, and hour, minute and second hands read from the current
 * Calendar time. Sizes are written for a 200-pixel half-size and scaled by the smaller half
 * dimension of the view, so a 400 by 400 view uses them as written. initClock copies the hand
 * colors from the dial whenever one is set, replacing colors given through the setters. In display
 * mode onDraw ends with invalidate(), so the face redraws continuously.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxDial;
import com.ralmezo.ledmedia.utils.BxFontUtil;

import java.util.Calendar;

/**
 * 表盘控件类
 */
public class MyDial extends BaseClock {
    private float hourPointerLength;
    private float minutePointerLength;
    private float secondPointerLength;
    /**
     * Length of each hand behind the center. It starts at 0 and onDraw only multiplies it, so it
     * stays 0 and every hand starts at the center; being static, it is shared by all dials.
     */
    private static float DEFAULT_POINT_BACK_LENGTH;
    private int secondPointerColor = Color.RED;
    private int minutePointerColor = Color.GREEN;
    private int hourPointerColor = Color.YELLOW;
    private int degreeColor = Color.GREEN;
    private boolean mDisplayMode = true;
    private BxDial mDial;
    private boolean mDrawText = true;
    /**
     * Border width at the 200-pixel reference; half of its scaled value is taken off the radius.
     */
    private final static float DEFAULT_BORDER_WIDTH = 18f;

    public MyDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClock();
    }

    public MyDial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClock();
    }

    public MyDial(Context context, BxDial bxDial, boolean mDisplayMode, BxFontUtil fontUtil) {
        super(context);
        this.mDisplayMode = mDisplayMode;
        this.mDial = bxDial;
        this.bxFontUtil = fontUtil;
        initClock();
    }

    /**
     * This form supplies no BxFontUtil, so the caption keeps the default typeface; passing false
     * for mDrawText hides the caption.
     */
    public MyDial(Context context, BxDial bxDial, boolean mDisplayMode, boolean mDrawText) {
        super(context);
        this.mDial = bxDial;
        this.mDisplayMode = mDisplayMode;
        this.mDrawText = mDrawText;
        initClock();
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

    private int defaultWidth = 200;
    private int defaultHeight = 200;

    public int getSecondPointerColor() {
        return secondPointerColor;
    }

    public void setSecondPointerColor(int secondPointerColor) {
        this.secondPointerColor = secondPointerColor;
    }

    public int getMinutePointerColor() {
        return minutePointerColor;
    }

    public void setMinutePointerColor(int minutePointerColor) {
        this.minutePointerColor = minutePointerColor;
    }

    public int getHourPointerColor() {
        return hourPointerColor;
    }

    public void setHourPointerColor(int hourPointerColor) {
        this.hourPointerColor = hourPointerColor;
    }

    public boolean isDisplayMode() {
        return mDisplayMode;
    }

    public void setDisplayMode(boolean mDisplayMode) {
        this.mDisplayMode = mDisplayMode;
    }

    public int getDegreeColor() {
        return degreeColor;
    }

    public void setDegreeColor(int degreeColor) {
        this.degreeColor = degreeColor;
    }

    public BxDial getDial() {
        return mDial;
    }

    /**
     * Re-runs initClock, so the new dial's hand colors replace any set through the color setters.
     */
    public void setDial(BxDial mDial) {
        this.mDial = mDial;
        initClock();
    }

    /**
     * A position other than -1 is used directly as the font position instead of being looked up
     * from the dial's font type.
     */
    public void setDial(BxDial mDial, int position) {
        this.mDial = mDial;
        this.position = position;
        initClock();
    }

    /**
     * Without a dial the hands keep their red, green and yellow defaults.
     */
    private void initClock() {
        if(mDial!=null){
            hourPointerColor = mDial.getHourHandColor();
            minutePointerColor = mDial.getMinHandColor();
            secondPointerColor = mDial.getSecondHandColor();
        }
    }

    private static final float DEFAULT_LONG_DEGREE_LENGTH = 25f;
    private static final float DEFAULT_SHORT_DEGREE_LENGTH = 15f;

    @Override
    protected void onDraw(Canvas canvas) {

        canvas.drawColor(mDial.getBackgroundColor());
        //按未扣除边框的半径缩放各尺寸
        float scale = Math.min(getHeight() / 2, getWidth() / 2);
        DEFAULT_POINT_BACK_LENGTH = DEFAULT_POINT_BACK_LENGTH * scale/200f;
        float radius = Math.min(getHeight() / 2, getWidth() / 2) - DEFAULT_BORDER_WIDTH * scale/200f / 2;
        secondPointerLength = radius * 0.8f;//秒针
        minutePointerLength = radius * 0.7f;//分针
        hourPointerLength = radius * 0.6f;//时针

        Paint p = new Paint();
        p.setColor(mDial.getDialColor());
        p.setAntiAlias(true);
        //设置表盘的样式是实心线还是空心线
        if (mDial.getDialStyle()!=2) {
            //画刻度线
            float length=0;
            // Style 0 draws thin ticks 25 units long, and style 1 draws ticks 15 units long that
            // are as wide as they are long. Each tick hangs down from the top of the circle at the
            // horizontal center, and the 30-degree rotation after it places the next. Twelve
            // rotations total 360 degrees, which leaves the canvas unrotated for the translate
            // below.
            for (int index = 0; index < 12; index++) {
                if( mDial.getDialStyle()==0 ){
                    p.setStrokeWidth(5f * scale/200f );
                    length = 25f * scale/200f;
                }else if( mDial.getDialStyle()==1 ){
                    length = 15f * scale/200f;
                    p.setStrokeWidth(length);
                }
                canvas.drawLine(getWidth() / 2, Math.abs(getHeight() / 2 - radius),
                        getWidth() / 2, Math.abs(getHeight() / 2 - radius)+length, p);

                canvas.rotate(30, getWidth() / 2, getHeight() / 2);
            }
        } else {
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(5f * scale/200f );
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, p);
        }

        int degreeSize = (int) (30f * scale/200f);
        // From here on, coordinates are relative to the dial center, which drawDisplay and
        // calculatePoint rely on.
        canvas.translate(getWidth() / 2, getHeight() / 2);//把原点移到表盘中心

        //刻度文字画笔
        Paint mPaint_degree = new Paint();
        mPaint_degree.setColor(degreeColor);
        mPaint_degree.setAntiAlias(false);
        mPaint_degree.setTextAlign(Paint.Align.CENTER);
        mPaint_degree.setTextSize(degreeSize);
        mPaint_degree.setFakeBoldText(true);

        if (mDisplayMode) {
            drawDisplay(canvas,radius);
            //画时针
            Paint mPaint_h = new Paint();
            mPaint_h.setColor(hourPointerColor);
            mPaint_h.setAntiAlias(true);
            mPaint_h.setStrokeWidth(12f * scale/200f);//画笔宽度
            //画分针
            Paint mPaint_m = new Paint();
            mPaint_m.setColor(minutePointerColor);
            mPaint_m.setAntiAlias(true);
            mPaint_m.setStrokeWidth(8f * scale/200f);
            //画秒针
            Paint mPaint_s = new Paint();
            mPaint_s.setColor(secondPointerColor);
            mPaint_s.setAntiAlias(true);
            mPaint_s.setStrokeWidth(5f * scale/200f);

            Calendar calendar = Calendar.getInstance();
            //小时角度
            float hours = calendar.get(Calendar.HOUR_OF_DAY) % 12 / 12f * 360f + calendar.get(Calendar.MINUTE) / 60f * 30f;
            float[] hourPoint = calculatePoint(hours, hourPointerLength);
            canvas.drawLine(hourPoint[0], hourPoint[1], hourPoint[2], hourPoint[3], mPaint_h);
            //分钟角度
            float mintues = calendar.get(Calendar.MINUTE) / 60f * 360f;
            float[] minutePoint = calculatePoint(mintues, minutePointerLength);
            canvas.drawLine(minutePoint[0], minutePoint[1], minutePoint[2], minutePoint[3], mPaint_m);
            //秒钟角度
            float seconds = calendar.get(Calendar.SECOND) / 60f * 360f;
            float[] secondePoint = calculatePoint(seconds, secondPointerLength);
            canvas.drawLine(secondePoint[0], secondePoint[1], secondePoint[2], secondePoint[3], mPaint_s);
            // Requests another frame at once, so the dial redraws continuously rather than once
            // per second.
            invalidate();
        }

    }

    /**
     * 获取字体高度
     */
    private float getFontHeight(TextPaint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.bottom - metrics.top;
    }

    int position = -1;
    private final int FONT_MARGIN = 1;
    BxFontUtil bxFontUtil;

    /**
     * The font position is resolved only once: if it is still -1, it is looked up from the dial's
     * font type and stored, and later draws reuse it.
     */
    private void drawDisplay(Canvas canvas, float radius) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(mDial.getFontSize());
        paint.setAntiAlias(true);
        //设置过后会自动为位图启用或禁用抗锯齿
        paint.setFilterBitmap(true);
        paint.setDither(true);// 防抖动
        if( null != bxFontUtil ){
            position = position == -1 ? bxFontUtil.getPosition(mDial.getFontType()) : position;
            paint.setTypeface(bxFontUtil.createFont(position));
        }

        if (mDrawText && mDial.isFixedTextEnable()) {
            paint.setColor(mDial.getFixedTextColor());
            // Centers the caption on the dial center horizontally, with its baseline half the
            // radius above the center.
            float width = paint.measureText(mDial.getFixedText());
            //居中写文本的X坐标
            canvas.drawText(mDial.getFixedText(), -width/2, -radius/2, paint);
        }
    }


    /**
     * Returns {startX, startY, endX, endY} relative to the center for an angle measured clockwise
     * from twelve o'clock, with y growing downward. Each branch reduces the angle to 0-90 and
     * picks signs so the end lies pointerLength along the hand and the start lies
     * DEFAULT_POINT_BACK_LENGTH behind it. Example: 105 degrees takes the second branch with 15,
     * giving end (cos15*L, sin15*L), right of and slightly below center. Above 360, all four
     * values stay zero; the callers' angles stay below 360.
     */
    private float[] calculatePoint(float degrees, float pointerLength) {
        float[] point = new float[4];
        if (degrees <= 90) {
            //根据正余弦定理确定 根据角度获取起始点和结束点坐标
            double hudu = degrees * Math.PI / 180;
            point[0] = -(float) Math.sin(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[1] = (float) Math.cos(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[2] = (float) Math.sin(hudu) * pointerLength;
            point[3] = -(float) Math.cos(hudu) * pointerLength;
        } else if (degrees <= 180) {
            double hudu = (degrees - 90) * Math.PI / 180;
            point[0] = -(float) Math.cos(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[1] = -(float) Math.sin(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[2] = (float) Math.cos(hudu) * pointerLength;
            point[3] = (float) Math.sin(hudu) * pointerLength;
        } else if (degrees <= 270) {
            double hudu = (degrees - 180) * Math.PI / 180;
            point[0] = (float) Math.sin(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[1] = -(float) Math.cos(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[2] = -(float) Math.sin(hudu) * pointerLength;
            point[3] = (float) Math.cos(hudu) * pointerLength;
        } else if (degrees <= 360) {
            double hudu = (degrees - 270) * Math.PI / 180;
            point[0] = (float) Math.cos(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[1] = (float) Math.sin(hudu) * DEFAULT_POINT_BACK_LENGTH;
            point[2] = -(float) Math.cos(hudu) * pointerLength;
            point[3] = -(float) Math.sin(hudu) * pointerLength;
        }
        return point;
    }


}
