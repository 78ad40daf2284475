package com.ralmezo.ledmedia;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.ralmezo.ledmedia.activity.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README "Start the app"): the app starts from the manifest's launcher activity, as on
 * a phone whose Wi-Fi gives 127.0.0.1, and a PNG of each screen it shows is saved in
 * target/screenshots (or -Dscreenshot.dir): the privacy popup of the first run, the splash once it
 * is accepted, and the three tabs of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchAppScreenshotTest {

    private AppDriver phone;

    @After
    public void close() {
        phone.close();
    }

    @Test
    public void startTheAppAndShootEachScreen() throws Exception {
        phone = new AppDriver();
        phone.launch();
        phone.idle(500);
        assertTrue(phone.shoot("1-privacy-popup").length() > 1000);

        phone.tap(R.id.cb_privacy_popup_window);
        phone.tap(R.id.mtv_determine);
        phone.idle(500);
        assertTrue(phone.shoot("2-splash").length() > 1000);

        phone.idle(1000);
        Activity home = phone.next();
        assertTrue(home instanceof HomeActivity);
        ViewGroup tabs = home.findViewById(R.id.ctl_home_activity);
        String[] names = {"3-tab-screens", "4-tab-equipment", "5-tab-settings"};
        for (int i = 0; i < names.length; i++) {
            tabs.getChildAt(i).performClick();
            phone.idle(500);
            assertTrue(phone.shoot(names[i]).length() > 1000);
        }
    }
}
