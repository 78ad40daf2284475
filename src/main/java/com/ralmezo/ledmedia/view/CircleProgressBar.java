/*
 * Draws a circular progress ring with a percentage label in the middle. setProgress and
 * setProgressNotInUiThread store the value and ask for a redraw. onDraw then paints a full
 * background circle, a clockwise arc sized by progress over maxProgress, and the text "progress%".
 * One Paint and one RectF are reused for every draw, so onDraw sets each paint property again
 * before each shape.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralmezo.ledmedia.R;

public class CircleProgressBar extends View {
    private  int maxProgress = 100;
    private int progress = 0;
    private Context mContext;
    RectF oval;
    Paint paint;

    public int getProgress() {
        return progress;
    }

    public CircleProgressBar(Context context) {
        this(context,null);
    }
    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        oval = new RectF();
        paint = new Paint();

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height =getHeight();

        // A view that is not square uses its smaller side for both sizes, so the ring stays round.
        // The ring sits at the top-left corner rather than in the centre: a 300x200 view gets a
        // 200x200 ring on its left.
        if (width != height) {
            int min = Math.min(width, height);
            width = min;
            height = min;
        }


        /** 设置画笔相关属性 */
        paint.setAntiAlias(true);//消除锯齿





        paint.setColor(ContextCompat.getColor(mContext,R.color.background));
        canvas.drawColor(Color.TRANSPARENT);
        // A stroke is centred on the oval's edge, so a width of 8 combined with the 4-pixel inset
        // below keeps the whole ring inside the view.
        paint.setStrokeWidth(8);
        paint.setStyle(Paint.Style.STROKE);

        /** 绘制圆圈，进度条背景 */
        oval.left = 4;						//左上角x
        oval.top = 4;                      //左上角y
        oval.right = width - 4;                  //右下角x
        oval.bottom = height - 4;
        canvas.drawArc(oval, -90, 360, false, paint);	//绘制圆圈，即进度条背景


        /** 绘制进度 */
        paint.setColor(ContextCompat.getColor(mContext,R.color.progress_color));


        // The arc starts at -90 degrees (twelve o'clock) and runs clockwise. The float cast stops
        // the division from truncating, so progress 25 of 100 gives 90 degrees.
        canvas.drawArc(oval, -90, (float) progress / maxProgress * 360, false,
                paint);	//绘制进度圆弧

        /** 画字 */
        paint.setStrokeWidth(1);

        String text = progress + "%";
        int textHeight = height / 4

                ;
        paint.setColor(ContextCompat.getColor(mContext,R.color.text_color_ff));
        paint.setTextSize(textHeight);
        int textWidth = (int) paint.measureText(text, 0, text.length());
        paint.setStyle(Paint.Style.FILL);
        // The text is centred horizontally by its measured width. Its baseline sits a third of the
        // text size below the middle, so a 200-pixel side gives a baseline at 100 + 50/3, about
        // 116.7.
        canvas.drawText(text, width / 2.0f - textWidth / 2.0f, height / 2.0f + textHeight / 3.0f,
                paint);	//绘制字符串

    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;

        invalidate();
    }

    /**
     * postInvalidate may be called from a worker thread, while invalidate must be called on the UI
     * thread.
     */
    public void setProgressNotInUiThread(int progress){

        this.progress = progress;
        this.postInvalidate();
    }
}
