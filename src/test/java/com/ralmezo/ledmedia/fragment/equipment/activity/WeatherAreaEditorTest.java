/*
 * Checks weather areas against a WeatherServer that runs on a free local port for each test, whose
 * address is handed over in the "ledmedia.weather.url" system property. The tests cover picking a
 * place with the address picker, fetching the weather and air quality, saving style and alignment,
 * the manual and automatic update-way popups, and a failed fetch when the server is down. Each
 * test reads the area back with row(), which requires exactly one weather row for the program.
 * Fetches run asynchronously, so progress is awaited with waitFor.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.screen.activity.AddressSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.weather.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class WeatherAreaEditorTest extends AreaEditorTestBase {

    /**
     * The server is started before each test and stopped after it, so no test shares a server or
     * its data.
     */
    private WeatherServer server;

    @Before
    public void weatherServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort() then reports.
        server = new WeatherServer(0);
        server.start();
        System.setProperty("ledmedia.weather.url", "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        // The property is cleared so the next test starts from its own server address.
        System.clearProperty("ledmedia.weather.url");
    }

    private BxWeather row() {
        // Reads the program's weather rows and fails unless there is exactly one; it is also
        // called inside waitFor conditions.
        List<BxWeather> rows = BxWeatherDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    @Test
    public void placePickedWeatherAndAirFetchedStyleAndAlignmentSaved() throws Exception {
        openEditor();
        addArea(R.id.ll_popup_window_area_weather);
        // Accepts the update-way popup as it opens, without changing its choice.
        clickInPopup(R.id.mtv_popup_window_determine);
        openAreaSettings();
        click(editor, R.id.iv_address);
        Intent request = shadowOf(editor).getNextStartedActivity();
        ActivityController<AddressSelectorActivity> picker = Robolectric.buildActivity(AddressSelectorActivity.class, request).setup();
        // The four place wheels appear only after the address lists have loaded, so they are
        // awaited before spinning.
        waitFor("the place lists", () -> wheels(picker.get().findViewById(R.id.fragmen_address)).size() == 4);
        List<NumberPicker> place = wheels(picker.get().findViewById(R.id.fragmen_address));
        // The indices 0, 0, 0 and 1 select the country, province, city, area and city id that the
        // assertions after reopening expect.
        spin(place.get(0), 0);
        spin(place.get(1), 0);
        spin(place.get(2), 0);
        spin(place.get(3), 1);
        // The title's right button confirms the place, and the picker finishes itself.
        click(picker.get(), R.id.tv_app_title_right);
        assertTrue(picker.get().isFinishing());
        // The picker's lifecycle is run to its end so it is not left open during the rest of the
        // test.
        picker.pause().stop().destroy();
        // The test continues only once the air quality is set and three forecast days are stored.
        waitFor("weather and air quality", () -> row().getAqi() != null && row().getWeatherEntityList().size() == 3);

        tab(R.string.program_style);
        click(editor, R.id.iv_style);
        // Style row 0 is expected back from getDisplayStyle().
        chooseRadioInPopup(0);
        tab(R.string.area_weather);
        click(editor, R.id.iv_alignment);
        // Alignment row 2 is expected back from getAlignment().
        chooseRadioInPopup(2);
        clickTool(R.id.iv_add_area_fragment_save);

        reopenEditor();
        BxWeather weather = row();
        assertEquals("中国", weather.getCountry());
        assertEquals("北京", weather.getProvince());
        assertEquals("北京", weather.getCity());
        assertEquals("海淀", weather.getArea());
        assertEquals("101010200", weather.getCityId());
        assertEquals("多云", weather.getWeatherEntityList().get(0).getText_day());
        assertEquals("30", weather.getWeatherEntityList().get(0).getHigh());
        assertEquals("112", weather.getAqi());
        assertEquals("84", weather.getPm25());
        assertEquals(0, weather.getDisplayStyle());
        assertEquals(2, weather.getAlignment());
        // The drawn text is joined with line breaks so that a failed check prints everything that
        // was drawn.
        String drawn = String.join("\n", drawnTexts(areas().get(0).getContent()));
        // The expected line pairs the day's weather with low~high, where 30 is the high asserted
        // above.
        assertTrue(drawn, drawn.contains("多云 19~30"));
    }

    /** The screen was added by hand, so its firmware version is unknown (""). */
    @Test
    public void updateWayPopupKeepsManualAndHintsAutomatic() throws Exception {
        openEditor();
        addArea(R.id.ll_popup_window_area_weather);
        // The popup is captured before the choice so the test can check that this one closes after
        // confirming.
        PopupWindow manual = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioGroup) popup().findViewById(R.id.rg_weather)).getChildAt(1).performClick();
        clickInPopup(R.id.mtv_popup_window_determine);
        assertFalse(manual.isShowing());
        // httpRet is non-zero once the fetch has finished, whatever its outcome.
        waitFor("the weather", () -> row().httpRet != 0);
        openAreaSettings();
        tab(R.string.program_style);
        // With the style tab showing, the place name, icon and temperature items must all be
        // visible.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_address_name).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_icon).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.iv_temperature).getVisibility());
        clickTool(R.id.iv_add_area_fragment_save);
        assertEquals("manuel", row().getUpdateType());

        addArea(R.id.ll_popup_window_area_weather);
        PopupWindow automatic = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickInPopup(R.id.rb_weather_auto);
        clickInPopup(R.id.mtv_popup_window_determine);
        assertFalse(automatic.isShowing());
        // After the automatic choice, the latest popup must be a different one that is showing,
        // with the hint title.
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint != automatic && hint.isShowing());
        assertEquals(ctx.getString(R.string.hint), ((TextView) popup().findViewById(R.id.tv_popup_window_title)).getText().toString());
        // Both areas' rows must finish their fetches before the test ends, so no fetch is still
        // running when the server is stopped.
        waitFor("both weathers", () -> BxWeatherDB.getInstance(ctx).getByProgramId(program.getId()).stream().allMatch(w -> w.httpRet != 0));
    }

    @Test
    public void serverDownShowsTheFailureAndStoresNoWeather() throws Exception {
        // Stopping the server before the editor opens makes the first fetch fail.
        server.stop();
        openEditor();
        addArea(R.id.ll_popup_window_area_weather);
        waitFor("the failure toast", () -> ctx.getString(R.string.weather_failure).equals(ShadowToast.getTextOfLatestToast()));
        // The row exists even though nothing was fetched.
        BxWeather weather = row();
        // An empty list and a null list are both accepted as "no forecast stored".
        assertTrue(weather.getWeatherEntityList() == null || weather.getWeatherEntityList().isEmpty());
        assertNull(weather.getAqi());
    }
}
