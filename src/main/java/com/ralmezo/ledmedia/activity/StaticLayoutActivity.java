/*
 * Activity that inflates the static layout screen and binds its LinearLayout; its init, data and
 * click hooks do nothing.
 */
package com.ralmezo.ledmedia.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBaseActivity;

/**
 * <p>
 * description：静态布局播放
 */
public class StaticLayoutActivity extends MyBaseActivity {

    /**
     * Bound by StaticLayoutActivity_ViewBinding and cleared to null on unbind.
     */
    @BindView(R.id.ll_static_layout)
    LinearLayout ll_static_layout;

    @Override
    protected int getContentView() {
        return R.layout.static_layout_activity;
    }

    @Override
    protected void init() {


    }

    @Override
    protected void data() {

    }

    @Override
    protected void click(View v) {

    }
}
