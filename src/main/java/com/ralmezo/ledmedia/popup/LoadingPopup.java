/*
 * A popup showing the loading_popup_window layout; unlike the other popups here it never calls
 * initClick, and its init, click and data hooks are empty.
 */
package com.ralmezo.ledmedia.popup;

import android.content.Context;
import android.view.View;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.base.MyBasePopupWindow;

public class LoadingPopup extends MyBasePopupWindow {

    public LoadingPopup(Context context) {
        super(context);
        setPopup(this);
    }

    @Override
    protected void init() {

    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.loading_popup_window);
    }


    @Override
    protected void click(View v) {

    }

    @Override
    protected void data() {

    }
}
