/*
 * getLines turns the BxWeather settings into text lines, and onDraw draws them one font height
 * apart from the top. Either setBxWeather swaps in the settings and redraws. Only the first day of
 * the weather list is shown, and a weatherType of zero or more overrides the font named in the
 * settings.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.entity.WeatherEntity;
import com.ralmezo.ledmedia.utils.BxFontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of a weather area: the fixed text, today's weather and temperature, and the wind, air
 * quality and PM2.5 lines the area enables, in the area's font, size, colour and alignment (one
 * line each, or all on one line).
 */
public class MyWeather extends BaseClock {

    private BxWeather bxWeather;
    private final BxFontUtil bxFontUtil;
    private final DragScaleView dragView;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no override, so onDraw picks the font by the name stored in the settings.
     */
    private int weatherType = -1;

    public MyWeather(Context context, BxWeather bxWeather, boolean displayMode, BxFontUtil bxFontUtil, DragScaleView dragView) {
        super(context);
        this.bxWeather = bxWeather;
        this.bxFontUtil = bxFontUtil;
        this.dragView = dragView;
    }

    public void setBxWeather(BxWeather bxWeather) {
        this.bxWeather = bxWeather;
        invalidate();
    }

    /**
     * weatherType is the counttextType index of the font to draw with.
     */
    public void setBxWeather(BxWeather bxWeather, int weatherType) {
        this.weatherType = weatherType;
        setBxWeather(bxWeather);
    }

    List<String> getLines() {
        List<String> lines = new ArrayList<>();
        if (bxWeather.getFixedTextEnable() && bxWeather.getFixedText() != null) {
            lines.add(bxWeather.getFixedText());
        }
        List<WeatherEntity> days = bxWeather.getWeatherEntityList();
        // An empty or null list drops the temperature and wind lines, while fixed text, air
        // quality and PM2.5 can still show.
        if (days != null && days.size() > 0) {
            WeatherEntity today = days.get(0);
            // Unit 1 picks the second weatherTem label and turns on conversion in temperature();
            // any other unit picks the first label.
            String unit = getResources().getStringArray(R.array.weatherTem)[bxWeather.getTemUnit() == 1 ? 1 : 0];
            // For example, "Sunny" with low "18" and high "25" gives "Sunny 18~25" followed by the
            // unit label.
            lines.add(today.getText_day() + " " + temperature(today.getLow()) + "~" + temperature(today.getHigh()) + unit);
            if (bxWeather.getWindEnable()) {
                lines.add(today.getWind_direction() + " " + today.getWind_scale());
            }
        }
        if (bxWeather.getAirEnable() && bxWeather.getQuality() != null) {
            lines.add(bxWeather.getQuality());
        }
        if (bxWeather.getPmEnable() && bxWeather.getPm25() != null) {
            lines.add("PM2.5 " + bxWeather.getPm25());
        }
        // For example, "Open", the weather line and "PM2.5 40" become one space-joined line; a
        // single line, or none, is left as it is.
        if (bxWeather.getSingleLine() && lines.size() > 1) {
            String line = String.join(" ", lines);
            lines.clear();
            lines.add(line);
        }
        return lines;
    }

    private String temperature(String celsius) {
        if (bxWeather.getTemUnit() != 1 || celsius == null) return celsius;
        try {
            // Multiplying before dividing keeps the int part exact: "20" gives 180, then 36.0,
            // then 68; "-3" gives 26.6, rounded to 27. Text that isn't an integer is shown
            // unchanged.
            return String.valueOf(Math.round(Integer.parseInt(celsius.trim()) * 9 / 5f + 32));
        } catch (NumberFormatException e) {
            return celsius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bxWeather == null) return;
        String[] fonts = getResources().getStringArray(R.array.counttextType);
        // With no font name stored, the first counttextType entry is looked up instead.
        int font = weatherType >= 0 ? weatherType : bxFontUtil.getPosition(bxWeather.getFontType() == null ? fonts[0] : bxWeather.getFontType());
        paint.setTypeface(bxFontUtil.createFont(font));
        paint.setTextSize(bxWeather.getFontSize());
        paint.setColor(bxWeather.getTextColor());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        // Starting the baseline at -ascent puts the first line's top at the view's top edge.
        float y = -metrics.ascent;
        for (String line : getLines()) {
            float width = paint.measureText(line);
            // Alignment 1 centres, 2 right-aligns and any other value left-aligns. A line wider
            // than the view gets a negative x when centred or right-aligned.
            float x = bxWeather.getAlignment() == 1 ? (getWidth() - width) / 2 : bxWeather.getAlignment() == 2 ? getWidth() - width : 0;
            canvas.drawText(line, x, y, paint);
            y += lineHeight;
        }
    }
}
