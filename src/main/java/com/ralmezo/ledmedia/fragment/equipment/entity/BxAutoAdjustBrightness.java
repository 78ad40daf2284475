/*
 * Holds a brightness schedule of four numbered slots plus a Long id; each slot is an enable flag,
 * a time string and an int value. Values are stored exactly as given: neither the constructors nor
 * the setters parse, range-check or order the slot times. Each enable flag can be read through
 * both an isXIsEnable and a getXIsEnable accessor, and both return the same field.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public class BxAutoAdjustBrightness {
    /**
     * Boxed so it can be null, which is what the no-argument constructor leaves it at; the
     * primitive slot fields default to false and 0 instead.
     */
    private Long id;
    private boolean firstIsEnable;
    /**
     * Kept as text. Nothing here parses it or compares it with the other slots' times, so a
     * malformed or out-of-order time passes through unchanged.
     */
    private String firstTime;
    /**
     * No range check is made, so whatever int is set is what a reader gets back.
     */
    private int firstValue;
    private boolean secondIsEnable;
    private String secondTime;
    private int secondValue;
    private boolean thirdIsEnable;
    private String thirdTime;
    private int thirdValue;
    private boolean fourthIsEnable;
    private String fourthTime;
    private int fourthValue;

    /**
     * After the id, arguments follow slot order, each slot given as enable, time, value. Every
     * slot has the same three types, so swapping two slots' arguments compiles without error and
     * silently reorders the schedule.
     */
    public BxAutoAdjustBrightness(Long id, boolean firstIsEnable, String firstTime, int firstValue, boolean secondIsEnable, String secondTime, int secondValue, boolean thirdIsEnable, String thirdTime, int thirdValue, boolean fourthIsEnable, String fourthTime, int fourthValue) {
        this.id = id;
        this.firstIsEnable = firstIsEnable;
        this.firstTime = firstTime;
        this.firstValue = firstValue;
        this.secondIsEnable = secondIsEnable;
        this.secondTime = secondTime;
        this.secondValue = secondValue;
        this.thirdIsEnable = thirdIsEnable;
        this.thirdTime = thirdTime;
        this.thirdValue = thirdValue;
        this.fourthIsEnable = fourthIsEnable;
        this.fourthTime = fourthTime;
        this.fourthValue = fourthValue;
    }

    /**
     * Leaves the id and every time null, every flag false and every value 0; callers then fill the
     * slots through the setters.
     */
    public BxAutoAdjustBrightness() {

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the same field as getFirstIsEnable further down, so the two readers are
     * interchangeable.
     */
    public boolean isFirstIsEnable() {
        return firstIsEnable;
    }

    public void setFirstIsEnable(boolean firstIsEnable) {
        this.firstIsEnable = firstIsEnable;
    }

    public String getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(String firstTime) {
        this.firstTime = firstTime;
    }

    public boolean isSecondIsEnable() {
        return secondIsEnable;
    }

    public void setSecondIsEnable(boolean secondIsEnable) {
        this.secondIsEnable = secondIsEnable;
    }

    public String getSecondTime() {
        return secondTime;
    }

    public void setSecondTime(String secondTime) {
        this.secondTime = secondTime;
    }

    public boolean isThirdIsEnable() {
        return thirdIsEnable;
    }

    public void setThirdIsEnable(boolean thirdIsEnable) {
        this.thirdIsEnable = thirdIsEnable;
    }

    public String getThirdTime() {
        return thirdTime;
    }

    public void setThirdTime(String thirdTime) {
        this.thirdTime = thirdTime;
    }

    public boolean isFourthIsEnable() {
        return fourthIsEnable;
    }

    public void setFourthIsEnable(boolean fourthIsEnable) {
        this.fourthIsEnable = fourthIsEnable;
    }

    public String getFourthTime() {
        return fourthTime;
    }

    public void setFourthTime(String fourthTime) {
        this.fourthTime = fourthTime;
    }

    /**
     * Like its second, third and fourth counterparts, this reads the field already exposed by the
     * is-prefixed reader; changing one field changes what both report.
     */
    public boolean getFirstIsEnable() {
        return this.firstIsEnable;
    }

    public boolean getSecondIsEnable() {
        return this.secondIsEnable;
    }

    public boolean getThirdIsEnable() {
        return this.thirdIsEnable;
    }

    public boolean getFourthIsEnable() {
        return this.fourthIsEnable;
    }

    public int getFirstValue() {
        return firstValue;
    }

    public void setFirstValue(int firstValue) {
        this.firstValue = firstValue;
    }

    public int getSecondValue() {
        return secondValue;
    }

    public void setSecondValue(int secondValue) {
        this.secondValue = secondValue;
    }

    public int getThirdValue() {
        return thirdValue;
    }

    public void setThirdValue(int thirdValue) {
        this.thirdValue = thirdValue;
    }

    public int getFourthValue() {
        return fourthValue;
    }

    public void setFourthValue(int fourthValue) {
        this.fourthValue = fourthValue;
    }

    /**
     * Prints every field in declaration order and wraps the time strings in single quotes, so a
     * null time shows as firstTime='null' while an int value shows bare, e.g. firstValue=0.
     */
    @Override
    public String toString() {
        return "BxAutoAdjustBrightness{" +
                "id=" + id +
                ", firstIsEnable=" + firstIsEnable +
                ", firstTime='" + firstTime + '\'' +
                ", firstValue=" + firstValue +
                ", secondIsEnable=" + secondIsEnable +
                ", secondTime='" + secondTime + '\'' +
                ", secondValue=" + secondValue +
                ", thirdIsEnable=" + thirdIsEnable +
                ", thirdTime='" + thirdTime + '\'' +
                ", thirdValue=" + thirdValue +
                ", fourthIsEnable=" + fourthIsEnable +
                ", fourthTime='" + fourthTime + '\'' +
                ", fourthValue=" + fourthValue +
                '}';
    }
}
