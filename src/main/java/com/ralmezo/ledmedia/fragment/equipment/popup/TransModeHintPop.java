/*
 * Hint popup that shows text supplied by the caller under a title. The constructor keeps the text,
 * init() puts it into tvHint, and the cancel and confirm buttons are bound to click.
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

public class TransModeHintPop extends MyBasePopupWindow {

    @BindView(R.id.mtv_cancel)
    MyTextView mMtvCancel;
    @BindView(R.id.mtv_determine)
    MyTextView mMtvDetermine;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Held until init() can set it on the bound view.
     */
    private String mHintText;

    public TransModeHintPop(Context context, String popupTitle, String hintText) {
        super(context);
        mHintText = hintText;
        initClick();
        // Caps the width at four fifths of the screen width, so a screen 1080 pixels wide gives
        // 864.
        setMaxWidth(getScreenWidth() * 4 / 5);
        setPopupTitle(popupTitle);
        setPopup(this);
    }


    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.popup_hint);
        return view;
    }

    @Override
    protected void init() {
        tvHint.setText(mHintText);
    }

    @Override
    protected void data() {

    }

    @Override
    @OnClick({R.id.mtv_cancel, R.id.mtv_determine})
    protected void click(View view) {

    }
}
