/*
 * Tests each equipment screen alone: activities are built by Robolectric with the extras
 * EquipmentFragment would pass, and views are clicked, typed into or slid. Before each test a
 * ControllerStandIn is started on loopback. Its log is captured in applied, and a Y2ScreenWrapper
 * logged in to the same address is kept. Tests check the outcome two ways: the command lines the
 * controller printed, read through log(), and its properties, read back through the wrapper.
 * Because the screens send on pool threads, the helpers waitUntil, waitForToast and remote keep
 * running the main looper until a toast or log line appears. ShadowToast.reset comes before a
 * repeated action so that an earlier identical toast cannot satisfy the wait.
 */
package com.ralmezo.ledmedia.fragment.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.view.NumberPickerView;
import com.ralmezo.ledmedia.AppDriver;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.activity.BrightnessActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.EquipmentActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.PasswordActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.RemoteControlActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScheduledActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScreenParticipateActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.WifiConfigActivity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.fragment.BrightnessAutomaticFragment;
import com.ralmezo.ledmedia.fragment.equipment.fragment.BrightnessManualFragment;
import com.ralmezo.ledmedia.fragment.equipment.fragment.ClearFragment;
import com.ralmezo.ledmedia.fragment.equipment.fragment.UpdateFragment;
import com.ralmezo.ledmedia.fragment.equipment.popup.AuthorityPopup;
import com.ralmezo.ledmedia.fragment.equipment.view.InputLayout;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.event.ChoiceEvent;
import com.ralmezo.ledmedia.fragment.screen.fragment.ScreenFragment;
import com.hjq.language.MultiLanguages;

import cn.wwah.common.event.BusFactory;
import cn.wwah.common.event.EventSubscribe;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import milato.y2.Y2Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.controller.ControllerStandIn;
import standin.controller.StandIns;

