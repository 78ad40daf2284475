/*
 * Holds the settings of an animated partition: window type, text and colour, plus texture and
 * motion choices, on top of the position, size, layering and border fields it inherits. The
 * no-argument constructor leaves each own field at its declared default. The full constructor sets
 * every inherited and own field from its arguments, in the order given, with no checks.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Animated background partition of a program. The texture, effect, speed and direction fields hold
 * an index into their list as a decimal string.
 */
public class BxAnimation extends BxPartition {

    private int windowType;
    /**
     * Starts empty rather than null only for objects built with the no-argument constructor; the
     * full constructor stores whatever it is given, null included.
     */
    private String contentText = "";
    private int fontColor;
    /**
     * Each of these six fields defaults to "0", the first item of its list; because they are
     * strings, a reader must parse them, so "2" names the third item.
     */
    private String textureType = "0";
    private String textureSize = "0";
    private String textureDensity = "0";
    private String displayEffects = "0";
    private String runningSpeed = "0";
    private String movingDirection = "0";

    public BxAnimation() {
    }

    /**
     * Arguments run inherited geometry and program id, then window type, then the five border
     * fields, then the text and motion fields. The clock, countdown and dazzle partitions put
     * their border fields last or near the end instead, so callers must match this order by
     * position.
     */
    public BxAnimation(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, String contentText, int fontColor, String textureType, String textureSize, String textureDensity, String displayEffects, String runningSpeed, String movingDirection) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.windowType = windowType;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
        this.contentText = contentText;
        this.fontColor = fontColor;
        this.textureType = textureType;
        this.textureSize = textureSize;
        this.textureDensity = textureDensity;
        this.displayEffects = displayEffects;
        this.runningSpeed = runningSpeed;
        this.movingDirection = movingDirection;
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public String getContentText() {
        return this.contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public int getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public String getTextureType() {
        return this.textureType;
    }

    public void setTextureType(String textureType) {
        this.textureType = textureType;
    }

    public String getTextureSize() {
        return this.textureSize;
    }

    public void setTextureSize(String textureSize) {
        this.textureSize = textureSize;
    }

    public String getTextureDensity() {
        return this.textureDensity;
    }

    public void setTextureDensity(String textureDensity) {
        this.textureDensity = textureDensity;
    }

    public String getDisplayEffects() {
        return this.displayEffects;
    }

    public void setDisplayEffects(String displayEffects) {
        this.displayEffects = displayEffects;
    }

    public String getRunningSpeed() {
        return this.runningSpeed;
    }

    public void setRunningSpeed(String runningSpeed) {
        this.runningSpeed = runningSpeed;
    }

    public String getMovingDirection() {
        return this.movingDirection;
    }

    public void setMovingDirection(String movingDirection) {
        this.movingDirection = movingDirection;
    }
}
