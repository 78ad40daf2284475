/*
 * Exercises the screen tab end to end: adding, editing and deleting screens, finding a controller
 * by search, managing a screen's programs, and sending checked programs to a controller on
 * loopback. ScreenFragment is hosted in a bare FragmentActivity. Each activity it starts is taken
 * from the shadow's started-intent queue and built from that intent by startNext, and every built
 * activity is kept in started so teardown can destroy them in reverse. Tests seed data straight
 * into the Bx*DB singletons, which freshState resets with the other process-wide statics before
 * each test. App work on pool threads posts back to the main looper, so waitFor polls a condition
 * while idling that looper.
 */
package com.ralmezo.ledmedia.fragment.screen.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.wwah.common.cache.SpCache;

import com.ralmezo.ffmpeg.FFmpegCmd;
import com.ralmezo.ffmpeg.VideoInfo;
import com.ralmezo.ledmedia.AppDriver;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.db.BxClockDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPicUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxPictureDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxProgramDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTextUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxVideoUnitDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxClock;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPartition;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxPicture;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxProgram;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreenList;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxText;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTextUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideo;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxVideoUnit;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.utils.SDCardUtils;
import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;
import com.ralmezo.ledmedia.fragment.screen.activity.NewScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import standin.controller.ControllerStandIn;
import standin.controller.StandIns;

