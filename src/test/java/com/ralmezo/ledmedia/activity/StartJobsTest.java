/*
 * Drives the app's start-up paths through AppDriver under Robolectric, the way a user meets them.
 * Each test either launches MainActivity fresh or uses home() to mark the privacy popup as already
 * accepted and wait for HomeActivity. It then taps views by id and checks the next started
 * activity, the latest toast, stored preferences, the clipboard or what the ControllerStandIn
 * reports playing. A new driver is built before each test and closed after it, and tests that
 * relaunch within one run close it before launching again. Steps wait through idle, settle or
 * waitFor because the splash, searches and sends finish on later looper turns or other threads.
 */
package com.ralmezo.ledmedia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hjq.language.MultiLanguages;
import com.ralmezo.ledmedia.AppDriver;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.config.Constant;
import com.ralmezo.ledmedia.fragment.equipment.activity.EditingProgramsActivity;
import com.ralmezo.ledmedia.fragment.equipment.fragment.EquipmentFragment;
import com.ralmezo.ledmedia.fragment.screen.activity.NewScreenActivity;
import com.ralmezo.ledmedia.fragment.screen.fragment.ScreenFragment;
import com.ralmezo.ledmedia.fragment.setting.activity.LanguagesActivity;
import com.ralmezo.ledmedia.fragment.setting.activity.PrivacyActivity;
import com.ralmezo.ledmedia.fragment.setting.fragment.SettingFragment;

import java.io.InputStream;
import java.util.List;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.controller.ControllerStandIn;
import standin.controller.StandIns;

