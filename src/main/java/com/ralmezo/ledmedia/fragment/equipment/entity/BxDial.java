/*
 * Holds the settings of one dial clock partition as a plain bean. It adds the font, an optional
 * fixed caption, length, width and color for each of three hands, and the dial and background
 * colors to the place, size, layer and border columns it inherits from BxPartition. There is no
 * logic: each getter returns its field as stored, and each setter overwrites it with no range or
 * null check. The full constructor fills every column in one call and takes the border columns
 * last, after backgroundColor. The empty constructor leaves defaults for the setters to fill.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Dial clock partition of a program. dialStyle is an index into R.array.dial_type.
 */
public class BxDial extends BxPartition {

    private int fontSize;
    private boolean fixedTextEnable;
    /**
     * Starts as the empty string rather than null, but only for objects from the empty
     * constructor.
     */
    private String fixedText = "";
    private int fixedTextColor;
    /**
     * No initializer, so an object from the empty constructor has a null fontType until a setter
     * gives it one.
     */
    private String fontType;
    /**
     * Hand lengths are float while hand widths and colors are int, so only a length can hold a
     * fraction.
     */
    private float hourHandLength;
    private int hourHandWidth;
    private int hourHandColor;
    private float minHandLength;
    private int minHandWidth;
    private int minHandColor;
    private float secondHandLength;
    private int secondHandWidth;
    private int secondHandColor;
    private int dialStyle;
    private int dialColor;
    private int backgroundColor;

    /**
     * Leaves numbers at 0, flags false, fontType null and fixedText empty. BxPartition's
     * initializers give the inherited borders height 7 and speed 6.
     */
    public BxDial() {
    }

    /**
     * Assigns the inherited protected fields directly and does not call a BxPartition constructor.
     * The implicit super() runs first, so BxPartition's bordersHeight 7 and bordersSpeed 6 are
     * replaced by the arguments; for example, passing bordersHeight 0 stores 0.
     */
    public BxDial(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int fontSize, boolean fixedTextEnable, String fixedText, int fixedTextColor, String fontType, float hourHandLength, int hourHandWidth, int hourHandColor, float minHandLength, int minHandWidth, int minHandColor, float secondHandLength, int secondHandWidth, int secondHandColor, int dialStyle, int dialColor, int backgroundColor, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.fontSize = fontSize;
        this.fixedTextEnable = fixedTextEnable;
        // Stored as given, so a null argument replaces the empty-string default.
        this.fixedText = fixedText;
        this.fixedTextColor = fixedTextColor;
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
        this.dialStyle = dialStyle;
        this.dialColor = dialColor;
        this.backgroundColor = backgroundColor;
        // The border columns come last here, after backgroundColor, whereas BxPicture and
        // BxSingleText take them right after windowType.
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * Reads the same field as isFixedTextEnable, so either accessor gives the same answer.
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

    public String getFontType() {
        return this.fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public float getHourHandLength() {
        return this.hourHandLength;
    }

    /**
     * No range check, so a zero or negative length is kept as passed; the other hand setters
     * behave the same way.
     */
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

    public int getDialStyle() {
        return this.dialStyle;
    }

    public void setDialStyle(int dialStyle) {
        this.dialStyle = dialStyle;
    }

    public int getDialColor() {
        return this.dialColor;
    }

    public void setDialColor(int dialColor) {
        this.dialColor = dialColor;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * Returns the same field as getFixedTextEnable; if the flag's storage changes, both accessors
     * must change with it.
     */
    public boolean isFixedTextEnable() {
        return this.fixedTextEnable;
    }
}
