/*
 * Runs one blocking LAN search for controllers through Y2ScreenFactory and returns the replies
 * keyed by IP. startUDPForSDK raises a retry counter on the calling popup, then calls udpForSDK.
 * udpForSDK starts the factory on ports 10000 and 10001, sends a search and waits 500 ms while the
 * listener fills both the instance table and the shared CommHelper.SEARCH_CONTROLLERS, then stops
 * the factory.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;

import com.ralmezo.ledmedia.config.CommHelper;
import com.ralmezo.ledmedia.fragment.screen.popup.ReadbackScreenReferencePopup;
import com.ralmezo.ledmedia.fragment.screen.popup.SendEditPopup;
import com.ralmezo.ledmedia.fragment.screen.popup.SendPopup;

import java.net.SocketException;
import java.util.Dictionary;
import java.util.Hashtable;

import milato.y2.Y2ScreenFactory;
import milato.y2.message.net.SearchControllerOutput;

public class UdpUtils {
    private final Context mContext;
    /**
     * Static and volatile, so any caller can check through isIsRunning whether a search is in
     * progress on any instance.
     */
    private static volatile boolean isRunning = false;
    private Dictionary<String, SearchControllerOutput> searchScreens;
    volatile boolean isReceived;

    public static synchronized boolean isIsRunning() {
        return isRunning;
    }

    public static synchronized void setIsRunning(boolean isRunning) {
        UdpUtils.isRunning = isRunning;
    }

    public UdpUtils(Context context) {
        this.mContext = context;
        searchScreens = new Hashtable<String, SearchControllerOutput>();
        CommHelper.SEARCH_CONTROLLERS = new Hashtable<String, SearchControllerOutput>();
    }

    private synchronized void udpForSDK() {
        if (CommHelper.LOCAL_IP == null) {
            CommHelper.LOCAL_IP = CommHelper.getIPAddress(mContext);
        }
        // A one-element array is used because the lambda may only capture effectively final locals
        // but still needs to increment a counter.
        final int[] screenCount = {0};
        isReceived = false;
        String local = CommHelper.LOCAL_IP;
        // Fresh tables on every call keep replies from an earlier search out of this result. The
        // shared CommHelper table is replaced as well.
        searchScreens = new Hashtable<String, SearchControllerOutput>();
        CommHelper.SEARCH_CONTROLLERS = new Hashtable<String, SearchControllerOutput>();
        Y2ScreenFactory factory = new Y2ScreenFactory(local);
        factory.listenSearchControllers((screenIp, port, out) -> {
            screenCount[0] ++;
            // The listener runs once per reply. A repeated IP overwrites the earlier entry, so the
            // result holds one entry per controller IP. Hashtable rejects null keys or values.
            searchScreens.put(screenIp,out);
            CommHelper.SEARCH_CONTROLLERS.put(screenIp,out);
            isReceived = true;
        });
        factory.start(10000, 10001);
        try {
            factory.searchControllers();
            // Only replies that arrive within this 500 ms window are collected before stop.
            Thread.currentThread().sleep(500);
        } catch (SocketException | InterruptedException e) {
            e.printStackTrace();
        }
        factory.stop();
    }

    /**
     * Returns the controllers found, possibly an empty table, or null if an exception escapes. The
     * first argument, when present, selects which popup's static retryCount is incremented.
     */
    public synchronized Dictionary<String, SearchControllerOutput> startUDPForSDK(Object... objects) {
        isRunning = true;
        try {
            if(objects.length != 0){
                if(objects[0] instanceof SendPopup){
                    SendPopup.retryCount ++;
                }else if(objects[0] instanceof  SendEditPopup){
                    SendEditPopup.retryCount ++;
                }else if(objects[0] instanceof  ReadbackScreenReferencePopup){
                    ReadbackScreenReferencePopup.retryCount ++;
                }
            }
            udpForSDK();
            isRunning = false;
            return searchScreens;
        }catch (Exception e){
            try {
                isRunning = false;
                e.printStackTrace();
            }catch (Exception e1){
                isRunning = false;
                e1.printStackTrace();
            }
            isRunning = false;
            return null;
        }

    }
}
