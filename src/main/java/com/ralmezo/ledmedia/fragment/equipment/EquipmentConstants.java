/*
 * Holds integer codes for device actions and their results, used by the equipment screens. The
 * EVENT_ group numbers each action uniquely from 0 to 11. The codes after SET_FAIL do not form a
 * unique set: several share a value, so a code can only be told apart by where it is read.
 */
package com.ralmezo.ledmedia.fragment.equipment;

public class EquipmentConstants {
    //--------------------------------------------------------通用事件-------------------------------------------------------
    public final static int EVENT_POWER_ON_OFF = 0;//开关机
    public final static int EVENT_TIMING_ON_OFF = 1;//定时开关机
    public final static int EVENT_SYNC_TIME = 2;//同步时间
    public final static int EVENT_ADJUST_BRIGHTNESS = 3;//亮度调节
    public final static int EVENT_REMOTE_CONTROL = 4;//远程控制--码流输出
    public final static int EVENT_SET_SCREEN_PARAM = 5;//修改分辨率
    public final static int EVENT_SWITCH_STORAGE_MODE = 6;//切换存储介质
    public final static int EVENT_MODIFY_WIFI = 7;
    /**
     * Declared between 7 and 8 but valued 11, after EVENT_RESET_SCREEN_PARAM's 10, so the EVENT_
     * group still has no repeated number.
     */
    public final static int EVENT_COMM_PWD = 11;
    public final static int EVENT_SWITCH_CHARGE_MODE = 8;
    public final static int EVENT_UPDATE_FIRMWARE = 9;
    public final static int EVENT_RESET_SCREEN_PARAM = 10;
    /**
     * The two result codes are 1 for success and 0 for failure.
     */
    public static final int SET_SUCCESS = 1;

    public static final int SET_FAIL = 0;
    /**
     * Values in this group repeat. RESET_SCREEN and LOGIN_FAILED are both 5, MODIFY_NAME and
     * COMMUNICATE_SUCCESS are both 7, ADJUST_BRIGHTNESS_MANUEL and CHECK_PWD_ERR are both 8,
     * SWITCHING_STORAGE_MEDIA and DATA_RELOAD are both 3, and PASSWORD_ERR and FIRMWARE_UPGRADE
     * are both 4.
     */
    public static final int CHANGE_LANGUAGE =14 ;// 更改语言
    public static final int RESET_SCREEN = 5;
    public static final int ADJUST_BRIGHTNESS_MANUEL = 8;
    public static final int ADJUST_BRIGHTNESS_AUTO = 9;
    public static final int TIMING_SWITCHER = 10;
    public static final int CHANGE_PWD = 17;
    public static final int MODIFY_NAME = 7;
    public static final int CANCEL_TIMING_SWITCHER =11 ;
    public static final int LOGIN_FAILED =5 ;
    public static final int SWITCHING_STORAGE_MEDIA =3 ;
    public static final int TIMING =2 ;
    public static final int POWER_OFF =1 ;
    public static final int PASSWORD_ERR =4 ;
    public static final int LOGIN_SUCCESS =6 ;
    public static final int CHANGE_SCREEN_SIZE =15 ;// 更改分辨率
    public static final int SET_VOLUME =12 ;
    public static final int SWITCH_MODE =16 ;
    public static final int COMMUNICATE_SUCCESS =7 ;
    public static final int CHECK_PWD_ERR =8 ;
    public static final int FIRMWARE_UPGRADE =4 ;
    public static final int RESIZE =13 ;
    public static final int POWER_ON =0 ;
    public static final int DATA_RELOAD =3 ;


}
