/*
 * Groups BxProgram entries in an ordered, serializable list together with list-wide settings such
 * as sound mode, type, aging times and a version that defaults to 2. Both this object and its
 * BxProgram elements are Serializable, so the whole list can be serialized.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BxProgramList implements Serializable {
    private int soundMode;
    private int type = 0;
    private String agingStartTime = "";
    private String agingStopTime = "";
    private int version = 2;
    private ArrayList<BxProgram> programList = new ArrayList<BxProgram>();

    public int getSoundMode() {
        return soundMode;
    }

    public void setSoundMode(int soundMode) {
        this.soundMode = soundMode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAgingStartTime() {
        return agingStartTime;
    }

    public void setAgingStartTime(String agingStartTime) {
        this.agingStartTime = agingStartTime;
    }

    public String getAgingStopTime() {
        return agingStopTime;
    }

    public void setAgingStopTime(String agingStopTime) {
        this.agingStopTime = agingStopTime;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public ArrayList<BxProgram> getProgramList() {
        return programList;
    }

    /**
     * Appends every element in order; a null argument makes ArrayList.addAll throw
     * NullPointerException.
     */
    public void addPrograms(List<BxProgram> pro) {
        this.programList.addAll(pro);
    }
    /**
     * Replaces the list reference; passing null makes later addPrograms and removeProgram calls
     * throw NullPointerException.
     */
    public void setProgramList(ArrayList<BxProgram> programList) {
        this.programList = programList;
    }

    /**
     * Removes by position, not by object, and shifts later programs down one index; an index
     * outside 0 to size-1 throws IndexOutOfBoundsException.
     */
    public void removeProgram(int i) {
        this.programList.remove(i);
    }
}
