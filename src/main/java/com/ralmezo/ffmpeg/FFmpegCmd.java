/*
 * Wraps a native ffmpeg build behind static Java calls: the static block loads the shared
 * libraries, `run` passes an argv-style array to the native entry point, and `transcode` builds an
 * ffmpeg command line and runs it. The listener overload of `transcode` starts a polling thread
 * that reads the native progress and speed counters while the blocking run proceeds on the calling
 * thread. An AtomicBoolean shared between the two lets the poller stop once the run has returned.
 * `getVideoInfo` turns the native JSON description of a file into a VideoInfo.
 */
package com.ralmezo.ffmpeg;

import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class FFmpegCmd {
    static {
        // The base libraries are loaded before ffmpeg-cmd, which holds the native methods of this
        // class; if any library is missing, class initialisation fails.
        System.loadLibrary("avutil");
        System.loadLibrary("avcodec");
        System.loadLibrary("swresample");
        System.loadLibrary("avformat");
        System.loadLibrary("swscale");
        System.loadLibrary("avfilter");
        System.loadLibrary("postproc");
        System.loadLibrary("ffmpeg-cmd");
    }

    private native static int run(int cmdSize, String[] cmdArgs);
    private native static String retrieveInfo(final String path);
    private native static int getProgress();
    private native static double getSpeed();

    public native void printLog(int level, String str);

    public static int run(ArrayList<String> args) {
        // The array is sized to the list, so toArray fills it instead of allocating another one.
        String[] cmd = new String[args.size()];
        Log.d("FFmpegCmd", "run: " + args.toString());
        return run(args.size(), args.toArray(cmd));
    }

    public static int run(String[] args) {
        return run(args.length, args);
    }

    public static interface ProgressListener {
        void onProgressUpdate(int progressInPercent, long expectRemainingTime);
    }

    public static void transcode(final String srcFile, final String targetPath, final int rotate,
                                       final int bitrate, final int width,  final int height, final long duration,
                                       final String inputList, final VideoInfo videoInfo,
                                       final ProgressListener progressListener) {

        // Polls the native progress until it drops back to 0 after having started
        final AtomicBoolean finished = new AtomicBoolean(false);
        new Thread(() -> {
            // Starts at -1 so the loop cannot end before the job starts. Nothing is reported until
            // progress first rises above 0, and the loop stops once a started job reads 0 again,
            // or once the run has returned without the job having started.
            int lastProgress = -1;
            boolean startRecored = false;
            while (lastProgress != 0 && !(finished.get() && !startRecored)) {
                int progress = getProgress();
                if (progress > 0) {
                    startRecored = true;
                }
                if (startRecored) {
                    // progress counts frames and callers pass the frame rate as rotate
                    float rate = progress * 100 / (rotate * duration / 1000f);
                    int rateInt = (int) Math.ceil(rate);
                    double speed = getSpeed();
                    // Remaining time scales the unfinished share of duration by the native speed.
                    // With 50 percent left of 20000 at speed 2.0, the result is 20000 * 0.5 / 2.0
                    // = 5000, in the units of duration. A speed of 0 or less reports 0.
                    long time = speed > 0 ? (long) (duration * (1.0 - rateInt / 100.0) / speed) : 0;
                    progressListener.onProgressUpdate(rateInt, time);
                    lastProgress = progress;
                }
                try {
                    // The loop waits 20 ms between polls; an interrupt is only printed, so polling
                    // continues.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        // The run blocks this thread. The finally block sets the flag even when the run throws, so
        // a poller that never saw progress can still leave its loop.
        try {
            transcode(srcFile, targetPath, rotate, bitrate, width, height, inputList, videoInfo);
        } finally {
            finished.set(true);
        }
    }

    public static void transcode(final String srcFile, final String targetPath, int rotate, int bitrate, int width, int height, String inputList,
                                 final VideoInfo videoInfo) {
        // The fixed arguments ask for AAC audio at 128K and 44100 Hz and 25 fps output; -y lets
        // ffmpeg overwrite an existing target file.
        ArrayList<String> list = new ArrayList<>();
        list.add("ffmpeg");
        list.add("-i");
        list.add(srcFile);
        list.add("-b:a");
        list.add("128K");
        list.add("-ar");
        list.add("44100");
        list.add("-acodec");
        list.add("aac");
        // Any other codec gets no -vcodec argument, so ffmpeg picks the video encoder itself.
        if ("h264".equals(videoInfo.videoCodec)) {
            list.add("-vcodec");
            list.add("h264");
        }
        list.add("-r");
        list.add("25");
        list.add("-s");
        list.add(width + "x" + height);
        list.add("-b:v");
        list.add(bitrate + "k");
        list.add("-y");
        list.add(targetPath);
        run(list);
    }

    public static VideoInfo getVideoInfo(String path) {
        String result = null;
        try {
            result = retrieveInfo(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Gson gson = new Gson();
        VideoInfo videoInfo = new VideoInfo();
        // When the native call threw or returned null, the result is an empty VideoInfo rather
        // than null.
        if (result != null)
            videoInfo = gson.fromJson(result, VideoInfo.class);
        return videoInfo;
    }

    public static int getConvertProgress() {
        return getProgress();
    }

    public static int getConvertSpeed() {
        return (int) getSpeed();
    }
}
