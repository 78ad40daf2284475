/*
 * Wraps a single Y2Screen controller connection behind a shared instance and turns each screen
 * operation into a short login, call, logout session. Callers get the instance from
 * getNewY2Screen, set the address with setCommIp and then call createY2Screen, because the screen
 * object keeps the address it was built with. Credentials stay in fields that both login variants
 * and changePwd can update, and every later session uses them. Most methods return 0 for success,
 * -1 for a refused login or failed call, and -2 when the exception text reports a wrong password.
 */
package com.ralmezo.ledmedia.fragment.equipment.wrapper;

import android.util.Log;

import com.ralmezo.ledmedia.fragment.equipment.interfaces.Y2ScreenHelper;
import com.ralmezo.ledmedia.utils.StringUtils;

import java.util.Date;

import milato.y2.Y2Exception;
import milato.y2.Y2Properties;
import milato.y2.Y2Screen;
import milato.y2.cmd.controller.ChangeScreenLanguageCmd;
import milato.y2.cmd.prog.SwitchPlayModeCmd;
import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.common.ScreenOnOffPlan;

public class Y2ScreenWrapper implements Y2ScreenHelper{
    public static final String DEF_USER = "guest";
    public static final String DEF_PWD = "guest";
    /**
     * Volatile, so the double-checked creation in getNewY2Screen never hands out a half-built
     * instance.
     */
    private static volatile Y2ScreenWrapper sY2ScreenWrapper;
    private String mUserName = "";
    private String mPassword = "";
    private String mCommIp = "";
    private Y2Screen mY2Screen;

    /**
     * The name fields start empty, so the guest defaults are always applied here, and the screen
     * is built before any address is set.
     */
    public Y2ScreenWrapper() {
        if(mUserName.isEmpty()){
            mUserName = DEF_USER;
        }
        if(mPassword == null || mPassword.isEmpty()){
            mPassword = DEF_PWD;
        }
        mY2Screen = new Y2Screen(mCommIp);
    }

    /**
     * The first check skips locking once the instance exists; the second, inside the lock, keeps
     * two threads from each creating one.
     */
    public static Y2ScreenWrapper getNewY2Screen(){
        if(sY2ScreenWrapper == null){
            synchronized (Y2ScreenWrapper.class){
                if(sY2ScreenWrapper == null){
                    sY2ScreenWrapper = new Y2ScreenWrapper();
                }
            }
        }
        return sY2ScreenWrapper;
    }

    /**
     * Reads the properties the screen object already holds, without opening a session.
     */
    public String getPid(){
        return sY2ScreenWrapper.mY2Screen.getProperties().getPid();
    }

    /**
     * Only stores the address; it takes effect once createY2Screen is called with no arguments.
     */
    public Y2ScreenWrapper setCommIp(String commIp) {
        sY2ScreenWrapper.mCommIp = commIp;
        return sY2ScreenWrapper;
    }

    /**
     * Replaces only the password; the user name keeps its guest default.
     */
    public Y2ScreenWrapper setUserNamePwd(String password){
        sY2ScreenWrapper.mPassword = password;
        return sY2ScreenWrapper;
    }

    /**
     * With no argument the stored address is used; otherwise only the first argument is used and
     * any others are ignored.
     */
    public synchronized Y2ScreenWrapper createY2Screen(String ...ip){
        if(ip.length == 0){
            sY2ScreenWrapper.mY2Screen = new Y2Screen(mCommIp);
        } else {
            sY2ScreenWrapper.mY2Screen = new Y2Screen(ip[0]);
        }
        return sY2ScreenWrapper;
    }

    @Override
    public int login(){
        try {
            boolean b = mY2Screen.login(mUserName, mPassword);
            mY2Screen.logout();
            return b ? 0 : -1;
        } catch (Y2Exception e) {
            mY2Screen.logout();
            // A wrong password is recognized only by this text in the exception message, which
            // separates -2 from other failures.
            if(e.getMessage()!= null && e.getMessage().contains("Wrong password !(22)")){
                return -2;
            }
        }
        return -1;
    }


