package com.ralmezo.ledmedia.fragment.screen.activity;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;
import com.ralmezo.ledmedia.fragment.screen.event.ColorBackEvent;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.listeners.ColorListener;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

import org.greenrobot.eventbus.EventBus;

/**
 * Custom colour picker opened by "more" in ColorSelectorActivity. It starts at the preset the
 * caller had checked ("colorcontent" is an index into R.array.color_array, -1 for none) and, on
 * confirm, posts the picked colour as a sticky ColorBackEvent tagged with the caller's colortype.
 */
public class MoreColorSelectorActivity extends MyBaseActivity {

    ColorPickerView colorPickerView;
    BrightnessSlideBar brightnessSlide;

    private String colorType = "";
    /**
     * Set by the picker's listener; null until a colour is picked, and confirming then posts no
     * event.
     */
    private Integer selectColor;

    @Override
    protected int getContentView() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_more_color_selector;
    }

    @Override
    protected void init() {
        colorPickerView = findViewById(R.id.colorPickerView);
        brightnessSlide = findViewById(R.id.brightnessSlide);
        colorPickerView.attachBrightnessSlider(brightnessSlide);
        colorPickerView.setColorListener(new ColorListener() {
            @Override
            public void onColorSelected(int color, boolean fromUser) {
                selectColor = color;
            }
        });
        findViewById(R.id.mtv_popup_window_cancel).setOnClickListener(this::click);
        findViewById(R.id.mtv_popup_window_determine).setOnClickListener(this::click);
    }

    @Override
    protected void data() {
        colorType = getIntent().getStringExtra("colortype");
        int position = getIntent().getIntExtra("colorcontent", -1);
        int[] colors = getResources().getIntArray(R.array.color_array);
        // Index 0 is the "default" swatch, not a colour to start from.
        if (position > 0 && position < colors.length) {
            colorPickerView.setInitialColor(colors[position]);
        }
    }

    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancel:
                finish();
                break;
            case R.id.mtv_popup_window_determine:
                if (selectColor != null) {
                    EventBus.getDefault().postSticky(new ColorBackEvent(selectColor, colorType));
                }
                finish();
                break;
        }
    }
}
