/*
 * Weather notice popup with a title and size limits; the only action it handles is the confirm
 * button, which dismisses it.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

/**
 * 天气提示
 */
public class WeatherHintPopup extends MyBasePopupWindow {

    public   WeatherHintPopup(Context context,String popupTitle) {
        super(context);
        initClick();
        //设置限制宽度和高度
        setMaxWidth(getScreenWidth() * 2 / 5);
        // Both limits come from the screen width: on a screen 1080 pixels wide the popup is at
        // most 432 wide and 648 high.
        setMaxHeight(getScreenWidth() * 3 / 5);
        setPopupTitle(popupTitle);
        setPopup(this);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_weather_hint);
        return view;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {

    }

    @Override
    @OnClick({R.id.mtv_popup_window_determine})
    protected void click(View view) {

        // Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.mtv_popup_window_determine://确定
                dismiss();
                break;
        }
    }
}
