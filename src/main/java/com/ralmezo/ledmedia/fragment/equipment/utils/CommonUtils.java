/*
 * Works out the Wi-Fi network's broadcast address from the phone's own address.
 */
package com.ralmezo.ledmedia.fragment.equipment.utils;

import android.content.Context;

import com.ralmezo.ledmedia.config.CommHelper;

/**
 * 网络工具
 */
public class CommonUtils {

    /**
     * 本机 Wi-Fi 地址所在 /24 网段的广播地址，如 "192.168.1.255"
     */
    public static String getWifiBroadcastIp(Context context) {
        String ip = CommHelper.getIPAddress(context);
        return ip.substring(0, ip.lastIndexOf('.')) + ".255";
    }
}
