/*
 * Holds one program's settings as a mutable value object: size, snapshot and file locations, play
 * mode and time, schedule strings, background color, image and music options, and list flags such
 * as index, priority, shared and checked. An instance is built either empty, which keeps the field
 * defaults, or through the all-fields constructor. After that, plain getters and setters read and
 * replace values exactly as given, with no checks or conversion. BxProgramList collects instances
 * in an ordered list.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.io.Serializable;

/**
 * Default Java serialization writes every instance field, because none is transient; the two int
 * constants are static and are not written.
 */
public class BxProgram implements Serializable {

    /**
     * Stays null until set, so an instance with no id can be told apart from one whose id is 0.
     */
    private Long id = null;
    /**
     * Most string fields start as empty strings, so a fresh instance returns "" rather than null
     * for them; programType is the exception.
     */
    private String programSnap = "";
    private int programHeight;
    private int programWidth;
    private String programDate = "";
    private long screenIndex;

    private String name = "";
    private String filePath = "";
    /**
     * The default of 1 equals TIME_PLAY; setPlayMode accepts any int, not only the two constants.
     */
    private int playMode = 1;
    private int playTime = 1;
    private String agingStartDate = "";
    private String agingStopDate = "";
    private String periodOnTime = "";
    private String periodOffTime = "";
    private int playWeek = 127;
    /**
     * These fields have no initializer, so a new instance starts with zero values and both
     * switches false.
     */
    private long bgColor;
    private int bgVolumeValue;
    private boolean bgColorSwitch;
    private boolean bgMusicSwitch;
    private String bgMusicPath = "";
    private String bgImage = "";
    private String fileName = "";
    private int index = 0;
    private int priority = 0;
    private boolean shared = false;
    /**
     * Unlike shared, this starts true, so a new program counts as checked until
     * setIsChecked(false) is called.
     */
    private boolean isChecked = true;
    private int colorMode = 0;
    /**
     * Starts null; toString then prints programType='null'.
     */
    private String programType;

    /**
     * These are the two named values for playMode.
     */
    public static final int LENGTH_PLAY = 0;
    public static final int TIME_PLAY = 1;

    /**
     * Keeps every field initializer above: playMode 1, playTime 1, isChecked true, id and
     * programType null.
     */
    public BxProgram() {
    }

    /**
     * Prints fields in declaration order but leaves out bgVolumeValue, bgColorSwitch,
     * bgMusicSwitch and bgMusicPath, so log output does not show these four settings.
     */
    @Override
    public String toString() {
        return "BxProgram{" +
                "id=" + id +
                ", programSnap='" + programSnap + '\'' +
                ", programHeight=" + programHeight +
                ", programWidth=" + programWidth +
                ", programDate='" + programDate + '\'' +
                ", screenIndex=" + screenIndex +
                ", name='" + name + '\'' +
                ", filePath='" + filePath + '\'' +
                ", playMode=" + playMode +
                ", playTime=" + playTime +
                ", agingStartDate='" + agingStartDate + '\'' +
                ", agingStopDate='" + agingStopDate + '\'' +
                ", periodOnTime='" + periodOnTime + '\'' +
                ", periodOffTime='" + periodOffTime + '\'' +
                ", playWeek=" + playWeek +
                ", bgColor=" + bgColor +
                ", bgImage='" + bgImage + '\'' +
                ", fileName='" + fileName + '\'' +
                ", index=" + index +
                ", priority=" + priority +
                ", shared=" + shared +
                ", isChecked=" + isChecked +
                ", colorMode=" + colorMode +
                ", programType='" + programType + '\'' +
                '}';
    }

