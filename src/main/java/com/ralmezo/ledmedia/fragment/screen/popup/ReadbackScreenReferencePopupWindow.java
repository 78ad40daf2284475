/*
 * Dims the given window to half opacity and shows a full-screen popup, inflated from a layout,
 * centered over it, then returns the popup to the caller. The window's attributes object is
 * changed in place and applied again on dismiss, so full opacity comes back however the popup
 * closes.
 */
package com.ralmezo.ledmedia.fragment.screen.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.ralmezo.ledmedia.R;

public class ReadbackScreenReferencePopupWindow {
    public PopupWindow popup(Context context, final Window window) {
        View view = LayoutInflater.from(context).inflate(R.layout.readback_screen_reference_popup_window, null);
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setAnimationStyle(R.style.popup_window_anim);
        popup.setBackgroundDrawable(new ColorDrawable());
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 0.5f;
        window.setAttributes(params);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                params.alpha = 1f;
                window.setAttributes(params);
            }
        });
        // Focusable and outside-touchable, so a tap outside or the back key closes the popup and
        // runs the dismiss listener above.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.showAtLocation(window.getDecorView(), Gravity.CENTER, 0, 0);
        return popup;
    }
}
