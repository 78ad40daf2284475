/*
 * Holds the settings of one lunar calendar partition as a plain bean. It adds the font, an
 * optional fixed caption, a single-line flag, an on/off flag with a color for each of three lines,
 * and a background flag with its color to the BxPartition columns. Beyond storing values it has no
 * behavior. Every boolean except background has both a get-style and an is-style accessor over one
 * field. The full constructor sets every column with the borders last, and the empty one leaves
 * the field defaults.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Lunar calendar partition of a program: heavenly stems, lunar date and solar term lines.
 */
public class BxLunar extends BxPartition {

    private int fontSize;
    private boolean fixedTextEnable;
    /**
     * Empty rather than null only for objects built with the no-argument constructor.
     */
    private String fixedText = "";
    private int fixedTextColor;
    /**
     * Only stored here; this class does not lay out the lines itself.
     */
    private boolean singleLine;
    private String fontType;
    /**
     * Each line flag is kept apart from its color, so turning a line off keeps its color for when
     * it is turned back on.
     */
    private boolean heavenlyEnable;
    private int heavenlyColor;
    private boolean lunarEnable;
    private int lunarColor;
    private boolean solarEnable;
    private int solarColor;
    /**
     * Paired with backgroundColor, which is kept whatever this flag holds. Unlike the other flags,
     * it has only getBackground and no is-style accessor.
     */
    private boolean background;
    private int backgroundColor;

    /**
     * Leaves numbers at 0, flags false, fontType null and fixedText empty, plus the inherited
     * border height 7 and speed 6.
     */
    public BxLunar() {
    }

    /**
     * Assigns the inherited fields directly after the implicit super(), so the passed border
     * values replace BxPartition's 7 and 6. A null fixedText argument replaces the empty default.
     */
    public BxLunar(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int fontSize, boolean fixedTextEnable, String fixedText, int fixedTextColor, boolean singleLine, String fontType, boolean heavenlyEnable, int heavenlyColor, boolean lunarEnable, int lunarColor, boolean solarEnable, int solarColor, boolean background, int backgroundColor, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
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
        this.fixedText = fixedText;
        this.fixedTextColor = fixedTextColor;
        this.singleLine = singleLine;
        this.fontType = fontType;
        this.heavenlyEnable = heavenlyEnable;
        this.heavenlyColor = heavenlyColor;
        this.lunarEnable = lunarEnable;
        this.lunarColor = lunarColor;
        this.solarEnable = solarEnable;
        this.solarColor = solarColor;
        this.background = background;
        this.backgroundColor = backgroundColor;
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
     * Same field as isFixedTextEnable.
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

    /**
     * Same field as isSingleLine.
     */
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

    public boolean getHeavenlyEnable() {
        return this.heavenlyEnable;
    }

    public void setHeavenlyEnable(boolean heavenlyEnable) {
        this.heavenlyEnable = heavenlyEnable;
    }

    public int getHeavenlyColor() {
        return this.heavenlyColor;
    }

    public void setHeavenlyColor(int heavenlyColor) {
        this.heavenlyColor = heavenlyColor;
    }

    public boolean getLunarEnable() {
        return this.lunarEnable;
    }

    public void setLunarEnable(boolean lunarEnable) {
        this.lunarEnable = lunarEnable;
    }

    public int getLunarColor() {
        return this.lunarColor;
    }

    public void setLunarColor(int lunarColor) {
        this.lunarColor = lunarColor;
    }

    public boolean getSolarEnable() {
        return this.solarEnable;
    }

    public void setSolarEnable(boolean solarEnable) {
        this.solarEnable = solarEnable;
    }

    public int getSolarColor() {
        return this.solarColor;
    }

    public void setSolarColor(int solarColor) {
        this.solarColor = solarColor;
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
     * The is-style accessors at the end of the class mirror the get-style ones above and must keep
     * reading the same fields.
     */
    public boolean isSingleLine() {
        return this.singleLine;
    }

    public boolean isFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public boolean isHeavenlyEnable() {
        return this.heavenlyEnable;
    }

    public boolean isLunarEnable() {
        return this.lunarEnable;
    }

    public boolean isSolarEnable() {
        return this.solarEnable;
    }
}
