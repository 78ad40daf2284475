/*
 * Runs each controller job the equipment tab uses against a local controller that listens on
 * loopback and keeps its files in a temporary folder. Every test gets a new controller. The
 * controller is created with port 0, and its real HTTP port is read back through getHttpPort.
 * Setup must therefore start the controller before it builds the Y2ScreenWrapper, because the
 * wrapper's address embeds that port. Results are checked in two ways: through what the SDK reads
 * back, and through the files and playing areas the controller records.
 */
package com.ralmezo.ledmedia.fragment.equipment.wrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralmezo.ledmedia.AppDriver;
import com.ralmezo.ledmedia.utils.UdpUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Dictionary;
import java.util.List;

import javax.imageio.ImageIO;

import milato.y2.Y2Properties;
import milato.y2.Y2Screen;
import milato.y2.message.net.SearchControllerOutput;
import milato.y2.play.PicArea;
import milato.y2.play.ProgramPlayFile;
import milato.y2.play.TextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.controller.ControllerStandIn;
import standin.controller.StandIns;

/**
 * The controller jobs of the equipment tab, each through the SDK as the app calls it, against the
 * controller stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ControllerJobsTest {
    /**
     * Each test gets its own controller folder, so files from one test never count in another, for
     * example in the one-file checks on programs and share.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ControllerStandIn controller;
    private Y2ScreenWrapper wrapper;

    @Before
    public void startController() throws Exception {
        // Port 0 is passed here, so the address below must come from getHttpPort after start, not
        // from this argument.
        controller = new ControllerStandIn(0, tmp.newFolder("controller"), System.out);
        StandIns.start(controller);
        wrapper = Y2ScreenWrapper.getNewY2Screen()
                .createY2Screen("127.0.0.1:" + controller.getHttpPort())
                .setUserNamePwd(Y2ScreenWrapper.DEF_PWD);
    }

    @After
    public void stopController() {
        // Stopping after every test frees the port and threads before the next setup starts a new
        // instance.
        controller.stop();
    }

    /** The app's search (UdpUtils), with the phone's Wi-Fi address 127.0.0.1. */
    @Test
    public void searchFindsTheControllerWithin500ms() throws Exception {
        // Gives the app a loopback Wi-Fi address so the UDP search from UdpUtils reaches the
        // controller on this machine.
        AppDriver.wifiOnLoopback();
        Application app = RuntimeEnvironment.getApplication();

        // Only this test's controller can answer, so exactly one entry is expected.
        Dictionary<String, SearchControllerOutput> found = new UdpUtils(app).startUDPForSDK();

        assertEquals(1, found.size());
        SearchControllerOutput card = found.elements().nextElement();
        // The key equals the card's own pid, so the results are keyed by pid, not by address.
        assertEquals(found.keys().nextElement(), card.getPid());
        assertEquals("Stand-in", card.getControllerName());
        assertEquals("128", card.getWidth());
        assertEquals("64", card.getHeight());
        // The IP field carries host and HTTP port together, the same string the wrapper in setup
        // was built from.
        assertEquals("127.0.0.1:" + controller.getHttpPort(), card.getIp());
    }

    @Test
    public void loginChecksThePassword() {
        // The same wrapper reports 0 for the controller's password and -2 for a different one.
        assertEquals(0, wrapper.login("guest"));
        assertEquals(-2, wrapper.login("wrong"));
    }

    @Test
    public void settingsAreReadBack() {
        // Each command returns 0 on success. reloadProperties is called only after the writes, so
        // the reads below see the new values.
        assertEquals(0, wrapper.loginAndExecuteNormalCmd(8, "128"));
        assertEquals(0, wrapper.loginAndExecuteNormalCmd(12, "7"));
        assertEquals(0, wrapper.loginAndExecuteNormalCmd(7, "Hall"));
        assertEquals(0, wrapper.loginAndExecuteNormalCmd(3, "sd"));
        assertEquals(0, wrapper.loginAndExecuteNormalCmd(1));
        // The on/off status is read between the two power commands: after command 1 it is "off",
        // and command 0 turns it back to "on" before the final check.
        assertEquals("off", wrapper.reloadProperties().getScreenOnOffStatus());
        assertEquals(0, wrapper.loginAndExecuteNormalCmd(0));

        Y2Properties p = wrapper.reloadProperties();
        assertEquals("128", p.getBrightness());
        assertEquals("7", p.getVolume());
        assertEquals("Hall", p.getName());
        assertEquals("sd", p.getStorageMedia());
        assertEquals("on", p.getScreenOnOffStatus());
    }

    @Test
    public void changedPasswordIsTheOneLoginNeeds() {
        // changePwd takes the old password and then the new one. After it, the old password is
        // rejected and only the new one logs in.
        assertEquals(0, wrapper.changePwd("guest", "s3cret"));
        assertEquals(-2, wrapper.login("guest"));
        assertEquals(0, wrapper.login("s3cret"));
    }

    @Test
    public void playlistWithTextAndPictureIsPlayed() throws Exception {
        // A real 32x16 PNG is written because the picture area sends its file to the controller.
        File png = tmp.newFile("picture.png");
        ImageIO.write(new BufferedImage(32, 16, BufferedImage.TYPE_INT_RGB), "png", png);
        // The two areas sit side by side, 16 high: text at x 0 with width 64, picture at x 64 with
        // width 32. Their order in getAreas is the order the controller's playing list reports
        // them.
        ProgramPlayFile program = new ProgramPlayFile(0);
        TextArea text = new TextArea(0, 0, 64, 16);
        text.addTextSection("Hello");
        program.getAreas().add(text);
        PicArea picture = new PicArea(64, 0, 32, 16);
        picture.addPage(png.getPath());
        program.getAreas().add(picture);

        // Y2Screen is used directly, not the wrapper. writePlaylist returns the playlist path
        // relative to the controller folder, which play then takes.
        Y2Screen screen = new Y2Screen("127.0.0.1:" + controller.getHttpPort());
        assertTrue(screen.login("guest", "guest"));
        String list = screen.writePlaylist(program);
        assertTrue(screen.play(list));
        screen.logout();

        File folder = controller.getFolder();
        assertTrue(new File(folder, list).isFile());
        // One program with one picture leaves exactly one file under programs and one under share.
        assertEquals(1, new File(folder, "programs").list().length);
        assertEquals(1, new File(folder, "share").list().length);
        List<String> areas = controller.getPlaying();
        assertEquals(2, areas.size());
        // The area line is the assertion message, so a failure prints what was actually playing.
        assertTrue(areas.get(0), areas.get(0).contains("unitType=text 0,0 64x16"));
        assertTrue(areas.get(1), areas.get(1).contains("unitType=image 64,0 32x16 [share/"));
    }
}
