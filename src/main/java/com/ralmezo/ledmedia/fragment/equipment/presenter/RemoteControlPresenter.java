/*
 * Sends control commands to a screen obtained from Y2ScreenWrapper and keeps the last known sound,
 * power, lock, program, brightness and volume state, reporting each result to the listener
 * registered by the activity. Call register and then init before anything else: init creates the
 * digit buffer and reports the starting values. Toggle and program-step methods run executeCmd on
 * the calling thread and post only the listener callbacks to the main thread. Volume and
 * brightness steps hand the command to ThreadPoolUtil.excute and update the listener at once.
 * Typed program numbers are collected digit by digit and sent one second after the last digit.
 */
package com.ralmezo.ledmedia.fragment.equipment.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.wwah.common.ToastUtils;

import com.ralmezo.ledmedia.fragment.equipment.activity.RemoteControlActivity;
import com.ralmezo.ledmedia.fragment.equipment.interfaces.RemoteControlPresenterListener;
import com.ralmezo.ledmedia.fragment.equipment.wrapper.Y2ScreenWrapper;
import com.ralmezo.ledmedia.fragment.screen.fragment.ScreenFragment;
import com.ralmezo.ledmedia.utils.ThreadPoolUtil;

public class RemoteControlPresenter {
    private static final int SET_VOLUME = 0;
    private static final int SET_LOCK = 1;
    private static final int SET_POWER_OFF = 2;
    private static final int SET_POWER_ON = 3;
    private static final int SET_BRIGHTNESS_MANUEL = 4;

    /**
     * True while sound is on; muting keeps mVolume, so unmuting can restore the same level.
     */
    private boolean mVoiceSwitch;

    private boolean mPowerSwitch;

    /**
     * Set from a successful lock toggle, or set true before the command whenever a program is
     * chosen.
     */
    private boolean mIsLocked;

    /**
     * Digits typed so far for a direct program jump; created in init and emptied after each jump
     * attempt.
     */
    private StringBuilder mProgramId;

    private RemoteControlPresenterListener mListener;

    /**
     * 1-based number of the program last chosen with programUp or programDown.
     */
    private int currentProgram = 1;

    private int mBrightness;

    private int mVolume;

    /**
     * Bound to the main looper, so SkipRunnable.run and the listener calls it makes run on the
     * main thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks in appendPostNum can cancel the jump that is still
     * pending.
     */
    private final SkipRunnable mSkipRunnable = new SkipRunnable();

    private Context mContext;

    /**
     * The intent must carry numeric string extras "brightness", "volume" and "powerOnOff", or
     * Integer.parseInt throws NumberFormatException. Sound counts as on when volume is not 0, and
     * power counts as on only when powerOnOff is 1.
     */
    public RemoteControlPresenter(Intent intent){
        mBrightness = Integer.parseInt(intent.getStringExtra("brightness"));
        mVolume = Integer.parseInt(intent.getStringExtra("volume"));
        this.mVoiceSwitch = mVolume!=0;
        this.mPowerSwitch = Integer.parseInt(intent.getStringExtra("powerOnOff")) == 1;
    }


    /**
     * Returns the live buffer rather than a copy, so edits made through it change the pending
     * entry.
     */
    public StringBuilder getProgramId() {
        return mProgramId;
    }

    public void register(RemoteControlActivity activity){
        mListener = activity;
    }

    /**
     * Creates an empty digit buffer and reports the starting state through mListener, so register
     * must come first.
     */
    public void init(Context mContext){
        this.mContext = mContext;
        mProgramId = new StringBuilder();
        mListener.initFinished(mVoiceSwitch, mPowerSwitch, mBrightness,mVolume);
    }

    /**
     * Muting sends 0, and unmuting resends the kept mVolume, e.g. 35. mVoiceSwitch flips only when
     * executeCmd returns 0.
     */
    public void switchVoice(){
        int resultCode;
        if (mVoiceSwitch) {
            resultCode = executeCmd(SET_VOLUME, String.valueOf(0));
            if (resultCode == 0) {
                mVoiceSwitch = false;
            }
        } else {
            resultCode = executeCmd(SET_VOLUME, String.valueOf(mVolume));
            if (resultCode == 0) {
                mVoiceSwitch = true;
            }
        }
        ThreadPoolUtil.excuteMain(() -> {
            if (resultCode == 0) {
                mListener.setSuccessful();
                mListener.switchVoice(mVoiceSwitch);
            } else {
                mListener.setFailed();
            }
        });
    }