    /**
     * Copies each argument as given, in declaration order. A null string replaces the "" default.
     * Several neighbouring parameters share a type, such as programHeight and programWidth or the
     * three trailing booleans, so swapped arguments compile without error.
     */
    public BxProgram(Long id, String programSnap, int programHeight, int programWidth, String programDate, long screenIndex, String name, String filePath, int playMode, int playTime, String agingStartDate, String agingStopDate, String periodOnTime, String periodOffTime, int playWeek, long bgColor, int bgVolumeValue, boolean bgColorSwitch, boolean bgMusicSwitch, String bgMusicPath, String bgImage, String fileName, int index, int priority, boolean shared, boolean isChecked, int colorMode, String programType) {
        this.id = id;
        this.programSnap = programSnap;
        this.programHeight = programHeight;
        this.programWidth = programWidth;
        this.programDate = programDate;
        this.screenIndex = screenIndex;
        this.name = name;
        this.filePath = filePath;
        this.playMode = playMode;
        this.playTime = playTime;
        this.agingStartDate = agingStartDate;
        this.agingStopDate = agingStopDate;
        this.periodOnTime = periodOnTime;
        this.periodOffTime = periodOffTime;
        this.playWeek = playWeek;
        this.bgColor = bgColor;
        this.bgVolumeValue = bgVolumeValue;
        this.bgColorSwitch = bgColorSwitch;
        this.bgMusicSwitch = bgMusicSwitch;
        this.bgMusicPath = bgMusicPath;
        this.bgImage = bgImage;
        this.fileName = fileName;
        this.index = index;
        this.priority = priority;
        this.shared = shared;
        this.isChecked = isChecked;
        this.colorMode = colorMode;
        this.programType = programType;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public String getProgramSnap() {
        return programSnap;
    }

    public void setProgramSnap(String programSnap) {
        this.programSnap = programSnap;
    }

    public int getProgramHeight() {
        return programHeight;
    }

    public void setProgramHeight(int programHeight) {
        this.programHeight = programHeight;
    }

    public int getProgramWidth() {
        return programWidth;
    }

    public void setProgramWidth(int programWidth) {
        this.programWidth = programWidth;
    }

    public String getProgramDate() {
        return programDate;
    }

    public void setProgramDate(String programDate) {
        this.programDate = programDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public String getAgingStartDate() {
        return agingStartDate;
    }

    public void setAgingStartDate(String agingStartDate) {
        this.agingStartDate = agingStartDate;
    }

    public String getAgingStopDate() {
        return agingStopDate;
    }

    public void setAgingStopDate(String agingStopDate) {
        this.agingStopDate = agingStopDate;
    }

    public String getPeriodOnTime() {
        return periodOnTime;
    }

    public void setPeriodOnTime(String periodOnTime) {
        this.periodOnTime = periodOnTime;
    }

    public String getPeriodOffTime() {
        return periodOffTime;
    }

    public void setPeriodOffTime(String periodOffTime) {
        this.periodOffTime = periodOffTime;
    }

    public int getPlayWeek() {
        return playWeek;
    }

    public void setPlayWeek(int playWeek) {
        this.playWeek = playWeek;
    }

    public long getBgColor() {
        return bgColor;
    }

    public void setBgColor(long bgColor) {
        this.bgColor = bgColor;
    }

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * screenIndex is a long, unlike the int index field below; the two are set separately.
     */
    public long getScreenIndex() {
        return screenIndex;
    }

    public void setScreenIndex(long screenIndex) {
        this.screenIndex = screenIndex;
    }

    /**
     * Returns null until an id is set, so unboxing the result to long on a fresh instance throws
     * NullPointerException.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * isShared and getShared both read the same field, so the two names always agree.
     */
    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public boolean getShared() {
        return this.shared;
    }

    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public String getProgramType() {
        return programType;
    }

    public void setProgramType(String programType) {
        this.programType = programType;
    }

    /**
     * Both accessors use the isChecked field name as their suffix, giving getIsChecked rather than
     * isChecked.
     */
    public boolean getIsChecked() {
        return this.isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean getBgColorSwitch() {
        return bgColorSwitch;
    }

    public void setBgColorSwitch(boolean bgColorSwitch) {
        this.bgColorSwitch = bgColorSwitch;
    }

    public String getBgMusicPath() {
        return bgMusicPath;
    }

    public void setBgMusicPath(String bgMusicPath) {
        this.bgMusicPath = bgMusicPath;
    }

    public int getBgVolumeValue() {
        return bgVolumeValue;
    }

    public void setBgVolumeValue(int bgVolumeValue) {
        this.bgVolumeValue = bgVolumeValue;
    }

    /**
     * isBgMusicSwitch and getBgMusicSwitch return the same field.
     */
    public boolean isBgMusicSwitch() {
        return bgMusicSwitch;
    }

    public void setBgMusicSwitch(boolean bgMusicSwitch) {
        this.bgMusicSwitch = bgMusicSwitch;
    }

    public boolean getBgMusicSwitch() {
        return this.bgMusicSwitch;
    }
}
