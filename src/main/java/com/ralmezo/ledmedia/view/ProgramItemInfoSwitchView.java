/*
 * Row with an icon, a title, a Switch and a MarqueeText info line, inflated from
 * item_program_info_switch. The title and icon come from the ParaItemPtt content and pic
 * attributes read before inflation. The title is replaced through the setContent overloads and the
 * info line through setTvInfo. The switch changes through setCheckable, switchBtn or the instance
 * returned by getStw_on.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class ProgramItemInfoSwitchView extends LinearLayout {

    private ImageView ivPic;
    private Switch stw_on;
    private TextView tvTitle;
    private MarqueeText tvInfo;
    private String content;
    private int pic;

    public ProgramItemInfoSwitchView(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemInfoSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemInfoSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public ProgramItemInfoSwitchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_info_switch, this, true);
        ivPic = (ImageView) findViewById(R.id.pic);
        stw_on = (Switch) findViewById(R.id.stw_on);
        tvTitle = (TextView) findViewById(R.id.title);
        tvInfo = (MarqueeText) findViewById(R.id.tv_info);

        // The switch starts checked whatever the attributes say; setCheckable changes that later.
        stw_on.setChecked(true);
        tvTitle.setText(content);
        ivPic.setImageResource(pic);

    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        content = ta.getString(R.styleable.ParaItemPtt_content);
        // Without a pic attribute the icon falls back to icon_program_name. The Context-only
        // constructor leaves pic at 0.
        pic = ta.getResourceId(R.styleable.ParaItemPtt_pic, R.drawable.icon_program_name);
        ta.recycle();
    }

    public void setPic(int id) {
        ivPic.setImageResource(id);
    }

    public void setCheckable(boolean checkable) {
        stw_on.setChecked(checkable);
    }

    public void setContent(int id) {
        String src = getResources().getString(id);
        if (src != null) {
            setContent(src);
        }
    }

    public void setContentColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setContent(String content) {
        tvTitle.setText(content);
    }

    public String getTextContent() {
        return tvTitle.getText().toString();
    }

    public void setContent(int arrayId, int index) {
        String[] strings = getResources().getStringArray(arrayId);
        // An index past the end shows the first entry instead, so index 3 on a two-item array
        // shows entry 0. A negative index or an empty array raises ArrayIndexOutOfBoundsException.
        if (index >= strings.length) index = 0;
        tvTitle.setText(strings[index]);
    }

    public void setContent(int arrayId, boolean isCheck) {
        String[] strings = getResources().getStringArray(arrayId);
        // false selects entry 0 and true selects entry 1, with a fallback to entry 0 when the
        // array holds one item.
        int index = isCheck ? 1 : 0;
        if (index >= strings.length)
            index = 0;
        tvTitle.setText(strings[index]);
    }

    /**
     * Exposes the Switch itself so callers can attach listeners or read its state.
     */
    public Switch getStw_on() {
        return stw_on;
    }

    public void setTvInfo(String info){
        tvInfo.setText(info);
    }

    /**
     * Flips the checked state through setChecked, so any OnCheckedChangeListener on the Switch is
     * notified just as it is for a user tap.
     */
    public void switchBtn() {
        if (stw_on.isChecked()) {
            stw_on.setChecked(false);
        } else {
            stw_on.setChecked(true);
        }
    }
}
