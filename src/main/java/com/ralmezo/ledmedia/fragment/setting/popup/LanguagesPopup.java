/*
 * A MyBaseView subclass that reports a content-view id of zero and leaves its click, init and data
 * hooks empty, so on its own it adds no behaviour.
 */
package com.ralmezo.ledmedia.fragment.setting.popup;

import android.content.Context;
import android.view.View;

import com.ralmezo.ledmedia.base.MyBaseView;

public class LanguagesPopup extends MyBaseView {

    public LanguagesPopup(Context context) {
        super(context);
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void click(View v) {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void data() {

    }
}
