/*
 * Drives EquipmentFragment and FirmwareActivity as a user would, against a ControllerStandIn that
 * answers the search, HTTP and command calls on loopback, and, for the firmware tests, a
 * FirmwareServer. The controller writes each command it handles to `applied`; log() turns that
 * into text for ordering and content checks, and property() logs in separately to read the
 * controller's state back. setUp starts the controller and moves the shared clock forward. Tests
 * call showTab or showLoadedTab before the view helpers, and waitUntil polls the main looper
 * because the tab works on pool threads. tearDown waits until the fixed search port is free again
 * for the next test.
 */
package com.ralmezo.ledmedia.fragment.equipment.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.AppDriver;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.activity.BrightnessActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.EquipmentActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.PasswordActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.RemoteControlActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScheduledActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.WifiConfigActivity;
import com.ralmezo.ledmedia.fragment.setting.activity.FirmwareActivity;
import com.ralmezo.ledmedia.utils.UdpUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.BindException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import milato.y2.Y2Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import standin.controller.ControllerStandIn;
import standin.controller.StandIns;
import standin.firmware.FirmwareServer;

/**
 * The equipment tab (hosted as HomeActivity hosts it: added hidden, then shown) and the firmware
 * screen, driven as a user does, against the controller stand-in and the firmware server on
 * loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentTabTest {
    /**
     * The pid the controller reports; tests expect it in the screens' "pid" extras and as the key
     * of the remembered password.
     */
    private static final String PID = "5A0C3E71";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * The controller's command log, read by log() and used in failure messages.
     */
    private final ByteArrayOutputStream applied = new ByteArrayOutputStream();
    private ControllerStandIn controller;
    /** How far the clock has been moved in this class's tests. */
    private static long clicked;
    private FragmentActivity activity;
    private EquipmentFragment tab;
    /** The controller's password, for reading its state back. */
    private String password = "guest";

    @Before
    public void setUp() throws Exception {
        // Port 0 gives the controller a free HTTP port, and its files go in this test's temporary
        // folder.
        controller = new ControllerStandIn(0, tmp.newFolder("controller"), new PrintStream(applied, true, "UTF-8"));
        startController();
        AppDriver.wifiOnLoopback();
        // The remembered passwords live in a static map; without clearing them, a password
        // remembered in one test would skip the prompt in another.
        CommHelper.sCommPwds.clear();
        // FastEventUtil drops a click less than a second after the last one, and its last time
        // outlives the test while the clock starts again: move the clock past every earlier click.
        advanceClock(clicked + 10000);
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.settle();
        controller.stop();
        // The port is let go once the stand-in's search thread has left; the next test binds it.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // A successful bind, closed at once by try-with-resources, shows the port is free. A
            // BindException means it is still held, so the loop tries again every 100 ms and after
            // 10 s returns without failing.
            try (DatagramSocket probe = new DatagramSocket(new InetSocketAddress("127.0.0.255", ControllerStandIn.SEARCH_PORT))) {
                return;
            } catch (BindException e) {
                Thread.sleep(100);
            }
        }
    }

    @Test
    public void refreshSaysNoneThenShowsTheController() throws Exception {
        // The controller is stopped before the tab opens, so the first search finds nothing and
        // the error view must appear.
        controller.stop();
        showTab();
        View error = view(R.id.ll_equipment_fragment_error);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(activity.getString(R.string.ly_no_screen_found), text(R.id.tv_equipment_fragment_info));

        // After the controller restarts, refresh is tapped until the search finds it.
        startController();
        searchUntilFound();
        assertEquals("Stand-in", text(R.id.tv_equipment_fragment_name));
        assertEquals("128*64", text(R.id.tv_equipment_fragment_size));
        assertEquals("16", text(R.id.tv_equipment_fragment_brightness));
        assertEquals(activity.getString(R.string.storage), text(R.id.tv_equipment_fragment_storage));
        assertEquals("2.1.0", text(R.id.tv_equipment_fragment_firmware_version));
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void controllerThatReportsNoStorageIsShownWithInternalStorage() {
        // The controller's private property map is edited before the tab loads, so the storage
        // report is missing from the start.
        Map<String, String> properties = ReflectionHelpers.getField(controller, "properties");
        properties.remove("storagemedia");
        showLoadedTab();
        assertEquals(activity.getString(R.string.storage), text(R.id.tv_equipment_fragment_storage));
    }

    @Test
    public void renameReachesTheController() {
        showLoadedTab();
        view(R.id.iv_equipment_fragment_edit).performClick();
        // The rename popup is found by its name field, and waiting for it covers popups that show
        // asynchronously.
        View popup = popupWith(R.id.et_name);
        ((EditText) popup.findViewById(R.id.et_name)).setText("Hall");
        popup.findViewById(R.id.mtv_popup_window_determine).performClick();
        waitUntil(() -> "Hall".equals(text(R.id.tv_equipment_fragment_name)));
        // The new name is read back from the controller itself, not just from the tab's label.
        assertEquals("Hall", property("controllername"));
    }

    @Test
    public void powerTimeStorageAndPlayModeReachTheController() {
        showLoadedTab();
        // The first tap turns the screen off and the second turns it on, each checked in the tab's
        // status label and in the controller.
        click(R.id.ll_equipment_fragment_control_switching_machine);
        waitUntil(() -> activity.getString(R.string.equipment_fragment_shutdown).equals(text(R.id.tv_equipment_fragment_status)));
        assertEquals("off", property("screenonoffstatus"));
        click(R.id.ll_equipment_fragment_control_switching_machine);
        waitUntil(() -> activity.getString(R.string.equipment_fragment_boot_up).equals(text(R.id.tv_equipment_fragment_status)));
        assertEquals("on", property("screenonoffstatus"));

        // The success refreshes the properties on the shared session: the name shown again marks
        // its end, before the next command logs in.
        ((TextView) view(R.id.tv_equipment_fragment_name)).setText("");
        click(R.id.ll_equipment_fragment_control_calibration_time);
        // Both the sync log line and the restored name are awaited, so the refresh after the
        // command is over before the next command starts.
        waitUntil(() -> log().contains("standin: syncTime {\"time\"") && "Stand-in".equals(text(R.id.tv_equipment_fragment_name)));

        click(R.id.ll_equipment_fragment_control_switching_storage);
        // Row 1 of the storage popup is the SD card, which the controller reports as "sd".
        choose(1);
        waitUntil(() -> activity.getString(R.string.sd_card).equals(text(R.id.tv_equipment_fragment_storage)));
        assertEquals("sd", property("storagemedia"));

        click(R.id.ll_equipment_fragment_change_model);
        // Row 1 of the play-mode popup sends playermode "sync".
        choose(1);
        waitUntil(() -> log().contains("standin: switchPlayMode {\"playermode\":\"sync\"}"));
    }

    @Test
    public void wrongPasswordAsksAndTheRememberedOneLetsThrough() throws Exception {
        showLoadedTab();
        // The password is changed directly on the controller, so the tab's default "guest" login
        // fails; the field is updated so property() can still log in.
        Y2Screen device = new Y2Screen("127.0.0.1:" + controller.getHttpPort());
        assertTrue(device.login("guest", "guest"));
        assertTrue(device.changePassword("guest", "s3cret"));
        device.logout();
        password = "s3cret";

        click(R.id.ll_equipment_fragment_control_switching_machine);
        View popup = popupWith(R.id.met_comm_password);
        ((EditText) popup.findViewById(R.id.met_comm_password)).setText("nope");
        popup.findViewById(R.id.mtv_popup_window_determine).performClick();
        // A wrong password shows the hint in the same popup and sends no command, so the screen is
        // still on.
        waitUntil(() -> popup.findViewById(R.id.tv_password_hint).getVisibility() == View.VISIBLE);
        assertEquals("on", property("screenonoffstatus"));

        ((EditText) popup.findViewById(R.id.met_comm_password)).setText("s3cret");
        // Ticking the checkbox before confirming is what puts the password in CommHelper.sCommPwds
        // under the controller's pid.
        popup.findViewById(R.id.cb_is_marked).performClick();
        popup.findViewById(R.id.mtv_popup_window_determine).performClick();
        waitUntil(() -> activity.getString(R.string.equipment_fragment_shutdown).equals(text(R.id.tv_equipment_fragment_status)));
        assertEquals("off", property("screenonoffstatus"));
        assertEquals("s3cret", CommHelper.sCommPwds.get(PID));

        // Remembered: the next action goes through without asking.
        click(R.id.ll_equipment_fragment_control_calibration_time);
        waitUntil(() -> log().contains("standin: syncTime"));
        View last = latestPopup();
        // The latest popup is either the one already used or one without a password field, so no
        // new password prompt was shown.
        assertTrue(last == popup || last.findViewById(R.id.met_comm_password) == null);
    }

    @Test
    public void resetRunsTheResetChainAfterTheConfirm() {
        showLoadedTab();
        click(R.id.ll_equipment_fragment_control_resetscreen);
        View confirm = popupWith(R.id.mtv_determine);
        // Before the confirm, no step of the reset chain has reached the controller.
        assertFalse(log().contains("schDown"));
        confirm.findViewById(R.id.mtv_determine).performClick();
        waitUntil(() -> log().contains("standin: clearMaterial"));
        String log = log();
        int at = 0;
        for (String step : new String[]{"schDown", "turnOnOff {\"screenonoffstatus\":\"on\"}",
                "changeBrightness {\"brightness\":\"255\"}", "stopBreakList", "stop ", "clearPrograms", "clearMaterial"}) {
            // Each step is searched for only after the previous match, so the steps must appear in
            // this order. The space in "stop " keeps it from matching "stopBreakList".
            at = log.indexOf("standin: " + step, at);
            assertTrue(step + " in\n" + log, at >= 0);
        }
    }

    @Test
    public void entriesOpenTheirScreensWithTheExtrasTheyRead() {
        showLoadedTab();
        Intent scheduled = open(R.id.ll_equipment_fragment_control_timing_switch, ScheduledActivity.class);
        assertEquals(PID, scheduled.getStringExtra("pid"));
        assertEquals(PID, open(R.id.ll_equipment_fragment_control_adjust_brightness, BrightnessActivity.class).getStringExtra("pid"));
        Intent wifi = open(R.id.ll_equipment_fragment_control_wifi_modification, WifiConfigActivity.class);
        assertEquals("127.0.0.1", wifi.getStringExtra("ip"));
        assertEquals("STDIN2300001", wifi.getStringExtra("barcode"));
        assertEquals(PID, wifi.getStringExtra("pid"));
        Intent remote = open(R.id.ll_equipment_fragment_remote_control, RemoteControlActivity.class);
        assertEquals("16", remote.getStringExtra("brightness"));
        assertEquals("50", remote.getStringExtra("volume"));
        assertEquals("1", remote.getStringExtra("powerOnOff"));
        assertEquals(PID, remote.getStringExtra("pid"));
        open(R.id.ll_equipment_fragment_control_set_password, PasswordActivity.class);
        open(R.id.ll_equipment_fragment_control_firmware_update, FirmwareActivity.class);
        open(R.id.tv_app_title_left, EquipmentActivity.class);
        // This entry opens no screen directly; it shows the password prompt.
        click(R.id.ll_equipment_fragment_control_set_screen_reference);
        popupWith(R.id.met_comm_password);
    }

    @Test
    public void firmwareIsListedDownloadedCheckedAndPushed() throws Exception {
        File packages = tmp.newFolder("firmware");
        byte[] bytes = "firmware image 2.2".getBytes(StandardCharsets.UTF_8);
        // The server lists packages from this folder, so this one file makes a single row named
        // after the file.
        Files.write(new File(packages, "BX-Y5E-V2.2.bin").toPath(), bytes);
        FirmwareServer server = new FirmwareServer(0, packages);
        server.start();
        try {
            System.setProperty("ledmedia.firmware.url", "http://127.0.0.1:" + server.getPort());
            FirmwareActivity screen = Robolectric.buildActivity(FirmwareActivity.class).setup().get();
            RecyclerView list = screen.findViewById(R.id.mRvY);
            // The list is filled asynchronously; one item means the index was fetched.
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            // Laying out the list creates its view holders, so the row can be found by position.
            layOut(list);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("BX-Y5E-V2.2", ((TextView) row.findViewById(R.id.tv_serial_version)).getText().toString());

            row.findViewById(R.id.iv_download).performClick();
            // The loaded view appears once the download completes, and the local copy in the
            // external cache must match the served bytes exactly.
            waitUntil(() -> row.findViewById(R.id.ll_loaded).getVisibility() == View.VISIBLE);
            File local = new File(screen.getExternalCacheDir(), "BX-Y5E-V2.2.bin");
            assertArrayEquals(bytes, Files.readAllBytes(local.toPath()));

            row.findViewById(R.id.mtv_use).performClick();
            View choose = popupWith(R.id.mrv_fw_choose_dev);
            View determine = choose.findViewById(R.id.btn_popup_window_determine);
            // The confirm button stays disabled until it can be used, so it is awaited before
            // tapping.
            waitUntil(determine::isEnabled);
            determine.performClick();
            View hint = popupWith(R.id.tv_hint);
            String message = ((TextView) hint.findViewById(R.id.tv_hint)).getText().toString();
            // The hint must name both the controller's current firmware and the version about to
            // be pushed.
            assertTrue(message, message.contains("Y5E-V2.1.0") && message.contains("Y5E-V2.2"));
            hint.findViewById(R.id.btn_popup_window_determine).performClick();
            waitUntil(() -> log().contains("standin: updateFirmware"));
            String md5 = hex(MessageDigest.getInstance("MD5").digest(bytes));
            // The controller receives the file as share/<md5 of the bytes>.bin, and both its log
            // line and its copy on disk are checked.
            assertTrue(log(), log().contains("standin: updateFirmware {\"file\":\"share/" + md5 + ".bin\"}"));
            assertArrayEquals(bytes, Files.readAllBytes(new File(controller.getFolder(), "share/" + md5 + ".bin").toPath()));
        } finally {
            System.clearProperty("ledmedia.firmware.url");
            server.stop();
        }
    }

    @Test
    public void firmwareListIsKeptWhenTheServerAnswersAnError() throws Exception {
        File packages = tmp.newFolder("firmware");
        Files.write(new File(packages, "BX-Y5E-V2.2.bin").toPath(), "firmware image 2.2".getBytes(StandardCharsets.UTF_8));
        FirmwareServer server = new FirmwareServer(0, packages);
        server.start();
        try {
            System.setProperty("ledmedia.firmware.url", "http://127.0.0.1:" + server.getPort());
            RecyclerView first = Robolectric.buildActivity(FirmwareActivity.class).setup().get().findViewById(R.id.mRvY);
            waitUntil(() -> first.getAdapter() != null && first.getAdapter().getItemCount() == 1);
            // the index is not at this address: 404
            System.setProperty("ledmedia.firmware.url", "http://127.0.0.1:" + server.getPort() + "/moved");
            // The second screen loads from an address that answers 404, yet it still lists the
            // package the first screen loaded.
            RecyclerView list = Robolectric.buildActivity(FirmwareActivity.class).setup().get().findViewById(R.id.mRvY);
            waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
            layOut(list);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("BX-Y5E-V2.2", ((TextView) row.findViewById(R.id.tv_serial_version)).getText().toString());
        } finally {
            System.clearProperty("ledmedia.firmware.url");
            server.stop();
        }
    }

    // ------------------------------------------------------------------------------ helpers

    /** The search port is fixed: another run on this machine may hold it for a while. */
    private void startController() throws Exception {
        StandIns.start(controller);
    }

    /** HomeActivity adds its tabs hidden and shows the one chosen. */
    private void showTab() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = new EquipmentFragment();
        // Adding the tab hidden and showing it in a second commit makes the fragment go through
        // hide and then show.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).hide(tab).commitNow();
        activity.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        // The tab's views are laid out at 720x1280 so that lists inside it create their rows.
        layOut(tab.getView());
    }

    private void showLoadedTab() {
        showTab();
        searchUntilFound();
    }

    /**
     * Taps the tab's refresh while it says no controller was found: other runs on this machine
     * may hold the search's local port for a moment, as other phones on a LAN may.
     */
    private void searchUntilFound() {
        View error = view(R.id.ll_equipment_fragment_error);
        waitUntil(() -> {
            // Refresh is tapped only while no search is running, so a search is never started over
            // one in progress; the whole loop is bounded by waitUntil's 15 s.
            if (error.getVisibility() == View.VISIBLE && !UdpUtils.isIsRunning()) {
                view(R.id.mtv_equipment_fragment_refresh).performClick();
            }
            return "Stand-in".equals(text(R.id.tv_equipment_fragment_name))
                    && view(R.id.ll_equipment_fragment_success).getVisibility() == View.VISIBLE;
        });
    }

    private View view(int id) {
        return tab.getView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Moves the emulated clock and adds the step to the static total, which setUp uses to move
     * past every earlier click.
     */
    private static void advanceClock(long millis) {
        clicked += millis;
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
    }

    /**
     * Moving 2000 ms first keeps each click more than a second after the last, so FastEventUtil
     * does not drop it; idling then runs the click's posted work.
     */
    private void click(int id) {
        advanceClock(2000);
        view(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Taps an entry and returns the intent it started, failing if another screen was started. Each
     * call takes that intent off the list of started activities.
     */
    private Intent open(int id, Class<? extends Activity> screen) {
        click(id);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Picks a row of the RotationAnglePopup shown and confirms. */
    private void choose(int row) {
        View popup = popupWith(R.id.recyclerview);
        RecyclerView list = popup.findViewById(R.id.recyclerview);
        // The popup's list gets no view holders until it is laid out.
        layOut(popup);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.rtn_item).performClick();
        popup.findViewById(R.id.mtv_popup_window_determine).performClick();
    }

    private String log() {
        return new String(applied.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Logs in as the app does, so only while the app is not logging in itself. */
    private String property(String name) {
        try {
            Y2Screen device = new Y2Screen("127.0.0.1:" + controller.getHttpPort());
            device.login("guest", password);
            String value = String.valueOf(device.getProperties().orig().get(name));
            device.logout();
            return value;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String hex(byte[] digest) {
        StringBuilder s = new StringBuilder();
        for (byte b : digest) {
            // %02x on a byte gives two lowercase digits, with negative bytes taken as unsigned:
            // 0x0A gives "0a" and -1 gives "ff".
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    /** The popup shown last, once it is one holding the view id. */
    private View popupWith(int id) {
        // The latest popup may still be an earlier one, so the check also requires it to contain
        // the view id.
        waitUntil(() -> {
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return shown != null && shown.getContentView().findViewById(id) != null;
        });
        return latestPopup();
    }

    private static View latestPopup() {
        // Posted work is run first, so a popup shown from it is already the latest one.
        ShadowLooper.idleMainLooper();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /** Runs the main looper until the condition holds: the tab works on pool threads. */
    private void waitUntil(BooleanSupplier condition) {
        // Each round runs the main looper, checks the condition, then sleeps 20 ms. After 15 s it
        // fails with the latest toast and the controller's log.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast() + "\n" + log());
    }
}
