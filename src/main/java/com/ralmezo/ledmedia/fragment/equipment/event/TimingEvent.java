/*
 * Bundles an enable flag with three pairs of ScreenOnOffPlan values in one IEvent, so a full set
 * of on/off plans travels as a single object. Each pair matches an on plan with the off plan of
 * the same number. The class itself never compares or validates the plans, and any of them may be
 * null.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

import milato.y2.common.ScreenOnOffPlan;

public class TimingEvent implements IEvent {
    /**
     * Stored independently of the six plans; setting it false leaves every plan field unchanged.
     */
    private boolean enable;
    private ScreenOnOffPlan screenOnPlan1;
    private ScreenOnOffPlan screenOffPlan1;
    private ScreenOnOffPlan screenOnPlan2;
    private ScreenOnOffPlan screenOffPlan2;
    private ScreenOnOffPlan screenOnPlan3;
    private ScreenOnOffPlan screenOffPlan3;

    /**
     * Arguments alternate on, off for each pair (on1, off1, on2, off2, on3, off3), unlike the
     * getter order below, so swapping two adjacent arguments silently exchanges an on plan with an
     * off plan.
     */
    public TimingEvent(boolean enable, ScreenOnOffPlan screenOnPlan1, ScreenOnOffPlan screenOffPlan1, ScreenOnOffPlan screenOnPlan2,
                       ScreenOnOffPlan screenOffPlan2, ScreenOnOffPlan screenOnPlan3, ScreenOnOffPlan screenOffPlan3) {
        this.enable = enable;
        this.screenOnPlan1 = screenOnPlan1;
        this.screenOffPlan1 = screenOffPlan1;
        this.screenOnPlan2 = screenOnPlan2;
        this.screenOffPlan2 = screenOffPlan2;
        this.screenOnPlan3 = screenOnPlan3;
        this.screenOffPlan3 = screenOffPlan3;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public ScreenOnOffPlan getScreenOnPlan1() {
        return screenOnPlan1;
    }

    public void setScreenOnPlan1(ScreenOnOffPlan screenOnPlan1) {
        this.screenOnPlan1 = screenOnPlan1;
    }

    public ScreenOnOffPlan getScreenOnPlan2() {
        return screenOnPlan2;
    }

    public void setScreenOnPlan2(ScreenOnOffPlan screenOnPlan2) {
        this.screenOnPlan2 = screenOnPlan2;
    }

    public ScreenOnOffPlan getScreenOnPlan3() {
        return screenOnPlan3;
    }

    public void setScreenOnPlan3(ScreenOnOffPlan screenOnPlan3) {
        this.screenOnPlan3 = screenOnPlan3;
    }

    /**
     * The off-plan accessors follow all three on-plan accessors; each returns the stored reference
     * exactly as given.
     */
    public ScreenOnOffPlan getScreenOffPlan1() {
        return screenOffPlan1;
    }

    public void setScreenOffPlan1(ScreenOnOffPlan screenOffPlan1) {
        this.screenOffPlan1 = screenOffPlan1;
    }

    public ScreenOnOffPlan getScreenOffPlan2() {
        return screenOffPlan2;
    }

    public void setScreenOffPlan2(ScreenOnOffPlan screenOffPlan2) {
        this.screenOffPlan2 = screenOffPlan2;
    }

    public ScreenOnOffPlan getScreenOffPlan3() {
        return screenOffPlan3;
    }

    public void setScreenOffPlan3(ScreenOnOffPlan screenOffPlan3) {
        this.screenOffPlan3 = screenOffPlan3;
    }
}
