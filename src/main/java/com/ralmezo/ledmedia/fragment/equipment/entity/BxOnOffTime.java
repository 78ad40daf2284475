/*
 * Holds three numbered on/off periods plus a Long id; each period is an enable flag with a begin
 * time and an end time, both strings. Nothing here parses or validates the times, or checks that a
 * begin time comes before its end. Each flag can be read through both an isXClockEnable and a
 * getXClockEnable reader, and both return the same field.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public class BxOnOffTime {
    /**
     * Boxed, so it can be null; the no-argument constructor leaves it null.
     */
    private Long id;

    private boolean firstClockEnable;
    /**
     * Begin and end are separate strings and no check ties them together, so an end earlier than
     * its begin is stored as is.
     */
    private String firstClockBeginTime;
    private String firstClockEndTime;

    private boolean secondClockEnable;
    private String secondClockBeginTime;
    private String secondClockEndTime;

    private boolean thirdClockEnable;
    private String thirdClockBeginTime;
    private String thirdClockEndTime;

    /**
     * Arguments go id first, then for each period its flag, begin and end. Begin and end are both
     * String, so swapping them compiles and silently reverses the period.
     */
    public BxOnOffTime(Long id, boolean firstClockEnable, String firstClockBeginTime, String firstClockEndTime, boolean secondClockEnable, String secondClockBeginTime, String secondClockEndTime, boolean thirdClockEnable, String thirdClockBeginTime, String thirdClockEndTime) {
        this.id = id;
        this.firstClockEnable = firstClockEnable;
        this.firstClockBeginTime = firstClockBeginTime;
        this.firstClockEndTime = firstClockEndTime;
        this.secondClockEnable = secondClockEnable;
        this.secondClockBeginTime = secondClockBeginTime;
        this.secondClockEndTime = secondClockEndTime;
        this.thirdClockEnable = thirdClockEnable;
        this.thirdClockBeginTime = thirdClockBeginTime;
        this.thirdClockEndTime = thirdClockEndTime;
    }

    /**
     * Leaves the id and all six time strings null and all three flags false, so every period
     * starts disabled.
     */
    public BxOnOffTime() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public boolean isFirstClockEnable() {
        return firstClockEnable;
    }

    public void setFirstClockEnable(boolean firstClockEnable) {
        this.firstClockEnable = firstClockEnable;
    }

    public String getFirstClockBeginTime() {
        return firstClockBeginTime;
    }

    public void setFirstClockBeginTime(String firstClockBeginTime) {
        this.firstClockBeginTime = firstClockBeginTime;
    }

    public String getFirstClockEndTime() {
        return firstClockEndTime;
    }

    public void setFirstClockEndTime(String firstClockEndTime) {
        this.firstClockEndTime = firstClockEndTime;
    }

    public boolean isSecondClockEnable() {
        return secondClockEnable;
    }

    public void setSecondClockEnable(boolean secondClockEnable) {
        this.secondClockEnable = secondClockEnable;
    }

    public String getSecondClockBeginTime() {
        return secondClockBeginTime;
    }

    public void setSecondClockBeginTime(String secondClockBeginTime) {
        this.secondClockBeginTime = secondClockBeginTime;
    }

    public String getSecondClockEndTime() {
        return secondClockEndTime;
    }

    public void setSecondClockEndTime(String secondClockEndTime) {
        this.secondClockEndTime = secondClockEndTime;
    }

    public boolean isThirdClockEnable() {
        return thirdClockEnable;
    }

    public void setThirdClockEnable(boolean thirdClockEnable) {
        this.thirdClockEnable = thirdClockEnable;
    }

    public String getThirdClockBeginTime() {
        return thirdClockBeginTime;
    }

    public void setThirdClockBeginTime(String thirdClockBeginTime) {
        this.thirdClockBeginTime = thirdClockBeginTime;
    }

    public String getThirdClockEndTime() {
        return thirdClockEndTime;
    }

    public void setThirdClockEndTime(String thirdClockEndTime) {
        this.thirdClockEndTime = thirdClockEndTime;
    }

    /**
     * Lists every field in declaration order, with the time strings wrapped in single quotes, so a
     * null begin time prints as firstClockBeginTime='null'.
     */
    @Override
    public String toString() {
        return "BxOnOffTime{" +
                "id=" + id +
                ", firstClockEnable=" + firstClockEnable +
                ", firstClockBeginTime='" + firstClockBeginTime + '\'' +
                ", firstClockEndTime='" + firstClockEndTime + '\'' +
                ", secondClockEnable=" + secondClockEnable +
                ", secondClockBeginTime='" + secondClockBeginTime + '\'' +
                ", secondClockEndTime='" + secondClockEndTime + '\'' +
                ", thirdClockEnable=" + thirdClockEnable +
                ", thirdClockBeginTime='" + thirdClockBeginTime + '\'' +
                ", thirdClockEndTime='" + thirdClockEndTime + '\'' +
                '}';
    }

    /**
     * Returns the same value as isFirstClockEnable; the second and third periods have the same
     * pair, so either reader can be used.
     */
    public boolean getFirstClockEnable() {
        return this.firstClockEnable;
    }

    public boolean getSecondClockEnable() {
        return this.secondClockEnable;
    }

    public boolean getThirdClockEnable() {
        return this.thirdClockEnable;
    }
}
