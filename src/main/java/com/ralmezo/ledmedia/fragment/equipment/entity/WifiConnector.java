/*
 * Joins a Wi-Fi network by SSID and reports the outcome once through a listener. connect runs
 * onConnect on an RxJava io thread and delivers its boolean result to the listener on the Android
 * main thread. onConnect either reuses a saved network or adds a new configuration, enables it,
 * and then waits on a lock condition for up to 18 seconds. WiFiConnectReceiver signals that
 * condition when the system broadcasts a completed connection to the same network id. The receiver
 * is only created here, so the caller must register it for the network-state broadcast to get an
 * early wake-up; the connection info is checked at the end either way.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * WiFi连接助手类
 */

public class WifiConnector {
    /**
     * Timeout in seconds, used both for the one-second polls while Wi-Fi turns on and for the
     * condition wait in onConnect.
     */
    private final static int WIFI_CONNECT_TIMEOUT = 18; // 18s
    private Context mContext;
    private WifiManager mWifiManager;
    /**
     * Snapshot taken in the constructor, so isConfigured does not see networks saved after this
     * object was built.
     */
    private List<WifiConfiguration> configList;
    private WifiConnectListener mWifiConnectListener;
    private Lock mLock;
    private Condition mCondition;
    /**
     * Shared with the receiver and read or written only while mLock is held; onConnect resets it
     * to false before each attempt.
     */
    private boolean mIsConnected = false;
    /**
     * Network id of the current attempt, compared against the system's connection info; -1 until
     * an attempt picks a network.
     */
    private int mNetworkID = -1;
    private WiFiConnectReceiver mWifiConnectReceiver;

    /**
     * Exposed so the caller can register and unregister the receiver with a Context; nothing in
     * this class registers it.
     */
    public WiFiConnectReceiver getmWifiConnectReceiver() {
        return mWifiConnectReceiver;
    }

    public WifiConnector(Context context, WifiConnectListener l) {
        mContext = context;
        mLock = new ReentrantLock();
        mCondition = mLock.newCondition();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mWifiConnectReceiver = new WiFiConnectReceiver();
        mWifiConnectListener = l;
        configList = mWifiManager.getConfiguredNetworks();
    }

    /**
     * The returned Subscription lets the caller drop the pending result; otherwise the listener is
     * called once on the main thread.
     */
    public Subscription connect(final String ssid, final String pwd, final SecurityMode mode) {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {

            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                // If Wi-Fi never reports enabled, the polling ends after about 18 seconds and
                // onConnect still runs.
                if (!mWifiManager.isWifiEnabled()) {
                    mWifiManager.setWifiEnabled(true);
                    // Wait, up to WIFI_CONNECT_TIMEOUT, until Wi-Fi reports it is on.
                    for (int i = 0; i < WIFI_CONNECT_TIMEOUT && !mWifiManager.isWifiEnabled(); i++) {
                        try {
                            TimeUnit.SECONDS.sleep(1);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                }
                // Blocking call that can take up to about 18 more seconds, which is why it runs on
                // the io scheduler.
                boolean connected = onConnect(ssid, pwd, mode);
                subscriber.onNext(connected);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        mWifiConnectListener.OnWifiConnectCompleted(aBoolean);
                    }
                });
    }

    /**
     * With a null or empty password, only a network already saved under this SSID can be used, and
     * an unknown SSID returns false at once. Otherwise a new configuration is added: the SSID and
     * the key are wrapped in double quotes, so "Home" becomes "\"Home\"". Only WEP gets a WEP key;
     * OPEN, WPA and WPA2 all put the password into preSharedKey.
     */
    protected boolean onConnect(String ssid, String pwd, SecurityMode mode) {
        if (pwd == null || pwd.isEmpty()) {
            mNetworkID = isConfigured(ssid);
            if (mNetworkID < 0) {
                return false;
            }
        } else {
            WifiConfiguration config = new WifiConfiguration();
            config.SSID = "\"" + ssid + "\"";
            if (pwd != null && !"".equals(pwd)) {
                if (mode == SecurityMode.WEP) {
                    config.wepKeys[0] = "\"" + pwd + "\"";
                    config.wepTxKeyIndex = 0;
                    config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN);
                    config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
                } else {
                    config.preSharedKey = "\"" + pwd + "\"";
                }
            }
            config.status = WifiConfiguration.Status.ENABLED;
            mNetworkID = mWifiManager.addNetwork(config);
        }

        // The lock is taken before enableNetwork, so a broadcast arriving right after enabling
        // blocks in the receiver until await releases the lock, and its signal cannot be lost.
        mLock.lock();
        mIsConnected = false;
        if (!mWifiManager.enableNetwork(mNetworkID, true)) {
            mLock.unlock();
            return false;
        }
        try {
            // await gives up the lock while waiting and returns on a signal or after 18 seconds.
            // An interrupt is only printed, and the check below still runs.
            mCondition.await(WIFI_CONNECT_TIMEOUT, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // The final answer comes from the system's current connection info, not from the signal,
        // so a late or missing broadcast does not change the result.
        if (mWifiManager.getConnectionInfo().getNetworkId() == mNetworkID) {
            mIsConnected = true;
        }
        mLock.unlock();
        return mIsConnected;
    }

    /**
     * Compares the quoted form of the SSID with each saved entry and returns the first match's
     * network id, or -1 when there is no match or no list.
     */
    private int isConfigured(String ssid) {
        if (configList == null) {
            return (-1);
        }
        for (int i = 0; i < configList.size(); i++) {
            if (configList.get(i).SSID.equals("\"" + ssid + "\"")) {
                return configList.get(i).networkId;
            }
        }
        return (-1);
    }

    /**
     * 接收来自系统的wifi广播消息
     */
    public class WiFiConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Drops every broadcast except network-state changes.
            if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                return;
            }

            NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // Only a CONNECTED state can end the wait; connecting and disconnecting states are
            // ignored.
            if (!info.getState().equals(NetworkInfo.State.CONNECTED)) {
                return;
            }
            mLock.lock();
            WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
            // Wakes onConnect only when the connected network is the one being joined and the
            // supplicant has finished. If no attempt is waiting, signalAll has no effect, and the
            // next attempt resets mIsConnected anyway.
            if (wifiInfo.getNetworkId() == mNetworkID && wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                mIsConnected = true;
                mCondition.signalAll();
            }
            mLock.unlock();
        }
    }

    /**
     * Only WEP is handled differently in onConnect; every other mode uses the pre-shared key path.
     */
    public enum SecurityMode {
        OPEN, WEP, WPA, WPA2
    }

    /**
     * Called on the main thread with true only when the system reports the requested network id as
     * the current connection.
     */
    public interface WifiConnectListener {

        void OnWifiConnectCompleted(boolean connected);
    }


}
