/*
 * Carries an original and a new password string in one IEvent. The three constructors set zero,
 * one or both fields; any field not passed stays null, and the setters can fill it in later.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

public class UpdateCommPwdEvent implements IEvent

{
    private String originlPassword;
    private String newPassword;
    public UpdateCommPwdEvent(){}
    /**
     * Sets only originlPassword; newPassword stays null until setNewPassword is called.
     */
    public UpdateCommPwdEvent(String password)
    {
        this.originlPassword=password;
    }
    public UpdateCommPwdEvent(String orignalPassword, String newPassword)
    {
        this.originlPassword=orignalPassword;
        this.newPassword=newPassword;
    }

    public String getOriginlPassword() {
        return originlPassword;
    }

    public void setOriginlPassword(String originlPassword) {
        this.originlPassword = originlPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
