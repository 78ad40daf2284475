/*
 * Row with an icon, a title, a content text and an arrow, inflated from item_program_normal. The
 * title, content, icon and style come from ParaItemPtt attributes read before inflation. Style
 * decides at construction whether the arrow shows. Afterwards setItemClickType switches
 * clickability and the arrow together, and setBackground is sent to the content text.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralmezo.ledmedia.R;

public class ProgramItemNormalView extends ConstraintLayout {

    private ImageView ivPic;
    private TextView tvTitle;
    private TextView tvContent;
    private ImageView ivArrow;
    private String title;
    private String content;

    private int pic;
    private int style;

    /**
     * style is read only by initViews during construction, so calling this later does not change
     * the arrow by itself. Use setItemClickType for that.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public ProgramItemNormalView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemNormalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemNormalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_normal, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        tvTitle = (TextView) findViewById(R.id.title);
        tvContent = (TextView) findViewById(R.id.content);
        ivArrow = (ImageView) findViewById(R.id.arrow);

        tvTitle.setText(title);
        tvContent.setText(content);
        ivPic.setImageResource(pic);
        // Style 0 hides the arrow but keeps its space, and any other value shows it. The attribute
        // defaults to 1, but the Context-only constructor leaves style at 0, so that path starts
        // without an arrow.
        if( style == 0) {
            ivArrow.setVisibility(View.INVISIBLE);
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When clickable, the row shows the arrow and the type as decimal text, so type 3 shows "3".
     * When not clickable, the arrow is hidden and the content reads "0" whatever the type.
     */
    public void setItemClickType(boolean isClick, int type){
        if(isClick){
            setClickable(true);
            ivArrow.setVisibility(View.VISIBLE);
            tvContent.setText(type + "");
        }else{
            setClickable(false);
            ivArrow.setVisibility(View.INVISIBLE);
            tvContent.setText("0");
        }
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = ta.getString(R.styleable.ParaItemPtt_title);
        content = ta.getString(R.styleable.ParaItemPtt_content);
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

    public void setTitleColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setContent(int id){
        String src = getResources().getString(id);
        if( src != null ){
            setContent(src);
        }
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setColor(int color){
        tvContent.setBackgroundColor(color);
    }

    /**
     * Backgrounds go to the content text, not to the row itself; one applied from attributes
     * during construction, before the content text exists, stays on the row.
     */
    @Override
    public void setBackground(Drawable background) {
        if (tvContent == null) {
            super.setBackground(background);
            return;
        }
        tvContent.setBackground(background);
    }

    /**
     * Reads the shown content text back, so it reflects the attribute value or the latest
     * setContent or setItemClickType call.
     */
    public String getTextContent() {
        return tvContent.getText().toString();
    }

    public void setContent(int arrayId, int index) {
        String[] strings = getResources().getStringArray(arrayId);
        // An index past the end falls back to the first entry, so index 6 on a three-item array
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
