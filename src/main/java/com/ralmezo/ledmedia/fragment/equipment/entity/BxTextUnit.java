/*
 * Holds the settings of one text item: its content, font name and style flags, colors, spacing,
 * display and clear effect codes with their speeds, rotation, and a group of border settings. A
 * unit is built in one of three ways: the full constructor sets almost every field, the
 * no-argument constructor keeps the field defaults, and the RichEditConfig constructor copies only
 * the editor's text and style values. setConfig later re-copies those editor values onto an
 * existing unit and leaves its other settings in place. clone returns a field-by-field copy.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig;

public class BxTextUnit implements Cloneable {
    /**
     * A boxed Long, so it can be null; the no-argument and RichEditConfig constructors both leave
     * it null.
     */
    private Long id;//记录ID
    /**
     * A primitive long kept apart from id, so it reads 0 until the full constructor or setTextId
     * assigns it.
     */
    private long textId;
    /**
     * Starts at 0 and changes only through the full constructor or setOrder; neither
     * RichEditConfig path touches it.
     */
    private int order = 0;

    /**
     * Both strings start non-null for a default-built unit, but the constructors and setters store
     * whatever they are given without checking, null included.
     */
    private String fontName = "";
    private String contentText = "";
    /**
     * The four style flags start false; each can be read through both isX and getIsX, and
     * strikethrough also has two setters.
     */
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isStrikethrough;
    /**
     * Two separate values that are always copied together from RichEditConfig; nothing here ties
     * one to the other.
     */
    private int alignment;
    private int alignments;
    private int fontColor;
    private int backColor;
    /**
     * No constructor sets the width and height, so they stay 0 unless setTextWidth or
     * setTextHeight is called.
     */
    private int textWidth;
    private int textHeight;
    /**
     * The stay, effect and speed defaults (stayTime 0, displayEffects 5, displaySpeed 8,
     * clearEffects 0, clearSpeed 0, pixelSpeed 1) survive both RichEditConfig paths; only the full
     * constructor or the setters change them.
     */
    private int stayTime = 0;
    private int displayEffects = 5;
    private int displaySpeed = 8;
    private int clearEffects = 0;
    private int clearSpeed = 0;
    private int pixelSpeed = 1;
    private int fontSize = 0;
    /**
     * Defaults to true; the RichEditConfig constructor overwrites it, but setConfig does not.
     */
    private boolean singleLine = true;
    private int fileType = 0;
    private float wordSpacing = 0.0f;
    /**
     * The floats start at 0.0f for word spacing and 1f for row spacing, and both RichEditConfig
     * paths replace them.
     */
    private float rowSpacing = 1f;

    private int rotate = 0;    //旋转
    // 边框
    private boolean bordersEnable = false;
    private int bordersType = 0;
    private int bordersHeight = 7;
    private int bordersStunt = 0;
    private int bordersSpeed = 6;


    /**
     * Assigns every field except textWidth and textHeight, which stay 0; the arguments are stored
     * as given, in field order, with no range or null checks.
     */
    public BxTextUnit(Long id, long textId, int order, String fontName, String contentText, boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrikethrough, int alignment, int alignments, int fontColor, int backColor, int stayTime, int displayEffects, int displaySpeed, int clearEffects, int clearSpeed, int pixelSpeed,
                       int fontSize, boolean singleLine, int fileType, float wordSpacing, float rowSpacing, int rotate, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
        this.id = id;
        this.textId = textId;
        this.order = order;
        this.fontName = fontName;
        this.contentText = contentText;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isStrikethrough = isStrikethrough;
        this.alignment = alignment;
        this.alignments = alignments;
        this.fontColor = fontColor;
        this.backColor = backColor;
        this.stayTime = stayTime;
        this.displayEffects = displayEffects;
        this.displaySpeed = displaySpeed;
        this.clearEffects = clearEffects;
        this.clearSpeed = clearSpeed;
        this.pixelSpeed = pixelSpeed;
        this.fontSize = fontSize;
        this.singleLine = singleLine;
        this.fileType = fileType;
        this.wordSpacing = wordSpacing;
        this.rowSpacing = rowSpacing;
        this.rotate = rotate;    //旋转
        // 边框
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
    }

    /**
     * Leaves every field at its initializer value, so id is null and the strings are non-null.
     */
    public BxTextUnit() {
    }

    /**
     * Copies fourteen editor values, singleLine included; id, textId, order, size, effect,
     * rotation and border fields keep their defaults.
     */
    public BxTextUnit(RichEditConfig richEditConfig) {
        this.fontName = richEditConfig.getFontName();
        this.contentText = richEditConfig.getContentText();
        this.isBold = richEditConfig.isBold();
        this.isItalic = richEditConfig.isItalic();
        this.isUnderline = richEditConfig.isUnderline();
        this.isStrikethrough = richEditConfig.isStrikethrough();
        this.alignment = richEditConfig.getAlignment();
        this.alignments = richEditConfig.getAlignments();
        this.fontColor = richEditConfig.getFontColor();
        this.fontSize = richEditConfig.getFontSize();
        this.backColor = richEditConfig.getBackColor();
        this.wordSpacing = richEditConfig.getWordSpacing();
        this.rowSpacing = richEditConfig.getRowSpacing();
        this.singleLine = richEditConfig.isSingleLine();
    }

    /**
     * Copies the same editor values as the RichEditConfig constructor except singleLine, which
     * keeps its current value; id, order, effects, rotation and borders are left untouched, so
     * calling it again after an edit changes only the text and style.
     */
    public void setConfig(RichEditConfig richEditConfig) {
        this.fontName = richEditConfig.getFontName();
        this.contentText = richEditConfig.getContentText();
        this.isBold = richEditConfig.isBold();
        this.isItalic = richEditConfig.isItalic();
        this.isUnderline = richEditConfig.isUnderline();
        this.isStrikethrough = richEditConfig.isStrikethrough();
        this.alignment = richEditConfig.getAlignment();
        this.alignments = richEditConfig.getAlignments();
        this.fontColor = richEditConfig.getFontColor();
        this.fontSize = richEditConfig.getFontSize();
        this.backColor = richEditConfig.getBackColor();
        this.wordSpacing = richEditConfig.getWordSpacing();
        this.rowSpacing = richEditConfig.getRowSpacing();
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getTextId() {
        return this.textId;
    }

    /**
     * The parameter is named id, but it writes textId, not the record id.
     */
    public void setTextId(long id) {
        this.textId = id;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getContentText() {
        return this.contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public boolean isBold() {
        return this.isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public boolean isItalic() {
        return this.isItalic;
    }

    public void setIsItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public boolean isUnderline() {
        return this.isUnderline;
    }

    public void setIsUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public boolean isStrikethrough() {
        return isStrikethrough;
    }

    /**
     * Writes the same field as setIsStrikethrough, so either setter can be used.
     */
    public void setStrikethrough(boolean strikethrough) {
        isStrikethrough = strikethrough;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignments() {
        return alignments;
    }

    public void setAlignments(int alignments) {
        this.alignments = alignments;
    }

    public int getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBackColor() {
        return this.backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getTextWidth() {
        return this.textWidth;
    }

    public void setTextWidth(int textWidth) {
        this.textWidth = textWidth;
    }

    public int getTextHeight() {
        return this.textHeight;
    }

    public void setTextHeight(int textHeight) {
        this.textHeight = textHeight;
    }

    public int getStayTime() {
        return this.stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getDisplayEffects() {
        return this.displayEffects;
    }

    public void setDisplayEffects(int displayEffects) {
        this.displayEffects = displayEffects;
    }

    public int getDisplaySpeed() {
        return this.displaySpeed;
    }

    public void setDisplaySpeed(int displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public int getClearEffects() {
        return this.clearEffects;
    }

    public void setClearEffects(int clearEffects) {
        this.clearEffects = clearEffects;
    }

    public int getClearSpeed() {
        return this.clearSpeed;
    }

    public void setClearSpeed(int clearSpeed) {
        this.clearSpeed = clearSpeed;
    }

    public int getPixelSpeed() {
        return this.pixelSpeed;
    }

    public void setPixelSpeed(int pixelSpeed) {
        this.pixelSpeed = pixelSpeed;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * Returns the same field as isBold; the getIsX getters below mirror isItalic, isUnderline and
     * isStrikethrough in the same way.
     */
    public boolean getIsBold() {
        return this.isBold;
    }

    public boolean getIsItalic() {
        return this.isItalic;
    }

    public boolean getIsUnderline() {
        return this.isUnderline;
    }

    public boolean getIsStrikethrough() {
        return isStrikethrough;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isSingleLine() {
        return singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    /**
     * Returns the same field as isSingleLine.
     */
    public boolean getSingleLine() {
        return singleLine;
    }

    public void setIsStrikethrough(boolean isStrikethrough) {
        this.isStrikethrough = isStrikethrough;
    }

    public float getWordSpacing() {
        return wordSpacing;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public float getRowSpacing() {
        return rowSpacing;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    /**
     * Reads and writes bordersEnable, the same field that getBordersEnable and setBordersEnable
     * use.
     */
    public boolean getEnableBorders() {
        return bordersEnable;
    }

    public void setEnableBorders(boolean enableBorders) {
        bordersEnable = enableBorders;
    }

    public int getBordersType() {
        return bordersType;
    }

    public void setBordersType(int bordersType) {
        this.bordersType = bordersType;
    }

    public int getBordersHeight() {
        return bordersHeight;
    }

    public void setBordersHeight(int bordersHeight) {
        this.bordersHeight = bordersHeight;
    }

    public int getBordersStunt() {
        return bordersStunt;
    }

    public void setBordersStunt(int bordersStunt) {
        this.bordersStunt = bordersStunt;
    }

    public int getBordersSpeed() {
        return bordersSpeed;
    }

    public void setBordersSpeed(int bordersSpeed) {
        this.bordersSpeed = bordersSpeed;
    }

    public boolean getBordersEnable() {
        return this.bordersEnable;
    }

    public void setBordersEnable(boolean bordersEnable) {
        this.bordersEnable = bordersEnable;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * Object.clone copies each field as is. Because the fields here are primitives, a Long or
     * Strings, and all of these are immutable, the copy shares no mutable state with the original.
     * Callers must cast the Object result. The declared CloneNotSupportedException is not raised,
     * because the class implements Cloneable.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
