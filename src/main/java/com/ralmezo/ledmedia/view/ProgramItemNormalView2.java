package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

/**
 * Row with icon, title and a preview box; setBackground fills the preview (e.g. a texture).
 */
public class ProgramItemNormalView2 extends LinearLayout {

    private TextView tvContent;
    private String title;
    private int pic;

    public ProgramItemNormalView2(Context context) {
        super(context);
        initViews(context);
    }

    public ProgramItemNormalView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ParaItemPtt);
        title = ta.getString(R.styleable.ParaItemPtt_title);
        pic = ta.getResourceId(R.styleable.ParaItemPtt_pic, R.drawable.icon_program_name);
        ta.recycle();
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_program_normal, this, true);
        ((ImageView) findViewById(R.id.pic)).setImageResource(pic);
        ((TextView) findViewById(R.id.title)).setText(title);
        tvContent = (TextView) findViewById(R.id.content);
        // the preview is empty text: give it room to show the drawable
        tvContent.setMinWidth((int) (48 * getResources().getDisplayMetrics().density));
    }

    /**
     * Fills the preview box. View's constructor calls this for android:background before the
     * children exist; that call sets the row's own background.
     */
    @Override
    public void setBackground(Drawable background) {
        if (tvContent == null) {
            super.setBackground(background);
            return;
        }
        tvContent.setBackground(background);
    }
}