/**
 * The equipment screens, each launched with the extras EquipmentFragment passes, driven as a user
 * does, against the controller stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class EquipmentScreensTest {
    /** The stand-in's controller id (its "pid" property). */
    private static final String PID = "5A0C3E71";

    /**
     * Gives each test's controller a fresh folder, so settings written by one test do not reach
     * the next one's controller.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Collects everything the controller prints; log() decodes it so tests can search for the
     * commands it applied.
     */
    private final ByteArrayOutputStream applied = new ByteArrayOutputStream();
    private ControllerStandIn controller;
    private String address;
    /**
     * Opens its own connection to the controller so tests can check passwords and properties apart
     * from the screens under test.
     */
    private Y2ScreenWrapper wrapper;

    /**
     * Starts the controller and builds the test's own wrapper with the default password, the same
     * steps EquipmentFragment takes for a chosen controller.
     */
    @Before
    public void startController() throws Exception {
        controller = new ControllerStandIn(0, tmp.newFolder("controller"),
                new PrintStream(applied, true, "UTF-8"));
        StandIns.start(controller);
        // The HTTP port is read back from the controller, as passing 0 leaves the choice of port
        // to it.
        address = "127.0.0.1:" + controller.getHttpPort();
        // What EquipmentFragment does once a controller is chosen.
        wrapper = Y2ScreenWrapper.getNewY2Screen().createY2Screen(address)
                .setUserNamePwd(Y2ScreenWrapper.DEF_PWD);
        // CommHelper.sCommPwds is static state, cleared so that no entry from an earlier test
        // changes how this test's screens reach the controller.
        CommHelper.sCommPwds.clear();
    }

    /**
     * Lets the app's background work settle before the controller stops, so a late request does
     * not spill into the next test.
     */
    @After
    public void stopController() {
        AppDriver.settle();
        controller.stop();
    }

    /**
     * A mismatched confirmation is refused locally with a Chinese toast and no changePassword
     * reaching the controller; after the fix the old password fails to log in (-2) and the new one
     * works (0), and the clear screen restores guest.
     */
    @Test
    public void passwordIsChangedThenCleared() {
        PasswordActivity activity = Robolectric.buildActivity(PasswordActivity.class).setup().get();
        View update = fragment(activity, UpdateFragment.class).getView();
        type(update, R.id.input_original, "guest");
        type(update, R.id.input_again, "s3cret1");
        type(update, R.id.input_again_again, "s3cret2");
        click(update.findViewById(R.id.buttonPanel));
        ShadowLooper.idleMainLooper();
        assertEquals("密码和确认密码输入不相同", ShadowToast.getTextOfLatestToast());
        assertFalse(log().contains("changePassword"));

        type(update, R.id.input_again_again, "s3cret1");
        // The reset matters because the toast expected next could otherwise already be the latest
        // one, and the wait would pass at once.
        ShadowToast.reset();
        click(update.findViewById(R.id.buttonPanel));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertEquals(-2, wrapper.login("guest"));
        assertEquals(0, wrapper.login("s3cret1"));

        View clear = fragment(activity, ClearFragment.class).getView();
        type(clear, R.id.input_again_again, "s3cret1");
        ShadowToast.reset();
        click(clear.findViewById(R.id.buttonPanel));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertEquals(0, wrapper.login("guest"));
    }

    /**
     * The click is made without idling, and the screen is destroyed before the reply arrives; the
     * test then still expects the success toast and the new password, and no crash.
     */
    @Test
    public void passwordChangeThatEndsAfterTheScreenClosedDoesNotCrash() {
        ActivityController<PasswordActivity> screen = Robolectric.buildActivity(PasswordActivity.class).setup();
        View update = fragment(screen.get(), UpdateFragment.class).getView();
        type(update, R.id.input_original, "guest");
        type(update, R.id.input_again, "s3cret1");
        type(update, R.id.input_again_again, "s3cret1");
        update.findViewById(R.id.buttonPanel).performClick();
        screen.pause().stop().destroy();
        // Waits until the controller has logged the request, then settles so the reply handling
        // after destruction has run before the toast is checked.
        waitUntil(() -> log().contains("changePassword"));
        AppDriver.settle();
        ShadowLooper.idleMainLooper();
        assertEquals(screen.get().getString(R.string.equipment_fragment_setup_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals(0, wrapper.login("s3cret1"));
    }

    /**
     * The first schedule row is set from 08:15 to 18:30 and switched on; confirm must send it as
     * one on item and one off item, with seconds always 0, and set scheduletaskflag to on, while
     * cancel sends schDown and sets it off.
     */
    @Test
    public void scheduleIsSentThenTurnedOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduledActivity.class)
                .putExtra("pid", PID);
        ScheduledActivity activity = Robolectric.buildActivity(ScheduledActivity.class, intent).setup().get();
        View row = activity.findViewById(R.id.timing1_layout);
        click(row.findViewById(R.id.timing_begin_time));
        // The time popup has on and off pickers for hours and minutes; the values are set directly
        // and then confirmed into the row.
        View popup = latestPopup();
        ((android.widget.NumberPicker) popup.findViewById(R.id.on_picker_hour)).setValue(8);
        ((android.widget.NumberPicker) popup.findViewById(R.id.on_picker_minute)).setValue(15);
        ((android.widget.NumberPicker) popup.findViewById(R.id.off_picker_hour)).setValue(18);
        ((android.widget.NumberPicker) popup.findViewById(R.id.off_picker_minute)).setValue(30);
        click(popup.findViewById(R.id.mtv_popup_window_determine));
        click(row.findViewById(R.id.timing_switch));

        click(activity.findViewById(R.id.btn_schedule_confirm));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertTrue(log(), log().contains("standin: schUp {\"items\":["
                + "{\"action\":\"on\",\"hour\":\"8\",\"minute\":\"15\",\"second\":\"0\"},"
                + "{\"action\":\"off\",\"hour\":\"18\",\"minute\":\"30\",\"second\":\"0\"}]}"));
        assertEquals("on", property("scheduletaskflag"));

        ShadowToast.reset();
        click(activity.findViewById(R.id.btn_schedule_cancel));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertTrue(log().contains("standin: schDown"));
        assertEquals("off", property("scheduletaskflag"));
    }

    /**
     * Rows 2 and 3 are switched on and row 1 is left off, so the sent list holds four items in row
     * order and none for row 1.
     */
    @Test
    public void scheduleSendsOnlyTheSwitchedOnSegments() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduledActivity.class)
                .putExtra("pid", PID);
        ScheduledActivity activity = Robolectric.buildActivity(ScheduledActivity.class, intent).setup().get();
        segment(activity, R.id.timing2_layout, 8, 12);
        segment(activity, R.id.timing3_layout, 14, 18);

        click(activity.findViewById(R.id.btn_schedule_confirm));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertTrue(log(), log().contains("standin: schUp {\"items\":["
                + "{\"action\":\"on\",\"hour\":\"8\",\"minute\":\"0\",\"second\":\"0\"},"
                + "{\"action\":\"off\",\"hour\":\"12\",\"minute\":\"0\",\"second\":\"0\"},"
                + "{\"action\":\"on\",\"hour\":\"14\",\"minute\":\"0\",\"second\":\"0\"},"
                + "{\"action\":\"off\",\"hour\":\"18\",\"minute\":\"0\",\"second\":\"0\"}]}"));

        // The app's database outlives this test: the segments are switched off again for the others.
        ShadowToast.reset();
        // Cancelling clears the switched-on rows saved by the app, so the later schedule tests
        // start from no rows switched on.
        click(activity.findViewById(R.id.btn_schedule_cancel));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
    }

    @Test
    public void controllerListShowsTheSearchAndATapChoosesIt() throws Exception {
        AppDriver.wifiOnLoopback();
        ChoiceEvent[] chosen = new ChoiceEvent[1];
        // A bus subscriber standing in for the equipment tab, capturing the ChoiceEvent that a tap
        // on a row posts; it is unregistered in finally.
        Object tab = new Object() {
            @EventSubscribe
            public void event(ChoiceEvent event) {
                chosen[0] = event;
            }
        };
        BusFactory.getBus().register(tab);
        try {
            EquipmentActivity activity = Robolectric.buildActivity(EquipmentActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.mrv_equipment_activity);
            // The list fills from the search thread; it is laid out only after the single
            // controller arrives, so a view holder exists for position 0.
            waitUntil(() -> list.getAdapter().getItemCount() == 1);
            layOut(list);
            View row = list.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Stand-in", text(row, R.id.tv_equipment_activity_item_name));
            assertEquals(address, text(row, R.id.tv_equipment_activity_item_ip));
            // Width and height are shown as width*height, here 128*64 for the controller's panel.
            assertEquals("128*64", text(row, R.id.tv_equipment_activity_item_size));

            // Tapping the row posts the chosen pid together with the search results holding that
            // controller, and closes the list.
            click(row);
            assertEquals(PID, chosen[0].getChoice());
            assertEquals(PID, chosen[0].getSearchCards().elements().nextElement().getPid());
            assertTrue(activity.isFinishing());
        } finally {
            BusFactory.getBus().unregister(tab);
        }
    }

    /**
     * The slider position 10 reaches the controller as brightness 160, so each step counts 16, and
     * the mode becomes manual.
     */
    @Test
    public void manualBrightnessSendsTheSlidLevel() {
        BrightnessActivity activity = brightness();
        View manual = fragment(activity, BrightnessManualFragment.class).getView();
        ((SeekBar) manual.findViewById(R.id.sb_brightness_manual_fragment)).setProgress(10);
        click(manual.findViewById(R.id.mtv_brightness_manual_fragment_determine));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertEquals("160", property("brightness"));
        assertEquals("manual", property("brightnessmode"));
    }

    @Test
    public void timedBrightnessSendsTheHalfHourPlan() {
        // The plan depends on the phone's time of day: a zone where it is 08:10 now (slot 16).
        TimeZone zone = TimeZone.getDefault();
        // Minutes since midnight UTC, from 0 to 1439.
        long minute = System.currentTimeMillis() / 60000 % 1440;
        // Offset that brings the local minute to 490 (08:10), wrapped into 0–1439 so it is never
        // negative; for example at 05:00 UTC the minute is 300 and the offset 190, giving
        // GMT+03:10.
        long offset = ((8 * 60 + 10 - minute) % 1440 + 1440) % 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT+%02d:%02d", offset / 60, offset % 60)));
        try {
            BrightnessActivity activity = brightness();
            View timed = fragment(activity, BrightnessAutomaticFragment.class).getView();
            // Three points: 06:30 at level 3, 13:00 at level 9 and 21:30 at level 14.
            timePoint(timed, R.id.cb_brightness_automatic_fragment_1, R.id.btn_brightness_automatic_fragment_1,
                    R.id.sb_brightness_automatic_fragment_1, 6, 1, 3);
            timePoint(timed, R.id.cb_brightness_automatic_fragment_2, R.id.btn_brightness_automatic_fragment_2,
                    R.id.sb_brightness_automatic_fragment_2, 13, 0, 9);
            timePoint(timed, R.id.cb_brightness_automatic_fragment_3, R.id.btn_brightness_automatic_fragment_3,
                    R.id.sb_brightness_automatic_fragment_3, 21, 1, 14);
            assertEquals("06:30", text(timed, R.id.btn_brightness_automatic_fragment_1));

            click(timed.findViewById(R.id.mtv_brightness_automatic_fragment));
            waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
            // Up to now the level of the latest point passed (06:30), each later point its own,
            // and no level in the other slots; the controller holds each level until the next.
            String[] plan = new String[48];
            Arrays.fill(plan, "\"\"");
            // Slots 0 to 16 inclusive (up to now, 08:10) take the 06:30 point's level 3, sent as
            // 48; levels are sent as level×16, so 9 gives 144 and 14 gives 224.
            Arrays.fill(plan, 0, 17, "\"48\"");
            plan[26] = "\"144\"";
            plan[43] = "\"224\"";
            assertTrue(log(), log().contains("standin: changeBrightnessHalfHour {\"items\":["
                    + String.join(",", plan) + "]}"));
            // The controller condenses the slots into the times where the level changes; the slots
            // before 06:30 also hold 48, so its plan starts at 00:00.
            assertTrue(log(), log().contains("standin: brightness plan 00:00 48, 13:00 144, 21:30 224\n"));
            assertEquals("custom", property("brightnessmode"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Sending again after both points are unticked must clear the controller's plan rather than
     * keep the earlier slots.
     */
    @Test
    public void timedBrightnessSentAgainWithoutItsPointsSetsNoSlot() {
        BrightnessActivity activity = brightness();
        View timed = fragment(activity, BrightnessAutomaticFragment.class).getView();
        timePoint(timed, R.id.cb_brightness_automatic_fragment_1, R.id.btn_brightness_automatic_fragment_1,
                R.id.sb_brightness_automatic_fragment_1, 13, 0, 9);
        timePoint(timed, R.id.cb_brightness_automatic_fragment_2, R.id.btn_brightness_automatic_fragment_2,
                R.id.sb_brightness_automatic_fragment_2, 21, 1, 14);
        click(timed.findViewById(R.id.mtv_brightness_automatic_fragment));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        // The first send has to be applied before the points are turned off; otherwise the later
        // plan check could pass with no earlier plan at all.
        assertTrue(log(), log().contains("standin: changeBrightnessHalfHour"));

        // Both points are turned off and the schedule sent again: no slot is set any more.
        click(timed.findViewById(R.id.cb_brightness_automatic_fragment_1));
        click(timed.findViewById(R.id.cb_brightness_automatic_fragment_2));
        ShadowToast.reset();
        click(timed.findViewById(R.id.mtv_brightness_automatic_fragment));
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertTrue(log(), log().contains("standin: brightness plan none\n"));
    }

    @Test
    public void remoteControlDrivesTheController() {
        // The screen tab's selected screen holds two programs.
        ScreenFragment.screen = new BxScreen();
        ScreenFragment.screen.getmProgramList().getProgramList().add(new BxProgram());
        ScreenFragment.screen.getmProgramList().getProgramList().add(new BxProgram());
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteControlActivity.class)
                    .putExtra("brightness", "16").putExtra("volume", "50").putExtra("pid", PID)
                    .putExtra("powerOnOff", "1");
            RemoteControlActivity activity = Robolectric.buildActivity(RemoteControlActivity.class, intent)
                    .setup().get();
            // Each remote() call clicks one key and waits for its command in the controller log;
            // only the power and lock keys also wait for the success toast.
            String ok = activity.getString(R.string.equipment_fragment_setup_successfully);
            remote(activity, R.id.iv_power_switch, "turnOnOff {\"screenonoffstatus\":\"off\"}");
            waitForToast(ok);
            assertEquals("off", property("screenonoffstatus"));
            remote(activity, R.id.iv_power_switch, "turnOnOff {\"screenonoffstatus\":\"on\"}");
            waitForToast(ok);
            assertEquals("on", property("screenonoffstatus"));

            // The screen was opened at brightness 16; one step down shows 15 and is sent as 240
            // (15×16), and the step back up to 16 is sent as 255.
            remote(activity, R.id.iv_bright_down, "changeBrightness {\"brightness\":\"240\"}");
            assertEquals("15", text(activity.getWindow().getDecorView(), R.id.tv_bright_value));
            remote(activity, R.id.iv_bright_up, "changeBrightness {\"brightness\":\"255\"}");
            remote(activity, R.id.iv_volume_up, "changeVolume {\"volume\":\"51\"}");
            remote(activity, R.id.iv_volume_down, "changeVolume {\"volume\":\"50\"}");
            assertEquals("50", text(activity.getWindow().getDecorView(), R.id.tv_volume_value));

            // Program up from the start locks program_1, and the lock key then unlocks it;
            // brightness still reads 255 from the earlier step.
            remote(activity, R.id.iv_program_up,
                    "lockProgram {\"programname\":\"program_1\",\"programlockedstatus\":\"on\"}");
            waitForToast(ok);
            assertEquals("on", property("programlockedstatus"));
            remote(activity, R.id.iv_lock_switch,
                    "lockProgram {\"programname\":\"program_1\",\"programlockedstatus\":\"off\"}");
            waitForToast(ok);
            assertEquals("off", property("programlockedstatus"));
            assertEquals("255", property("brightness"));
        } finally {
            ScreenFragment.screen = null;
        }
    }

    /**
     * Muting sends volume 0; a volume-down while muted sends 49; muting again must send 0 again,
     * and the controller ends at 0.
     */
    @Test
    public void remoteControlMutesAgainAfterTheVolumeWasTurnedDownWhileMuted() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteControlActivity.class)
                .putExtra("brightness", "16").putExtra("volume", "50").putExtra("pid", PID)
                .putExtra("powerOnOff", "1");
        RemoteControlActivity activity = Robolectric.buildActivity(RemoteControlActivity.class, intent)
                .setup().get();
        remote(activity, R.id.iv_voice_switch, "changeVolume {\"volume\":\"0\"}");
        remote(activity, R.id.iv_volume_down, "changeVolume {\"volume\":\"49\"}");
        remote(activity, R.id.iv_voice_switch, "changeVolume {\"volume\":\"0\"}");
        assertEquals("0", property("volume"));
    }

    @Test
    public void screenParametersNeedThePasswordThenAreApplied() {
        // Switches the app to Russian, which the applied parameters must carry to the controller
        // as language RU.
        MultiLanguages.setAppLanguage(RuntimeEnvironment.getApplication(), new Locale("ru"));
        Activity tab = Robolectric.buildActivity(Activity.class).setup().get();
        // EquipmentFragment, command 5, for a Y08A card (a type whose rotation can be set).
        AuthorityPopup authority = new AuthorityPopup(tab, tab.getString(R.string.password))
                .setScreenAngle("0")
                .setScreenHeight(64)
                .setScreenWidth(128)
                .setScreenIp(address)
                .setScreenControllerType("Y08A")
                .setScreenPID(PID);
        authority.showPopupWindow();
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.met_comm_password)).setText("wrong");
        click(popup.findViewById(R.id.mtv_popup_window_determine));
        // A wrong password only shows the hint and starts nothing; the check runs off the main
        // thread, hence the wait.
        waitUntil(() -> popup.findViewById(R.id.tv_password_hint).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(tab).getNextStartedActivity());

        ((EditText) popup.findViewById(R.id.met_comm_password)).setText("guest");
        click(popup.findViewById(R.id.mtv_popup_window_determine));
        Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the first started intent, since
        // getNextStartedActivity takes it out of the queue.
        waitUntil(() -> (started[0] = shadowOf(tab).getNextStartedActivity()) != null);
        assertEquals(ScreenParticipateActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(128, started[0].getIntExtra("width", 0));
        assertEquals("Y08A", started[0].getStringExtra("screenTypeValue"));

        ScreenParticipateActivity screen = Robolectric.buildActivity(ScreenParticipateActivity.class, started[0])
                .setup().get();
        ((EditText) screen.findViewById(R.id.met_new_screen_activity_screen_width)).setText("256");
        ((EditText) screen.findViewById(R.id.met_new_screen_activity_screen_height)).setText("96");
        click(screen.findViewById(R.id.tv_rotation_angle));
        View angles = latestPopup();
        RecyclerView list = angles.findViewById(R.id.recyclerview);
        // The angle popup's list must be measured and laid out before a view holder can be found;
        // position 1 is 90°.
        layOut(angles);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rtn_item));
        click(angles.findViewById(R.id.mtv_popup_window_determine));
        assertEquals("90°", ((TextView) screen.findViewById(R.id.tv_rotation_angle)).getText().toString());

        click(screen.findViewById(R.id.mtv_new_screen_activity_determine));
        waitForToast(screen.getString(R.string.equipment_fragment_setup_successfully));
        // Reloads the controller's properties to check that the new size and rotation were
        // applied.
        Y2Properties p = wrapper.reloadProperties();
        assertEquals(256, p.getWidth());
        assertEquals(96, p.getHeight());
        assertEquals("90", p.getscreenRotation());
        assertTrue(log(), log().contains("standin: changeScreenLanguage {\"language\":\"RU\"}"));
    }

    /**
     * A three-letter name or a seven-character password each keeps the send button disabled;
     * LedHall with eight characters enables it.
     */
    @Test
    public void wifiAccessPointIsSentOnlyWhenLongEnough() throws Exception {
        AppDriver.wifiOnLoopback();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConfigActivity.class)
                .putExtra("ip", "127.0.0.1").putExtra("barcode", "STDIN2300001").putExtra("pid", PID);
        WifiConfigActivity activity = Robolectric.buildActivity(WifiConfigActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.editName);
        EditText password = activity.findViewById(R.id.editPassword);
        View send = activity.findViewById(R.id.buttonPanel);
        name.setText("Led");
        password.setText("12345678");
        assertFalse(send.isEnabled());
        name.setText("LedHall");
        password.setText("1234567");
        assertFalse(send.isEnabled());

        password.setText("12345678");
        assertTrue(send.isEnabled());
        click(send);
        waitForToast(activity.getString(R.string.equipment_fragment_setup_successfully));
        assertEquals("LedHall", property("apssid"));
        // The access point's new name is read back, and the logged command must carry both the
        // name and the password.
        assertTrue(log(), log().contains("standin: setApProperty {\"ssid\":\"LedHall\",\"password\":\"12345678\""));
    }

    @Test
    public void wifiAccessPointWithoutAReplyIsReportedAsFailed() throws Exception {
        AppDriver.wifiOnLoopback();
        // Another card's pid: the stand-in does not answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConfigActivity.class)
                .putExtra("ip", "127.0.0.1").putExtra("barcode", "STDIN2300001").putExtra("pid", "00000000");
        WifiConfigActivity activity = Robolectric.buildActivity(WifiConfigActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.editName)).setText("LedHall");
        ((EditText) activity.findViewById(R.id.editPassword)).setText("12345678");
        click(activity.findViewById(R.id.buttonPanel));
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.equipment_fragment_setup_failed), ShadowToast.getTextOfLatestToast());
        // The access point keeps the controller's starting name, so nothing was changed.
        assertEquals("standin", property("apssid"));
    }

    // ------------------------------------------------------------------------------ helpers

    private String log() {
        // Decodes the whole log so far on each call, so a search may find lines left by earlier
        // commands of the same test.
        return new String(applied.toByteArray(), StandardCharsets.UTF_8);
    }

    private String property(String name) {
        // A fresh read of every property; String.valueOf turns a missing key into the text null
        // instead of throwing.
        Map<?, ?> all = wrapper.reloadProperties().orig();
        return String.valueOf(all.get(name));
    }

    /** The brightness screen, as EquipmentFragment opens it. */
    private static BrightnessActivity brightness() {
        // Only the pid is passed, as EquipmentFragment opens the brightness screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrightnessActivity.class)
                .putExtra("pid", PID);
        return Robolectric.buildActivity(BrightnessActivity.class, intent).setup().get();
    }

    /**
     * Returns the first fragment of the given type held by the activity's manager, or fails the
     * test if there is none.
     */
    private static Fragment fragment(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * The screen's inputs are InputLayout views; the text goes into their inner editText field.
     */
    private static void type(View parent, int inputId, String text) {
        ((InputLayout) parent.findViewById(inputId)).editText.setText(text);
    }

    /** The content of the popup shown last. */
    private static View latestPopup() {
        // Idles first so a popup posted by the preceding click is shown before it is looked up.
        ShadowLooper.idleMainLooper();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** A tap; then the main looper runs (ButterKnife's click debounce is released there). */
    private static void click(View view) {
        // Idling after each tap lets the next tap on the same kind of view be accepted.
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * An exact 720x1280 measure and layout, so a RecyclerView binds its rows when no window lays
     * it out.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    /**
     * Matches the latest toast exactly, so callers reset the toast first whenever the same text
     * may already be showing.
     */
    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper until the condition holds: the screens work on pool threads. */
    private void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 seconds and polls every 20 ms, running the main looper before each
        // check so replies posted back from pool threads are handled.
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
        // The failure message includes the latest toast and the controller log, the two places the
        // outcome can be seen.
        throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast()
                + "; controller: " + log());
    }

    /**
     * Reads a TextView's current text by id within the given parent.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** One point of the timed brightness: ticked, its time picked (minute 0 = :00, 1 = :30), its level slid. */
    private static void timePoint(View fragment, int check, int time, int bar, int hour, int minute, int level) {
        // Ticks the point, opens its time popup, sets hour and half-hour index, confirms, then
        // sets its level slider.
        click(fragment.findViewById(check));
        click(fragment.findViewById(time));
        View picker = latestPopup();
        ((NumberPickerView) picker.findViewById(R.id.picker_hour)).setValue(hour);
        ((NumberPickerView) picker.findViewById(R.id.picker_minute)).setValue(minute);
        click(picker.findViewById(R.id.mtv_popup_window_determine));
        ((SeekBar) fragment.findViewById(bar)).setProgress(level);
    }

    /** Picks a segment's on and off hours (minute 0) and switches it on. */
    private static void segment(Activity activity, int row, int on, int off) {
        // Sets a schedule row to whole hours through its time popup and switches the row on; the
        // row is not sent until confirm.
        View layout = activity.findViewById(row);
        click(layout.findViewById(R.id.timing_begin_time));
        View popup = latestPopup();
        ((android.widget.NumberPicker) popup.findViewById(R.id.on_picker_hour)).setValue(on);
        ((android.widget.NumberPicker) popup.findViewById(R.id.on_picker_minute)).setValue(0);
        ((android.widget.NumberPicker) popup.findViewById(R.id.off_picker_hour)).setValue(off);
        ((android.widget.NumberPicker) popup.findViewById(R.id.off_picker_minute)).setValue(0);
        click(popup.findViewById(R.id.mtv_popup_window_determine));
        click(layout.findViewById(R.id.timing_switch));
    }

    /** A key of the remote control; then waits until the controller has applied the command. */
    private void remote(Activity activity, int key, String command) {
        // Records the log length before the click and searches from there, so a command that
        // repeats an earlier one, such as the second mute, is not matched by the earlier line.
        ShadowToast.reset();
        int before = log().length();
        click(activity.findViewById(key));
        waitUntil(() -> log().indexOf("standin: " + command, before) >= 0);
    }
}
