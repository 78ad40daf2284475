package com.ralmezo.ledmedia.fragment.screen.entity;

import java.io.Serializable;

/**
 * The editor's zoom for one program, kept in SpCache under "scaleEntity" + programId.
 */
public class ScaleEntity implements Serializable {
    private long programId;
    private float scale;

    public ScaleEntity(long programId, float scale) {
        this.programId = programId;
        this.scale = scale;
    }

    public long getProgramId() {
        return programId;
    }

    public float getScale() {
        return scale;
    }
}
