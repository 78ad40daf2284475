/*
 * Holds every setting of a clock partition: time offset, picture and font sources, fixed caption,
 * analog hand sizes and colours, optional date, time and week lines with their colours and
 * formats, and background and clock colours. Position, size, layering, program id and borders are
 * inherited and set by the full constructor alongside the own fields. Plain getters and setters
 * read and write each field, and the single-line flag and the fixed-text, date, time and week
 * flags also have is-readers returning the same values. Nothing is checked or derived, so whatever
 * a caller stores is what a reader gets.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Digital clock partition of a program. The three formats are items of R.array.timeDataType,
 * timeWeekType and timeType; the defaults are item 1 of each.
 */
public class BxClock extends BxPartition {

    /**
     * No default is set, so a clock built with the no-argument constructor starts at style 0.
     */
    private int style;
    /**
     * The offset is kept as a flag plus whole hours and minutes, with no sign, range or carry
     * applied here, so a minute value of 90 stays 90 rather than becoming one hour thirty.
     */
    private int timeDiffFlag;
    private int timeDiffHour;
    private int timeDiffMin;
    /**
     * Both paths, like fontType, start null under the no-argument constructor, so readers must
     * handle null.
     */
    private String bgPic;
    private String matrixPath;
    /**
     * Font size is stored as given and starts at 0 under the no-argument constructor.
     */
    private int fontSize;
    private boolean fixedTextEnable;
    private String fixedText = "";
    private int fixedTextColor;
    private boolean singleLine;
    private String fontType;
    /**
     * Hand lengths are floats while hand widths and colours are ints; this class fixes no unit or
     * range for any of them.
     */
    private float hourHandLength;
    private int hourHandWidth;
    /**
     * Every colour field is an int left at 0 by the no-argument constructor, and no colour value
     * is checked on the way in.
     */
    private int hourHandColor;
    private float minHandLength;
    private int minHandWidth;
    private int minHandColor;
    private float secondHandLength;
    private int secondHandWidth;
    private int secondHandColor;
    /**
     * degreeColor is kept apart from the three hand colours and from clockColor, and each is
     * written only by its own setter or the full constructor.
     */
    private int degreeColor;
    private boolean dateEnable;
    private int dateColor;
    /**
     * In java.text date-pattern letters, yyyy-MM-dd gives a four-digit year and two-digit month
     * and day joined by hyphens, HH:mm:ss a 24-hour time, and EEEE the full weekday name. The full
     * constructor overwrites all three with its arguments, so passing null drops the default.
     */
    private String dateFormat = "yyyy-MM-dd";
    private boolean timeEnable;
    private int timeColor;
    private String timeFormat = "HH:mm:ss";
    private boolean weekEnable;
    private int weekColor;
    private String weekFormat = "EEEE";
    /**
     * The background flag and its colour are separate fields; clearing the flag leaves the stored
     * colour in place.
     */
    private boolean background;
    private int backgroundColor;
    private int clockColor;

    public BxClock() {
    }

    /**
     * Arguments run geometry and program id first, then the clock fields in declaration order, and
     * the five border fields last. Many neighbouring arguments share a type, so a swap compiles
     * silently and callers must match positions exactly.
     */
    public BxClock(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int style, int timeDiffFlag, int timeDiffHour, int timeDiffMin, String bgPic, String matrixPath, int fontSize, boolean fixedTextEnable, String fixedText, int fixedTextColor, boolean singleLine, String fontType, float hourHandLength, int hourHandWidth, int hourHandColor, float minHandLength, int minHandWidth, int minHandColor, float secondHandLength, int secondHandWidth, int secondHandColor, int degreeColor, boolean dateEnable, int dateColor, String dateFormat, boolean timeEnable, int timeColor, String timeFormat, boolean weekEnable, int weekColor, String weekFormat, boolean background, int backgroundColor, int clockColor, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.style = style;
        this.timeDiffFlag = timeDiffFlag;
        this.timeDiffHour = timeDiffHour;
        this.timeDiffMin = timeDiffMin;
        this.bgPic = bgPic;
        this.matrixPath = matrixPath;
        this.fontSize = fontSize;
        this.fixedTextEnable = fixedTextEnable;
        this.fixedText = fixedText;
        this.fixedTextColor = fixedTextColor;
        this.singleLine = singleLine;
        this.fontType = fontType;
        this.hourHandLength = hourHandLength;
        this.hourHandWidth = hourHandWidth;
        this.hourHandColor = hourHandColor;
        this.minHandLength = minHandLength;
        this.minHandWidth = minHandWidth;
        this.minHandColor = minHandColor;
        this.secondHandLength = secondHandLength;
        this.secondHandWidth = secondHandWidth;
        this.secondHandColor = secondHandColor;
        this.degreeColor = degreeColor;
        this.dateEnable = dateEnable;
        this.dateColor = dateColor;
        this.dateFormat = dateFormat;
        this.timeEnable = timeEnable;
        this.timeColor = timeColor;
        this.timeFormat = timeFormat;
        this.weekEnable = weekEnable;
        this.weekColor = weekColor;
        this.weekFormat = weekFormat;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.clockColor = clockColor;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
    }

