/*
 * Checks that a temperature area and a humidity area each save their unit, alarm condition,
 * threshold, correction value and two colours to their own table. Both tests run one shared
 * private setUp routine, which drives the editor and the settings popups, saves, reopens the
 * editor and returns the two picked colours. Each test then reads that program's single row back
 * from the database.
 */
package com.ralmezo.ledmedia.fragment.equipment.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxHumidityDB;
import com.ralmezo.ledmedia.fragment.equipment.db.BxTempDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxHumidity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxTemp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SensorAreaEditorTest extends AreaEditorTestBase {

    /**
     * Adds the area, picks unit 1, alarm "> threshold", correction -0.5 and both colours, saves and
     * opens again; returns the colours.
     */
    private int[] setUp(int chooserItem, String threshold) throws Exception {
        // The order matters: the editor must be open before an area is added, and the area must
        // exist before its settings panel can be opened.
        openEditor();
        addArea(chooserItem);
        openAreaSettings();
        click(editor, R.id.pinv_temp_company);
        // Row 1 of the unit popup is the value the tests expect back from getValueUnitType().
        chooseRadioInPopup(1);
        click(editor, R.id.pinv_temp_alarm_conditions);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_alarm_conditions)).setText(threshold);
        // Index 1 on the second wheel is the alarm condition that the tests expect back as
        // getOocType() == 1.
        spin(wheels().get(1), 1);
        // Confirming closes the dialog, and idle() lets the editor apply the new values before the
        // next item is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.mtv_popup_window_determine).performClick();
        idle();
        click(editor, R.id.pinv_temp_correction_value);
        spin(wheels().get(0), 5); // "-0", between "-1" and "0"
        // With "-0" on the first wheel, index 5 on the second wheel gives the "-0.5" that both
        // tests expect from getValueOffset().
        spin(wheels().get(1), 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.mtv_popup_window_determine).performClick();
        idle();
        // The first pick (index 6, normal colour) is later expected from getOocColor(), and the
        // second (index 1, alarm colour) from getValueColor().
        int[] colours = {pickColor(R.id.picv_temp_normal_color, 6), pickColor(R.id.picv_temp_alarm_color, 1)};
        // Saving and then reopening the editor means the tests read the database, not the values
        // held in the open editor.
        clickTool(R.id.iv_add_area_fragment_save);
        reopenEditor();
        // A second area here would mean the save wrote a duplicate instead of updating the one
        // area.
        assertEquals(1, areas().size());
        return colours;
    }

    @Test
    public void temperatureUnitAlarmAndColoursAreSaved() throws Exception {
        // The threshold "35" is typed as text and expected back unchanged as a string.
        int[] colours = setUp(R.id.ll_popup_window_area_temperature, "35");
        List<BxTemp> temps = BxTempDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, temps.size());
        BxTemp temp = temps.get(0);
        assertEquals(1, temp.getValueUnitType());
        assertEquals(1, temp.getOocType());
        assertEquals("35", temp.getThresholdValue());
        assertEquals("-0.5", temp.getValueOffset());
        assertEquals(colours[0], temp.getOocColor());
        assertEquals(colours[1], temp.getValueColor());
    }

    @Test
    public void humidityUnitAlarmAndColoursAreSaved() throws Exception {
        // This runs the same steps as the temperature test, but with the humidity item, so the
        // values land in the humidity table.
        int[] colours = setUp(R.id.ll_popup_window_area_humidity, "80");
        List<BxHumidity> humidities = BxHumidityDB.getInstance(ctx).getByProgramId(program.getId());
        assertEquals(1, humidities.size());
        BxHumidity humidity = humidities.get(0);
        assertEquals(1, humidity.getValueUnitType());
        assertEquals(1, humidity.getOocType());
        assertEquals("80", humidity.getThresholdValue());
        assertEquals("-0.5", humidity.getValueOffset());
        assertEquals(colours[0], humidity.getOocColor());
        assertEquals(colours[1], humidity.getValueColor());
    }
}
