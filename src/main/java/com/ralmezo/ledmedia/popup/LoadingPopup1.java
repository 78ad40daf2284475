/*
 * Shows the same loading layout through HXPopupWindow, which takes the layout id in its
 * constructor rather than from onCreateContentView; its hooks are all empty.
 */
package com.ralmezo.ledmedia.popup;

import android.content.Context;
import android.view.View;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.HXPopupWindow;

public class LoadingPopup1 extends HXPopupWindow {
    /** 构造*/
    public LoadingPopup1(Context context) {
        super(context, R.layout.loading_popup_window);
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