    /**
     * Sends the opposite of the current lock flag for currentProgram; mIsLocked flips on the main
     * thread only after a 0 result, so a failed call leaves it unchanged.
     */
    public void switchLock(){
        final int resultCode = executeCmd(SET_LOCK, String.valueOf(!mIsLocked),
                String.valueOf(currentProgram));

        ThreadPoolUtil.excuteMain(() -> {
            if (resultCode == 0) {
                mIsLocked = !mIsLocked;
                mListener.setSuccessful();
                mListener.backLockEventResolved(mIsLocked);
            } else {
                mListener.setFailed();
            }
        });
    }

    /**
     * Sends power-off when power is on and power-on otherwise; mPowerSwitch flips only on a 0
     * result.
     */
    public void switchPower(){
        final int resultCode;
        if (mPowerSwitch) {
            resultCode = executeCmd(SET_POWER_OFF);
        } else {
            resultCode = executeCmd(SET_POWER_ON);
        }
        ThreadPoolUtil.excuteMain(() -> {
            if (resultCode == 0) {
                mPowerSwitch = !mPowerSwitch;
                mListener.setSuccessful();
                mListener.switchPower(mPowerSwitch);
            } else {
                mListener.setFailed();
            }
        });
    }

    /**
     * Steps forward with wrap-around and locks onto the new program: with 3 programs, 3 goes to 1
     * and 1 goes to 2.
     */
    public void programUp() {
        if (currentProgram >= ScreenFragment.screen.getmProgramList().getProgramList().size()) {
            // program numbers start at 1, wrap back to the first one
            currentProgram = 1;
        } else {
            currentProgram = currentProgram + 1;
        }
        mIsLocked = true;
        int resultCode = executeCmd(SET_LOCK, String.valueOf(true),
                String.valueOf(currentProgram));
        ThreadPoolUtil.excuteMain(() -> {
            if (resultCode == 0) {
                mListener.setSuccessful();
                mListener.backLockEventResolved(mIsLocked);
            } else {
                mListener.setFailed();
            }
        });
    }

    /**
     * Mirror of programUp: with 3 programs, 1 wraps to 3 and 3 goes to 2.
     */
    public void programDown() {

        if (currentProgram <= 1) {
            currentProgram = ScreenFragment.screen.getmProgramList().getProgramList().size();
        } else {
            currentProgram = currentProgram - 1;
        }
        mIsLocked = true;
        int resultCode = executeCmd(SET_LOCK, String.valueOf(true), String.valueOf(currentProgram));
        ThreadPoolUtil.excuteMain(() -> {
            if (resultCode == 0) {
                mListener.setSuccessful();
                mListener.backLockEventResolved(mIsLocked);
            } else {
                mListener.setFailed();
            }
        });
    }

    /**
     * Volume stops at 100, where only the popup closes and nothing is sent.
     */
    public void turnVolumeUp() {
        mVoiceSwitch = true;
        if (mVolume != 100) {
            mVolume += 1;
            // The command is queued without waiting for its result, and the listener gets the new
            // value at once.
            ThreadPoolUtil.excute(() -> executeCmd(SET_VOLUME, String.valueOf(mVolume)));
            mListener.turnVoiceUp(mVolume);
        } else {
            mListener.closePop();
        }
    }

    /**
     * At 0 only the popup closes. Going from 1 to 0 tells the listener sound is on and then off,
     * so the last state shown is off.
     */
    public void turnVolumeDown() {
        if (mVolume == 0) {
            mListener.closePop();
            return;
        }
        mListener.switchVoice(true);
        mVoiceSwitch = true;
        --mVolume;
        if (mVolume == 0) {
            mListener.switchVoice(false);
        }
        ThreadPoolUtil.excute(() -> executeCmd(SET_VOLUME, String.valueOf(mVolume)));
        mListener.turnVoiceDown(mVolume);
    }

