/*
 * Checks the colour selector screens as the text editor opens them: the preset grid, and the
 * "more" button that opens the custom colour wheel. A choice comes back as a sticky ColorBackEvent
 * on the default EventBus, carrying the colour and the colortype extra the caller passed.
 * Confirming with nothing chosen posts no event. Sticky events outlive activities on a
 * process-wide bus, so each test starts by clearing them.
 */
package com.ralmezo.ledmedia.fragment.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.screen.event.ColorBackEvent;
import com.skydoves.colorpickerview.ColorPickerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorSelectorActivityTest {

    @Before
    public void clearStickyEvents() {
        // Without this, a colour posted by one test would satisfy the other's getStickyEvent
        // checks and break the null check on "nothing picked".
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** The extras TextEditActivity.setTextColor passes. */
    private static Intent editorIntent(Class<?> screen, int colorContent) {
        // setClassName with the app package gives Robolectric an explicit component to build the
        // activity from.
        Intent intent = new Intent(Intent.ACTION_VIEW).setClassName("com.ralmezo.ledmedia", screen.getName());
        // colortype comes back unchanged as the event's type; colorcontent is the colour the
        // selector opens with.
        intent.putExtra("colortype", "textcolor");
        intent.putExtra("colorcontent", colorContent);
        return intent;
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced click listeners fire again
    }

    @Test
    public void pickedPresetComesBackWithTheCallersTypeAndNothingPickedSendsNothing() {
        ColorSelectorActivity activity = Robolectric.buildActivity(ColorSelectorActivity.class,
                editorIntent(ColorSelectorActivity.class, 0x12345678)).setup().get();
        // Confirming without a pick posts no event, yet still finishes the activity, even though
        // colorcontent was supplied.
        click(activity.findViewById(R.id.mtv_popup_window_determine));
        assertNull(EventBus.getDefault().getStickyEvent(ColorBackEvent.class));
        assertTrue(activity.isFinishing());

        // A new instance, so the second half starts with no pick made.
        activity = Robolectric.buildActivity(ColorSelectorActivity.class,
                editorIntent(ColorSelectorActivity.class, 0x12345678)).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        // Grid position 4 is tapped and the expected colour is element 4 of color_array, so the
        // grid follows that array's order.
        click(grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.iv_color));
        click(activity.findViewById(R.id.mtv_popup_window_determine));

        ColorBackEvent event = EventBus.getDefault().getStickyEvent(ColorBackEvent.class);
        // The event carries the array's colour, not the colorcontent the selector opened with.
        assertEquals(activity.getResources().getIntArray(R.array.color_array)[4], event.getColor());
        assertEquals("textcolor", event.getType());
    }

    @Test
    public void moreOpensTheCustomPickerWhoseColourComesBack() {
        ColorSelectorActivity selector = Robolectric.buildActivity(ColorSelectorActivity.class,
                editorIntent(ColorSelectorActivity.class, 0xFFFF0000)).setup().get();
        click(selector.findViewById(R.id.tv_more));
        // "More" starts MoreColorSelectorActivity and forwards colortype; the picker below is
        // built from that same intent.
        Intent more = shadowOf(selector).getNextStartedActivity();
        assertEquals(MoreColorSelectorActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("textcolor", more.getStringExtra("colortype"));

        MoreColorSelectorActivity picker = Robolectric.buildActivity(MoreColorSelectorActivity.class, more).setup().get();
        ColorPickerView wheel = picker.findViewById(R.id.colorPickerView);
        // the user taps the wheel left of its centre
        long now = SystemClock.uptimeMillis();
        // A quarter of the width along the middle line lies left of the wheel's centre, so the
        // chosen colour differs from the one the picker opened with.
        float x = wheel.getWidth() / 4f, y = wheel.getHeight() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // An UP 50 ms after the DOWN completes a single tap. Idling afterwards lets the wheel's
        // posted colour update run before getColor.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The colour is read from the wheel itself, so the later check compares the event with
        // what the picker really selected, whatever that colour is.
        int chosen = wheel.getColor();
        assertNotEquals(0xFFFF0000, chosen); // not the preset it opened with
        click(picker.findViewById(R.id.mtv_popup_window_determine));

        ColorBackEvent event = EventBus.getDefault().getStickyEvent(ColorBackEvent.class);
        // The custom picker posts the same event class, carrying the wheel's colour and the
        // forwarded colortype.
        assertEquals(chosen, event.getColor());
        assertEquals("textcolor", event.getType());
        assertTrue(picker.isFinishing());
    }
}
