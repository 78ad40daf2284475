package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import cn.wwah.common.event.Bus;
import cn.wwah.common.event.BusFactory;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.screen.activity.ColorSelectorActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The editor of EditorTestBase with the steps the clock-like areas share: the style tab, a colour
 * picked in ColorSelectorActivity, and the texts an area's preview draws.
 */
public abstract class AreaEditorTestBase extends EditorTestBase {

    /** Screens of earlier tests in this JVM are still on the app-wide buses: drop them. */
    @Before
    public void emptyBuses() throws Exception {
        Field subscribers = Bus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        ((Map<?, ?>) subscribers.get(BusFactory.getBus())).clear();
        Field greenrobot = EventBus.class.getDeclaredField("defaultInstance");
        greenrobot.setAccessible(true);
        greenrobot.set(null, null);
    }

    /** The editor leaves the buses, which outlive a test, as it does when the user leaves it. */
    @After
    public void closeEditor() {
        if (controller != null) {
            controller.pause().stop().destroy();
            idle();
        }
    }

    /** Ticks row position of the popup's radio list and confirms. */
    protected void chooseRadioInPopup(int position) {
        RecyclerView list = popup().findViewById(R.id.recyclerview);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        row.itemView.findViewById(R.id.rtn_item).performClick();
        idle();
        clickInPopup(R.id.mtv_popup_window_determine);
    }

    /** The visible wheels of the picker dialog on top, in order. */
    protected static List<NumberPicker> wheels() {
        return wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    protected static List<NumberPicker> wheels(View root) {
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        return wheels;
    }

    /** Lets the main looper run until done holds (work on other threads posts back to it). */
    protected static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    private static void collectWheels(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            if (view.getVisibility() == View.VISIBLE) wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Turns a wheel to value as a user's swipe does (the wheel tells its listener). */
    protected static void spin(NumberPicker wheel, int value) throws Exception {
        Method set = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        set.invoke(wheel, value, true);
    }

    /** Types text into the name popup on top and confirms. */
    protected void typeInPopup(String text) {
        ((EditText) popup().findViewById(R.id.et_name)).setText(text);
        clickInPopup(R.id.mtv_popup_window_determine);
    }

    /** Taps a colour row, picks the colour at position in ColorSelectorActivity and confirms; returns it. */
    protected int pickColor(int row, int position) {
        click(editor, row);
        Intent request = shadowOf(editor).getNextStartedActivity();
        assertNotNull("no colour screen", request);
        ActivityController<ColorSelectorActivity> colors = Robolectric.buildActivity(ColorSelectorActivity.class, request).setup();
        RecyclerView grid = colors.get().findViewById(R.id.recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_color).performClick();
        click(colors.get(), R.id.mtv_popup_window_determine);
        colors.pause().stop().destroy();
        return colors.get().getResources().getIntArray(R.array.color_array)[position];
    }

    /** The texts the view draws, in order. */
    protected static List<String> drawnTexts(View view) {
        List<String> texts = new ArrayList<>();
        int w = Math.max(1, view.getWidth()), h = Math.max(1, view.getHeight());
        Canvas canvas = new Canvas(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }

            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.subSequence(start, end).toString());
            }

            @Override
            public void drawText(String text, int start, int end, float x, float y, Paint paint) {
                texts.add(text.substring(start, end));
            }

            @Override
            public void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
                texts.add(new String(text, index, count));
            }
        };
        view.draw(canvas);
        return texts;
    }
}
