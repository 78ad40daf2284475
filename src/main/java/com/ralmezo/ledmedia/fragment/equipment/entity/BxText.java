/*
 * Entity for a multi-line text partition: the fields inherited from BxPartition carry place, size,
 * drawing order, owning program and border settings, and windowType is the only field of its own.
 * A row is built either empty and filled through setters, or in one call through the long
 * constructor.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Multi-line text partition of a program. Its text lives in BxTextUnit rows whose textId is this
 * row's id.
 */
public class BxText extends BxPartition {

    private int windowType;

    public BxText() {
    }

    /**
     * Sets every inherited field plus windowType in one call. The arguments are matched by
     * position, and height comes before width here, so two swapped ints compile without error.
     */
    public BxText(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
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
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }
}
