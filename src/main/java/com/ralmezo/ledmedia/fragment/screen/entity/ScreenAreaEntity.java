/*
 * Holds one program's canvas bounds as four ints plus the program id, set only in the constructor
 * and read through getters. No serialVersionUID is declared, so Java serialization derives one
 * from the class, and changing the fields keeps copies serialized earlier from being read back.
 */
package com.ralmezo.ledmedia.fragment.screen.entity;

import java.io.Serializable;

/**
 * Where the editor's canvas was dragged to for one program, kept in SpCache under
 * "screenAreaEntity" + programId.
 */
public class ScreenAreaEntity implements Serializable {
    private long programId;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public ScreenAreaEntity(long programId, int left, int top, int right, int bottom) {
        this.programId = programId;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public long getProgramId() {
        return programId;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }
}
