/*
 * Shared base of the temperature and humidity partitions. It holds the display, sensor address,
 * value scaling and ooc settings on top of the BxPartition columns, so BxTemp and BxHumidity only
 * supply constructors. The class is abstract, so it is only ever built as one of those subclasses.
 * The full constructor assigns every inherited and own field directly, in the argument order the
 * subclasses pass through. Threshold, multiple and offset are kept as Strings, and this class
 * never parses them.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import android.graphics.Color;

/**
 * The columns of a sensor partition, BxTemp or BxHumidity (same columns, two tables). valueUnitType
 * indexes the unit list of the partition kind; contentText is the placeholder for that unit.
 */
public abstract class BxSensorPartition extends BxPartition {

    protected int windowType;
    protected int valueUnitType;
    protected int backgroundColor;
    /**
     * No initializer, so it is null unless a constructor or setter sets it; BxTemp and BxHumidity
     * give it a placeholder in their empty constructors.
     */
    protected String contentText;
    protected int duration;
    protected int fontId;
    protected int fontSize;
    /**
     * Defaults to android.graphics.Color.RED only for objects from the empty constructor. The full
     * constructor replaces it with its argument, so passing 0 stores 0, not red.
     */
    protected int oocColor = Color.RED;
    protected int oocType;
    /**
     * The address, the function number and their two type columns are stored as plain values;
     * nothing here checks that they agree with each other.
     */
    protected String sensorAddress;
    protected int sensorAddressType;
    protected int sensorFuncNo;
    protected int sensorFuncNoType;
    protected int syncPeriod;
    /**
     * thresholdValue, valueMultiple and valueOffset are Strings that start null. They are stored
     * unparsed, so text that is not a number is accepted here as given.
     */
    protected String thresholdValue;
    protected int valueColor;
    protected String valueMultiple;
    protected String valueOffset;
    /**
     * An int, unlike the String multiple and offset beside it.
     */
    protected int valueScale;
    /**
     * Empty rather than null only when the empty constructor is used.
     */
    protected String fixedText = "";
    protected boolean fixedTextEnable;

    /**
     * Leaves the sensor fields at 0, false or null, except oocColor (red), fixedText (empty) and
     * the inherited border defaults; the subclass constructors then set contentText.
     */
    protected BxSensorPartition() {
    }

    /**
     * Puts windowType before the border columns and takes fixedText and fixedTextEnable last.
     * BxTemp and BxHumidity forward their arguments in exactly this order, so reordering these
     * parameters means changing both subclasses.
     */
    protected BxSensorPartition(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, int valueUnitType, int backgroundColor, String contentText, int duration, int fontId, int fontSize, int oocColor, int oocType, String sensorAddress, int sensorAddressType, int sensorFuncNo, int sensorFuncNoType, int syncPeriod, String thresholdValue, int valueColor, String valueMultiple, String valueOffset, int valueScale, String fixedText, boolean fixedTextEnable) {
        // Assigns the inherited fields directly after the implicit BxPartition super(), so its
        // bordersHeight 7 and bordersSpeed 6 defaults are overwritten by the arguments.
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.windowType = windowType;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
        this.valueUnitType = valueUnitType;
        this.backgroundColor = backgroundColor;
        // Overrides the placeholder that a subclass's empty constructor would set, because this
        // constructor does not set one; the argument, even null, is kept.
        this.contentText = contentText;
        this.duration = duration;
        this.fontId = fontId;
        this.fontSize = fontSize;
        this.oocColor = oocColor;
        this.oocType = oocType;
        this.sensorAddress = sensorAddress;
        this.sensorAddressType = sensorAddressType;
        this.sensorFuncNo = sensorFuncNo;
        this.sensorFuncNoType = sensorFuncNoType;
        this.syncPeriod = syncPeriod;
        this.thresholdValue = thresholdValue;
        this.valueColor = valueColor;
        this.valueMultiple = valueMultiple;
        this.valueOffset = valueOffset;
        this.valueScale = valueScale;
        this.fixedText = fixedText;
        this.fixedTextEnable = fixedTextEnable;
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getValueUnitType() {
        return this.valueUnitType;
    }

    public void setValueUnitType(int valueUnitType) {
        this.valueUnitType = valueUnitType;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getContentText() {
        return this.contentText;
    }

    public void setContentText(String contentText) {
        // Replaces the placeholder with no check, so setting null brings back the state the base
        // class starts in.
        this.contentText = contentText;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    public int getOocColor() {
        return this.oocColor;
    }

    public void setOocColor(int oocColor) {
        this.oocColor = oocColor;
    }

    public int getOocType() {
        return this.oocType;
    }

    public void setOocType(int oocType) {
        this.oocType = oocType;
    }

    public String getSensorAddress() {
        return this.sensorAddress;
    }

    public void setSensorAddress(String sensorAddress) {
        this.sensorAddress = sensorAddress;
    }

    public int getSensorAddressType() {
        return this.sensorAddressType;
    }

    public void setSensorAddressType(int sensorAddressType) {
        this.sensorAddressType = sensorAddressType;
    }

    public int getSensorFuncNo() {
        return this.sensorFuncNo;
    }

    public void setSensorFuncNo(int sensorFuncNo) {
        this.sensorFuncNo = sensorFuncNo;
    }

    public int getSensorFuncNoType() {
        return this.sensorFuncNoType;
    }

    public void setSensorFuncNoType(int sensorFuncNoType) {
        this.sensorFuncNoType = sensorFuncNoType;
    }

    public int getSyncPeriod() {
        return this.syncPeriod;
    }

    public void setSyncPeriod(int syncPeriod) {
        this.syncPeriod = syncPeriod;
    }

    public String getThresholdValue() {
        return this.thresholdValue;
    }

    public void setThresholdValue(String thresholdValue) {
        this.thresholdValue = thresholdValue;
    }

    public int getValueColor() {
        return this.valueColor;
    }

    public void setValueColor(int valueColor) {
        this.valueColor = valueColor;
    }

    public String getValueMultiple() {
        return this.valueMultiple;
    }

    public void setValueMultiple(String valueMultiple) {
        this.valueMultiple = valueMultiple;
    }

    public String getValueOffset() {
        return this.valueOffset;
    }

    public void setValueOffset(String valueOffset) {
        this.valueOffset = valueOffset;
    }

    public int getValueScale() {
        return this.valueScale;
    }

    public void setValueScale(int valueScale) {
        this.valueScale = valueScale;
    }

    public String getFixedText() {
        return this.fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public boolean getFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public void setFixedTextEnable(boolean fixedTextEnable) {
        this.fixedTextEnable = fixedTextEnable;
    }

    /**
     * Same field as getFixedTextEnable.
     */
    public boolean isFixedTextEnable() {
        return this.fixedTextEnable;
    }
}
