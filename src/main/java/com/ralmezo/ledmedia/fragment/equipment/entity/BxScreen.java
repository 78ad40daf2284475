/*
 * Holds one LED screen's record as a serializable bean: identity and size, connection data, a
 * program list, flags used by the equipment list views, and four brightness slots plus four on/off
 * switch slots. Every field sits behind plain getters and setters that store values as given, with
 * no checks. An instance is built either empty, keeping the declared defaults, or through the long
 * constructor, which overwrites each field it has a parameter for. BxScreenList in this package
 * fills its shared list with these objects, and callers then change them in place.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;

/**
 * Because the class is Serializable, every non-transient field, including mProgramList, is written
 * out with the object; baseViewHolder is transient, so after deserialization it is null and has to
 * be set again.
 */
public class BxScreen implements Serializable {

    /**
     * Boxed Long that stays null until setId or the long constructor gives it a value, so unboxing
     * it without a null check can throw.
     */
    private Long id = null;

    private String screenName;

    private String cardType;

    /**
     * Width and height are plain ints with no bounds check, so zero or negative sizes are stored
     * as passed.
     */
    private int screenWidth;

    private int screenHeight;

    /**
     * The long constructor replaces this default with its color argument; the no-argument
     * constructor keeps it.
     */
    private int colorMode = 0xff;

    /**
     * Angle is kept as text, starting at "0"; passing null as the constructor's ang argument
     * stores null, not "0", because field initializers run before the constructor body.
     */
    private String angle = "0";

    /**
     * Starts as an empty string rather than null, but the long constructor copies its dev argument
     * here, which may be null.
     */
    private String firmwareVersion = "";

    private boolean isOnline;

    private boolean isRelated;

    private String barcodeID;

    /**
     * Each screen gets its own new BxProgramList, so getmProgramList does not return null unless
     * setmProgramList(null) was called; the long constructor has no parameter for it and leaves
     * this list in place.
     */
    private BxProgramList mProgramList = new BxProgramList();

    /**
     * Default address string that stays in effect when the no-argument constructor is used and
     * setIpAddr is never called.
     */
    private String ipAddr = "192.168.96.105";

    private String controllerId;

    /**
     * The scale factors start at 1 and neither constructor sets them, so a newly built screen is
     * unscaled until setScaleWidth or setScaleHeight runs.
     */
    private float scaleWidth = 1;

    private float scaleHeight = 1;

    //equipmentList 是否条目，用于处理，选中哪些设备后，再显示在selectedScreenList，
    private boolean checked = false;

    //equipmentList 是否选择，用于确认，是哪个条目
    private boolean selectState;

    //equipmentSelectedList 是否展开
    private boolean expansionState;

    //用于获得equipmentlist中viewholder
    private transient BaseViewHolder baseViewHolder;

    //图片的本地路径
    private String localPath;

    //在服务器位置，文件的路径
    private String filePath;

    /**
     * Leaves every field at its declared default; callers are expected to fill values through the
     * setters.
     */
    public BxScreen() {
    }

    /**
     * Copies its arguments into the fields without validation. Fields declared further down, such
     * as the brightness and switch slots, are still initialized before this body runs, so the
     * values passed here overwrite those defaults and not the other way round. selectState,
     * expansionState, scaleWidth, scaleHeight, mProgramList and baseViewHolder have no parameter
     * and keep their defaults.
     */
    public BxScreen(Long id, String screenName, String cardType, int screenWidth, int screenHeight, boolean isOnline, boolean isRelated, String barcodeID, String controllerId,int color,String ang,String dev, String ipAddr, String localPath, String filePath,
                    boolean checked, boolean brightChecked0, String brightTime0, String brightValue0, boolean brightChecked1, String brightTime1, String brightValue1,
                    boolean brightChecked2, String brightTime2, String brightValue2, boolean brightChecked3, String brightTime3, String brightValue3,
                    boolean switchChecked0, String switchOnTime0, String switchOffTime0, boolean switchChecked1, String switchOnTime1, String switchOffTime1,
                    boolean switchChecked2, String switchOnTime2, String switchOffTime2, boolean switchChecked3, String switchOnTime3, String switchOffTime3) {
        this.id = id;

        this.screenName = screenName;
        this.cardType = cardType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;

        this.isOnline = isOnline;
        this.isRelated = isRelated;
        this.barcodeID = barcodeID;
        this.controllerId = controllerId;

        // Parameter names differ from the fields here: color goes to colorMode, ang to angle and
        // dev to firmwareVersion.
        this.colorMode = color;
        this.angle = ang;
        this.firmwareVersion = dev;

        this.ipAddr = ipAddr;
        this.localPath = localPath;
        this.filePath = filePath;

        // Only checked is taken from the arguments; selectState and expansionState stay false.
        this.checked = checked;

        // Brightness slots 0 to 3 are assigned in order, each as a flag, a time and a value, so
        // callers must pass the arguments in that triple order for every slot or values land in
        // the wrong fields.
        this.brightChecked0 = brightChecked0;
        this.brightTime0 = brightTime0;
        this.brightValue0 = brightValue0;

        this.brightChecked1 = brightChecked1;
        this.brightTime1 = brightTime1;
        this.brightValue1 = brightValue1;

        this.brightChecked2 = brightChecked2;
        this.brightTime2 = brightTime2;
        this.brightValue2 = brightValue2;

        this.brightChecked3 = brightChecked3;
        this.brightTime3 = brightTime3;
        this.brightValue3 = brightValue3;

        // Switch slots follow the same pattern, with a flag, an on time and an off time per slot.
        this.switchChecked0 = switchChecked0;
        this.switchOnTime0 = switchOnTime0;
        this.switchOffTime0 = switchOffTime0;

        this.switchChecked1 = switchChecked1;
        this.switchOnTime1 = switchOnTime1;
        this.switchOffTime1 = switchOffTime1;

        this.switchChecked2 = switchChecked2;
        this.switchOnTime2 = switchOnTime2;
        this.switchOffTime2 = switchOffTime2;

        this.switchChecked3 = switchChecked3;
        this.switchOnTime3 = switchOnTime3;
        this.switchOffTime3 = switchOffTime3;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public boolean isOnline() {
        return isOnline;
    }

    /**
     * isOnline and getIsOnline both read the field this setter writes, so either accessor sees the
     * change.
     */
    public void setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
    }

