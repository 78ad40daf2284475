/*
 * Base of the partition entities: it holds the place, size, layer, owning program and border
 * settings that every subclass shown here shares. These are protected fields, which the subclass
 * constructors assign directly. Getters return the fields and setters overwrite them with no
 * checks. Only bordersHeight and bordersSpeed start non-zero, and a subclass keeps those values
 * unless its constructor or a setter overwrites them.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.io.Serializable;

/**
 * The columns every partition row has: its program, place, size, stacking order, transparency and
 * border. The border flag is the DAO column bordersEnable; getEnableBorders/setEnableBorders are
 * the same field under the BxBasePartition names. Serializable because a BxWeather travels in an
 * Intent.
 */
public abstract class BxPartition implements BxBasePartition, Serializable {

    /**
     * Boxed, so it can be null, unlike the primitive programId, which is 0 when never set.
     */
    protected Long id;
    protected String name;
    protected int x;
    protected int y;
    protected int height;
    /**
     * Width, height, x and y are stored unchecked, so a zero or negative size is accepted as
     * given.
     */
    protected int width;
    protected int transparency;
    protected int zOrder;
    protected long programId;
    protected boolean bordersEnable;
    protected int bordersType;
    /**
     * Together with the bordersSpeed default of 6 below, this applies to objects built with a
     * subclass's empty constructor; the full constructors replace both with their arguments.
     */
    protected int bordersHeight = 7;
    protected int bordersStunt;
    protected int bordersSpeed = 6;

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getX() {
        return this.x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getTransparency() {
        return this.transparency;
    }

    public void setTransparency(int transparency) {
        this.transparency = transparency;
    }

    public int getZOrder() {
        return this.zOrder;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public long getProgramId() {
        return this.programId;
    }

    public void setProgramId(long programId) {
        this.programId = programId;
    }

    /**
     * Reads the same field as getEnableBorders below.
     */
    public boolean getBordersEnable() {
        return this.bordersEnable;
    }

    public void setBordersEnable(boolean bordersEnable) {
        this.bordersEnable = bordersEnable;
    }

    public int getBordersType() {
        return this.bordersType;
    }

    public void setBordersType(int bordersType) {
        this.bordersType = bordersType;
    }

    public int getBordersHeight() {
        return this.bordersHeight;
    }

    public void setBordersHeight(int bordersHeight) {
        this.bordersHeight = bordersHeight;
    }

    public int getBordersStunt() {
        return this.bordersStunt;
    }

    public void setBordersStunt(int bordersStunt) {
        this.bordersStunt = bordersStunt;
    }

    public int getBordersSpeed() {
        return this.bordersSpeed;
    }

    public void setBordersSpeed(int bordersSpeed) {
        this.bordersSpeed = bordersSpeed;
    }

    public boolean getEnableBorders() {
        return this.bordersEnable;
    }

    /**
     * Writes the same field as setBordersEnable, so a change through either setter shows in both
     * getters.
     */
    public void setEnableBorders(boolean enableBorders) {
        this.bordersEnable = enableBorders;
    }
}
