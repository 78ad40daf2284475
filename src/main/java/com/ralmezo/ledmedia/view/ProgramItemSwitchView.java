/*
 * Inflates item_program_switch into this row and keeps references to its icon, title, style text
 * and switch. The attribute constructor first reads title and icon from the ParaItemPtt styleable,
 * with icon_program_name as the default icon, then inflates the layout and applies them. The plain
 * constructor leaves title null and pic 0. After that, callers drive the row through the setters
 * and attach their own listeners to the views that getStyle and getStw_on return.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

/**
 * Row with icon, title, a clickable style text and an on/off switch.
 */
public class ProgramItemSwitchView extends LinearLayout {

    private ImageView ivPic;
    private Switch stw_on;
    private TextView tvTitle;
    private TextView tvStyle;
    private String title;
    private int pic;

    public ProgramItemSwitchView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must come before initViews, which applies title and pic to the inflated views.
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_switch, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        stw_on = (Switch) findViewById(R.id.stw_on);
        tvTitle = (TextView) findViewById(R.id.title);
        tvStyle = (TextView) findViewById(R.id.tv_style);
        tvTitle.setText(title);
        ivPic.setImageResource(pic);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = ta.getString(R.styleable.ParaItemPtt_title);
        pic = ta.getResourceId(R.styleable.ParaItemPtt_pic, R.drawable.icon_program_name);
        ta.recycle();
    }

    /**
     * Sets the switch's checked state, not whether it can be checked.
     */
    public void setCheckable(boolean checkable) {
        stw_on.setChecked(checkable);
    }

    /**
     * Replaces the title text; the style text is set by setShowStyle.
     */
    public void setContent(String content) {
        tvTitle.setText(content);
    }

    public void setContentColor(int color) {
        tvTitle.setTextColor(color);
    }

    /**
     * The text shown in the clickable style view, e.g. the chosen format or fixed text.
     */
    public void setShowStyle(String style) {
        tvStyle.setText(style);
    }

    public String getShowStyle() {
        return tvStyle.getText().toString();
    }

    public View getStyle() {
        return tvStyle;
    }

    public Switch getStw_on() {
        return stw_on;
    }

    /**
     * Goes through setChecked, so a change listener attached via getStw_on fires just as it does
     * for a tap.
     */
    public void switchBtn() {
        stw_on.setChecked(!stw_on.isChecked());
    }
}