    public int getStyle() {
        return this.style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getTimeDiffFlag() {
        return this.timeDiffFlag;
    }

    public void setTimeDiffFlag(int timeDiffFlag) {
        this.timeDiffFlag = timeDiffFlag;
    }

    public int getTimeDiffHour() {
        return this.timeDiffHour;
    }

    public void setTimeDiffHour(int timeDiffHour) {
        this.timeDiffHour = timeDiffHour;
    }

    public int getTimeDiffMin() {
        return this.timeDiffMin;
    }

    public void setTimeDiffMin(int timeDiffMin) {
        this.timeDiffMin = timeDiffMin;
    }

    public String getBgPic() {
        return this.bgPic;
    }

    public void setBgPic(String bgPic) {
        this.bgPic = bgPic;
    }

    public String getMatrixPath() {
        return this.matrixPath;
    }

    public void setMatrixPath(String matrixPath) {
        this.matrixPath = matrixPath;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * The get- and is-readers for one flag read the same field, so a change through
     * setFixedTextEnable shows in both.
     */
    public boolean getFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public void setFixedTextEnable(boolean fixedTextEnable) {
        this.fixedTextEnable = fixedTextEnable;
    }

    public String getFixedText() {
        return this.fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public int getFixedTextColor() {
        return this.fixedTextColor;
    }

    public void setFixedTextColor(int fixedTextColor) {
        this.fixedTextColor = fixedTextColor;
    }

    public boolean getSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public String getFontType() {
        return this.fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public float getHourHandLength() {
        return this.hourHandLength;
    }

    public void setHourHandLength(float hourHandLength) {
        this.hourHandLength = hourHandLength;
    }

    public int getHourHandWidth() {
        return this.hourHandWidth;
    }

    public void setHourHandWidth(int hourHandWidth) {
        this.hourHandWidth = hourHandWidth;
    }

    public int getHourHandColor() {
        return this.hourHandColor;
    }

    public void setHourHandColor(int hourHandColor) {
        this.hourHandColor = hourHandColor;
    }

    public float getMinHandLength() {
        return this.minHandLength;
    }

    public void setMinHandLength(float minHandLength) {
        this.minHandLength = minHandLength;
    }

    public int getMinHandWidth() {
        return this.minHandWidth;
    }

    public void setMinHandWidth(int minHandWidth) {
        this.minHandWidth = minHandWidth;
    }

    public int getMinHandColor() {
        return this.minHandColor;
    }

    public void setMinHandColor(int minHandColor) {
        this.minHandColor = minHandColor;
    }

    public float getSecondHandLength() {
        return this.secondHandLength;
    }

    public void setSecondHandLength(float secondHandLength) {
        this.secondHandLength = secondHandLength;
    }

    public int getSecondHandWidth() {
        return this.secondHandWidth;
    }

    public void setSecondHandWidth(int secondHandWidth) {
        this.secondHandWidth = secondHandWidth;
    }

    public int getSecondHandColor() {
        return this.secondHandColor;
    }

    public void setSecondHandColor(int secondHandColor) {
        this.secondHandColor = secondHandColor;
    }

    public int getDegreeColor() {
        return this.degreeColor;
    }

    public void setDegreeColor(int degreeColor) {
        this.degreeColor = degreeColor;
    }

    /**
     * Each enable flag is stored apart from its colour and format, so clearing it loses neither
     * setting.
     */
    public boolean getDateEnable() {
        return this.dateEnable;
    }

    public void setDateEnable(boolean dateEnable) {
        this.dateEnable = dateEnable;
    }

    public int getDateColor() {
        return this.dateColor;
    }

    public void setDateColor(int dateColor) {
        this.dateColor = dateColor;
    }

    public String getDateFormat() {
        return this.dateFormat;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public boolean getTimeEnable() {
        return this.timeEnable;
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
    }

    public int getTimeColor() {
        return this.timeColor;
    }

    public void setTimeColor(int timeColor) {
        this.timeColor = timeColor;
    }

    public String getTimeFormat() {
        return this.timeFormat;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat;
    }

    public boolean getWeekEnable() {
        return this.weekEnable;
    }

    public void setWeekEnable(boolean weekEnable) {
        this.weekEnable = weekEnable;
    }

    public int getWeekColor() {
        return this.weekColor;
    }

    public void setWeekColor(int weekColor) {
        this.weekColor = weekColor;
    }

    public String getWeekFormat() {
        return this.weekFormat;
    }

    public void setWeekFormat(String weekFormat) {
        this.weekFormat = weekFormat;
    }

    public boolean getBackground() {
        return this.background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getClockColor() {
        return this.clockColor;
    }

    public void setClockColor(int clockColor) {
        this.clockColor = clockColor;
    }

    /**
     * These is-readers duplicate the matching get-readers; the background flag has only
     * getBackground.
     */
    public boolean isSingleLine() {
        return this.singleLine;
    }

    public boolean isFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public boolean isDateEnable() {
        return this.dateEnable;
    }

    public boolean isTimeEnable() {
        return this.timeEnable;
    }

    public boolean isWeekEnable() {
        return this.weekEnable;
    }
}