    public boolean isRelated() {
        return isRelated;
    }

    public void setIsRelated(boolean isRelated) {
        this.isRelated = isRelated;
    }

    public String getBarcodeID() {
        return barcodeID;
    }

    public void setBarcodeID(String barcodeID) {
        this.barcodeID = barcodeID;
    }

    public BxProgramList getmProgramList() {
        return mProgramList;
    }

    /**
     * Swaps in the given list object rather than copying into the current one, so a reference
     * taken earlier from getmProgramList keeps pointing at the old list.
     */
    public void setmProgramList(BxProgramList mProgramList) {
        this.mProgramList = mProgramList;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getControllerId() {
        return controllerId;
    }

    public void setControllerId(String controllerId) {
        this.controllerId = controllerId;
    }

    public float getScaleWidth() {
        return scaleWidth;
    }

    public void setScaleWidth(float scaleWidth) {
        this.scaleWidth = scaleWidth;
    }

    public float getScaleHeight() {
        return scaleHeight;
    }

    public void setScaleHeight(float scaleHeight) {
        this.scaleHeight = scaleHeight;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelectState() {
        return selectState;
    }

    public void setSelectState(boolean selectState) {
        this.selectState = selectState;
    }

    public boolean isExpansionState() {
        return expansionState;
    }

    public void setExpansionState(boolean expansionState) {
        this.expansionState = expansionState;
    }

    public BaseViewHolder getBaseViewHolder() {
        return baseViewHolder;
    }

    public void setBaseViewHolder(BaseViewHolder baseViewHolder) {
        this.baseViewHolder = baseViewHolder;
    }

    /**
     * Four brightness slots, 0 to 3, each a flag, a time and a brightness value; all start
     * disabled with the same time and value. Times and values are stored as strings with no
     * parsing or range check, so whatever text a setter receives is kept.
     */
    private boolean brightChecked0 = false;
    private String brightTime0 = "08:00";
    private String brightValue0 = "255";
    private boolean brightChecked1 = false;
    private String brightTime1 = "08:00";
    private String brightValue1 = "255";
    private boolean brightChecked2 = false;
    private String brightTime2 = "08:00";
    private String brightValue2 = "255";
    private boolean brightChecked3 = false;
    private String brightTime3 = "08:00";
    private String brightValue3 = "255";

    public boolean isBrightChecked0() {
        return brightChecked0;
    }

    public void setBrightChecked0(boolean brightChecked0) {
        this.brightChecked0 = brightChecked0;
    }

    public String getBrightTime0() {
        return brightTime0;
    }

    public void setBrightTime0(String brightTime0) {
        this.brightTime0 = brightTime0;
    }

    public String getBrightValue0() {
        return brightValue0;
    }

    public void setBrightValue0(String brightValue0) {
        this.brightValue0 = brightValue0;
    }

    public boolean isBrightChecked1() {
        return brightChecked1;
    }

    public void setBrightChecked1(boolean brightChecked1) {
        this.brightChecked1 = brightChecked1;
    }

    public String getBrightTime1() {
        return brightTime1;
    }

    public void setBrightTime1(String brightTime1) {
        this.brightTime1 = brightTime1;
    }

    public String getBrightValue1() {
        return brightValue1;
    }

    public void setBrightValue1(String brightValue1) {
        this.brightValue1 = brightValue1;
    }

    public boolean isBrightChecked2() {
        return brightChecked2;
    }

    public void setBrightChecked2(boolean brightChecked2) {
        this.brightChecked2 = brightChecked2;
    }

    public String getBrightTime2() {
        return brightTime2;
    }

    public void setBrightTime2(String brightTime2) {
        this.brightTime2 = brightTime2;
    }

    public String getBrightValue2() {
        return brightValue2;
    }

    public void setBrightValue2(String brightValue2) {
        this.brightValue2 = brightValue2;
    }

    public boolean isBrightChecked3() {
        return brightChecked3;
    }

    public void setBrightChecked3(boolean brightChecked3) {
        this.brightChecked3 = brightChecked3;
    }

    public String getBrightTime3() {
        return brightTime3;
    }

    public void setBrightTime3(String brightTime3) {
        this.brightTime3 = brightTime3;
    }

    public String getBrightValue3() {
        return brightValue3;
    }

    public void setBrightValue3(String brightValue3) {
        this.brightValue3 = brightValue3;
    }

    /**
     * The switch fields are package-private, unlike the private brightness fields, so classes in
     * this package can read them without the accessors. Some off-time fields are declared after
     * their accessors, but all of them are still initialized to "08:00" before any constructor
     * body runs.
     */
    boolean switchChecked0 = false;
    String switchOnTime0 = "08:00";

    public boolean isSwitchChecked0() {
        return switchChecked0;
    }

    public void setSwitchChecked0(boolean switchChecked0) {
        this.switchChecked0 = switchChecked0;
    }

    public String getSwitchOnTime0() {
        return switchOnTime0;
    }

    public void setSwitchOnTime0(String switchOnTime0) {
        this.switchOnTime0 = switchOnTime0;
    }

    public String getSwitchOffTime0() {
        return switchOffTime0;
    }

    public void setSwitchOffTime0(String switchOffTime0) {
        this.switchOffTime0 = switchOffTime0;
    }

    String switchOffTime0 = "08:00";
    boolean switchChecked1 = false;
    String switchOnTime1 = "08:00";

    public boolean isSwitchChecked1() {
        return switchChecked1;
    }

    public void setSwitchChecked1(boolean switchChecked1) {
        this.switchChecked1 = switchChecked1;
    }

    public String getSwitchOnTime1() {
        return switchOnTime1;
    }

    public void setSwitchOnTime1(String switchOnTime1) {
        this.switchOnTime1 = switchOnTime1;
    }

    public String getSwitchOffTime1() {
        return switchOffTime1;
    }

    public void setSwitchOffTime1(String switchOffTime1) {
        this.switchOffTime1 = switchOffTime1;
    }

    String switchOffTime1 = "08:00";
    boolean switchChecked2 = false;
    String switchOnTime2 = "08:00";

    public boolean isSwitchChecked2() {
        return switchChecked2;
    }

    public void setSwitchChecked2(boolean switchChecked2) {
        this.switchChecked2 = switchChecked2;
    }

    public String getSwitchOnTime2() {
        return switchOnTime2;
    }

    public void setSwitchOnTime2(String switchOnTime2) {
        this.switchOnTime2 = switchOnTime2;
    }

    public String getSwitchOffTime2() {
        return switchOffTime2;
    }

    public void setSwitchOffTime2(String switchOffTime2) {
        this.switchOffTime2 = switchOffTime2;
    }

    String switchOffTime2 = "08:00";

    boolean switchChecked3 = false;
    String switchOnTime3 = "08:00";

    public boolean isSwitchChecked3() {
        return switchChecked3;
    }

    public void setSwitchChecked3(boolean switchChecked3) {
        this.switchChecked3 = switchChecked3;
    }

    public String getSwitchOnTime3() {
        return switchOnTime3;
    }

    public void setSwitchOnTime3(String switchOnTime3) {
        this.switchOnTime3 = switchOnTime3;
    }

    public String getSwitchOffTime3() {
        return switchOffTime3;
    }

    public void setSwitchOffTime3(String switchOffTime3) {
        this.switchOffTime3 = switchOffTime3;
    }

    String switchOffTime3 = "08:00";

    /**
     * These get-prefixed boolean accessors read the same fields as the is-prefixed ones, so a
     * value set through any setter is visible through both forms.
     */
    public boolean getIsOnline() {
        return this.isOnline;
    }

    public boolean getIsRelated() {
        return this.isRelated;
    }

    public boolean getChecked() {
        return this.checked;
    }

    public boolean getBrightChecked0() {
        return this.brightChecked0;
    }

    public boolean getBrightChecked1() {
        return this.brightChecked1;
    }

    public boolean getBrightChecked2() {
        return this.brightChecked2;
    }

    public boolean getBrightChecked3() {
        return this.brightChecked3;
    }

    public boolean getSwitchChecked0() {
        return this.switchChecked0;
    }

    public boolean getSwitchChecked1() {
        return this.switchChecked1;
    }

    public boolean getSwitchChecked2() {
        return this.switchChecked2;
    }

    public boolean getSwitchChecked3() {
        return this.switchChecked3;
    }

    public int getColorMode() {
        return colorMode;
    }

    public void setColorMode(int colorMode) {
        this.colorMode = colorMode;
    }

    public String getAngle() {
        return angle;
    }

    public void setAngle(String angle) {
        this.angle = angle;
    }

    /**
     * Returns an empty string only when no value was ever set; after the long constructor it is
     * whatever dev held.
     */
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }
}
