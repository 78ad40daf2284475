/*
 * Holds the settings of one video item: its two file paths, play order and time, volume, scale,
 * source, rotation and fluency codes, conversion progress, and descriptive strings for resolution,
 * duration and thumbnail. It also carries the same five border fields, with the same defaults,
 * that the text unit uses. Apart from accessors and toString it has no behavior. The conversion
 * fields are set only through their setters and never by a constructor.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public class BxVideoUnit {

    /**
     * A nullable boxed record id, kept apart from the primitive videoId, which reads 0 until it is
     * assigned.
     */
    private Long id;
    private long videoId;
    /**
     * Two independent path strings, both null by default; nothing here links one to the other or
     * checks that the file exists.
     */
    private String localPath;
    private String filePath;
    private int order = 0;

    /**
     * With the no-argument constructor these read playTime 0, volume 100, scaleMode 1, source 0,
     * rotationMode 0 and fluencyLevel 1.
     */
    private int playTime = 0;
    private int volume = 100;
    private int scaleMode = 1;
    private int source = 0;
    private int rotationMode = 0;
    private int fluencyLevel = 1;
    /**
     * Neither constructor sets the conversion state, so it stays false, 0 and 0 until
     * setConverting, setConvertPercent or setTimeStamp is called.
     */
    private boolean converting = false;
    private float convertPercent = 0;
    private long timeStamp = 0;
    /**
     * These three are stored as plain strings; nothing in this class parses or checks the formats
     * noted beside them.
     */
    private String resolution;//	视频分辨率(1920*1080)
    private String viodoTime; //视频时长(00.52)
    private String thumPath; //视频缩略图

    /**
     * Border defaults are disabled, type 0, height 7, stunt 0 and speed 6; as in the text unit,
     * two getter and setter pairs both address bordersEnable.
     */
    private boolean bordersEnable = false;
    private int bordersType = 0;
    private int bordersHeight = 7;
    private int bordersStunt = 0;
    private int bordersSpeed = 6;

    /**
     * Keeps the field defaults, leaving all strings and id null.
     */
    public BxVideoUnit() {
    }

    /**
     * Sets every field except converting, convertPercent and timeStamp; the values are stored
     * without validation.
     */
    public BxVideoUnit(Long id, long videoId, String localPath, String filePath, int order, int playTime, int volume, int scaleMode, int source, int rotationMode, int fluencyLevel, String resolution, String viodoTime, String thumPath, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
        this.id = id;
        this.videoId = videoId;
        this.localPath = localPath;
        this.filePath = filePath;
        this.order = order;
        this.playTime = playTime;
        this.volume = volume;
        this.scaleMode = scaleMode;
        this.source = source;
        this.rotationMode = rotationMode;
        this.fluencyLevel = fluencyLevel;
        this.resolution = resolution;
        this.viodoTime = viodoTime;
        this.thumPath = thumPath;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
    }

    @Override
    public String toString() {
        // Lists every field, the conversion ones included, and wraps string fields in single
        // quotes, so a null path prints as 'null'.
        return "BxVideoUnit{" +
                "id=" + id +
                ", videoId=" + videoId +
                ", localPath='" + localPath + '\'' +
                ", filePath='" + filePath + '\'' +
                ", order=" + order +
                ", playTime=" + playTime +
                ", volume=" + volume +
                ", scaleMode=" + scaleMode +
                ", source=" + source +
                ", rotationMode=" + rotationMode +
                ", fluencyLevel=" + fluencyLevel +
                ", converting=" + converting +
                ", convertPercent=" + convertPercent +
                ", timeStamp=" + timeStamp +
                ", resolution='" + resolution + '\'' +
                ", viodoTime='" + viodoTime + '\'' +
                ", thumPath='" + thumPath + '\'' +
                ", bordersEnable=" + bordersEnable +
                ", bordersType=" + bordersType +
                ", bordersHeight=" + bordersHeight +
                ", bordersStunt=" + bordersStunt +
                ", bordersSpeed=" + bordersSpeed +
                '}';
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getVideoId() {
        return this.videoId;
    }

    /**
     * The parameter is named textId, but it writes videoId.
     */
    public void setVideoId(long textId) {
        this.videoId = textId;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getPlayTime() {
        return this.playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getVolume() {
        return this.volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getScaleMode() {
        return this.scaleMode;
    }

    public void setScaleMode(int scaleMode) {
        this.scaleMode = scaleMode;
    }

    public int getFluencyLevel() {
        return this.fluencyLevel;
    }

    public void setFluencyLevel(int fluencyLevel) {
        this.fluencyLevel = fluencyLevel;
    }

    public int getSource() {
        return this.source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getRotationMode() {
        return this.rotationMode;
    }

    public void setRotationMode(int rotationMode) {
        this.rotationMode = rotationMode;
    }

    public boolean isConverting() {
        return this.converting;
    }

    public void setConverting(boolean converting) {
        this.converting = converting;
    }

    public float getConvertPercent() {
        return this.convertPercent;
    }

    public void setConvertPercent(float convertPercent) {
        this.convertPercent = convertPercent;
    }

    public long getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getViodoTime() {
        return viodoTime;
    }

    public void setViodoTime(String viodoTime) {
        this.viodoTime = viodoTime;
    }

    public String getThumPath() {
        return thumPath;
    }

    public void setThumPath(String thumPath) {
        this.thumPath = thumPath;
    }

    /**
     * Returns the same field as getBordersEnable, and setEnableBorders writes it in the same way.
     */
    public boolean getEnableBorders() {
        return bordersEnable;
    }

    public void setEnableBorders(boolean enableBorders) {
        bordersEnable = enableBorders;
    }

    public int getBordersType() {
        return bordersType;
    }

    public void setBordersType(int bordersType) {
        this.bordersType = bordersType;
    }

    public int getBordersHeight() {
        return bordersHeight;
    }

    public void setBordersHeight(int bordersHeight) {
        this.bordersHeight = bordersHeight;
    }

    public int getBordersStunt() {
        return bordersStunt;
    }

    public void setBordersStunt(int bordersStunt) {
        this.bordersStunt = bordersStunt;
    }

    public int getBordersSpeed() {
        return bordersSpeed;
    }

    public void setBordersSpeed(int bordersSpeed) {
        this.bordersSpeed = bordersSpeed;
    }

    public boolean getBordersEnable() {
        return this.bordersEnable;
    }

    public void setBordersEnable(boolean bordersEnable) {
        this.bordersEnable = bordersEnable;
    }
}
