/*
 * Picks a spacing value with a BxSeekbar and publishes it as a SpacingEvent on the shared event
 * bus. init chooses the starting num from TextEditActivity.row or TextEditActivity.word according
 * to type. data then pushes that value into the bar and listens for changes, so init must run
 * before data. Confirm posts type and num and dismisses; cancel only dismisses.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wwah.common.event.BusFactory;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;
import com.ralmezo.ledmedia.fragment.equipment.activity.TextEditActivity;
import com.ralmezo.ledmedia.fragment.equipment.event.SpacingEvent;
import com.ralmezo.ledmedia.view.BxSeekbar;

public class SpacingPopup2 extends MyBasePopupWindow {

    private int num;
    /**
     * A nonzero type reads TextEditActivity.row and sets a limit of 100; zero reads
     * TextEditActivity.word and keeps the bar's own limit.
     */
    private int type;

    @BindView(R.id.mtv_popup_window_determine)
    MyTextView mtv_popup_window_determine;
    @BindView(R.id.mtv_popup_window_cancel)
    MyTextView mtv_popup_window_cancle;
    @BindView(R.id.seek_bar)
    BxSeekbar seek_bar;

    public SpacingPopup2(Context ct, String title, int type) {
        super(ct);
        this.type = type;
        initClick();
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        if (type != 0) {
            Log.i(TAG, "init: seek_bar111");
            num = TextEditActivity.row;
            // The limit is applied to the inner bar, the max label and the wrapper, so all three
            // agree on 100.
            seek_bar.getSeekbar().setMax(100);
            seek_bar.getTvMax().setText("100");
            seek_bar.setMax(100);
        } else {
            // On this branch the bar keeps whatever maximum its layout or defaults give.
            num = TextEditActivity.word;
            Log.i(TAG, "init: seek_bar222");
        }
    }

    @Override
    protected void data() {
        // setValue runs before the listener is attached, so the starting value is already in num
        // without relying on a callback.
        seek_bar.setValue(num);
        seek_bar.setOnValueChangeListener(new BxSeekbar.OnValueChangeListener() {
            @Override
            public void onValueChanged(int num1) {
                // Each reported value replaces num; confirming without moving the thumb posts the
                // starting value.
                num = num1;
            }
        });

    }

    @OnClick({R.id.mtv_popup_window_cancel, R.id.mtv_popup_window_determine})
    @Override
    protected void click(View v) {
        switch (v.getId()) {
            case R.id.mtv_popup_window_cancel:
                dismiss();
                break;
            case R.id.mtv_popup_window_determine:
                // For example, type 1 after dragging to 40 posts SpacingEvent(1, 40), and only
                // then dismisses.
                SpacingEvent spacingEvent = new SpacingEvent(type, num);
                BusFactory.getBus().post(spacingEvent);
                dismiss();
                break;
        }
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.spacing_popup_window);
    }
}
