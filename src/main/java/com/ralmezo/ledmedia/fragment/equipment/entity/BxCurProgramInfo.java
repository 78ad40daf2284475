/*
 * Holds the current program, shared through one lazily created instance: its BxProgram, the
 * totals, the card type, and one list per kind of content, plus video views and video units. The
 * content lists start null, while videoViews and convertList start empty.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.ralmezo.ledmedia.fragment.equipment.view.MyTextureVideoView;

import java.util.ArrayList;

public class BxCurProgramInfo {
    public BxProgram curProgram;
    public int totalPartitionNum;
    public int totalPicNum;
    public int totalVideoNum;
    public String cardType;
    public long rate1080Id = -1;
    public int colorMode = 0xff;

    public ArrayList<BxText> textList;
    public ArrayList<BxSingleText> singleTextList;
    public ArrayList<BxPicture> pictureList;
    public ArrayList<BxWeather> weatherList;
    public ArrayList<BxVideo> videoList;

    public ArrayList<BxClock> clockList;

    public ArrayList<BxDial> dialList;
    public ArrayList<BxCount> countList;
    public ArrayList<BxDazzle> dazzleList;
    public ArrayList<BxAnimation> animationList;
    public ArrayList<BxLunar> lunarList;
    public ArrayList<BxTemp> tempList;
    public ArrayList<BxHumidity> humidityList;

    public ArrayList<MyTextureVideoView> videoViews = new ArrayList<>();
    public ArrayList<BxVideoUnit> convertList = new ArrayList<>();

    private static BxCurProgramInfo instance;
    private BxCurProgramInfo(){}

    /**
     * The second null test inside the lock keeps two threads that both saw null from each building
     * their own instance.
     */
    public static BxCurProgramInfo getInstance() {
        if (instance == null) {
            synchronized (BxCurProgramInfo.class) {
                if (instance == null) {
                    instance = new BxCurProgramInfo();
                }
            }
        }

        return instance;
    }

    /**
     * Replaces the shared instance, so later getInstance calls return the given object; passing
     * null makes the next getInstance build a fresh instance.
     */
    public static void setInstance(BxCurProgramInfo instance) {
        BxCurProgramInfo.instance = instance;
    }
}
