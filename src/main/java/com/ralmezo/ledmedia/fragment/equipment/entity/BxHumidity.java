/*
 * Humidity variant of BxSensorPartition that adds no columns of its own and differs only in the
 * placeholder its empty constructor sets.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Humidity sensor partition of a program. contentText is the placeholder for the unit
 * valueUnitType (0: "N/A%RH").
 */
public class BxHumidity extends BxSensorPartition {

    /**
     * Runs after the implicit BxSensorPartition(), so a new humidity partition gets a placeholder
     * instead of null, while every other column keeps the base defaults, such as a red oocColor.
     */
    public BxHumidity() {
        this.contentText = "N/A%RH";
    }

    /**
     * Passes every argument straight through, in the same order, to the base constructor, so the
     * contentText argument replaces the placeholder; a null argument stays null.
     */
    public BxHumidity(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, int valueUnitType, int backgroundColor, String contentText, int duration, int fontId, int fontSize, int oocColor, int oocType, String sensorAddress, int sensorAddressType, int sensorFuncNo, int sensorFuncNoType, int syncPeriod, String thresholdValue, int valueColor, String valueMultiple, String valueOffset, int valueScale, String fixedText, boolean fixedTextEnable) {
        super(id, name, x, y, height, width, transparency, zOrder, programId, windowType, bordersEnable, bordersType, bordersHeight, bordersStunt, bordersSpeed, valueUnitType, backgroundColor, contentText, duration, fontId, fontSize, oocColor, oocType, sensorAddress, sensorAddressType, sensorFuncNo, sensorFuncNoType, syncPeriod, thresholdValue, valueColor, valueMultiple, valueOffset, valueScale, fixedText, fixedTextEnable);
    }
}
