package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.util.ArrayList;

/**
 * Video partition of a program. Its videos are BxVideoUnit rows whose videoId is this row's id;
 * curVideoIndex is the unit shown in the editor. videoUnits is filled by the editor and not stored.
 */
public class BxVideo extends BxPartition {

    private int windowType;
    private int curVideoIndex;
    private ArrayList<BxVideoUnit> videoUnits = new ArrayList<>();

    public BxVideo() {
    }

    public BxVideo(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, int curVideoIndex) {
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
        this.curVideoIndex = curVideoIndex;
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public int getCurVideoIndex() {
        return this.curVideoIndex;
    }

    public void setCurVideoIndex(int curVideoIndex) {
        this.curVideoIndex = curVideoIndex;
    }

    public ArrayList<BxVideoUnit> getVideoUnits() {
        return this.videoUnits;
    }
}
