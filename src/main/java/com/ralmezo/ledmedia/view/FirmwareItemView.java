/*
 * Row that inflates item_firmware into itself and shows a serial label and a version text. Both
 * texts come from the FirmwareItemView XML attributes. Those attributes are read before inflation
 * so that initViews can copy them into the new TextViews. Backgrounds set on the row are sent to
 * the version text, and one set during construction is held until that text exists.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;

public class FirmwareItemView extends LinearLayout {

    private TextView tvSerial;
    private TextView tvVersionName;
    private String serialName,versionName;
    /**
     * Holds a background that arrives before tvVersionName exists. It has no field initializer, so
     * a value stored during the superclass constructor is not reset when this class's initializers
     * run.
     */
    private Drawable pendingBackground;


    public FirmwareItemView(Context context) {
        super(context);
        initViews(context);
    }

    public FirmwareItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initTypedArray(context, attrs);
        initViews(context);
    }

    public FirmwareItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initTypedArray(context, attrs);
        initViews(context);
    }
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.item_firmware, this, true);
        tvSerial = (TextView) findViewById(R.id.tv_serial_version);
        tvVersionName = (TextView) findViewById(R.id.tv_version_name);

        tvSerial.setText(serialName);
        tvVersionName.setText(versionName);
        // The View constructor applies android:background through setBackground while
        // tvVersionName is still null. That drawable was parked in pendingBackground; it is
        // applied here and then cleared.
        if (pendingBackground != null) {
            tvVersionName.setBackground(pendingBackground);
            pendingBackground = null;
        }

    }
    private void initTypedArray(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FirmwareItemView);
        serialName = ta.getString(R.styleable.FirmwareItemView_serialName);
        versionName = ta.getString(R.styleable.FirmwareItemView_versionName);
        ta.recycle();
    }

    public void setTitle(String content) {
        tvSerial.setText(content);
    }

    public void setTitleColor(int color) {
        tvSerial.setTextColor(color);
    }

    public void setContent(int id){
        String src = getResources().getString(id);
        if( src != null ){
            setContent(src);
        }
    }

    public void setContent(String content) {
        tvVersionName.setText(content);
    }

    public void setColor(int color){
        tvVersionName.setBackgroundColor(color);
    }

    @Override
    public void setBackground(Drawable background) {
        // Before inflation the drawable is only stored. The row's own background is never set
        // here.
        if (tvVersionName == null) {
            pendingBackground = background;
            return;
        }
        tvVersionName.setBackground(background);
    }

    public String getTextContent() {
        return tvVersionName.getText().toString();
    }
}
