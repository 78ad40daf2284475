package com.ralmezo.util;

import com.ralmezo.ffmpeg.FFmpegCmd;

import java.util.Arrays;

/**
 * Runs an ffmpeg command line given as argc/argv, through FFmpegCmd's native runner.
 */
public class VideoPlayer {

    /**
     * argv[0] is the program name ("ffmpeg"); only the first argc strings are passed. Returns
     * ffmpeg's exit code, 0 on success.
     */
    public int ffmpegCmdUtil(int argc, String[] argv) {
        return FFmpegCmd.run(Arrays.copyOf(argv, argc));
    }
}
