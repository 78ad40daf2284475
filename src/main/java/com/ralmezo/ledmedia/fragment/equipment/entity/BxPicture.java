/*
 * Picture partition entity that adds a window type and the index of the picture unit on display to
 * the BxPartition columns, with plain accessors and no checks.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Picture partition of a program. Its pictures are BxPicUnit rows whose pictureId is this row's
 * id; cuImageIndex is the unit shown in the editor.
 */
public class BxPicture extends BxPartition {

    private int windowType;
    /**
     * Not bounded here: a negative index, or one past the last unit, is stored as given.
     */
    private int cuImageIndex;

    public BxPicture() {
    }

    /**
     * Unlike BxDial and BxLunar, it takes the border columns right after windowType and
     * cuImageIndex last. It assigns the inherited fields directly after the implicit super(), so
     * the passed values replace the 7 and 6 border defaults.
     */
    public BxPicture(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, int cuImageIndex) {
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
        this.cuImageIndex = cuImageIndex;
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getCuImageIndex() {
        return this.cuImageIndex;
    }

    public void setCuImageIndex(int cuImageIndex) {
        this.cuImageIndex = cuImageIndex;
    }
}
