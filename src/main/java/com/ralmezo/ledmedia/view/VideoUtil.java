package com.ralmezo.ledmedia.view;

import android.media.MediaMetadataRetriever;

/**
 * @function 读取视频的宽、高和时长
 */
public class VideoUtil {

    public String getWidth(String path) {
        return extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
    }

    public String getHeight(String path) {
        return extract(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
    }

    /**
     * 时长，格式 "HH:mm:ss"
     */
    public String getPlayTime(String path) {
        String duration = extract(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
        long seconds = duration == null ? 0 : Long.parseLong(duration) / 1000;
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private String extract(String path, int key) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            return mmr.extractMetadata(key);
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
