/*
 * Text view that switches between two drawables to show touch state: pressing or moving sets the
 * enable drawable, and lifting the finger restores the unable drawable.
 */
package com.ralmezo.ledmedia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralmezo.ledmedia.R;

public class DialogTextView extends AppCompatTextView {
    public DialogTextView(Context context) {
        super(context);
    }

    public DialogTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the starting drawable.
        setBackground(getResources().getDrawable(R.drawable.dialog_window_password_unable));
    }

    public DialogTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE){
            setBackground(getResources().getDrawable(R.drawable.dialog_window_password_enable));
        }
        if (event.getAction() == MotionEvent.ACTION_UP){
            setBackground(getResources().getDrawable(R.drawable.dialog_window_password_unable));
        }

        // Every event is consumed and super.onTouchEvent is never called, so the TextView's own
        // touch and click handling does not run. A cancelled gesture leaves the enable drawable in
        // place.
        return true;
    }

    private void getBackground(Drawable drawable) {

    }

}
