package com.ralmezo.ledmedia.fragment.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.equipment.activity.PasswordActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScheduledActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.ScreenParticipateActivity;
import com.ralmezo.ledmedia.fragment.equipment.activity.WifiConfigActivity;
import com.ralmezo.ledmedia.fragment.equipment.fragment.ClearFragment;
import com.ralmezo.ledmedia.fragment.equipment.fragment.UpdateFragment;
import com.ralmezo.ledmedia.fragment.equipment.popup.AuthorityPopup;
import com.ralmezo.ledmedia.fragment.equipment.view.InputLayout;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.hjq.language.MultiLanguages;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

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

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final ByteArrayOutputStream applied = new ByteArrayOutputStream();
    private ControllerStandIn controller;
    private String address;
    private Y2ScreenWrapper wrapper;

    @Before
    public void startController() throws Exception {
        controller = new ControllerStandIn(0, tmp.newFolder("controller"),
                new PrintStream(applied, true, "UTF-8"));
        StandIns.start(controller);
        address = "127.0.0.1:" + controller.getHttpPort();
        // What EquipmentFragment does once a controller is chosen.
        wrapper = Y2ScreenWrapper.getNewY2Screen().createY2Screen(address)
                .setUserNamePwd(Y2ScreenWrapper.DEF_PWD);
        CommHelper.sCommPwds.clear();
    }

    @After
    public void stopController() {
        controller.stop();
    }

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

    @Test
    public void scheduleIsSentThenTurnedOff() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduledActivity.class)
                .putExtra("pid", PID);
        ScheduledActivity activity = Robolectric.buildActivity(ScheduledActivity.class, intent).setup().get();
        View row = activity.findViewById(R.id.timing1_layout);
        click(row.findViewById(R.id.timing_begin_time));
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

    @Test
    public void screenParametersNeedThePasswordThenAreApplied() {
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
        waitUntil(() -> popup.findViewById(R.id.tv_password_hint).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(tab).getNextStartedActivity());

        ((EditText) popup.findViewById(R.id.met_comm_password)).setText("guest");
        click(popup.findViewById(R.id.mtv_popup_window_determine));
        Intent[] started = new Intent[1];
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
        layOut(angles);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rtn_item));
        click(angles.findViewById(R.id.mtv_popup_window_determine));
        assertEquals("90°", ((TextView) screen.findViewById(R.id.tv_rotation_angle)).getText().toString());

        click(screen.findViewById(R.id.mtv_new_screen_activity_determine));
        waitForToast(screen.getString(R.string.equipment_fragment_setup_successfully));
        Y2Properties p = wrapper.reloadProperties();
        assertEquals(256, p.getWidth());
        assertEquals(96, p.getHeight());
        assertEquals("90", p.getscreenRotation());
        assertTrue(log(), log().contains("standin: changeScreenLanguage {\"language\":\"RU\"}"));
    }

    @Test
    public void wifiAccessPointIsSentOnlyWhenLongEnough() throws Exception {
        // The phone's Wi-Fi address is this machine's, as on the LAN the controller is on.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(info);
        CommHelper.LOCAL_IP = null;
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
        assertTrue(log(), log().contains("standin: setApProperty {\"ssid\":\"LedHall\",\"password\":\"12345678\""));
    }

    // ------------------------------------------------------------------------------ helpers

    private String log() {
        return new String(applied.toByteArray(), StandardCharsets.UTF_8);
    }

    private String property(String name) {
        Map<?, ?> all = wrapper.reloadProperties().orig();
        return String.valueOf(all.get(name));
    }

    private static Fragment fragment(androidx.fragment.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static void type(View parent, int inputId, String text) {
        ((InputLayout) parent.findViewById(inputId)).editText.setText(text);
    }

    /** The content of the popup shown last. */
    private static View latestPopup() {
        ShadowLooper.idleMainLooper();
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return window.getContentView();
    }

    /** A tap; then the main looper runs (ButterKnife's click debounce is released there). */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 1280);
    }

    private void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper until the condition holds: the screens work on pool threads. */
    private void waitUntil(BooleanSupplier condition) {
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
        throw new AssertionError("timed out; latest toast: " + ShadowToast.getTextOfLatestToast()
                + "; controller: " + log());
    }
}
