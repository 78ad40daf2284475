/*
 * Describes one picture entry: its position in order, a picture id, three path strings, a file
 * type, a stay time, display and clear effects with their speeds, a pixel speed and border
 * settings. The no-argument constructor fills fixed defaults, while the full constructor takes
 * every value as given. The border enable flag is reachable through two getter and setter pairs
 * that share one field.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public class BxPicUnit {
    /**
     * Boxed, so it can be null; the default constructor always leaves it null, and the full
     * constructor stores whatever it is given.
     */
    private Long id;
    private int order;
    /**
     * Primitive long, so it is never null; the default constructor leaves it at 0.
     */
    private long pictureId;
    /**
     * The three paths are independent strings. The default constructor leaves all three null, and
     * nothing here derives one path from another.
     */
    private String localPath;
    private String sendPath;
    private String filePath;
    private int fileType;
    private int stayTime;
    private int displayEffects;
    private int displaySpeed;
    private int clearEffects;
    private int clearSpeed;
    private int pixelSpeed;
    private boolean bordersEnable;
    private int bordersType;
    private int bordersHeight;
    private int bordersStunt;
    private int bordersSpeed;

    /**
     * Defaults: stay time 10, display speed 9, pixel speed 1, border height 7 and border speed 6;
     * every other int is 0 and borders are off. The picture id stays 0 and all paths stay null.
     */
    public BxPicUnit() {
        this.id = null;
        this.order = 0;
        this.fileType = 0;
        this.stayTime = 10;
        this.displayEffects = 0;
        this.displaySpeed = 9;
        this.clearEffects = 0;
        this.clearSpeed = 0;
        this.pixelSpeed = 1;
        this.bordersEnable = false;
        this.bordersType = 0;
        this.bordersHeight = 7;
        this.bordersStunt = 0;
        this.bordersSpeed = 6;
    }

    /**
     * Parameter order differs from field order: pictureId comes before order. An int passed in the
     * pictureId slot widens to long without complaint.
     */
    public BxPicUnit(Long id, long pictureId, int order, String localPath, String sendPath, String filePath, int fileType, int stayTime, int displayEffects, int displaySpeed, int clearEffects, int clearSpeed, int pixelSpeed, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed) {
        this.id = id;
        this.pictureId = pictureId;
        this.order = order;
        this.localPath = localPath;
        this.sendPath = sendPath;
        this.filePath = filePath;
        this.fileType = fileType;
        this.stayTime = stayTime;
        this.displayEffects = displayEffects;
        this.displaySpeed = displaySpeed;
        this.clearEffects = clearEffects;
        this.clearSpeed = clearSpeed;
        this.pixelSpeed = pixelSpeed;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getPictureId() {
        return pictureId;
    }

    public void setPictureId(long pictureId) {
        this.pictureId = pictureId;
    }

    public int getDisplayEffects() {
        return displayEffects;
    }

    public void setDisplayEffects(int displayEffects) {
        this.displayEffects = displayEffects;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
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

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getDisplaySpeed() {
        return displaySpeed;
    }

    public void setDisplaySpeed(int displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public int getClearEffects() {
        return clearEffects;
    }

    public void setClearEffects(int clearEffects) {
        this.clearEffects = clearEffects;
    }

    public int getClearSpeed() {
        return clearSpeed;
    }

    public void setClearSpeed(int clearSpeed) {
        this.clearSpeed = clearSpeed;
    }

    public int getPixelSpeed() {
        return pixelSpeed;
    }

    public void setPixelSpeed(int pixelSpeed) {
        this.pixelSpeed = pixelSpeed;
    }

    /**
     * These two names match the ones BxBasePartition declares, though this class does not
     * implement that interface; they read and write bordersEnable.
     */
    public boolean getEnableBorders() {
        return bordersEnable;
    }

    public void setEnableBorders(boolean enableBorders) {
        this.bordersEnable = enableBorders;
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

    /**
     * Reads the same field as getEnableBorders, so both getters always agree.
     */
    public boolean getBordersEnable() {
        return this.bordersEnable;
    }

    /**
     * Writes the same field as setEnableBorders, so a value set through either pair is read back
     * by both getters.
     */
    public void setBordersEnable(boolean bordersEnable) {
        this.bordersEnable = bordersEnable;
    }

    public String getSendPath() {
        return this.sendPath;
    }

    public void setSendPath(String sendPath) {
        this.sendPath = sendPath;
    }
}
