/*
 * Holds one device's remote-control state: an id, the voice and power switches, and the volume and
 * brightness values. Two sets of accessors, with and without the M prefix, read and write the same
 * four fields.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Unlike BxProgram and BxProgramList, this class does not implement Serializable.
 */
public class BxRemoteControlConfig {

    /**
     * A null id distinguishes an unset id from one whose value is 0.
     */
    private Long id;
    private boolean mVoiceSwitch;//声控开关 true：开，false：关
    private boolean mPowerSwitch;//电源开关 true：开机，false：关机
    private int mVolumeValue;//音量
    private int mBrightValue;//亮度

    /**
     * Stores the values as given; volume and brightness have no range check.
     */
    public BxRemoteControlConfig(Long id, boolean mVoiceSwitch, boolean mPowerSwitch, int mVolumeValue,
                                 int mBrightValue) {
        this.id = id;
        this.mVoiceSwitch = mVoiceSwitch;
        this.mPowerSwitch = mPowerSwitch;
        this.mVolumeValue = mVolumeValue;
        this.mBrightValue = mBrightValue;
    }

    /**
     * Leaves id null, both switches false and both values 0.
     */
    public BxRemoteControlConfig() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * isVoiceSwitch and getMVoiceSwitch return the same field, and both setters write it, so
     * either pair stays in step with the other.
     */
    public boolean isVoiceSwitch() {
        return mVoiceSwitch;
    }

    public void setVoiceSwitch(boolean voiceSwitch) {
        mVoiceSwitch = voiceSwitch;
    }

    /**
     * isPowerSwitch and getMPowerSwitch share mPowerSwitch in the same way.
     */
    public boolean isPowerSwitch() {
        return mPowerSwitch;
    }

    public void setPowerSwitch(boolean powerSwitch) {
        mPowerSwitch = powerSwitch;
    }

    /**
     * getVolumeValue and getMVolumeValue, like the two brightness getters, return the same field.
     */
    public int getVolumeValue() {
        return mVolumeValue;
    }

    public void setVolumeValue(int volumeValue) {
        mVolumeValue = volumeValue;
    }

    public int getBrightValue() {
        return mBrightValue;
    }

    public void setBrightValue(int brightValue) {
        mBrightValue = brightValue;
    }

    public boolean getMVoiceSwitch() {
        return this.mVoiceSwitch;
    }

    public void setMVoiceSwitch(boolean mVoiceSwitch) {
        this.mVoiceSwitch = mVoiceSwitch;
    }

    public boolean getMPowerSwitch() {
        return this.mPowerSwitch;
    }

    public void setMPowerSwitch(boolean mPowerSwitch) {
        this.mPowerSwitch = mPowerSwitch;
    }

    public int getMVolumeValue() {
        return this.mVolumeValue;
    }

    public void setMVolumeValue(int mVolumeValue) {
        this.mVolumeValue = mVolumeValue;
    }

    public int getMBrightValue() {
        return this.mBrightValue;
    }

    public void setMBrightValue(int mBrightValue) {
        this.mBrightValue = mBrightValue;
    }
}
