// Replacement for the private cn.wwah "common" library's ToastUtils, written from the project's
// callers: showToast(Context, String) and showToast(Context, String, int), where the int is a
// duration (Toast.LENGTH_SHORT/LONG) in one caller and a Gravity in another.
package cn.wwah.common;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg, int extra) {
        if (extra == Toast.LENGTH_SHORT || extra == Toast.LENGTH_LONG) {
            Toast.makeText(context, msg, extra).show();
        } else {
            Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            toast.setGravity(extra, 0, 0);
            toast.show();
        }
    }
}
