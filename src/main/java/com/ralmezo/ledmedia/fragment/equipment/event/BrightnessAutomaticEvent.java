/*
 * Wraps one BrightnessHalfHourPlan in an IEvent so a whole plan travels as a single object; the
 * constructor stores whatever reference it is given, null included, and the setter can replace it
 * later.
 */
package com.ralmezo.ledmedia.fragment.equipment.event;

import cn.wwah.common.event.IEvent;

import milato.y2.common.BrightnessHalfHourPlan;

public class BrightnessAutomaticEvent  implements IEvent {
    private BrightnessHalfHourPlan brightnessHalfHourPlan;

    public BrightnessAutomaticEvent(BrightnessHalfHourPlan brightnessHalfHourPlan) {
        this.brightnessHalfHourPlan = brightnessHalfHourPlan;
    }

    public BrightnessHalfHourPlan getBrightnessHalfHourPlan() {
        return brightnessHalfHourPlan;
    }

    public void setBrightnessHalfHourPlan(BrightnessHalfHourPlan brightnessHalfHourPlan) {
        this.brightnessHalfHourPlan = brightnessHalfHourPlan;
    }
}
