package com.ralmezo.ledmedia.fragment.equipment.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its files (program previews, screen folders): the app's external files
 * folder when there is one, else its internal files folder; it exists on return.
 */
public class SDCardUtils {

    public static String getAvailableFileDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
