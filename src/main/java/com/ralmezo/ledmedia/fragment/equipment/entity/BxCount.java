/*
 * Holds every setting of a countdown partition: the target moment as separate date and time
 * strings, which units show and their labels, caption text and colours, background, per-unit
 * widths and the drawn-part locations. Position, size, layering, program id and borders are
 * inherited and filled by the full constructor. Each field has a plain getter and setter, and most
 * boolean flags also have is-readers. A two-argument setTargetDate writes the date and time
 * together.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Countdown partition of a program: target date "yyyy-MM-dd" and time "HH:mm:ss". dayLocation and
 * fixedTextLocation are "x,y,w,h" of the drawn parts, written by the editor before a send.
 */
public class BxCount extends BxPartition {

    /**
     * All flags start false under the no-argument constructor, so a fresh countdown enables no
     * unit and no caption until they are set.
     */
    private boolean singleLine;
    /**
     * fontId and fontSize are separate ints with no link between them in this class, and both
     * start at 0.
     */
    private int fontId;
    private int fontSize;
    private boolean fixedTextEnable;
    private boolean dayEnable;
    private boolean hourEnable;
    private boolean minuteEnable;
    private boolean secondEnable;
    private boolean timeEnable;
    private boolean unitEnable;
    /**
     * Only the caption starts empty; the four unit labels, both target strings and both locations
     * start null.
     */
    private String fixedText = "";
    /**
     * Labels are stored verbatim, so a dayStr of " days" keeps its leading space; nothing here
     * joins them to the numbers.
     */
    private String dayStr;
    private String hourStr;
    private String minuteStr;
    private String secondStr;
    /**
     * Both colours are plain ints left at 0 by the no-argument constructor, and backgroundColor
     * below is likewise kept while background is false.
     */
    private int fixedTextColor;
    private int countColor;
    private boolean background;
    private int backgroundColor;
    /**
     * Both stay strings and are never parsed here, so a malformed value such as "25:00:00" is
     * stored without complaint.
     */
    private String targetTime;
    private String targetDate;
    /**
     * timeFlag is a boolean separate from timeEnable, and the two are set and read independently.
     */
    private boolean timeFlag;
    /**
     * The four widths default to 0 and are plain ints; no total is formed and none is checked
     * against the partition width.
     */
    private int dayWidth;
    private int hourWidth;
    private int minWidth;
    private int secWidth;
    /**
     * Stored as given; a reader splitting on commas gets four parts from a value like
     * "10,0,64,16".
     */
    private String dayLocation;
    private String fixedTextLocation;

    public BxCount() {
    }

    /**
     * Arguments run geometry and program id, then the countdown fields in declaration order, and
     * the five border fields last. Adjacent booleans and ints share a type, so a swap compiles
     * silently.
     */
    public BxCount(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, boolean singleLine, int fontId, int fontSize, boolean fixedTextEnable, boolean dayEnable, boolean hourEnable, boolean minuteEnable, boolean secondEnable, boolean timeEnable, boolean unitEnable, String fixedText, String dayStr, String hourStr, String minuteStr, String secondStr, int fixedTextColor, int countColor, boolean background, int backgroundColor, String targetTime, String targetDate, boolean timeFlag, int dayWidth, int hourWidth, int minWidth, int secWidth, String dayLocation, String fixedTextLocation, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.singleLine = singleLine;
        this.fontId = fontId;
        this.fontSize = fontSize;
        this.fixedTextEnable = fixedTextEnable;
        this.dayEnable = dayEnable;
        this.hourEnable = hourEnable;
        this.minuteEnable = minuteEnable;
        this.secondEnable = secondEnable;
        this.timeEnable = timeEnable;
        this.unitEnable = unitEnable;
        this.fixedText = fixedText;
        this.dayStr = dayStr;
        this.hourStr = hourStr;
        this.minuteStr = minuteStr;
        this.secondStr = secondStr;
        this.fixedTextColor = fixedTextColor;
        this.countColor = countColor;
        this.background = background;
        this.backgroundColor = backgroundColor;
        this.targetTime = targetTime;
        this.targetDate = targetDate;
        this.timeFlag = timeFlag;
        this.dayWidth = dayWidth;
        this.hourWidth = hourWidth;
        this.minWidth = minWidth;
        this.secWidth = secWidth;
        this.dayLocation = dayLocation;
        this.fixedTextLocation = fixedTextLocation;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
    }

    public boolean getSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public int getFontId() {
        return this.fontId;
    }