    /**
     * 若登录成功将重置密码
     */
    @Override
    public int login(String password){
        try {
            // The returned properties are discarded.
            mY2Screen.getProperties();
            boolean b = mY2Screen.login(mUserName, password);
            mY2Screen.logout();
            if (b) {
                // On success the password is kept, so every later session logs in with it.
                mPassword = password;
                return 0;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if(e.getMessage()!= null && e.getMessage().contains("Wrong password !(22)")){
                return -2;
            }
        }
        return -1;
    }

    @Override
    public Y2Properties reloadProperties(){
        try {
            boolean isLogin = mY2Screen.login(mUserName, mPassword);
            if (isLogin) {
                Y2Properties y2Properties = mY2Screen.getProperties();

                mY2Screen.logout();
                return y2Properties;
            }else {
                mY2Screen.logout();
                return null;
            }

        } catch (Y2Exception e) {
            mY2Screen.logout();
            return null;
        }
    }

    /**
     * 登录并执行普通命令
     */
    @Override
    public int loginAndExecuteNormalCmd(int cmd, String ...args){
        try {
            boolean login = mY2Screen.login(mUserName, mPassword);
            if(login){
                boolean result = executeCmd(cmd, args);
                mY2Screen.logout();
                return result ? 0 : -3;
            }
            return -1;
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if(e.getMessage()!= null && e.getMessage().contains("Wrong password !(22)")){
                return -2;
            }
            return -1;
        }
    }

    @Override
    public boolean executeCmd(int cmd, String ...args){
        boolean b = false;
        try {

            Log.i("huangx", "executeCmd: cmd = " + cmd);
            if(cmd == 0){
                //开机
                b = mY2Screen.turnOn();
            } else if(cmd == 1){
                //关机
                b = mY2Screen.turnOff();
            } else if(cmd == 2){
                //同步时间
                b = mY2Screen.syncTime(new Date());
            } else if(cmd == 3){
                // Commands 3, 4 and 7 read args[0], and command 13 reads args[0] and args[1];
                // command 15 reads three arguments.
                b = mY2Screen.changeStorage(args[0]);
            } else if(cmd == 5){
                //初始化内部方法
                b = resetScreenProcess();
            } else if(cmd == 7){
                b = mY2Screen.rename(StringUtils.toUtf8(args[0]));
            } else if(cmd == 10){
                b = mY2Screen.scheduleDown();
            } else if(cmd == 8){
                b = mY2Screen.changeBrightness(Integer.parseInt(args[0]));
            } else if(cmd == 12){
                b = mY2Screen.changeVolume(Integer.parseInt(args[0]));
            } else if(cmd == 16){
                // Only the value 0 chooses normal play; any other integer, such as 1 or 2, chooses
                // synchronized play.
                SwitchPlayModeCmd.PlayType playType = Integer.parseInt(args[0]) == 0 ? SwitchPlayModeCmd.PlayType.NORMAL : SwitchPlayModeCmd.PlayType.SYNC;
                b = mY2Screen.switchPlayMode(playType);
            } else if(cmd == 4){

                b = mY2Screen.updateFirmware(args[0]);
                Log.i("huangxTest", "executeCmd: b = " + b);
            } else if(cmd == 13){
                b = mY2Screen.resize(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
                Log.i("huangx", "executeCmd: b = " + b);
            } else if(cmd == 14){

                // The argument is matched against each language's value; a string that matches
                // none, such as "xx", falls back to ZHCN.
                ChangeScreenLanguageCmd.LanguageType languageType = args[0].equals(ChangeScreenLanguageCmd.LanguageType.ZHCN.value) ?
                        ChangeScreenLanguageCmd.LanguageType.ZHCN
                        : args[0].equals(ChangeScreenLanguageCmd.LanguageType.ZHTW.value) ?
                        ChangeScreenLanguageCmd.LanguageType.ZHTW
                        : args[0].equals(ChangeScreenLanguageCmd.LanguageType.EN.value) ?
                        ChangeScreenLanguageCmd.LanguageType.EN
                        : args[0].equals(ChangeScreenLanguageCmd.LanguageType.RU.value) ?
                        ChangeScreenLanguageCmd.LanguageType.RU
                        : args[0].equals(ChangeScreenLanguageCmd.LanguageType.VI.value) ?
                        ChangeScreenLanguageCmd.LanguageType.VI
                        : ChangeScreenLanguageCmd.LanguageType.ZHCN;
                // Returns at once instead of going through b, so the closing log and return are
                // skipped for this command.
                return mY2Screen.changeLanguage(languageType);
            } else if(cmd == 15){

                b = mY2Screen.changeScreenSize(Integer
                                .parseInt(args[0]),
                        Integer
                                .parseInt(args[1]),
                        Integer
                                .parseInt(args[2]));
            }

        } catch (Y2Exception e) {
            // A screen exception is only logged and printed, so the method then returns false.
            Log.i("huangx", "executeCmd: e = " + e);
            e.printStackTrace();
        }
        return b;
    }
    @Override
    public int setPowerSchedule(boolean onOff, ScreenOnOffPlan ...p){
        try {
            boolean isLogin = mY2Screen.login(mUserName, mPassword);
            if (isLogin){
                boolean result = onOff ? mY2Screen.scheduleUp(p) : mY2Screen.scheduleDown();
                mY2Screen.logout();
                return result ? 0 : -1;
            } else {
                // This branch returns without calling logout, unlike the refused-login path in
                // reloadProperties.
                return -1;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if (e.getMessage() != null && e.getMessage().contains("Wrong password !(22)")) {
                return -2;
            }
            return -1;
        }
    }
    @Override
    public int setBrightNessSchedule(BrightnessHalfHourPlan bn){
        try {
            boolean isLogin = mY2Screen.login(mUserName, mPassword);
            if (isLogin){
                boolean b = mY2Screen.changeBrightness(bn);
                mY2Screen.logout();
                return b ? 0 : -1;
            } else {
                return -1;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if (e.getMessage() != null && e.getMessage().contains("Wrong password !(22)")) {
                return -2;
            }
            return -1;
        }
    }

    @Override
    public int cancelBrightNessSchedule(){
        try {
            boolean isLogin = mY2Screen.login(mUserName, mPassword);
            if (isLogin){
                // The cast picks the plan overload over the integer one; passing null to it is how
                // the brightness schedule is cleared here.
                boolean b = mY2Screen.changeBrightness((BrightnessHalfHourPlan) null);
                mY2Screen.logout();
                return b ? 0 : -1;
            } else {
                return -1;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if (e.getMessage() != null && e.getMessage().contains("Wrong password !(22)")) {
                return -2;
            }
            return -1;
        }
    }

    /**
     * 设置节目上锁或解锁
     */
    @Override
    public int setLockProgram(boolean isLock, int index){
        try {
            boolean isLogin = mY2Screen.login(mUserName,mPassword);
            if(isLogin){
                boolean result = isLock ? mY2Screen.lockProgram(index -1) : mY2Screen.unlockProgram(index -1 );
                mY2Screen.logout();
                return result == true ? 0 : -1;
            } else {
                return -1;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if(e.getMessage()!= null && e.getMessage().contains("Wrong password !(22)")){
                return -2;
            }
            return -1;
        }
    }

    @Override
    public int getIsLocked(){
        try {
            boolean isLogin = mY2Screen.login(mUserName,mPassword);
            if(isLogin){
                boolean result = mY2Screen.isLockProgram();
                mY2Screen.logout();
                return result == true ? 0 : -1;
            } else {
                return -1;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if(e.getMessage()!= null && e.getMessage().contains("Wrong password !(22)")){
                return -2;
            }
            return -1;
        }
    }

    @Override
    public int changePwd(String oldPwd, String newPwd) {
        try {
            boolean isLogin = mY2Screen.login(mUserName,oldPwd);
            if(isLogin){
                boolean result = mY2Screen.changePassword(oldPwd, newPwd);
                mY2Screen.logout();
                if (result){
                    mPassword = newPwd;
                } else {
                    return -3;
                }

                return 0;
            } else {
                return -1;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            if(e.getMessage()!= null && e.getMessage().contains("Wrong password !(22)")){
                return -2;
            }
            return -1;
        }
    }

    @Override
    public String getFirmwareVersion(){
        try {
            boolean isLogin = mY2Screen.login(mUserName,mPassword);
            if(isLogin){
                Y2Properties y2Properties = mY2Screen.getProperties();
                mY2Screen.logout();
                return y2Properties.getFirmwareVersion();
            }else {
                mY2Screen.logout();
                return null;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            return null;
        }

    }

    @Override
    public String getPlayMode() {
        try {
            boolean isLogin = mY2Screen.login(mUserName,mPassword);
            if(isLogin){
                Y2Properties y2Properties = mY2Screen.getProperties();
                mY2Screen.logout();
                return y2Properties.getPlayerMode();
            }else {
                mY2Screen.logout();
                return null;
            }
        } catch (Y2Exception e) {
            mY2Screen.logout();
            return null;
        }
    }

    /**
     * 屏幕初始化
     */
    private boolean resetScreenProcess(){
        //重置
        try {
            boolean result = mY2Screen.scheduleDown();
            if (result == false) return false;
            result = mY2Screen.turnOn();
            if (result == false) return false;
            result = mY2Screen.changeBrightness(255);
            if (result == false) return false;
            result = true;
            // Its outcome is not checked, so once the first three steps pass the method reports
            // true.
            mY2Screen.clearPlayResources();
            return result;
        } catch (Y2Exception e) {
            e.printStackTrace();
        }
        return false;

    }

}
