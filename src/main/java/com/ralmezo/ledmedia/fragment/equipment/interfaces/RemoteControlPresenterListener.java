/*
 * Callbacks through which the remote-control presenter hands its view the screen's starting state,
 * each changed setting, the lock status, popup show and close, and whether a setting took.
 */
package com.ralmezo.ledmedia.fragment.equipment.interfaces;

/**
 * 遥控器页面：RemoteControlPresenter 的结果回调
 */
public interface RemoteControlPresenterListener {
    void initFinished(boolean isOpenVoice, boolean isPowerOn, int light, int voice);

    void switchVoice(boolean isOpen);

    void switchPower(boolean isOn);

    void turnVoiceUp(int voice);

    void turnVoiceDown(int voice);

    void setLightValue(int light);

    void backLockEventResolved(boolean isLocked);

    void showPop();

    void closePop();

    void setFailed();

    void setSuccessful();
}
