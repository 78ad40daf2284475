/*
 * Hosts one content view for an LED program partition and lets the user move or resize it by
 * touch, keeping it inside the LED screen area. setContent sizes the single child from the
 * partition's width and height, shrinking it inside a tiled border when borders are enabled.
 * onDraw paints that border and a filled rect over the whole view before the child is drawn.
 * handleDrag applies each ACTION_MOVE delta according to the drag direction code, clamping with
 * the edge helpers and center, and relies on lastX and lastY already holding the previous raw
 * touch point.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxBasePartition;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxDazzle;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.utils.ImagePlayer;
import com.ralmezo.ledmedia.utils.BitmapUtils;

public class DragScaleView extends FrameLayout {
    protected int lastX;
    protected int lastY;
    private int screenWidth;
    private int screenHeight;
    protected int ledScreenWidth;
    protected int ledScreenHeight;
    private int oriLeft;
    private int oriRight;
    private int oriTop;
    private int oriBottom;
    /**
     * Direction codes shared by getDirection's return values and the switch in handleDrag;
     * dragDirection holds one of them, or 0 after ACTION_UP, which matches no case.
     */
    private final int TOP = 0x15;
    private final int LEFT = 0x16;
    private final int BOTTOM = 0x17;
    private final int RIGHT = 0x18;
    private final int LEFT_TOP = 0x11;
    private final int RIGHT_TOP = 0x12;
    private final int LEFT_BOTTOM = 0x13;
    private final int RIGHT_BOTTOM = 0x14;
    private final int CENTER = 0x19;//移动
    /**
     * Width in pixels of the band along each edge that getDirection treats as a resize handle.
     */
    private final int AREA_MARGIN = 40;
    /**
     * Smallest content width and height, not counting the 2*offset inset, that the resize helpers
     * allow.
     */
    private final int MIN_WIDTH = 50;
    private final int MIN_HEIGHT = 10;
    private int dragDirection;
    /**
     * Inset applied to every clamp and to the drawn rect; it is only ever 0 here, so bounds are
     * clamped to 0..ledScreenWidth and 0..ledScreenHeight.
     */
    private int offset = 0;
    private MyTextureVideoView textureVideoView;

    private Canvas mCanvas;
    private Paint paintRed;
    private Paint paintFrame;
    private Bitmap image;
    private Matrix frameMatrix;
    private RectF overlayRect = new RectF();

    private Context context;
    public DragScaleView(Context context) {
        super(context);
        this.context = context;
        setWillNotDraw(false);
    }
    public DragScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setWillNotDraw(false);
    }
    public DragScaleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        setWillNotDraw(false);
    }

    /***
     * 属性
     */
    private long dataBaseId;
    private int zOrder;
    private  ImagePlayer imagePlayer;

    public static final String TEXT_PARTITION = "text";
    public static final String SINGLE_TEXT_PARTITION = "singleText";
    public static final String PICTURE_PARTITION = "picture";
    public static final String TEMP_PARTITION = "temp";
    public static final String HUMIDITY_PARTITION = "humidity";
    public static final String DIAL_PARTITION = "dial";
    public static final String COUNT_PARTITION = "count";
    public static final String CLOCK_PARTITION = "clock";
    public static final String ANIMATION_PARTITION = "animation";
    public static final String LUNAR_PARTITION = "lunar";
    public static final String WEATHER_PARTITION = "weather";
    public static final String VIDEO_PARTITION = "video";
    public static final String DAZZLE_PARTITION = "dazzle";

    private String partitionType = "";

    public String getPartitionType() {
        return partitionType;
    }

    public void setPartitionType(String partitionType) {
        this.partitionType = partitionType;
    }

    public long getDataBaseId() {
        return dataBaseId;
    }

    public void setDataBaseId(long dataBaseId) {
        this.dataBaseId = dataBaseId;
    }

    public int getzOrder() {
        return zOrder;
    }

    public void setzOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public ImagePlayer getImagePlayer() {
        return imagePlayer;
    }

    public void setImagePlayer(ImagePlayer imagePlayer) {
        this.imagePlayer = imagePlayer;
    }

    public BxBasePartition getPartition() {
        return mBasePartition;
    }

    public void setPartition(BxBasePartition mBasePartition) {
        this.mBasePartition = mBasePartition;
    }

    private BxBasePartition mBasePartition;

    private DragScaleView mDragScaleView;
    /**
     * The height comes before the width in the parameters; the LED size is the clamp range for
     * dragging, and the device height is reduced by 40 pixels.
     */
    public void initScreenW_H(int ledHeight, int ledWidth){

        screenHeight = getResources().getDisplayMetrics().heightPixels-40;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.ledScreenHeight = ledHeight;
        this.ledScreenWidth = ledWidth;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public View getContent() {
        if (getChildCount() == 0) {
            return null;
        }
        return getChildAt(0);
    }

    /**
     * The partition is stored even when null; if either argument is null the old child is kept and
     * the view is only redrawn. For example a 200x100 partition whose border bitmap is 8 pixels
     * high gets a centered 184x84 child, leaving room for the frame on every side, while text and
     * dazzle partitions always use the full size.
     */
    public void setContent(View view, BxBasePartition mBasePartition) {
        this.mBasePartition = mBasePartition;
        if (view == null || mBasePartition == null) {
            invalidate();
            return;
        }
        // The view holds only one child, which getContent reads back as child 0.
        removeContent();
        if(mBasePartition.getEnableBorders() && !(mBasePartition instanceof BxText) && !(mBasePartition instanceof BxDazzle)){
            Bitmap bitmap = BitmapUtils.getFrameImageFromAsset(context, mBasePartition.getBordersType(), mBasePartition.getBordersHeight() + 1);
            int padding = bitmap.getHeight();
            addView(view, new LayoutParams(mBasePartition.getWidth() - padding * 2,
                    mBasePartition.getHeight() - padding * 2, Gravity.CENTER));
        }else{
            addView(view, new LayoutParams(mBasePartition.getWidth(), mBasePartition.getHeight(), Gravity.CENTER));
        }

    }

    private int dip2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, context.getResources().getDisplayMetrics());
    }

    public void removeContent() {
        if (getChildCount() != 0) {
            removeAllViews();
        }

    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

    public MyTextureVideoView getTextureVideoView() {
        return textureVideoView;
    }

    public void setTextureVideoView(MyTextureVideoView textureVideoView) {
        this.textureVideoView = textureVideoView;
    }



    @Override
    protected void onDraw(Canvas canvas) {
        // The frame tiles are drawn first and the filled rect is painted over them across the
        // whole view, since offset is 0; children are drawn afterwards by FrameLayout, so they
        // stay on top.
        mCanvas = canvas;
        super.onDraw(canvas);
        if(mBasePartition != null && mBasePartition.getEnableBorders()){
            setFrame(canvas);
        }
        if(paintRed == null){
            paintRed = new Paint();
            paintRed.setColor(context.getResources().getColor(R.color.bg_noselect_view));
            paintRed.setStyle(Paint.Style.FILL);
        }
        canvas.drawRect(offset,  offset,  getWidth()- offset,  getHeight()- offset, paintRed);
    }

    /**
     * The border bitmap is reloaded on every draw, at the partition's border height plus one, then
     * tiled clockwise from the top edge with rotated copies for the other three.
     */
    private void setFrame(Canvas canvas) {
        if(paintFrame == null){
            paintFrame = new Paint();
            paintFrame.setColor(Color.argb(160, 0, 0, 0));
            paintFrame.setStyle(Paint.Style.FILL_AND_STROKE);
        }

        Log.i("setFrame", "setFrame: mBasePartition.getBordersHeight() = "+mBasePartition.getBordersHeight());
        image = BitmapUtils.getFrameImageFromAsset(context, mBasePartition.getBordersType(), mBasePartition.getBordersHeight() + 1);
        if(frameMatrix == null){
            frameMatrix = new Matrix();
        }
        //画上
        int widthNum = (int) Math.ceil((double) getWidth() / (double) image.getWidth());
        for (int i = 0; i < widthNum; i++) {
            canvas.drawBitmap(image, i*image.getWidth(), 0, paintFrame);
        }
        //画右
        frameMatrix.setRotate(90, image.getWidth() / 2.0F, image.getHeight() / 2.0F);
        Bitmap newBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), frameMatrix, true);
        int heightNum = (int) Math.ceil((double) getHeight() / (double) image.getWidth());
        for (int i = 0; i < heightNum; i++) {
            canvas.drawBitmap(newBitmap, getWidth() - image.getHeight(), i * image.getWidth(), paintFrame);
        }
        //画下
        frameMatrix.setRotate(180, image.getWidth() / 2.0F, image.getHeight() / 2.0F);
        newBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), frameMatrix, true);
        widthNum = (int) Math.ceil((double) getWidth() / (double) image.getWidth());
        for (int i = 0; i < widthNum; i++) {
            canvas.drawBitmap(newBitmap, i*image.getWidth(), getHeight()- image.getHeight(), paintFrame);
        }
        //画左
        frameMatrix.setRotate(-90, image.getWidth() / 2.0F, image.getHeight() / 2.0F);
        newBitmap = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), frameMatrix, true);
        heightNum = (int) Math.ceil((double) getHeight() / (double) image.getWidth());
        for (int i = 0; i < heightNum; i++) {
            canvas.drawBitmap(newBitmap, 0, i * image.getWidth(), paintFrame);
        }
    }


    /**
     * The mode parameter is not read. ACTION_DOWN is not handled here, so the caller must set
     * lastX and lastY to the down position before the first move, or the first delta is measured
     * from a stale point.
     */
    protected void handleDrag(View viewById, MotionEvent event, int mode) {
        switch (event.getAction()) {

            case MotionEvent.ACTION_UP:
                dragDirection = 0;
                break;

            case MotionEvent.ACTION_MOVE:

                int offsetX = (int) event.getRawX() - lastX;
                int offsetY = (int) event.getRawY() - lastY;
                // The current bounds are copied into the ori fields, which the edge helpers then
                // adjust in place.
                oriLeft = viewById.getLeft();
                oriTop = viewById.getTop();
                oriRight = viewById.getRight();
                oriBottom = viewById.getBottom();

                switch (dragDirection) {
                    case LEFT_TOP:
                        left(viewById, offsetX);
                        top(viewById, offsetY);

                        break;
                    case RIGHT_TOP:
                        right(viewById, offsetX);
                        top(viewById, offsetY);
                        break;

                    case LEFT_BOTTOM:

                        left(viewById, offsetX);
                        bottom(viewById, offsetY);
                        break;
                    case RIGHT_BOTTOM:
                        right(viewById, offsetX);
                        bottom(viewById, offsetY);
                        break;

                    case TOP:
                        top(viewById, offsetY);
                        break;

                    case LEFT:
                        left(viewById, offsetX);
                        break;

                    case BOTTOM:
                        bottom(viewById, offsetY);
                        break;

                    case RIGHT:
                        right(viewById, offsetX);
                        break;

                    case CENTER:
                        center(viewById, offsetX, offsetY);
                        break;
                }

                // A move already laid out the view inside center; only resizes still need the
                // adjusted ori bounds applied.
                if (dragDirection != CENTER) {
                    viewById.layout(oriLeft, oriTop, oriRight, oriBottom);
                }
                // The new position is also written as RelativeLayout margins so that a later
                // layout pass by the parent keeps the view where the drag left it.
                RelativeLayout.LayoutParams para;
                para = new RelativeLayout.LayoutParams(viewById.getWidth(),
                        viewById.getHeight());

                //对应 view 原位置的左间距，上间距
                para.leftMargin = viewById.getLeft();
                para.topMargin = viewById.getTop();
                viewById.setLayoutParams(para);
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                break;
        }


    }


    /**
     * Shifts all four edges by the delta, then pins any edge that crosses the LED area, keeping
     * the width and height unchanged. For example with a 100-wide view, a 320 LED width and left
     * 250, x = 10 gives right 360, which is clamped to 320 with left 220.
     */
    private void center(View view, int x, int y) {
        int left = view.getLeft() + x;
        int top = view.getTop() + y;
        int right = view.getRight() + x;
        int bottom = view.getBottom() + y;

        if(left < -offset){
            left = -offset;
            right = left + view.getWidth();
        }
        if(right > ledScreenWidth + offset){
            right = ledScreenWidth + offset;
            left = right - view.getWidth();
        }
        if(top < -offset){
            top = -offset;
            bottom = top + view.getHeight();
        }
        if(bottom > ledScreenHeight + offset){
            bottom = ledScreenHeight + offset;
            top = bottom - view.getHeight();
        }

        view.layout(left, top, right, bottom);
    }

    /**
     * The top edge is clamped to the LED area first; if that leaves less than MIN_HEIGHT, the top
     * is pushed back up from the fixed bottom, so the minimum wins over the drag.
     */
    private void top(View viewById, int offsetY) {
        oriTop += offsetY;
        if(oriTop <-offset){
            oriTop = -offset;
        }
        if (oriBottom - oriTop - 2*offset < MIN_HEIGHT) {//限制最小的高度
            oriTop = oriBottom - 2*offset - MIN_HEIGHT;
        }
    }

    /**
     * If the minimum-height fix moves the bottom past the LED height, it is not clamped again.
     */
    private void bottom(View viewById, int offsetY) {
        oriBottom += offsetY;
        if(oriBottom > ledScreenHeight + offset){
            oriBottom = ledScreenHeight + offset;
        }
        if (oriBottom - oriTop - 2*offset < MIN_HEIGHT) {
            oriBottom = oriTop + MIN_HEIGHT + 2*offset;
        }
    }

    /**
     * For example with oriLeft 100 and a 320 LED width, oriRight 300 plus 60 is clamped to 320,
     * while a drag that leaves oriRight at 120 is pushed out to 150 to keep the 50-pixel width.
     */
    private void right(View viewById, int offsetX) {
        oriRight += offsetX;
        if(oriRight > ledScreenWidth + offset){
            oriRight = ledScreenWidth + offset;
        }
        if (oriRight - oriLeft - 2*offset < MIN_WIDTH) {//限制最小宽度
            oriRight = oriLeft + 2*offset + MIN_WIDTH;
        }
    }

    /**
     * For example with oriLeft 100 and oriRight 200, a delta of +70 gives a 30-pixel width, so
     * oriLeft is reset to 200 - 50 = 150.
     */
    private void left(View viewById, int offsetX) {
        oriLeft += offsetX;
        if(oriLeft < -offset){
            oriLeft = -offset;
        }
        if (oriRight - oriLeft - 2*offset < MIN_WIDTH) {
            oriLeft = oriRight - 2*offset - MIN_WIDTH;
        }
    }


    /**
     * x and y are touch coordinates relative to the view, compared against AREA_MARGIN bands at
     * each edge. Corners are tested before edges, and TOP before BOTTOM, so in a view under 80
     * pixels tall a touch in both bands counts as TOP. For example in a 200x100 view, (190, 5)
     * gives RIGHT_TOP and (100, 50) gives CENTER.
     */
    protected int getDirection(View viewById, int x, int y) {
        int left = viewById.getLeft();
        int right = viewById.getRight();
        int bottom = viewById.getBottom();
        int top = viewById.getTop();
        if (x < AREA_MARGIN && y < AREA_MARGIN) {
            return LEFT_TOP;
        }
        if (y < AREA_MARGIN && right - left - x < AREA_MARGIN) {
            return RIGHT_TOP;
        }
        if (x < AREA_MARGIN && bottom - top - y < AREA_MARGIN) {
            return LEFT_BOTTOM;
        }
        if (right - left - x < AREA_MARGIN && bottom - top - y < AREA_MARGIN) {
            return RIGHT_BOTTOM;
        }
        if (x < AREA_MARGIN) {
            return LEFT;
        }
        if (y < AREA_MARGIN) {
            return TOP;
        }
        if (right - left - x < AREA_MARGIN) {
            return RIGHT;
        }
        if (bottom - top - y < AREA_MARGIN) {
            return BOTTOM;
        }
        return CENTER;
    }

    /**
     * The size without the offset inset on both sides; with offset 0 it equals the view's width or
     * height.
     */
    public int getCutWidth() {
        return getWidth() - 2*offset;
    }

    public int getCutHeight() {
        return getHeight() - 2*offset;
    }
}
