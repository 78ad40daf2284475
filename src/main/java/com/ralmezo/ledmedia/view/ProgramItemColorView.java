/*
 * Row with an icon, a title, a colour block and an arrow, inflated from item_program_colorl. The
 * title, the icon and the arrow's style come from ParaItemPtt attributes read before inflation.
 * Afterwards setColor paints the block, setContent gives it an image, and setTitle and setPic
 * replace the other parts.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class ProgramItemColorView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    /**
     * The ImageView used as the colour block: setColor paints its background and setContent sets
     * its image.
     */
    private ImageView tvContent;
    private ImageView ivArrow;
    private String title;

    public ProgramItemColorView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemColorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemColorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    /**
     * Not read from attributes. At inflation it is still 0, which as a colour is fully
     * transparent, so the block starts clear until setColor is called.
     */
    private int content;
    private int pic;
    private int style;
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_colorl, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(R.id.title);
        tvContent = (ImageView) findViewById(R.id.content);
        ivArrow = (ImageView) findViewById(R.id.arrow);

        tvTitle.setText(title);
        tvContent.setBackgroundColor(content);
        ivPic.setImageResource(pic);
        // Style 0 hides the arrow but keeps its space, while 1 and every other value show it. The
        // attribute defaults to 1, but the Context-only constructor leaves style at 0, so that
        // path starts without an arrow.
        switch(style) {
            case 0:
                ivArrow.setVisibility(View.INVISIBLE); //not visible, but keep the view
                break;
            case 1:
                ivArrow.setVisibility(View.VISIBLE);
                break;
            default:
                ivArrow.setVisibility(View.VISIBLE);
        }

    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = ta.getString(R.styleable.ParaItemPtt_title);
        // Without a pic attribute the icon falls back to icon_program_name.
        pic = ta.getResourceId(R.styleable.ParaItemPtt_pic, R.drawable.icon_program_name);
        style = ta.getInteger(R.styleable.ParaItemPtt_style, 1);
        ta.recycle();
    }

    public void setPic(int id) {
        ivPic.setImageResource(id);
    }
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setColor(int color) {
        tvContent.setBackgroundColor(color);
    }

    public void setContent(int id) {
        tvContent.setImageResource(id);
    }
}
