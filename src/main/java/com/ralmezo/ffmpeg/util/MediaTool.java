package com.ralmezo.ffmpeg.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Media store helper for files the transcoder writes.
 */
public class MediaTool {

    /**
     * Asks the media scanner to add the file at path to the media store.
     */
    public static void insertMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
