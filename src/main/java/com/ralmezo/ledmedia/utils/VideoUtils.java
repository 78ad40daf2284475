/*
 * Reads a video's metadata with MediaMetadataRetriever to answer two yes/no questions about a
 * file, and also builds the file name for a converted copy. Each metadata method opens its own
 * retriever, reads the strings it needs, releases the retriever while ignoring any release error,
 * and only then compares the values.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.media.MediaMetadataRetriever;

public class VideoUtils {

    /**
     * Returns true only for a landscape 1920x1080 stream. Both metadata strings must match
     * exactly, so a portrait 1080x1920 file or missing metadata gives false.
     */
    public static boolean is1080pVideo(Context context, String videoPath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
        try {
            mmr.release();
        } catch (Exception e) {
        }
        if ("1920".equals(width) && "1080".equals(height))
            return true;
        else
            return false;
    }

    /**
     * Inserts "_convert" before the last extension. "clip.mp4" splits into [clip, mp4] and becomes
     * "clip_convert.mp4", and "a.b.mp4" becomes "a.b_convert.mp4". A name without a dot is a
     * single piece and comes back unchanged.
     */
    public static String getConvertVideoName(String beforeName) {
        String[] split = beforeName.split("\\.");
        StringBuilder name = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            if (i == split.length - 2) {
                name.append(split[i] + "_convert" + ".");
            }
            else if (i == split.length - 1)
                name.append(split[i]);
            else
                name.append(split[i] + ".");
        }

        return name.toString();
    }

    public static boolean checkVideoRate(Context context, String videoPath, String controllerType) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(videoPath);
        String height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);// 视频高度
        String width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);// 视频宽度
        String bitRate = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);// 比特率
        String mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        try {
            mmr.release();
        } catch (Exception e) {
        }
        // Only MIME types ending in mp4, such as video/mp4, can pass. A missing height, width or
        // bitrate also gives false.
        if (mimeType == null || !mimeType.endsWith("mp4"))
            return false;
        if (height == null || width == null || bitRate == null)
            return false;
        int videoHeight = 0;
        int videoWidth = 0;
        int videoBitRate = 0;
        // An empty string counts as 0. Text that is not a number makes parseInt throw out of this
        // method.
        if (!height.isEmpty())
            videoHeight = Integer.parseInt(height);
        if (!width.isEmpty())
            videoWidth = Integer.parseInt(width);
        if (!bitRate.isEmpty())
            videoBitRate = Integer.parseInt(bitRate);
        if ("Y04".equals(controllerType)
                || "Y08".equals(controllerType)
                || "Y2".equals(controllerType)
                || "Y3".equals(controllerType)) {
        } else if ("Y2L".equals(controllerType)) {
        }
        // The limit is 640x480 at 2,800,000 bits per second: 640x480 at 2,500,000 passes, while
        // 720x480 fails on width.
        return videoHeight <= 480 && videoWidth <= 640 && videoBitRate <= 2800000;
    }
}
