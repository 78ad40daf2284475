/*
 * Wraps a single boolean result, read by isRet, in an IEvent; the constructor sets it and setRet
 * may overwrite it.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class UpdateCommPwdBackEvent implements IEvent

{
    private boolean mRet;
    public void setRet(boolean mRet)
    {
        this.mRet = mRet;
    }
    public UpdateCommPwdBackEvent(boolean ret)
    {
        mRet=ret;
    }

    public boolean isRet()
    {
        return mRet;
    }
}