/** The jobs of the start, each from MainActivity as a user meets them. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * Gives the controller in the program-sending test its own folder; JUnit deletes it after each
     * test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Holds the launched app for the current test; it is replaced before each test so no activity
     * or window carries over.
     */
    private AppDriver phone;

    /**
     * Only constructs the driver; nothing is launched, so each test picks a first run or a later
     * run itself.
     */
    @Before
    public void phone() throws Exception {
        phone = new AppDriver();
    }

    /**
     * Runs even when a test fails, so the app's windows and activities are released before the
     * next test.
     */
    @After
    public void close() {
        phone.close();
    }

    /** A later run: the privacy popup was accepted before; the splash leads to the home screen. */
    private HomeActivity home() throws Exception {
        // A stored count of 1 makes the start behave as a later run: the privacy popup is skipped
        // and the splash goes on to the home screen, which the first test confirms after its
        // relaunch.
        phone.app.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putInt("count", 1).commit();
        phone.launch();
        // The splash needs about a second before HomeActivity is started; with less idle time,
        // next() could return nothing and the cast would not hold.
        phone.idle(1000);
        return (HomeActivity) phone.next();
    }

    /**
     * Clicks the tab at the given child position of the home tab bar (0 screens, 1 equipment, 2
     * settings); idle(0) runs the posted fragment switch before the caller checks it.
     */
    private void tab(Activity home, int index) {
        ViewGroup tabs = home.findViewById(R.id.ctl_home_activity);
        tabs.getChildAt(index).performClick();
        phone.idle(0);
    }

    private void assertShowsAsset(Activity privacy, String title, String asset, String heading) throws Exception {
        assertTrue(privacy instanceof PrivacyActivity);
        assertEquals(title, phone.<android.widget.TextView>find(R.id.tv_app_title_title).getText().toString());
        WebView webView = privacy.findViewById(R.id.wv_privacy_activity);
        assertEquals("file:///android_asset/" + asset, shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = privacy.getAssets().open(asset)) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains(heading));
        }
    }

    @Test
    public void firstRunShowsPrivacyThenAcceptingOpensHomeAndLaterRunsGoStraightThere() throws Exception {
        Activity main = phone.launch();
        phone.idle(500);

        // Both links open the English documents because the test runs in the default English
        // locale; back() returns to the popup, which stays open.
        phone.tap(R.id.tv_privacy_policy);
        assertShowsAsset(phone.next(), "Privacy policy", "privacy/privacy_policy_en.html", "<h3>Privacy policy</h3>");
        phone.back();
        phone.tap(R.id.tv_user_agreement);
        assertShowsAsset(phone.next(), "User agreement", "privacy/user_agreement_en.html", "<h3>User agreement</h3>");
        phone.back();

        // Confirming without the checkbox ticked only shows the Chinese toast, and a full second
        // of idle time still starts no activity.
        phone.tap(R.id.mtv_determine);
        assertEquals("未勾选隐私政策", ShadowToast.getTextOfLatestToast());
        phone.idle(1000);
        assertNull(phone.next());

        // The checkbox has to be ticked before confirming; in this order the splash runs and
        // MainActivity finishes once HomeActivity is started.
        phone.tap(R.id.cb_privacy_popup_window);
        phone.tap(R.id.mtv_determine);
        phone.idle(1000);
        assertTrue(phone.next() instanceof HomeActivity);
        assertTrue(main.isFinishing());

        // The relaunch keeps the stored preferences, so this time no window holds the popup's
        // checkbox and the splash leads straight home.
        phone.close();
        phone.launch();
        assertTrue(phone.windows().stream().allMatch(w -> w.findViewById(R.id.cb_privacy_popup_window) == null));
        phone.idle(1000);
        assertTrue(phone.next() instanceof HomeActivity);
    }

    @Test
    public void decliningThePrivacyPopupClosesTheApp() throws Exception {
        Activity main = phone.launch();
        phone.idle(500);
        // Cancelling the popup finishes MainActivity at once, and nothing is started even after
        // the splash delay has passed.
        phone.tap(R.id.mtv_cancel);
        assertTrue(main.isFinishing());
        phone.idle(1000);
        assertNull(phone.next());
    }

    @Test
    public void homeTabsSwitchScreensAndBackTwiceExits() throws Exception {
        HomeActivity home = home();
        // Expected visible fragment for each step of order; the last step goes back to the first
        // tab to check that returning also hides the others.
        Class<?>[] shown = {ScreenFragment.class, EquipmentFragment.class, SettingFragment.class, ScreenFragment.class};
        int[] order = {0, 1, 2, 0};
        for (int i = 0; i < order.length; i++) {
            tab(home, order[i]);
            for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
                // For every fragment the manager holds, only the one of the expected class may be
                // visible; the message names the fragment that breaks this.
                assertEquals(fragment.getClass().getSimpleName(), fragment.getClass() == shown[i], !fragment.isHidden());
            }
        }
        // The equipment tab's search, started when it was shown, ends before the user leaves.
        AppDriver.settle();

        // The first back press only shows the exit toast and leaves the home screen open; a second
        // press right after finishes it.
        phone.back();
        assertEquals(home.getString(R.string.home_activity_exit), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        phone.back();
        assertTrue(home.isFinishing());
    }

    /**
     * Opens settings on a later-run home screen, picks the radio button and confirms; the app
     * restarts into MainActivity, which is returned.
     */
    private Activity chooseLanguage(int radio) throws Exception {
        tab(home(), 2);
        phone.tap(R.id.tv_setting_fragment_language);
        assertTrue(phone.next() instanceof LanguagesActivity);
        phone.tap(radio);
        phone.tap(R.id.tv_determine);
        return phone.next();
    }

    @Test
    public void choosingEnglishThenChineseRestartsTheAppInThatLanguage() throws Exception {
        // The chosen locale shows in three places: the stored app language, the restarted
        // activity's configuration and its resolved strings.
        Activity main = chooseLanguage(R.id.rb_languages_activity_english);
        assertTrue(main instanceof MainActivity);
        assertEquals(Locale.ENGLISH, MultiLanguages.getAppLanguage());
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).toString());
        assertEquals("Settings", main.getString(R.string.home_activity_setting));

        // Closing the first run lets home() relaunch with the English choice still stored, so the
        // switch back to Chinese starts from English.
        phone.close();
        main = chooseLanguage(R.id.rb_languages_activity_simplified_chinese);
        assertTrue(main instanceof MainActivity);
        assertEquals(Locale.CHINA, MultiLanguages.getAppLanguage());
        assertEquals(Locale.CHINA, main.getResources().getConfiguration().getLocales().get(0));
        assertEquals("设置", main.getString(R.string.home_activity_setting));
        // After an explicit language choice the stored isFollow flag reads false (the default
        // given here is true, so the key must be written).
        assertFalse(main.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("isFollow", true));
    }

    @Test
    public void aScreenFoundAndAddedGetsAProgramEditedAndSentToTheController() throws Exception {
        // The controller prints to System.out and is started before the app launches so the search
        // can find it; the finally block stops it.
        ControllerStandIn controller = new ControllerStandIn(0, tmp.newFolder("controller"), System.out);
        StandIns.start(controller);
        try {
            HomeActivity home = home();
            phone.tap(R.id.tv_screen_fragment_new_screen);
            // The search popup fills its list on the search thread: the screen waits for it.
            AppDriver.settle();
            // The popup's confirm button is only enabled once the search has listed a controller.
            phone.waitFor(() -> phone.find(R.id.mtv_popup_window_determine).isEnabled(), 60);
            phone.tap(R.id.mtv_popup_window_determine);
            assertTrue(phone.next() instanceof NewScreenActivity);
            phone.tap(R.id.mtv_new_screen_activity_determine);
            assertTrue(phone.next() instanceof EditingProgramsActivity);

            phone.tap(R.id.iv_add_area_fragment_add);
            phone.tap(R.id.ll_popup_window_area_text);
            Activity text = phone.next();
            // Adds a text area reading HELLO; the text editor finishes on complete, and saving the
            // area shows the area_saved toast.
            phone.<EditText>find(R.id.et_text_edit_activity).setText("HELLO");
            phone.tap(R.id.mtv_text_edit_activity_action_bar_complete);
            assertTrue(text.isFinishing());
            phone.tap(R.id.iv_add_area_fragment_save);
            assertEquals(home.getString(R.string.area_saved), ShadowToast.getTextOfLatestToast());
            phone.back();

            ViewGroup bar = home.findViewById(R.id.mll_screen_fragment);
            // The bar ignores a tap within a second of the search popup closing.
            phone.waitFor(() -> System.currentTimeMillis() - Constant.lastDismissTime > 1000, 5);
            // The second entry of the screen fragment's bar opens a search popup again, and
            // confirming it sends the edited program.
            bar.getChildAt(1).performClick();
            AppDriver.settle();
            phone.waitFor(() -> phone.find(R.id.mtv_popup_window_determine).isEnabled(), 60);
            phone.tap(R.id.mtv_popup_window_determine);
            String sent = home.getString(R.string.screen_fragment_send_successfully);
            phone.waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()), 120);
            // Exactly one program must be playing, a 32x16 text panel at 0,0; the joined list is
            // the message if the count differs.
            List<String> playing = controller.getPlaying();
            assertEquals(String.join("\n", playing), 1, playing.size());
            assertTrue(playing.get(0), playing.get(0).contains("textPanel unitType=text 0,0 32x16 [share/"));
        } finally {
            controller.stop();
        }
    }

    @Test
    public void sharePutsTheDownloadLinkOnTheClipboard() throws Exception {
        tab(home(), 2);
        phone.tap(R.id.tv_setting_fragment_share);
        phone.tap(R.id.mtv_share_popup_window);
        // Tapping the share popup's copy entry puts the app's download link into the primary clip
        // and shows the copy-success toast.
        ClipboardManager clipboard = (ClipboardManager) phone.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://a.app.qq.com/o/simple.jsp?pkgname=com.ralmezo.ledmedia",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(phone.app.getString(R.string.share_popup_copy_success), ShadowToast.getTextOfLatestToast());
    }
}