/**
 * The screen tab, hosted in a plain FragmentActivity, and the screens it opens, started with the
 * extras their caller passes. Search and send go to the controller stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenFragmentTest {
    /**
     * A per-test folder for the controller's files and for the generated picture and video.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Context ctx;
    private FragmentActivity host;
    private ScreenFragment fragment;
    private ControllerStandIn controller;
    /**
     * Every ActivityController built by showTab and startNext, in start order; teardown walks it
     * backwards.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void freshState() throws Exception {
        // process-wide singletons of the database, the screen list and the tab
        setStatic(MyApp.class, "sDaoSession", null);
        // Clearing each DB class's static instance makes getInstance build a new one after the DAO
        // session above was cleared, so no test reads another test's rows.
        for (String db : new String[]{"BxScreen", "BxProgram", "BxText", "BxTextUnit", "BxSingleText",
                "BxPicture", "BxPicUnit", "BxVideo", "BxVideoUnit", "BxClock", "BxCount", "BxLunar",
                "BxTemp", "BxHumidity", "BxDazzle", "BxAnimation", "BxDial", "BxWeather"}) {
            // The class name is built from the db package plus the entry plus "DB". Each entry
            // must therefore name an existing class with a static field called instance; otherwise
            // Class.forName or getDeclaredField throws and setup fails.
            setStatic(Class.forName("com.ralmezo.ledmedia.fragment.equipment.db." + db + "DB"), "instance", null);
        }
        // The screen list and the tab's current screen are static too. Clearing them keeps one
        // test's screens from showing up in the next.
        setStatic(BxScreenList.class, "mScreenList", null);
        ScreenFragment.screen = null;
        // The local IP, the remembered passwords and the last dismiss time are reset to their
        // starting values. The empty Hashtable means no controller password is remembered at the
        // start.
        CommHelper.LOCAL_IP = null;
        CommHelper.sCommPwds = new Hashtable<>();
        Constant.lastDismissTime = 0;
        ctx = RuntimeEnvironment.getApplication();
        // A loopback Wi-Fi address lets the app's search reach the controller on this machine.
        AppDriver.wifiOnLoopback();
        // as MainActivity makes them at start
        new File(SDCardUtils.getAvailableFileDir(ctx), "screens").mkdir();
        new File(SDCardUtils.getAvailableFileDir(ctx), "preview").mkdir();
    }

    @After
    public void closeScreensAndStopController() {
        // Work still in flight finishes first, so nothing posts into activities that are already
        // destroyed.
        AppDriver.settle();
        // the tab and the forms leave the process-wide bus before the next test
        for (int i = started.size() - 1; i >= 0; i--) {
            // Lifecycle order pause, stop, destroy. Walking backwards closes the forms before the
            // tab host that opened them, and each of them leaves the bus.
            started.get(i).pause().stop().destroy();
        }
        // Only tests that called startController have a controller.
        if (controller != null) {
            controller.stop();
        }
    }

    // ------------------------------------------------------------------------------ jobs

    @Test
    public void addScreenChecksTheSizeSavesItMakesProgramOneAndOpensTheEditor() {
        showTab();
        // With no screens saved, the empty-state view shows.
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_screen_fragment_no_data).getVisibility());

        // The title bar's right icon opens NewScreenActivity; startNext checks the intent and
        // builds the form from it.
        click(host.findViewById(R.id.iv_app_title_right));
        NewScreenActivity form = startNext(NewScreenActivity.class);

        // card type Y2 from the picker
        click(form.findViewById(R.id.mrl_new_screen_activity_equipment_type));
        Dialog picker = ShadowDialog.getLatestDialog();
        // find returns the first visible NumberPicker in the dialog's view tree.
        NumberPicker wheel = find(picker.getWindow().getDecorView(), NumberPicker.class);
        // setValueInternal is called by reflection with notify true, so the picker reports the
        // change as a user scroll would. The index is looked up in Constant.control_card_type, so
        // it follows that array's order.
        ReflectionHelpers.callInstanceMethod(wheel, "setValueInternal",
                ClassParameter.from(int.class, Arrays.asList(Constant.control_card_type).indexOf("Y2")),
                ClassParameter.from(boolean.class, true));
        // The dialog's OK button is found by its label text.
        clickButton(picker.getWindow().getDecorView(), ctx.getString(android.R.string.ok));
        assertEquals("Y2", text(form, R.id.tv_new_screen_activity_equipment_type));

        setText(form, R.id.met_new_screen_activity_screen_name, "Hall");
        // A width of 9000 is rejected with screen_params_error: nothing is saved and the form
        // stays open. The width of 256 set below is accepted.
        setText(form, R.id.met_new_screen_activity_screen_width, "9000");
        setText(form, R.id.met_new_screen_activity_screen_height, "64");
        click(form.findViewById(R.id.mtv_new_screen_activity_determine));
        assertEquals(ctx.getString(R.string.screen_params_error), ShadowToast.getTextOfLatestToast());
        assertTrue(BxScreenDB.getInstance(ctx).getAll().isEmpty());
        assertFalse(form.isFinishing());

        setText(form, R.id.met_new_screen_activity_screen_width, "256");
        click(form.findViewById(R.id.mtv_new_screen_activity_determine));
        List<BxScreen> screens = BxScreenDB.getInstance(ctx).getAll();
        assertEquals(1, screens.size());
        BxScreen saved = screens.get(0);
        assertEquals("Hall", saved.getScreenName());
        assertEquals("Y2", saved.getCardType());
        assertEquals(256, saved.getScreenWidth());
        assertEquals(64, saved.getScreenHeight());
        // Saving a new screen also creates exactly one program, named with R.string.program.
        List<BxProgram> programs = BxProgramDB.getInstance(ctx).getByScreenId(saved.getId());
        assertEquals(1, programs.size());
        assertEquals(ctx.getString(R.string.program), programs.get(0).getName());

        // The form itself starts the program editor, with the new screen's size, card type and
        // program id.
        Intent editor = shadowOf(form).getNextStartedActivity();
        assertEquals(EditingProgramsActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(256, editor.getIntExtra("width", 0));
        assertEquals(64, editor.getIntExtra("height", 0));
        assertEquals("Y2", editor.getStringExtra("screenType"));
        assertEquals((long) programs.get(0).getId(), editor.getLongExtra("programId", 0));
        // For a new screen the form passes -1 as screenPosition.
        assertEquals(-1, editor.getIntExtra("screenPosition", 0));
        assertNotNull(editor.getParcelableExtra("RichEditConfig"));
        assertTrue(form.isFinishing());

        // NewScreenEvent: the tab lists the screen
        idle();
        assertEquals("Hall", text(row(0), R.id.tv_screen_fragment_group_view_screen_name));
        // The row shows the size as width*height, for example "256*64".
        assertEquals("256*64", text(row(0), R.id.tv_screen_fragment_group_view_screen_size));
    }

    @Test
    public void editScreenNameAndSizeThenDeleteItWithItsProgramsAndFiles() throws Exception {
        BxScreen screen = saveScreen("Hall", "Y04", 128, 32, "127.0.0.1", null);
        BxProgram program = saveProgram(screen, "Program", 0, true);
        // Program files live under screens/<screen id>/programs in the app's file dir. The delete
        // check uses getParentFile, so it is the whole screen folder that must go.
        File screenDir = new File(SDCardUtils.getAvailableFileDir(ctx) + "/screens/" + screen.getId() + "/programs");
        assertTrue(screenDir.mkdirs());
        // One file is enough to show that the folder is removed together with its contents.
        assertTrue(new File(screenDir, "1.xml").createNewFile());
        showTab();

        click(row(0).findViewById(R.id.iv_screen_fragment_group_view_screen_edit));
        NewScreenActivity form = startNext(NewScreenActivity.class);
        // The edit form opens filled with the saved name and size.
        assertEquals("Hall", text(form, R.id.met_new_screen_activity_screen_name));
        assertEquals("128", text(form, R.id.met_new_screen_activity_screen_width));
        setText(form, R.id.met_new_screen_activity_screen_name, "Lobby");
        setText(form, R.id.met_new_screen_activity_screen_width, "192");
        setText(form, R.id.met_new_screen_activity_screen_height, "48");
        click(form.findViewById(R.id.mtv_new_screen_activity_determine));

        BxScreen edited = BxScreenDB.getInstance(ctx).getEntity(screen.getId());
        assertEquals("Lobby", edited.getScreenName());
        assertEquals(192, edited.getScreenWidth());
        assertEquals(48, edited.getScreenHeight());
        // An edit saves in place and opens no program editor.
        assertNull("no editor after an edit", shadowOf(form).getNextStartedActivity());
        assertTrue(form.isFinishing());
        idle();
        assertEquals("Lobby", text(row(0), R.id.tv_screen_fragment_group_view_screen_name));

        click(row(0).findViewById(R.id.iv_screen_fragment_group_view_screen_delete));
        // Delete asks first; confirm presses the alert's positive button and idles.
        confirm();
        assertTrue(BxScreenDB.getInstance(ctx).getAll().isEmpty());
        // Deleting the screen also deletes its programs from the database.
        assertNull(BxProgramDB.getInstance(ctx).getEntity(program.getId()));
        assertFalse(screenDir.getParentFile().exists());
        // Once the only screen is gone, the empty-state view comes back.
        assertEquals(View.VISIBLE, host.findViewById(R.id.rl_screen_fragment_no_data).getVisibility());
    }

    @Test
    public void searchListsTheControllerAndSavesItWithTheSizeLocked() throws Exception {
        startController();
        showTab();

        // This view opens the search popup rather than the empty form.
        click(host.findViewById(R.id.tv_screen_fragment_new_screen));
        // The search popup fills its list on the search thread: the screen waits for it.
        AppDriver.settle();
        View popup = latestPopup();
        RecyclerView list = popup.findViewById(R.id.mrv_readback_screen_reference_popup_window);
        // Waits until exactly one controller is listed and the confirm button is enabled; both
        // appear only after the search thread posts to the main looper.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && popup.findViewById(R.id.mtv_popup_window_determine).isEnabled(), 20);
        // The popup's list is measured and laid out by hand so that getChildAt returns its row.
        layout(popup);
        View item = list.getChildAt(0);
        // The row shows the card type Y5E (not the controller's name) and the size as
        // widthXheight, for example "128X64".
        assertEquals("Y5E", text(item, R.id.tv_readback_screen_reference_popup_window_item_name));
        assertEquals(address(), text(item, R.id.tv_readback_screen_reference_popup_window_item_ip));
        assertEquals("128X64", text(item, R.id.tv_readback_screen_reference_popup_window_item_size));

        click(popup.findViewById(R.id.mtv_popup_window_determine));
        NewScreenActivity form = startNext(NewScreenActivity.class);
        EditText width = form.findViewById(R.id.met_new_screen_activity_screen_width);
        assertEquals("128", width.getText().toString());
        assertEquals("64", text(form, R.id.met_new_screen_activity_screen_height));
        // locked calls the field's touch listener directly. true means the listener consumed the
        // touch, so a size read from the controller cannot be typed over.
        assertTrue("width takes no touch", locked(width));
        assertTrue("height takes no touch", locked(form.findViewById(R.id.met_new_screen_activity_screen_height)));

        click(form.findViewById(R.id.mtv_new_screen_activity_determine));
        List<BxScreen> screens = BxScreenDB.getInstance(ctx).getAll();
        assertEquals(1, screens.size());
        // The controller's pid and its host:port address are stored on the saved screen.
        assertEquals("5A0C3E71", screens.get(0).getControllerId());
        assertEquals(address(), screens.get(0).getIpAddr());
        assertEquals("Y5E", screens.get(0).getCardType());
        assertEquals(128, screens.get(0).getScreenWidth());
        assertEquals(EditingProgramsActivity.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        idle();
        // A screen found by search is named R.string.screen plus a number, for example that string
        // followed by "1" for the first.
        assertEquals(ctx.getString(R.string.screen) + "1", text(row(0), R.id.tv_screen_fragment_group_view_screen_name));
        assertEquals(address(), text(row(0), R.id.tv_screen_fragment_group_view_screen_ip));
    }

    @Test
    public void makeOpenMoveCheckAndDeletePrograms() {
        BxScreen screen = saveScreen("Hall", "Y04", 128, 32, "", null);
        showTab();
        View row = row(0);
        // The program section of the row is visible from the start, even for a screen with no IP.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_screen_fragment_group_view_program).getVisibility());

        // Each new program opens the editor straight from the host activity, with that program's
        // id.
        newProgram(row, "Morning");
        Intent editor = shadowOf(host).getNextStartedActivity();
        assertEquals(EditingProgramsActivity.class.getName(), editor.getComponent().getClassName());
        List<BxProgram> programs = programsOf(screen);
        assertEquals(1, programs.size());
        assertEquals("Morning", programs.get(0).getName());
        assertEquals((long) programs.get(0).getId(), editor.getLongExtra("programId", 0));

        // An empty name takes the default R.string.program plus the next number, for example that
        // string plus "1" at index 1.
        newProgram(row, "");
        programs = programsOf(screen);
        assertEquals("Morning", programs.get(0).getName());
        assertEquals(ctx.getString(R.string.program) + "1", programs.get(1).getName());
        assertEquals(1, programs.get(1).getIndex());
        assertEquals((long) programs.get(1).getId(), shadowOf(host).getNextStartedActivity().getLongExtra("programId", 0));

        // open the first program
        layout(host.getWindow().getDecorView());
        RecyclerView list = row.findViewById(R.id.mrv_screen_fragment_program_list);
        click(list.getChildAt(0).findViewById(R.id.ll_screen_fragment_child_view));
        editor = shadowOf(host).getNextStartedActivity();
        assertEquals((long) programs.get(0).getId(), editor.getLongExtra("programId", 0));
        // The first row opens with programPosition 0 and the screen's width of 128.
        assertEquals(0, editor.getIntExtra("programPosition", -1));
        assertEquals(128, editor.getIntExtra("width", 0));

        // check the second one only and move it up, then down again
        uncheckAll(row);
        layout(host.getWindow().getDecorView());
        View box = list.getChildAt(1).findViewById(R.id.cb_screen_fragment_child_view_select);
        assertTrue("the row's check box shows", box.isShown() && box.getWidth() > 0);
        // tap presses and clicks without idling, yet the move button must already be clickable
        // afterwards.
        tap(box);
        assertTrue(row.findViewById(R.id.iv_screen_fragment_group_view_move_upward).isClickable());
        // Moving the only checked program, the second, up swaps the indexes. programsOf sorts by
        // index, so the new order shows; moving it down restores the old order.
        click(row.findViewById(R.id.iv_screen_fragment_group_view_move_upward));
        programs = programsOf(screen);
        assertEquals(ctx.getString(R.string.program) + "1", programs.get(0).getName());
        assertEquals("Morning", programs.get(1).getName());
        click(row.findViewById(R.id.iv_screen_fragment_group_view_move_down));
        assertEquals("Morning", programsOf(screen).get(0).getName());

        // delete the checked one, then check all and delete the rest
        click(row.findViewById(R.id.iv_screen_fragment_group_view_delete_program));
        // Only the checked program is deleted, and the adapter count drops with the database.
        confirm();
        programs = programsOf(screen);
        assertEquals(1, programs.size());
        assertEquals("Morning", programs.get(0).getName());
        assertEquals(1, list.getAdapter().getItemCount());
        CheckBox all = row.findViewById(R.id.cb_screen_fragment_group_view_select);
        // If the header box is already on, one click turns it off first, so that the next click
        // turns every program on.
        if (all.isChecked()) {
            click(all);
        }
        click(all);
        for (BxProgram p : programsOf(screen)) {
            assertTrue(p.getName(), p.getIsChecked());
        }
        // With all programs checked, delete removes every remaining one.
        click(row.findViewById(R.id.iv_screen_fragment_group_view_delete_program));
        confirm();
        assertTrue(programsOf(screen).isEmpty());
    }

    @Test
    public void sendCheckedProgramsAsksForTheRightPasswordTranscodesAndPlays() throws Exception {
        startController();
        // The screen is saved with the controller's address and pid, as a search would save it.
        BxScreen screen = saveScreen("Hall", "Y5E", 128, 64, address(), "5A0C3E71");
        BxProgram first = saveProgram(screen, "Text and picture", 0, true);
        addText(first, 0, 0, 64, 32, "HELLO");
        addPicture(first, 64, 0, 64, 32, picture());
        // an analogue clock: its face is the launcher icon, drawn from a Bitmap
        BxClock clock = place(new BxClock(), first, 2, 0, 32, 32, 32);
        clock.setStyle(1);
        BxClockDB.getInstance(ctx).addEntity(clock);
        // The second program, at index 1, holds one video that fills the whole 128x64 screen.
        BxProgram second = saveProgram(screen, "Video", 1, true);
        addVideo(second, 0, 0, 128, 64, video());
        // a wrong stored password, used because the popup's "remember" box was ticked
        new SpCache(ctx, "app").put("isCommPwdCheck", true);
        // The stored password for this pid is wrong, so the first attempt fails and the password
        // popup opens.
        CommHelper.sCommPwds.put("5A0C3E71", "wrong");
        showTab();

        View send = sendPopup();
        click(send.findViewById(R.id.mtv_popup_window_determine));
        View password = waitForPopup(R.id.met_comm_password);
        TextView hint = password.findViewById(R.id.tv_password_hint);
        // The hint stays hidden until an entered password fails.
        assertEquals(View.INVISIBLE, hint.getVisibility());
        ((EditText) password.findViewById(R.id.met_comm_password)).setText("wrong again");
        click(password.findViewById(R.id.mtv_popup_window_determine));
        // A wrong entry shows "Wrong password", and nothing reaches the controller.
        waitFor(() -> hint.getVisibility() == View.VISIBLE, 20);
        assertEquals("Wrong password", hint.getText().toString());
        assertTrue(controller.getPlaying().isEmpty());
        ((EditText) password.findViewById(R.id.met_comm_password)).setText("guest");
        click(password.findViewById(R.id.mtv_popup_window_determine));

        String sent = ctx.getString(R.string.screen_fragment_send_successfully);
        // Transcoding the video can take a long time, hence the 120-second limit.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()), 120);
        // After a successful send, the right password replaces the wrong one remembered for this
        // pid.
        assertEquals("guest", CommHelper.sCommPwds.get("5A0C3E71"));

        List<String> playing = controller.getPlaying();
        String all = String.join("\n", playing);
        // Four playing areas are expected: text, picture and clock from the first program, and the
        // video from the second.
        assertEquals(all, 4, playing.size());
        // The lines are grouped by the text before their first colon. Exactly two groups are
        // expected, matching the two programs sent.
        assertEquals(all, 2, playing.stream().map(l -> l.substring(0, l.indexOf(':'))).distinct().count());
        // Both the text area and the picture area arrive as textPanel lines with a file under
        // share, each at its own position and size.
        assertTrue(all, playing.get(0).contains("textPanel unitType=text 0,0 64x32 [share/"));
        assertTrue(all, playing.get(1).contains("textPanel unitType=image 64,0 64x32 [share/"));
        // The clock face is sent as one PNG under share whose name is lowercase hex.
        assertTrue(all, playing.get(2).matches(".*clockPanel 0,32 32x32 \\[share/[0-9a-f]+\\.png\\]"));
        assertTrue(all, playing.get(3).contains("videoPanel 0,0 128x64 [share/"));
        // Pulls the share/ path out of the brackets so the uploaded video can be probed.
        String video = playing.get(3).replaceAll(".*\\[(share/[^\\]]+)\\].*", "$1");
        VideoInfo info = FFmpegCmd.getVideoInfo(new File(controller.getFolder(), video).getPath());
        // a 128x64 area is coded at 320x176 (ScreenFragment.send)
        assertEquals(320, info.width);
        assertEquals(176, info.height);
    }

    @Test
    public void sendWithNoProgramCheckedSendsNothing() throws Exception {
        startController();
        BxScreen screen = saveScreen("Hall", "Y5E", 128, 64, address(), "5A0C3E71");
        BxProgram program = saveProgram(screen, "Text", 0, true);
        addText(program, 0, 0, 64, 32, "HELLO");
        showTab();
        // Unchecking through the header box also clears isChecked in the database, as the next
        // line asserts.
        uncheckAll(row(0));
        assertFalse(BxProgramDB.getInstance(ctx).getEntity(program.getId()).getIsChecked());

        View send = sendPopup();
        click(send.findViewById(R.id.mtv_popup_window_determine));
        String none = ctx.getString(R.string.choose_no_program);
        waitFor(() -> none.equals(ShadowToast.getTextOfLatestToast()), 20);
        assertTrue(controller.getPlaying().isEmpty());
        // No lists folder means no playlist was written at all, not just that nothing plays.
        assertFalse(new File(controller.getFolder(), "lists").exists());
    }

    @Test
    public void textAreaWithTwoUnitsSendsEachUnitsPagesOnce() throws Exception {
        startController();
        BxScreen screen = saveScreen("Hall", "Y5E", 128, 64, address(), "5A0C3E71");
        BxProgram program = saveProgram(screen, "Two texts", 0, true);
        long text = addText(program, 0, 0, 64, 32, "HELLO");
        // A second unit at order 1, single-line, in the same text area.
        addUnit(text, 1, "WORLD", true);
        CommHelper.sCommPwds.put("5A0C3E71", "guest");
        showTab();

        sendAndWaitForSuccess();
        // one page for each unit, not the first unit's page again with the second
        String xml = programXml();
        // split yields one more piece than there are matches, hence the minus one. A count of 2
        // means one page per unit.
        assertEquals(xml, 2, xml.split("<imageUnit ").length - 1);
    }

    @Test
    public void textAreaWithABorderThickerThanItsRoomStillSendsTheProgram() throws Exception {
        startController();
        BxScreen screen = saveScreen("Hall", "Y5E", 128, 64, address(), "5A0C3E71");
        BxProgram program = saveProgram(screen, "Border", 0, true);
        // A border 8 high inside an area only 12 high; the send must still succeed.
        BxText text = BxTextDB.getInstance(ctx).getEntity(addText(program, 0, 0, 32, 12, "HELLO"));
        text.setEnableBorders(true);
        text.setBordersHeight(8);
        BxTextDB.getInstance(ctx).updateEntity(text);
        CommHelper.sCommPwds.put("5A0C3E71", "guest");
        showTab();

        sendAndWaitForSuccess();
        // The program still plays, with its one area.
        assertEquals(1, controller.getPlaying().size());
    }

    @Test
    public void manualWeatherWhoseImageIsGoneStillSendsTheProgram() throws Exception {
        startController();
        BxScreen screen = saveScreen("Hall", "Y5E", 128, 64, address(), "5A0C3E71");
        BxProgram program = saveProgram(screen, "Weather", 0, true);
        File image = new File(picture());
        // A manual-update weather area whose local image is deleted before sending; the send must
        // still succeed with the single area.
        BxWeather weather = place(new BxWeather(), program, 0, 0, 0, 128, 32);
        weather.setUpdateType("manuel");
        weather.setLocalPath(image.getPath());
        BxWeatherDB.getInstance(ctx).addEntity(weather);
        assertTrue(image.delete());
        CommHelper.sCommPwds.put("5A0C3E71", "guest");
        showTab();

        sendAndWaitForSuccess();
        assertEquals(1, controller.getPlaying().size());
    }

    // --------------------------------------------------------------------------- helpers

    /** Confirms the send popup and waits for the success toast. */
    private void sendAndWaitForSuccess() throws Exception {
        // Confirms the popup sendPopup opened after its search has found the controller.
        click(sendPopup().findViewById(R.id.mtv_popup_window_determine));
        String sent = ctx.getString(R.string.screen_fragment_send_successfully);
        // A 60-second limit for the send thread to post its success toast.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()), 60);
    }

    private void startController() throws Exception {
        // Port 0 and a per-test folder; callers read the real port through address().
        controller = new ControllerStandIn(0, tmp.newFolder("controller"), System.out);
        StandIns.start(controller);
    }

    private String address() {
        // Host and HTTP port in the same form the saved screens and the search results use.
        return "127.0.0.1:" + controller.getHttpPort();
    }

    private void showTab() {
        // setup takes the host through create, start and resume, so the fragment is added to a
        // live activity.
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        started.add(c);
        host = c.get();
        fragment = new ScreenFragment();
        // commitNow adds the fragment synchronously; idle then runs whatever it posted.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
    }

    /** The send button of the floating bar, then the popup's search finding the stand-in. */
    private View sendPopup() throws Exception {
        // The send button is the floating bar's second child and is found by position, so a change
        // in the bar's child order breaks this.
        click(((ViewGroup) host.findViewById(R.id.mll_screen_fragment)).getChildAt(1));
        AppDriver.settle();
        View popup = latestPopup();
        // The confirm button is enabled only once the popup's search has found a controller.
        waitFor(() -> popup.findViewById(R.id.mtv_popup_window_determine).isEnabled(), 20);
        return popup;
    }

    private void newProgram(View row, String name) {
        click(row.findViewById(R.id.mtv_screen_fragment_group_view_new_programs));
        View popup = latestPopup();
        ((EditText) popup.findViewById(R.id.met_new_programs_popup_window_program_name)).setText(name);
        click(popup.findViewById(R.id.mtv_popup_window_determine));
        idle();
    }

    /** The header check box: on (all checked), then off (none checked). */
    private void uncheckAll(View row) {
        CheckBox all = row.findViewById(R.id.cb_screen_fragment_group_view_select);
        // If the box is off, one click turns everything on first, so the second click always turns
        // everything off.
        if (!all.isChecked()) {
            click(all);
        }
        click(all);
        idle();
    }

    private List<BxProgram> programsOf(BxScreen screen) {
        List<BxProgram> programs = new ArrayList<>(BxProgramDB.getInstance(ctx).getByScreenId(screen.getId()));
        // Sorts by index, so callers do not depend on the order getByScreenId returns.
        programs.sort((a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
        return programs;
    }

    private BxScreen saveScreen(String name, String card, int w, int h, String ip, String pid) {
        BxScreen s = new BxScreen();
        s.setScreenName(name);
        s.setCardType(card);
        s.setScreenWidth(w);
        s.setScreenHeight(h);
        s.setColorMode(255);
        s.setIpAddr(ip);
        s.setAngle("0");
        s.setControllerId(pid);
        // addEntity returns the new row id, which is stored back so the entity can serve as a key
        // for programs.
        s.setId(BxScreenDB.getInstance(ctx).addEntity(s));
        return s;
    }

    private BxProgram saveProgram(BxScreen screen, String name, int index, boolean checked) {
        BxProgram p = new BxProgram();
        p.setName(name);
        // The program takes its screen's id and the screen's width and height.
        p.setScreenIndex(screen.getId());
        p.setProgramWidth(screen.getScreenWidth());
        p.setProgramHeight(screen.getScreenHeight());
        p.setIndex(index);
        p.setIsChecked(checked);
        p.setId(BxProgramDB.getInstance(ctx).addEntity(p));
        return p;
    }

    /**
     * Sets the position, size, z order and owning program; the caller still saves the area to its
     * own DB.
     */
    private static <T extends BxPartition> T place(T area, BxProgram program, int z, int x, int y, int w, int h) {
        area.setX(x);
        area.setY(y);
        area.setZOrder(z);
        area.setWidth(w);
        area.setHeight(h);
        area.setProgramId(program.getId());
        return area;
    }

    /** As EditingProgramsActivity.createTextPartition saves a text area. */
    private long addText(BxProgram program, int x, int y, int w, int h, String content) {
        // Text areas are placed at z order 0.
        long id = BxTextDB.getInstance(ctx).addEntity(place(new BxText(), program, 0, x, y, w, h));
        addUnit(id, 0, content, false);
        return id;
    }

    /** A unit (row) of a text area; a further one after addText's is single-line. */
    private void addUnit(long textId, int order, String content, boolean singleLine) {
        RichEditConfig config = new RichEditConfig();
        config.setFontName(ctx.getString(R.string.default_font));
        config.setContentText(content);
        config.setFontColor(Color.RED);
        config.setBackColor(0);
        config.setFontSize(16);
        config.setRowSpacing(1);
        config.setSingleLine(singleLine);
        // The unit is built from the config, and font size 16 is set on the unit as well.
        BxTextUnit unit = new BxTextUnit(config);
        unit.setOrder(order);
        unit.setFontSize(16);
        unit.setTextId(textId);
        unit.setDisplayEffects(5);
        BxTextUnitDB.getInstance(ctx).addEntity(unit);
    }

    /** The program files the controller holds. */
    private String programXml() throws Exception {
        StringBuilder xml = new StringBuilder();
        // Concatenates every file under programs, so that a test can count elements across all of
        // them.
        for (File f : new File(controller.getFolder(), "programs").listFiles()) {
            xml.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
        }
        return xml.toString();
    }

    /** As EditingProgramsActivity.createPicturePartition saves a picture area. */
    private void addPicture(BxProgram program, int x, int y, int w, int h, String path) {
        // Picture areas sit at z order 1; the local path and the send path are the same file.
        long id = BxPictureDB.getInstance(ctx).addEntity(place(new BxPicture(), program, 1, x, y, w, h));
        BxPicUnit unit = new BxPicUnit();
        unit.setOrder(0);
        unit.setLocalPath(path);
        unit.setSendPath(path);
        unit.setPictureId(id);
        BxPicUnitDB.getInstance(ctx).addEntity(unit);
    }

    /** As EditingProgramsActivity.createVideoPartition saves a video area. */
    private void addVideo(BxProgram program, int x, int y, int w, int h, String path) {
        long id = BxVideoDB.getInstance(ctx).addEntity(place(new BxVideo(), program, 0, x, y, w, h));
        BxVideoUnit unit = new BxVideoUnit();
        unit.setOrder(0);
        unit.setLocalPath(path);
        unit.setVideoId(id);
        BxVideoUnitDB.getInstance(ctx).addEntity(unit);
    }

    private String picture() throws Exception {
        File f = tmp.newFile("photo.png");
        // A 96x48 solid blue PNG, larger than the 64x32 picture area it fills.
        Bitmap bitmap = Bitmap.createBitmap(96, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    private String video() throws Exception {
        File f = new File(tmp.getRoot(), "clip.mp4");
        // Requires an ffmpeg executable on the PATH. It renders a 1-second 320x240 test pattern at
        // 10 fps, so 10 frames.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi",
                "-i", "testsrc=duration=1:size=320x240:rate=10", f.getPath()).inheritIO().start();
        // Any exit code other than 0 fails the test before a send is attempted.
        assertEquals(0, p.waitFor());
        return f.getPath();
    }

    private <T> T startNext(Class<T> type) {
        // Takes the next intent the host started and removes it from the queue; the class-name
        // check catches a different screen opening.
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends android.app.Activity> a = (Class<? extends android.app.Activity>) type;
        // Kept in started so teardown destroys it.
        ActivityController<? extends android.app.Activity> c = Robolectric.buildActivity(a, intent).setup();
        started.add(c);
        return type.cast(c.get());
    }

    private View row(int position) {
        RecyclerView list = host.findViewById(R.id.mrv_screen_fragment_screen_list);
        // Lays the whole window out at 480x1600, so the RecyclerView creates its child views and
        // getChildAt returns the row at that position.
        layout(host.getWindow().getDecorView());
        return list.getChildAt(position);
    }

    private View latestPopup() {
        idle();
        // The most recent popup the application showed; the idle before it lets a posted show run
        // first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup.getContentView();
    }

    private View waitForPopup(int id) throws Exception {
        View[] found = new View[1];
        waitFor(() -> {
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // Requires a showing popup that contains the given view, so an earlier popup such as
            // the send popup is not taken for the password popup.
            if (popup != null && popup.isShowing() && popup.getContentView().findViewById(id) != null) {
                found[0] = popup.getContentView();
            }
            return found[0] != null;
        }, 20);
        return found[0];
    }

    private void confirm() {
        // The latest alert dialog is the confirmation the delete button just opened.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        idle();
    }

    /** A click, then the main looper (ButterKnife lets the next click through from there). */
    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void tap(View v) {
        // Pressed state is set around the click, and, unlike click, the looper is not idled.
        v.setPressed(true);
        v.performClick();
        v.setPressed(false);
    }

    /** The field's touch listener swallows a touch before the field sees it. */
    private static boolean locked(View v) {
        long t = SystemClock.uptimeMillis();
        View.OnTouchListener listener = shadowOf(v).getOnTouchListener();
        // A touch at 1,1 is enough, because only whether the listener consumes it matters.
        return listener != null && listener.onTouch(v, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    private static void layout(View root) {
        // Exact 480x1600 specs, so every child is measured within a fixed window size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's pool threads post to it). */
    private static void waitFor(BooleanSupplier condition, int seconds) throws InterruptedException {
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (!condition.getAsBoolean()) {
            // Fails once the deadline has passed. The 20 ms sleep between idles gives the pool
            // threads time to post.
            assertTrue("timed out", System.nanoTime() < end);
            idle();
            Thread.sleep(20);
        }
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void setText(android.app.Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, returning the first visible match; hidden views are skipped.
        if (type.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T t = find(((ViewGroup) root).getChildAt(i), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static void clickButton(View root, String label) {
        // contentEquals compares against the CharSequence from getText. Every matching TextView in
        // the tree is clicked, not only the first.
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                clickButton(((ViewGroup) root).getChildAt(i), label);
            }
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        // setAccessible allows writing private static fields; the null target means the static
        // field is set.
        f.setAccessible(true);
        f.set(null, value);
    }
}
