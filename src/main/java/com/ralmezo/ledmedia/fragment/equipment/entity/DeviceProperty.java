/*
 * Mutable record of one controller model: its name, type code, screen-size limits in four modes,
 * default size, colour settings and display label, all read and written through plain getters and
 * setters. DeviceList fills one record per model with setters. getCardInfo copies one suffixed set
 * (1, 2 or 3) into the unsuffixed maxArea, maxWidth and maxHeight, so those three hold whichever
 * set was applied last.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public class DeviceProperty {

    /**
     * name starts as an empty string, so DeviceList's getName().equals(...) always has a non-null
     * receiver. Every int stays 0 and fullColor stays false; this blank object is what getCardInfo
     * returns for an unknown name.
     */
    public DeviceProperty() {
        name = "";
        disDesc = "";
    }

    /**
     * The width and height arguments go to defaultWidth and defaultHeight, not to the max fields.
     * The suffixed limits and fullColor stay 0 and false, and name is stored as given, so passing
     * null here makes getName() return null.
     */
    public DeviceProperty(String name, int controllerType, int maxWidth, int maxHeight, int width, int height, int minWidth, int minHeight, int maxArea, int colorMode) {
        this.name = name;
        this.controllerType = controllerType;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.defaultWidth = width;
        this.defaultHeight = height;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxArea = maxArea;
        this.colorMode = colorMode;
        disDesc = "";
    }
    /**
     * Prints every field, including the suffixed limits, so logging an entry before and after
     * getCardInfo shows which set was copied in.
     */
    @Override
    public String toString() {
        return "DeviceProperty{" +
                "name='" + name + '\'' +
                ", controllerType=" + controllerType +
                ", maxWidth=" + maxWidth +
                ", maxHeight=" + maxHeight +
                ", maxWidth1=" + maxWidth1 +
                ", maxHeight1=" + maxHeight1 +
                ", maxWidth2=" + maxWidth2 +
                ", maxHeight2=" + maxHeight2 +
                ", maxWidth3=" + maxWidth3 +
                ", maxHeight3=" + maxHeight3 +
                ", defaultWidth=" + defaultWidth +
                ", defaultHeight=" + defaultHeight +
                ", minWidth=" + minWidth +
                ", minHeight=" + minHeight +
                ", maxArea=" + maxArea +
                ", maxArea1=" + maxArea1 +
                ", maxArea2=" + maxArea2 +
                ", maxArea3=" + maxArea3 +
                ", colorMode=" + colorMode +
                ", fullColor=" + fullColor +
                ", disDesc='" + disDesc + '\'' +
                '}';
    }

    /**
     * 名字
     */
    private String name;
    /**
     * 控制器类型
     */

    private int controllerType;
    /**
     * 最大宽度
     */

    private int maxWidth;
    /**
     * 最大高度
     */

    private int maxHeight;
    /**
     * 同步单卡最大宽度
     */

    private int maxWidth1;
    /**
     * 同步单卡最大高度
     */

    private int maxHeight1;
    /**
     * 同步多卡最大宽度
     */

    private int maxWidth2;
    /**
     * 同步多卡最大高度
     */

    private int maxHeight2;
    /**
     * 级联最大宽度
     */

    private int maxWidth3;
    /**
     * 级联最大高度
     */

    private int maxHeight3;
    /**
     * 默认宽度
     */

    private int defaultWidth;
    /**
     * 默认高度
     */

    private int defaultHeight;
    /**
     * 最小宽度
     */

    private int minWidth;
    /**
     * 最小高度
     */

    private int minHeight;
    /**
     * 异步最大面积
     */

    private int maxArea;
    /**
     * 同步单卡最大面积
     */

    private int maxArea1;
    /**
     * 同步多卡最大面积
     */

    private int maxArea2;
    /**
     * 级联最大面积
     */

    private int maxArea3;
    /**
     * 颜色位数
     */

    private int colorMode;

    /** 是否支持全彩 */
    private boolean fullColor;

    /**
     * 节目显示的文字描述
     */
    private String disDesc = "";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Not unique across models: DeviceList gives Y5E and OVP-Y5E the same value.
     */
    public int getControllerType() {
        return controllerType;
    }

    public void setControllerType(int controllerType) {
        this.controllerType = controllerType;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getDefaultWidth() {
        return defaultWidth;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public int getDefaultHeight() {
        return defaultHeight;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    /**
     * After getCardInfo with type 1, 3 or 7, this holds the copied maxArea1, maxArea2 or maxArea3,
     * and the earlier value is gone.
     */
    public int getMaxArea() {
        return maxArea;
    }

    public void setMaxArea(int maxArea) {
        this.maxArea = maxArea;
    }

    /**
     * Stays 0 unless set here or through the full constructor; DeviceList never sets it.
     */
    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    /**
     * Read by getCardInfo for type 1; the 2 and 3 variants below serve types 3 and 7.
     */
    public int getMaxWidth1() {
        return maxWidth1;
    }

    public void setMaxWidth1(int maxWidth1) {
        this.maxWidth1 = maxWidth1;
    }

    public int getMaxHeight1() {
        return maxHeight1;
    }

    public void setMaxHeight1(int maxHeight1) {
        this.maxHeight1 = maxHeight1;
    }

    public int getMaxWidth2() {
        return maxWidth2;
    }

    public void setMaxWidth2(int maxWidth2) {
        this.maxWidth2 = maxWidth2;
    }

    public int getMaxHeight2() {
        return maxHeight2;
    }

    public void setMaxHeight2(int maxHeight2) {
        this.maxHeight2 = maxHeight2;
    }

    public int getMaxWidth3() {
        return maxWidth3;
    }

    public void setMaxWidth3(int maxWidth3) {
        this.maxWidth3 = maxWidth3;
    }

    public int getMaxHeight3() {
        return maxHeight3;
    }

    public void setMaxHeight3(int maxHeight3) {
        this.maxHeight3 = maxHeight3;
    }

    public int getMaxArea1() {
        return maxArea1;
    }

    public void setMaxArea1(int maxArea1) {
        this.maxArea1 = maxArea1;
    }

    public int getMaxArea2() {
        return maxArea2;
    }

    public void setMaxArea2(int maxArea2) {
        this.maxArea2 = maxArea2;
    }

    public int getMaxArea3() {
        return maxArea3;
    }

    public void setMaxArea3(int maxArea3) {
        this.maxArea3 = maxArea3;
    }

    /**
     * Every DeviceList entry sets this to true, so only an object built by either constructor and
     * left unchanged reports false.
     */
    public boolean isFullColor() {
        return fullColor;
    }

    public void setFullColor(boolean fullColor) {
        this.fullColor = fullColor;
    }

    /**
     * Starts as an empty string in both constructors and changes only through setDisDesc; nothing
     * derives it from the size fields.
     */
    public String getDisDesc() {
        return disDesc;
    }

    public void setDisDesc(String disDesc) {
        this.disDesc = disDesc;
    }

}