    /**
     * Steps 1 to 16 are sent as 16 times the step, capped at 255: reaching step 15 sends 240, and
     * reaching step 16 gives 256, which is sent as 255. At 16 only the popup closes.
     */
    public void turnLightUp() {
        if (mBrightness != 16) {
            this.mBrightness += 1;
            ThreadPoolUtil.excute(() -> executeCmd(SET_BRIGHTNESS_MANUEL,String.valueOf(Math.min(mBrightness * 16, 255))));
            mListener.setLightValue(mBrightness);
        }else {
            mListener.closePop();
        }
    }

    /**
     * At step 1 only the popup closes, so the lowest value sent is 16.
     */
    public void turnLightDown() {
        if (mBrightness != 1) {
            this.mBrightness -= 1;
            ThreadPoolUtil.excute(() -> executeCmd(SET_BRIGHTNESS_MANUEL,String.valueOf(Math.min(mBrightness * 16, 255))));
            mListener.setLightValue(mBrightness);
        }else {
            mListener.closePop();
        }
    }

    public void appendProgramId(int num){
        mProgramId.append(num);
    }

    /**
     * Debounces typed digits: each call cancels the pending jump, appends the digit and
     * reschedules the jump for 1000 ms later. Typing 1 and then 2 within a second jumps to program
     * 12, one second after the 2.
     */
    public void appendPostNum(int num){
        mHandler.removeCallbacks(mSkipRunnable);
        mSkipRunnable.appendNum(num);
        mHandler.postDelayed(mSkipRunnable,1000);
    }


    /**
     * Maps a SET_* code to one call on the screen from Y2ScreenWrapper.getNewY2Screen. params are
     * read by position: SET_LOCK needs the lock flag and then the program number, while SET_VOLUME
     * and SET_BRIGHTNESS_MANUEL need one value. Callers treat a result of 0 as success, and a code
     * that matches no case also returns 0.
     */
    private int executeCmd(int setCode, String... params) {
        int requestCode = 0;
        switch (setCode) {
            case SET_VOLUME:
                requestCode = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(12,
                        String.valueOf(params[0]));
                break;
            case SET_LOCK:
                requestCode = Y2ScreenWrapper.getNewY2Screen().setLockProgram(Boolean.parseBoolean(params[0]),
                        Integer.parseInt(params[1]));
                break;
            case SET_POWER_OFF:
                requestCode = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(1);
                break;
            case SET_POWER_ON:
                requestCode = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(0);
                break;
            case SET_BRIGHTNESS_MANUEL:
                requestCode = Y2ScreenWrapper.getNewY2Screen().loginAndExecuteNormalCmd(8, String.valueOf(params[0]));
                break;
        }
        return requestCode;
    }

    class SkipRunnable implements Runnable{
        public void appendNum(int num){
            appendProgramId(num);
        }

        /**
         * Runs on the main thread after the typing pause and jumps to the typed program number.
         */
        @Override
        public void run() {
            // A number outside 1 to the program count, e.g. 5 with 3 programs, shows a toast,
            // clears the digits and closes the popup without sending anything.
            if (Integer.parseInt(mProgramId.toString()) > ScreenFragment.screen.getmProgramList().getProgramList().size()
                    || Integer.parseInt(mProgramId.toString()) < 1) {
                ToastUtils.showToast(mContext,"找不到节目", Toast.LENGTH_SHORT);
                mProgramId.delete(0,mProgramId.length());
                mListener.closePop();
                return;
            }
            mListener.showPop();
            // Choosing a program always locks onto it, so mIsLocked is set true before the
            // command.
            mIsLocked = true;
            final String programId = mProgramId.toString();
            // The digits are cleared on the main thread once read, ready for the next entry.
            mProgramId.delete(0,mProgramId.length());
            // The lock command is handed to ThreadPoolUtil.excute with the copied id, and its
            // result is posted back to the main thread for the listener.
            ThreadPoolUtil.excute(()-> {
                int resultCode = executeCmd(SET_LOCK, String.valueOf(mIsLocked), programId);
                ThreadPoolUtil.excuteMain(() -> {
                    if (resultCode == 0) {
                        mListener.setSuccessful();
                        mListener.backLockEventResolved(mIsLocked);
                    } else {
                        mListener.setFailed();
                    }
                });
            });
        }
    }

}
