/*
 * Keeps one shared, in-memory list of BxScreen objects read from BxScreenDB, plus the index of the
 * selected screen. loadData must run before any add, remove or get call, because screenList is
 * only created there; before that, those calls throw NullPointerException. getScreenList and
 * loadData hand out this live list.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.fragment.equipment.db.BxScreenDB;

import java.util.ArrayList;

public class BxScreenList {
    private static BxScreenList mScreenList;
    private ArrayList<BxScreen> screenList;
    private int selectedPosition = 0;

    private BxScreenList() {
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public ArrayList<BxScreen> getScreenList() {
        return screenList;
    }

    public static BxScreenList getInstance() {
        if (mScreenList == null) {
            synchronized (BxScreenList.class) {
                if (mScreenList == null) {
                    mScreenList = new BxScreenList();
                }
            }
        }
        return mScreenList;
    }

    public void addScreen(BxScreen screen) {
        screenList.add(screen);
    }

    public void addScreens(ArrayList<BxScreen> screenList) {
        this.screenList.addAll(screenList);
    }

    public void removeScreen(BxScreen screen) {
        screenList.remove(screen);
    }

    public void removeScreen(int position) {
        screenList.remove(position);
    }

    public void removeAllScreen() {
        screenList.clear();
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty or selectedPosition is out of range,
     * since setSelectedPosition accepts any int; with 2 screens loaded, position 2 fails.
     */
    public BxScreen getSelectedScreen() {

        return screenList.get(selectedPosition);
    }

    /**
     * Clears and refills the existing list instead of replacing it, so references handed out
     * earlier see the reloaded screens.
     */
    public ArrayList<BxScreen> loadData() {
        if (screenList != null) {
            screenList.clear();
        } else {
            screenList = new ArrayList<>();
        }
        //从数据库中读取所有屏幕
        ArrayList<BxScreen> resourceListFromSqlite = (ArrayList<BxScreen>) BxScreenDB.getInstance(MyApp.getApp().getApplicationContext())
                .getAll();
        screenList.addAll(resourceListFromSqlite);
        resourceListFromSqlite.clear();
        return this.screenList;
    }
}
