/*
 * Checks video areas in the program editor: a clip picked from storage is saved with its volume,
 * playback starts again after the editor is paused and resumed, and an area whose only clip was
 * deleted keeps a usable volume setting. videoAreaWithClip creates a real clip with ffmpeg, adds
 * it through the storage picker and leaves the area's settings open for the test that calls it.
 * setVolume is then used while those settings are showing.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.view.MyTextureVideoView;
import com.ralmezo.ledmedia.fragment.screen.popup.VolumeProgressPop;
import com.ralmezo.ledmedia.view.BxSeekbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoAreaEditorTest extends EditorTestBase {

    /** A one-second clip on the device's storage, added as a video area whose settings are open. */
    private File videoAreaWithClip() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // ffmpeg must be on the PATH: it writes a one-second, 64x32, 5 frames per second test
        // pattern, and inheritIO lets its errors show in the test output.
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "testsrc=duration=1:size=64x32:rate=5", clip.getPath()).inheritIO().start();
        // A non-zero exit code from ffmpeg fails the test before the editor is touched.
        assertEquals(0, ffmpeg.waitFor());
        openEditor();
        addArea(R.id.ll_popup_window_area_video);
        clickInPopup(R.id.mtv_popup_window_determine); // storage permission
        // Entry 0 of the storage list is expected to be the clip just written.
        pickFromStorage(0);
        assertEquals(1, areas().size());

        // Selecting the area before opening the settings makes the panel show this video area's
        // items, including the volume.
        areas().get(0).performClick();
        idle();
        openAreaSettings();
        return clip;
    }

    /**
     * This must be called while the area's settings are showing. It opens the volume seek bar
     * popup, sets the value and confirms it.
     */
    private void setVolume(int volume) {
        click(editor, R.id.pinv_volume_value);
        ((BxSeekbar) popup().findViewById(R.id.seek_bar)).setValue(volume);
        clickInPopup(R.id.mtv_popup_window_determine);
    }

    @Test
    public void videoFromStorageWithVolumeIsSaved() throws Exception {
        File clip = videoAreaWithClip();
        setVolume(40);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        assertEquals(1, areas().size());
        BxVideo video = BxVideoDB.getInstance(ctx).getByProgramId(program.getId()).get(0);
        List<BxVideoUnit> units = BxVideoUnitDB.getInstance(ctx).getByVideoId(video.getId());
        assertEquals(1, units.size());
        // The unit keeps the path of the file picked from storage, compared here with the path
        // ffmpeg wrote.
        assertEquals(clip.getPath(), units.get(0).getLocalPath());
        assertEquals(40, units.get(0).getVolume());
    }

    @Test
    public void videoPlaysOnWhenTheEditorComesBack() throws Exception {
        File clip = new File(Environment.getExternalStorageDirectory(), "clip.mp4");
        // An empty file is enough here, because the next line gives ShadowMediaPlayer a 60000 ms
        // duration and a preparation delay of 0 for this path.
        clip.createNewFile();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        openEditor();
        addArea(R.id.ll_popup_window_area_video);
        clickInPopup(R.id.mtv_popup_window_determine); // storage permission
        pickFromStorage(0);
        MyTextureVideoView view = areas().get(0).getTextureVideoView();
        // The host draws no TextureView, so its surface arrives here as on a device.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 64, 32);
        // The player is held in a private field, so reflection is the only way to reach the
        // instance that the view started.
        Field field = MyTextureVideoView.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(view);
        // Playback begins only after the surface is available, so this waits for it.
        AreaEditorTestBase.waitFor("playing", player::isPlaying);
        // Pausing and then resuming the activity is the round trip after which the same player
        // must be playing again.
        controller.pause();
        controller.resume();
        idle();
        assertTrue(player.isPlaying());
    }

    @Test
    public void areaWhoseOnlyVideoIsDeletedTakesAVolumeAndItsSettingsOpenAgain() throws Exception {
        videoAreaWithClip();
        RecyclerView strip = editor.findViewById(R.id.recyclerview);
        // Adapter position 1 of the clip strip holds the delete button of the only clip added.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_delete).performClick();
        idle();
        // Setting the volume must still work once the area has no clips.
        setVolume(30);

        openAreaSettings();
        // The volume item must still be in the reopened settings panel, which shows the panel was
        // rebuilt for an area with no units.
        assertNotNull(editor.findViewById(R.id.pinv_volume_value));
        BxVideo video = BxVideoDB.getInstance(ctx).getByProgramId(program.getId()).get(0);
        assertEquals(0, BxVideoUnitDB.getInstance(ctx).getByVideoId(video.getId()).size());
    }
}
