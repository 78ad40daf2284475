// Replacement for DVPermissionUtils (com.miyouquan.library), written from the project's callers
// (EditingProgramsActivity.checkStoragePermission): the storage permission set, array
// concatenation, and a check that every given permission is granted.
package com.miyouquan.library;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DVPermissionUtils {

    public static final String[] PERMISSION_FILE_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static String[] arrayConcatAll(String[]... arrays) {
        List<String> all = new ArrayList<>();
        for (String[] array : arrays) {
            all.addAll(Arrays.asList(array));
        }
        return all.toArray(new String[0]);
    }

    public static boolean verifyHasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
