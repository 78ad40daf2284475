/*
 * A bus event that reports a program-lock result. It carries a result code and, when built with
 * the three-argument constructor, the program id and lock state. The one-argument constructor
 * leaves handlerProId at 0 and isProgramLock false. Every field can be changed later through its
 * setter.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class ProgramLockBackEvent implements IEvent {
    private int handlerProId;
    private boolean isProgramLock;
    /**
     * Result code. It stays 0 unless a constructor or setRet supplies another value.
     */
    private int ret = 0;

    public ProgramLockBackEvent(int ret) {
        this.ret = ret;
    }

    public ProgramLockBackEvent(boolean isProgramLock, int handlerProId, int ret) {
        this.handlerProId = handlerProId;
        this.isProgramLock = isProgramLock;
        this.ret = ret;
    }

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public int getHandlerProId() {
        return handlerProId;
    }

    public void setHandlerProId(int handlerProId) {
        this.handlerProId = handlerProId;
    }

    public boolean isProgramLock() {
        return isProgramLock;
    }

    public void setProgramLock(boolean programLock) {
        isProgramLock = programLock;
    }
}
