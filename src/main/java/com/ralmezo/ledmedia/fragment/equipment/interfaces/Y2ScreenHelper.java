/*
 * Operations the app runs on a controller card: logging in, sending numbered commands with string
 * arguments, setting power and brightness schedules, locking a program and reading card details.
 * Most return an int result code, while executeCmd reports only true or false.
 */
package com.ralmezo.ledmedia.fragment.equipment.interfaces;

import milato.y2.Y2Properties;
import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.common.ScreenOnOffPlan;

/**
 * 控制卡操作：Y2ScreenWrapper 的登录与命令
 */
public interface Y2ScreenHelper {
    int login();

    int login(String password);

    Y2Properties reloadProperties();

    int loginAndExecuteNormalCmd(int cmd, String... args);

    boolean executeCmd(int cmd, String... args);

    int setPowerSchedule(boolean onOff, ScreenOnOffPlan... p);

    int setBrightNessSchedule(BrightnessHalfHourPlan bn);

    int cancelBrightNessSchedule();

    int setLockProgram(boolean isLock, int index);

    int getIsLocked();

    int changePwd(String oldPwd, String newPwd);

    String getFirmwareVersion();

    String getPlayMode();
}
