/*
 * Row inflated from set_item that shows a title and a content text read from the ParaItemSet
 * attributes. initTypedArray must run before initView, because initView copies the title and
 * content fields into the TextViews. The Context-only constructor skips the attributes, so both
 * texts start empty.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class ItemSetView extends RelativeLayout {
    private TextView mTvTitle;
    private TextView mTvContent;
    private String title;
    private String content;

    public ItemSetView(Context context) {
        super(context);
        initView(context);
    }

    public ItemSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initView(context);
    }

    public ItemSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initView(context);
    }

    public ItemSetView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initTypedArray(context, attrs);

        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.set_item,this,true);
        mTvTitle = (TextView) findViewById(R.id.title);
        mTvContent = (TextView) findViewById(R.id.content);

        mTvTitle.setText(title);
        mTvContent.setText(content);
    }

    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemSet);
        title = ta.getString(R.styleable.ParaItemSet_setTitle);
        content = ta.getString(R.styleable.ParaItemSet_setContent);

        ta.recycle();
    }

    /**
     * Returns the cached field rather than reading the TextView. It reflects the attribute value
     * or the last setContent call.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
       // The field is updated along with the TextView so that getContent stays in step with what
       // is shown.
       this.content = content;
        mTvContent.setText(content);
    }
}
