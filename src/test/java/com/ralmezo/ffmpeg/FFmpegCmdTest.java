/*
 * Tests video probing and transcoding against a real ffmpeg command on the PATH, under
 * Robolectric. The first test makes a one-second clip, checks its probed size and duration,
 * transcodes it to a smaller size and checks the result and the progress reports. The second
 * checks that no threads running FFmpegCmd code remain after a transcode whose source is missing,
 * and the third that probing a missing file gives zero fields rather than null.
 */
package com.ralmezo.ffmpeg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // transcoding needs no app state
public class FFmpegCmdTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void probedVideoIsTranscodedToTheAreaSizeWithProgress() throws Exception {
        File src = tmp.newFile("clip.mp4");
        // Generates a one-second 320x240 test pattern at 10 frames per second with ffmpeg's lavfi
        // source; this needs the ffmpeg command on the PATH, and its exit code 0 is asserted next.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "testsrc=duration=1:size=320x240:rate=10", src.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());

        VideoInfo info = FFmpegCmd.getVideoInfo(src.getPath());
        assertEquals(320, info.width);
        assertEquals(240, info.height);
        // Duration is in milliseconds: the one-second clip probes as 1000.
        assertEquals(1000, info.duration);

        // as ScreenFragment.transcodingCompress1 drives it (mode 1)
        File dest = new File(tmp.getRoot(), "clipC_160x120_convert.mp4");
        // The probed info is overwritten with the target settings and passed to transcode together
        // with the same values given as separate arguments.
        info.rotation = 0;
        info.fps = 25;
        info.bitrate = 251;
        info.width = 160;
        info.height = 120;
        info.videoCodec = "h264";
        // Synchronized so that progress reported from another thread is seen here; if nothing is
        // reported, Collections.max throws on the empty list instead of failing the assertion with
        // its message.
        List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
        FFmpegCmd.transcode(src.getPath(), dest.getAbsolutePath(), info.fps, info.bitrate, 160, 120,
                info.duration, "ultrafast", info, (percent, remaining) -> progress.add(percent));

        VideoInfo out = FFmpegCmd.getVideoInfo(dest.getPath());
        assertEquals(160, out.width);
        assertEquals(120, out.height);
        assertEquals("h264", out.videoCodec);
        assertTrue("progress " + progress, Collections.max(progress) >= 100);
    }

    @Test
    public void failedTranscodeStopsPollingProgress() throws Exception {
        // Snapshot of the live threads, so that only threads started by the transcode are
        // inspected.
        Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
        // ffmpeg fails at once on a missing source, before writing any frame
        FFmpegCmd.transcode(new File(tmp.getRoot(), "missing.mp4").getPath(),
                new File(tmp.getRoot(), "out.mp4").getPath(), 25, 251, 160, 120, 1000, "ultrafast",
                new VideoInfo(), (percent, remaining) -> { });

        List<Thread> pollers = new ArrayList<>();
        // Polls every 50 ms for up to 2 seconds, stopping as soon as no new thread has an
        // FFmpegCmd frame on its stack.
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            pollers.clear();
            for (Thread t : Thread.getAllStackTraces().keySet()) {
                if (!before.contains(t) && Arrays.stream(t.getStackTrace())
                        .anyMatch(f -> f.getClassName().equals(FFmpegCmd.class.getName()))) {
                    pollers.add(t);
                }
            }
            if (pollers.isEmpty()) {
                break;
            }
        }
        assertTrue("still polling: " + pollers, pollers.isEmpty());
    }

    @Test
    public void missingFileGivesAnEmptyInfoNotNull() {
        VideoInfo info = FFmpegCmd.getVideoInfo(new File(tmp.getRoot(), "missing.mp4").getPath());
        assertNotNull(info);
        assertEquals(0, info.width);
        assertEquals(0, info.duration);
    }
}
