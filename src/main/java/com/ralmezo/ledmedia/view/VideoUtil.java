package com.ralmezo.ledmedia.view;

import com.ralmezo.ffmpeg.FFmpegCmd;

import java.util.Locale;

/**
 * Size and length of a video file, as the video area shows them, read with FFmpegCmd's probe.
 * A file that cannot be probed gives 0 for each.
 */
public class VideoUtil {

    public String getWidth(String path) {
        return String.valueOf(FFmpegCmd.getVideoInfo(path).width);
    }

    public String getHeight(String path) {
        return String.valueOf(FFmpegCmd.getVideoInfo(path).height);
    }

    /**
     * Minutes and seconds as "mm.ss", e.g. "00.52" for 52 seconds (BxVideoUnit.viodoTime).
     */
    public String getPlayTime(String path) {
        long seconds = FFmpegCmd.getVideoInfo(path).duration / 1000;
        return String.format(Locale.US, "%02d.%02d", seconds / 60, seconds % 60);
    }
}
