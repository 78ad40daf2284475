/*
 * Shared static communication state: the phone's Wi-Fi address, the controllers found by UDP
 * search keyed by IP, per-controller passwords, the saved screens, and the screen chosen on the
 * screen page. getIPAddress turns the Wi-Fi manager's integer address into dotted text.
 */
package com.ralmezo.ledmedia.config;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxScreen;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import milato.y2.message.net.SearchControllerOutput;

/**
 * @function 通讯相关的全局状态：本机 IP、搜索到的控制器、通讯密码、当前选中的屏幕
 */
public class CommHelper {

    /**
     * 本机 Wi-Fi 地址（getIPAddress 的结果）
     */
    public static String LOCAL_IP;

    /**
     * 控制器 pid -> 通讯密码
     */
    public static Map<String, String> sCommPwds = new Hashtable<>();

    public static String sCommunicationPassword;

    /**
     * 本地保存的屏幕
     */
    public static List<BxScreen> LOCAL_SCREENS = new ArrayList<>();

    /**
     * UDP 搜索到的控制器：ip -> 回复
     */
    public static Hashtable<String, SearchControllerOutput> SEARCH_CONTROLLERS = new Hashtable<>();

    /**
     * 屏幕页选中的屏幕，设备页据此连接
     */
    public static BxScreen sSelectLocalScreen;

    /**
     * Wi-Fi 接口的 IPv4 地址，如 "192.168.1.5"；未连接时为 "0.0.0.0"
     */
    public static String getIPAddress(Context context) {
        // The system service is taken from the application context, so the manager is not tied to
        // the caller's activity.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int ip = wifiManager.getConnectionInfo().getIpAddress();
        // The first octet is in the int's lowest byte, so bytes are read from low to high; e.g.
        // 0x0501A8C0 gives 192.168.1.5. Masking with 0xff also drops the sign bits that the
        // arithmetic shift of the top byte brings in.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
