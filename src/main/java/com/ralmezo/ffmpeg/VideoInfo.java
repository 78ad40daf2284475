package com.ralmezo.ffmpeg;

/**
 * What the native probe reports about a video. FFmpegCmd.getVideoInfo fills it with Gson from the
 * probe's JSON, whose keys are these field names; all stay 0 (and videoCodec null) when the probe
 * fails. bitrate is in kbit/s and duration in milliseconds, as transcode takes them.
 */
public class VideoInfo {
    public String videoCodec;
    public int width;
    public int height;
    public int rotation;
    public int fps;
    public int bitrate;
    public long duration;
}
