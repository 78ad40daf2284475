/*
 * A bus event that asks about or changes a program's lock, tagged with a sendType string. Each
 * shorter constructor leaves more fields at their defaults: programId stays 0 and isProgramLock
 * stays false when they are not given. sendType is stored exactly as passed and is not checked
 * against GET_TYPE or SEND_TYPE.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class ProgramLockEvent implements IEvent {
    /**
     * The constructors accept any string, so receivers must compare sendType against these
     * constants themselves, using equals.
     */
    public static final String GET_TYPE = "GET";
    public static final String SEND_TYPE = "SEND";

    private boolean isProgramLock;

    private int programId;

    private String sendType;

    public ProgramLockEvent(boolean isProgramLock, int id, String sendType) {
        this.isProgramLock = isProgramLock;
        this.programId = id;
        this.sendType = sendType;
    }

    public ProgramLockEvent(int id, String sendType) {
        this.programId = id;
        this.sendType = sendType;
    }

    /**
     * Only sendType is set here, so programId reads as 0 and isProgramLock as false.
     */
    public ProgramLockEvent(String sendType) {
        this.sendType = sendType;
    }

    public boolean isProgramLock() {
        return isProgramLock;
    }

    public void setProgramLock(boolean programLock) {
        isProgramLock = programLock;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getSendType() {
        return sendType;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }
}
