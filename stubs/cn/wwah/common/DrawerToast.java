// Replacement for the private cn.wwah "common" library's DrawerToast, written from the project's
// callers: the base fragments only obtain an instance (getInstance(Context)) and keep it.
package cn.wwah.common;

import android.content.Context;

public class DrawerToast {

    private static DrawerToast instance;

    private final Context context;

    private DrawerToast(Context context) {
        this.context = context;
    }

    public static DrawerToast getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DrawerToast(context);
        }
        return instance;
    }
}
