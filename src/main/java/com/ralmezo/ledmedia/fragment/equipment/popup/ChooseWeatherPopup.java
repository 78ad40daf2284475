/*
 * A popup that offers two weather modes as radio buttons: the auto button gives type 0 and any
 * other choice gives type 1. On confirm it passes the type to the listener and dismisses itself.
 * For type 0 it may then open a WeatherHintPopup, depending on the firmware version string it was
 * given.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class ChooseWeatherPopup extends MyBasePopupWindow {
    @BindView(R.id.rg_weather)
    RadioGroup mRadioGroup;
    /**
     * Receives the chosen type on every confirm, before the hint check runs.
     */
    private final UpdatePopupListener mUpdatePopupListener;
    private String mFirmwareVersion;

    public ChooseWeatherPopup(Context context, String popTitle, String version, UpdatePopupListener updatePopupListener) {
        super(context);
        mUpdatePopupListener = updatePopupListener;
        mFirmwareVersion=version;
        initClick();
        // Both limits are taken from the screen width; a 1080 px width gives a maximum width of
        // 432 and a maximum height of 648.
        setMaxWidth(getScreenWidth()*2/5);
        setMaxHeight(getScreenWidth()*3/5);
        setPopupTitle(popTitle);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {

    }

    @OnClick({R.id.mtv_popup_window_determine})
    @Override
    protected void click(View view) {

        if (view.getId() == R.id.mtv_popup_window_determine) {
            int weatherType=0;
            // A result other than the auto id, including -1 when nothing is checked, falls to type
            // 1.
            int checkedRadioButtonId = mRadioGroup.getCheckedRadioButtonId();
            if(checkedRadioButtonId==R.id.rb_weather_auto) {
                weatherType=0;
            } else {
                weatherType=1;
            }
            // The listener is called and the popup dismissed before the hint decision, so the hint
            // opens after this popup is gone.
            mUpdatePopupListener.onConfirm(weatherType);
            dismiss();
            if (weatherType == 0) {
                // An unknown version ("null", or "" as a screen added by hand keeps it) or any value
                // below 20051500 shows the hint.
                if (mFirmwareVersion.equals("null") || mFirmwareVersion.isEmpty() || Integer.parseInt(mFirmwareVersion) < 20051500) {
                    // The hint is a separate popup, centred on screen and closed by an outside
                    // touch.
                    WeatherHintPopup weatherHintPopup = new WeatherHintPopup(mContext,mContext.getResources().getString(R.string.hint));
                    weatherHintPopup.setPopupGravity(Gravity.CENTER);
                    weatherHintPopup.setOutSideDismiss(true);
                    weatherHintPopup.showPopupWindow();
                }
            }
        }
    }
    /**
     * Implemented by the caller to receive 0 for auto or 1 otherwise.
     */
    public interface UpdatePopupListener {
        void onConfirm(int type);
    }
    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_choose_update);
    }
}
