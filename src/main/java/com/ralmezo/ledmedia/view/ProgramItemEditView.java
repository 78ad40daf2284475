/*
 * Row with an icon, a title and a content text, inflated from item_program_edit. Both texts and
 * the icon are seeded from ParaItemPtt attributes read before inflation. Later calls can change
 * the title's text, colour, typeface and background. The content text can be set directly, from a
 * string resource, or from an entry of a string array.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class ProgramItemEditView extends LinearLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private String title;
    private String content;

    public ProgramItemEditView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemEditView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private int pic;
    private int style;

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_edit, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(R.id.title);
        tvContent = (TextView) findViewById(R.id.content);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);

    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = ta.getString(R.styleable.ParaItemPtt_title);
        content = ta.getString(R.styleable.ParaItemPtt_content);
        style = ta.getInteger(R.styleable.ParaItemPtt_style, 1);
        // Without a pic attribute the icon falls back to icon_program_name. The Context-only
        // constructor reads no attributes, so pic stays 0 there.
        pic = ta.getResourceId(R.styleable.ParaItemPtt_pic, R.drawable.icon_program_name);
        ta.recycle();
    }

    public void setPic(int id) {
        ivPic.setImageResource(id);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitleTypeface(Typeface typeface) {
        tvTitle.setTypeface(typeface);
    }

    public void setTitleBgColor(int color) {

        tvTitle.setBackgroundColor(color);
    }

    public void setContent(int id) {
        String src = getResources().getString(id);
        if (src != null) {
            setContent(src);
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Reads the shown text back from the TextView, so it reflects the attribute value or the last
     * setContent call.
     */
    public String getTextContent() {
        return tvContent.getText().toString();
    }

    public void setContent(int arrayId, int index) {
        String[] strings = getResources().getStringArray(arrayId);
        // An index past the end falls back to the first entry, so index 4 on a two-item array
        // shows entry 0. A negative index or an empty array raises ArrayIndexOutOfBoundsException.
        if (index >= strings.length) index = 0;
        tvContent.setText(strings[index]);
    }

    public void setContent(int arrayId, boolean isCheck) {
        String[] strings = getResources().getStringArray(arrayId);
        // false selects entry 0 and true selects entry 1. A one-item array shows its only entry in
        // both cases.
        int index = isCheck ? 1 : 0;
        if (index >= strings.length)
            index = 0;
        tvContent.setText(strings[index]);
    }
}