    public void setFontId(int fontId) {
        this.fontId = fontId;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean getFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public void setFixedTextEnable(boolean fixedTextEnable) {
        this.fixedTextEnable = fixedTextEnable;
    }

    public boolean getDayEnable() {
        return this.dayEnable;
    }

    public void setDayEnable(boolean dayEnable) {
        this.dayEnable = dayEnable;
    }

    public boolean getHourEnable() {
        return this.hourEnable;
    }

    public void setHourEnable(boolean hourEnable) {
        this.hourEnable = hourEnable;
    }

    public boolean getMinuteEnable() {
        return this.minuteEnable;
    }

    public void setMinuteEnable(boolean minuteEnable) {
        this.minuteEnable = minuteEnable;
    }

    public boolean getSecondEnable() {
        return this.secondEnable;
    }

    public void setSecondEnable(boolean secondEnable) {
        this.secondEnable = secondEnable;
    }

    public boolean getTimeEnable() {
        return this.timeEnable;
    }

    public void setTimeEnable(boolean timeEnable) {
        this.timeEnable = timeEnable;
    }

    public boolean getUnitEnable() {
        return this.unitEnable;
    }

    public void setUnitEnable(boolean unitEnable) {
        this.unitEnable = unitEnable;
    }

    public String getFixedText() {
        return this.fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public String getDayStr() {
        return this.dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    public String getHourStr() {
        return this.hourStr;
    }

    public void setHourStr(String hourStr) {
        this.hourStr = hourStr;
    }

    public String getMinuteStr() {
        return this.minuteStr;
    }

    public void setMinuteStr(String minuteStr) {
        this.minuteStr = minuteStr;
    }

    public String getSecondStr() {
        return this.secondStr;
    }

    public void setSecondStr(String secondStr) {
        this.secondStr = secondStr;
    }

    public int getFixedTextColor() {
        return this.fixedTextColor;
    }

    public void setFixedTextColor(int fixedTextColor) {
        this.fixedTextColor = fixedTextColor;
    }

    public int getCountColor() {
        return this.countColor;
    }

    public void setCountColor(int countColor) {
        this.countColor = countColor;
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

    /**
     * targetTime and targetDate can also be written together by the two-argument setTargetDate at
     * the end.
     */
    public String getTargetTime() {
        return this.targetTime;
    }

    public void setTargetTime(String targetTime) {
        this.targetTime = targetTime;
    }

    public String getTargetDate() {
        return this.targetDate;
    }

    public void setTargetDate(String targetDate) {
        this.targetDate = targetDate;
    }

    public boolean getTimeFlag() {
        return this.timeFlag;
    }

    public void setTimeFlag(boolean timeFlag) {
        this.timeFlag = timeFlag;
    }

    public int getDayWidth() {
        return this.dayWidth;
    }

    public void setDayWidth(int dayWidth) {
        this.dayWidth = dayWidth;
    }

    public int getHourWidth() {
        return this.hourWidth;
    }

    public void setHourWidth(int hourWidth) {
        this.hourWidth = hourWidth;
    }

    public int getMinWidth() {
        return this.minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getSecWidth() {
        return this.secWidth;
    }

    public void setSecWidth(int secWidth) {
        this.secWidth = secWidth;
    }

    /**
     * Location strings change only through these setters or the constructor; nothing here rebuilds
     * them when x, y, width or height change, so an old value survives a move or resize.
     */
    public String getDayLocation() {
        return this.dayLocation;
    }

    public void setDayLocation(String dayLocation) {
        this.dayLocation = dayLocation;
    }

    public String getFixedTextLocation() {
        return this.fixedTextLocation;
    }

    public void setFixedTextLocation(String fixedTextLocation) {
        this.fixedTextLocation = fixedTextLocation;
    }

    /**
     * Each is-reader returns the same field as its get-reader, so both forms always agree;
     * background and timeFlag have only get-readers.
     */
    public boolean isSingleLine() {
        return this.singleLine;
    }

    public boolean isFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public boolean isDayEnable() {
        return this.dayEnable;
    }

    public boolean isHourEnable() {
        return this.hourEnable;
    }

    public boolean isMinuteEnable() {
        return this.minuteEnable;
    }

    public boolean isSecondEnable() {
        return this.secondEnable;
    }

    public boolean isTimeEnable() {
        return this.timeEnable;
    }

    public boolean isUnitEnable() {
        return this.unitEnable;
    }

    /**
     * Overloads the one-argument setter to replace both target parts in one call, so a caller need
     * not pair a new date with an old time; neither string is checked.
     */
    public void setTargetDate(String targetDate, String targetTime) {
        this.targetDate = targetDate;
        this.targetTime = targetTime;
    }
}
