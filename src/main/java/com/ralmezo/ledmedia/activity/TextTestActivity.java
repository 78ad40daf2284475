/*
 * A test screen that applies bold, italic and underline styling to a TextView and an EditText from
 * the same layout, so the two can be compared side by side. The base class supplies the layout
 * through getContentView and runs init and data, which do nothing here. Each button press goes to
 * click, which switches on the pressed view's id. Styles build up on each other, and nothing in
 * this code removes a style once it is applied.
 */
package com.ralmezo.ledmedia.activity;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;

/**
 * 文字样式测试界面
 */
public class TextTestActivity extends MyBaseActivity {

    @BindView(R.id.tv_text_test_activity)
    TextView tv_text_test_activity;

    @BindView(R.id.ev_text_test_activity)
    EditText ev_text_test_activity;

    @Override
    protected int getContentView() {
        return R.layout.text_test_activity;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void data() {
    }

    @OnClick({R.id.btn_text_test_activity_b, R.id.btn_text_test_activity_i, R.id.btn_text_test_activity_u})
    @Override
    protected void click(View v) {
        // The ids in this switch match the ones listed in @OnClick. Any other id matches no case
        // and changes nothing.
        switch (v.getId()) {
            case R.id.btn_text_test_activity_b:
                // OR-ing the flag keeps the flags already set, so pressing bold after underline
                // gives both. FAKE_BOLD_TEXT_FLAG draws a synthetic heavier stroke instead of
                // loading a bold font face.
                tv_text_test_activity.setPaintFlags(tv_text_test_activity.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                ev_text_test_activity.setPaintFlags(ev_text_test_activity.getPaintFlags() | Paint.FAKE_BOLD_TEXT_FLAG);
                break;

            case R.id.btn_text_test_activity_i:
                // The font is loaded from the assets folder again on every press.
                // Typeface.createFromAsset throws if that file is missing.
                Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/simsun.ttc");
                Typeface type = Typeface.create(typeface,Typeface.ITALIC);
                // setTypeface leaves the paint flags alone, so bold or underline set earlier stays
                // in effect after italic is applied.
                tv_text_test_activity.setTypeface(type);
                ev_text_test_activity.setTypeface(type);
                break;

            case R.id.btn_text_test_activity_u:
                tv_text_test_activity.setPaintFlags( tv_text_test_activity.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                ev_text_test_activity.setPaintFlags( ev_text_test_activity.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                break;
        }
    }
}
