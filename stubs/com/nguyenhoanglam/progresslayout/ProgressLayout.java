// Replacement for ProgressLayout (com.nguyenhoanglam.progresslayout), written from the project's
// callers: the base classes only find it by id (R.id.pl), so it is a plain RelativeLayout.
package com.nguyenhoanglam.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ProgressLayout extends RelativeLayout {

    public ProgressLayout(Context context) {
        super(context);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
