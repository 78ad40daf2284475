/*
 * Holds the content and the visibility flags for one list row made of an icon, text lines,
 * right-side text or image, a switch and a check box. Setting a piece of content through its
 * setter also turns on that part's show flag, so a caller only sets what the row has. The explicit
 * setShow setters can then hide a part again, but only if they are called after the content
 * setter.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

public class AdapterModel {
    private int iconId;    //ImageView的资源id
    private String iconPath; //ImageView的资源path

    private String text;    //TextView显示的内容
    private String subText;
    private String rightText;
    private int rightImageId;
    private int rightImageColor;
    /**
     * Unlike the other content fields, this one has no show flag of its own, and setting it raises
     * none.
     */
    private int iconBgId;

    private boolean switchChecked; //Switch的开关状态
    private boolean checkBoxChecked; //CheckBox的开关状态

    /**
     * All show flags start false, so a freshly built model shows nothing until content is set or a
     * flag is turned on.
     */
    private boolean showSwitch = false;        //是否使用Switch
    private boolean showCheckBox = false;        //是否使用CheckBox
    private boolean showIcon = false;            //是否显示ImageView
    private boolean showText = false;            //是否显示TextView
    private boolean showSubText = false;
    private boolean showRightText = false;
    private boolean showRightImage = false;
    private boolean showRightImageColor = false;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
        // Shares showIcon with setIconPath, so setting either the resource id or the path marks
        // the icon visible; both values can be held at once.
        showIcon = true;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
        showIcon = true;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        showText = true;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
        showSubText = true;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
        showRightText = true;
    }

    public int getRightImageId() {
        return rightImageId;
    }

    public void setRightImageId(int rightImageId) {
        this.rightImageId = rightImageId;
        showRightImage = true;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    /**
     * Overrides the flag that setSwitchChecked raises. Calling setSwitchChecked afterwards turns
     * it back on, so to hide a switch, call this after setting its state.
     */
    public void setShowSwitch(boolean showSwitch) {
        this.showSwitch = showSwitch;
    }

    public boolean isSwitchChecked() {
        return switchChecked;
    }

    /**
     * Setting the state, even to false, makes the switch visible.
     */
    public void setSwitchChecked(boolean switchChecked) {
        this.switchChecked = switchChecked;
        showSwitch = true;
    }

    public boolean isShowCheckBox() {
        return showCheckBox;
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    public boolean isCheckBoxChecked() {
        return checkBoxChecked;
    }

    /**
     * As with the switch, any checked state, true or false, makes the check box visible.
     */
    public void setCheckBoxChecked(boolean checkBoxChecked) {
        this.checkBoxChecked = checkBoxChecked;
        showCheckBox = true;
    }

    public boolean isShowIcon() {
        return showIcon;
    }

    /**
     * To hide the icon, call this after setIconId or setIconPath, because both of those reset the
     * flag to true.
     */
    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public boolean isShowText() {
        return showText;
    }

    public void setShowText(boolean showText) {
        this.showText = showText;
    }

    public boolean isShowSubText() {
        return showSubText;
    }

    public void setShowSubText(boolean showSubText) {
        this.showSubText = showSubText;
    }

    public boolean isShowRightText() {
        return showRightText;
    }

    public void setShowRightText(boolean showRightText) {
        this.showRightText = showRightText;
    }

    public boolean isShowRightImage() {
        return showRightImage;
    }

    public void setShowRightImage(boolean showRightImage) {
        this.showRightImage = showRightImage;
    }

    public int getIconBgId() {
        return iconBgId;
    }

    /**
     * Leaves showIcon untouched, so a background id alone does not make the icon visible.
     */
    public void setIconBgId(int iconBgId) {
        this.iconBgId = iconBgId;
    }

    public boolean isShowRightImageColor() {
        return showRightImageColor;
    }

    public void setShowRightImageColor(boolean showRightImageColor) {
        this.showRightImageColor = showRightImageColor;
    }

    public int getRightImageColor() {
        return rightImageColor;
    }

    /**
     * Raises showRightImageColor before storing the color. That flag is separate from
     * showRightImage, so setting a color does not by itself show the right image.
     */
    public void setRightImageColor(int rightImageColor) {
        this.showRightImageColor = true;
        this.rightImageColor = rightImageColor;
    }
}
