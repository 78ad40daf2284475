/*
 * Shows a titled message popup with confirm and cancel buttons. The constructor stores the
 * message, wires clicks, caps the width at four fifths of the screen, for example 864 px on a 1080
 * px screen, and sets the title. init then writes the message into the text view.
 */
package com.ralmezo.ledmedia.fragment.equipment.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.fastshape.MyTextView;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class HintPop extends MyBasePopupWindow {

    /**
     * Message text kept until init puts it into tvHint.
     */
    private String mHintText;

    @BindView(R.id.mtv_determine)
    MyTextView mMtvDetermine;
    @BindView(R.id.mtv_cancel)
    MyTextView mMtvCancel;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    public HintPop(Context mContext, String title, String hintText) {
        super(mContext);
        mHintText = hintText;
        initClick();
        setMaxWidth(getScreenWidth() * 4 / 5);
        setPopupTitle(title);
        setPopup(this);
    }

    @Override
    protected void init() {
        // Uses the stored message, so mHintText must be set before init runs.
        tvHint.setText(mHintText);
    }

    @Override
    protected void data() {

    }

    @Override
    @OnClick({R.id.mtv_determine, R.id.mtv_cancel})
    protected void click(View view) {
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_hint);
    }
}
