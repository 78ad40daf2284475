/*
 * A LinearLayout title bar: the AttributeSet constructor inflates its child layout, and
 * onFinishInflate then looks up the left and right images, the left and right texts and the middle
 * title by id. The other two constructors inflate nothing.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class TitleAction extends LinearLayout implements View.OnClickListener {

    private ImageView leftBackImage;  //左侧按钮
    private ImageView rightToolImage;  //右侧按钮
    private TextView leftBackText;  //左侧文字
    private TextView middleTitle;  //中间文字
    private TextView rightToolText; //右侧文字
    public TitleAction(Context context) {
        super(context);
    }
    public TitleAction(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Attaching to this view adds the inflated views as children, so the lookups in
        // onFinishInflate can find them.
        mInflater.inflate(R.layout.input_view, this, true);
    }

    public TitleAction(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs after XML inflation; any id missing from the inflated views leaves its field null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //获取控件
        leftBackImage = findViewById(R.id.iv_app_title_back);
        rightToolImage = (ImageView) findViewById(R.id.iv_app_title_right);
        leftBackText = findViewById(R.id.tv_app_title_left);
        middleTitle = (TextView) findViewById(R.id.tv_app_title_title);
        rightToolText = findViewById(R.id.tv_app_title_right);

    }
    /**
     * The clicked view is identified by comparing its id with the left and right text ids.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.tv_app_title_left) {
        }
        else if (view.getId() == R.id.tv_app_title_right) {
        }
    }


}
