/*
 * A Robolectric test that drives TransCodeModeActivity through its views and checks two paths.
 * Choosing HD stores the "code_mode" preference and posts a ChangeTranscodeModeEvent only after a
 * hint popup is confirmed. Choosing smooth stores and posts at once. The test registers itself on
 * the event bus to record each event's isHd flag, and unregisters after each test.
 */
package com.ralmezo.ledmedia.fragment.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.setting.event.ChangeTranscodeModeEvent;

import cn.wwah.common.event.BusFactory;
import cn.wwah.common.event.EventSubscribe;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransCodeModeActivityTest {

    /**
     * Keeps isHd values in the order events arrive, so the assertions check both how many were
     * posted and their order.
     */
    private final List<Boolean> posted = new ArrayList<>();

    @EventSubscribe
    public void event(ChangeTranscodeModeEvent event) {
        posted.add(event.isHd());
    }

    @After
    public void unregister() {
        BusFactory.getBus().unregister(this);
    }

    /** The root of the shown window (the hint popup) that holds the view id. */
    private static View shownWindowWith(int id) {
        // Returns the first visible window root that contains the id, or null if there is none, so
        // assertNotNull fails when the popup never appeared.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && root.findViewById(id) != null) {
                return root;
            }
        }
        return null;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced click listeners fire again
    }

    @Test
    public void hdIsSavedOnlyAfterTheHintIsConfirmedAndSmoothAtOnce() {
        BusFactory.getBus().register(this);
        SharedPreferences sp = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app", Context.MODE_PRIVATE);

        TransCodeModeActivity activity = Robolectric.setupActivity(TransCodeModeActivity.class);
        click(activity.findViewById(R.id.rb_hd_transcode));
        click(activity.findViewById(R.id.tv_determine));

        View hint = shownWindowWith(R.id.mtv_determine);
        assertNotNull(hint);
        // With a default of false, this passes whether the key is missing or stored as false, so
        // it proves true was not yet saved.
        assertFalse(sp.getBoolean("code_mode", false));
        assertTrue(posted.isEmpty());

        click(hint.findViewById(R.id.mtv_determine));
        assertTrue(sp.getBoolean("code_mode", false));
        assertEquals(List.of(true), posted);
        assertTrue(activity.isFinishing());

        // A new activity shares the same preferences and bus registration, so posted grows to true
        // then false, and no popup is clicked on this path.
        activity = Robolectric.setupActivity(TransCodeModeActivity.class);
        click(activity.findViewById(R.id.rb_smooth_transcode));
        click(activity.findViewById(R.id.tv_determine));
        // A default of true here makes the check pass only if false was actually written.
        assertFalse(sp.getBoolean("code_mode", true));
        assertEquals(List.of(true, false), posted);
        assertTrue(activity.isFinishing());
    }
}
