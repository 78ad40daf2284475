/*
 * Base view that gives a clock display one Location for each part it can draw: year, month, day,
 * week, hour, minute and second, a label location for each of these except week, and one for fixed
 * text, fourteen in all. Every constructor calls init, so each getter returns a non-null,
 * zero-filled Location unless a subclass replaces the protected field. Subclasses fill in position
 * and size, and other code reads the layout back through the getters.
 */
package com.ralmezo.ledmedia.fragment.equipment.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BaseClock extends View {

    protected Location yearLocation;

    protected Location monthLocation;

    protected Location dayLocation;

    protected Location weekLocation;

    protected Location hourLocation;

    protected Location minuteLocation;

    protected Location secondLocation;

    /**
     * The Str locations hold the label text drawn beside each value; week has no label location.
     */
    protected Location yearStrLocation;

    protected Location monthStrLocation;

    protected Location dayStrLocation;

    protected Location hourStrLocation;

    protected Location minuteStrLocation;

    protected Location secondStrLocation;

    protected Location fixedTextLocation;

    public Location getYearLocation() {
        return yearLocation;
    }

    public Location getMonthLocation() {
        return monthLocation;
    }

    public Location getDayLocation() {
        return dayLocation;
    }

    public Location getWeekLocation() {
        return weekLocation;
    }

    public Location getHourLocation() {
        return hourLocation;
    }

    public Location getMinuteLocation() {
        return minuteLocation;
    }

    public Location getSecondLocation() {
        return secondLocation;
    }

    public Location getYearStrLocation() {
        return yearStrLocation;
    }

    public Location getMonthStrLocation() {
        return monthStrLocation;
    }

    public Location getDayStrLocation() {
        return dayStrLocation;
    }

    public Location getHourStrLocation() {
        return hourStrLocation;
    }

    public Location getMinuteStrLocation() {
        return minuteStrLocation;
    }

    public Location getSecondStrLocation() {
        return secondStrLocation;
    }

    public Location getFixedTextLocation() {
        return fixedTextLocation;
    }

    public BaseClock(Context context) {
        super(context);
        init();
    }

    public BaseClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseClock(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from all three constructors before any subclass code, so subclasses can write into the
     * locations during their own setup.
     */
    private void init() {
        yearLocation = new Location();
        monthLocation = new Location();
        dayLocation = new Location();
        hourLocation = new Location();
        minuteLocation = new Location();
        secondLocation = new Location();
        weekLocation = new Location();
        yearStrLocation = new Location();
        monthStrLocation = new Location();
        dayStrLocation = new Location();
        hourStrLocation = new Location();
        minuteStrLocation = new Location();
        secondStrLocation = new Location();
        fixedTextLocation = new Location();
    }

    /**
     * Plain holder for a position and a size in pixels, all zero until set; being an inner class,
     * each instance belongs to one BaseClock.
     */
    public class Location {
        private int x, y;

        private int width;
        private int height;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
