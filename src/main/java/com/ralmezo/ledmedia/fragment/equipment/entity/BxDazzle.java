/*
 * Holds a colourful text partition: text and font styling, entry and exit effects with speeds,
 * spacing, and wave, gradient, texture and motion choices, over inherited position, size,
 * layering, program id and borders. Objects come from the no-argument constructor, the full
 * constructor that sets every field, or the editor constructor that copies styling through
 * setConfig and leaves the rest at field defaults. setConfig can also restyle an existing
 * partition later while its effects and timing stay. Accessors read and write single fields; the
 * four style flags, singleLine and the inherited border flag also have is-readers.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.ralmezo.ledmedia.fragment.equipment.view.richeditor.RichEditConfig2;

/**
 * Colourful text partition of a program, with its text and style in the row itself. The wave,
 * gradient, stunt, speed and texture fields hold an index into their list as a decimal string.
 */
public class BxDazzle extends BxPartition {

    /**
     * Window type, text id and order start at 0, and setConfig leaves all three untouched.
     */
    private int windowType;
    private long textId;
    private int order;
    /**
     * Font name and text start empty rather than null, but the full constructor and setConfig both
     * store whatever they receive.
     */
    private String fontName = "";
    private String contentText = "";
    /**
     * The style flags keep an is prefix in their names, so each has getIsX and setIsX accessors
     * plus a bare isX reader over the same field.
     */
    private boolean isBold;
    private boolean isItalic;
    private boolean isUnderline;
    private boolean isStrikethrough;
    /**
     * alignment and alignments are two separate ints, and setConfig copies both from the editor.
     */
    private int alignment;
    private int alignments;
    private int fontColor;
    private int backColor;
    /**
     * stayTime and the effect and speed ints below are not touched by setConfig, so a restyled
     * partition keeps its timing.
     */
    private int stayTime;
    /**
     * displayEffects is an int, while displayEffectss further down is a decimal-string field; they
     * are separate and a rename must not merge them.
     */
    private int displayEffects;
    /**
     * The non-zero defaults are displaySpeed 8 and pixelSpeed 1 here, and singleLine true and
     * rowSpacing 1f below. All four hold for the no-argument constructor; the editor constructor
     * keeps the two speeds but takes singleLine and rowSpacing from the editor.
     */
    private int displaySpeed = 8;
    private int clearEffects;
    private int clearSpeed;
    private int pixelSpeed = 1;
    private int fontSize;
    private boolean singleLine = true;
    /**
     * fileType defaults to 0 and changes only through its setter or the full constructor.
     */
    private int fileType;
    private float wordSpacing;
    private float rowSpacing = 1f;
    /**
     * All wave, gradient, run, residence and texture fields start at "0". As strings they need
     * parsing, so "3" means the fourth list item, and a non-numeric value goes unnoticed until
     * something parses it.
     */
    private String wave_stunt = "0";
    private String wave_velocity = "0";
    private String crest_attribute = "0";
    private String peak_amplitude = "0";
    private String gradientType = "0";
    private String colorfulStunt = "0";
    private String runSpeed = "0";
    private String residenceTime = "0";
    /**
     * launchBackground is a plain flag, false by default, and setConfig does not touch it.
     */
    private boolean launchBackground;
    private String textureType = "0";
    private String textureSize = "0";
    private String textureDensity = "0";
    private String displayEffectss = "0";
    private String runningSpeed = "0";
    private String movingDirection = "0";
    /**
     * rotate defaults to 0, comes last in the full constructor after the border fields, and
     * setConfig does not change it.
     */
    private int rotate;

    public BxDazzle() {
    }

    /**
     * Arguments run geometry and program id, then the own fields in declaration order, then the
     * five border fields, then rotate. Many neighbouring ints and strings share a type, so a swap
     * compiles silently and shows only as a wrong setting.
     */
    public BxDazzle(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, int windowType, long textId, int order, String fontName, String contentText, boolean isBold, boolean isItalic, boolean isUnderline, boolean isStrikethrough, int alignment, int alignments, int fontColor, int backColor, int stayTime, int displayEffects, int displaySpeed, int clearEffects, int clearSpeed, int pixelSpeed, int fontSize, boolean singleLine, int fileType, float wordSpacing, float rowSpacing, String wave_stunt, String wave_velocity, String crest_attribute, String peak_amplitude, String gradientType, String colorfulStunt, String runSpeed, String residenceTime, boolean launchBackground, String textureType, String textureSize, String textureDensity, String displayEffectss, String runningSpeed, String movingDirection, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, int rotate) {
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
        this.textId = textId;
        this.order = order;
        this.fontName = fontName;
        this.contentText = contentText;
        this.isBold = isBold;
        this.isItalic = isItalic;
        this.isUnderline = isUnderline;
        this.isStrikethrough = isStrikethrough;
        this.alignment = alignment;
        this.alignments = alignments;
        this.fontColor = fontColor;
        this.backColor = backColor;
        this.stayTime = stayTime;
        this.displayEffects = displayEffects;
        this.displaySpeed = displaySpeed;
        this.clearEffects = clearEffects;
        this.clearSpeed = clearSpeed;
        this.pixelSpeed = pixelSpeed;
        this.fontSize = fontSize;
        this.singleLine = singleLine;
        this.fileType = fileType;
        this.wordSpacing = wordSpacing;
        this.rowSpacing = rowSpacing;
        this.wave_stunt = wave_stunt;
        this.wave_velocity = wave_velocity;
        this.crest_attribute = crest_attribute;
        this.peak_amplitude = peak_amplitude;
        this.gradientType = gradientType;
        this.colorfulStunt = colorfulStunt;
        this.runSpeed = runSpeed;
        this.residenceTime = residenceTime;
        this.launchBackground = launchBackground;
        this.textureType = textureType;
        this.textureSize = textureSize;
        this.textureDensity = textureDensity;
        this.displayEffectss = displayEffectss;
        this.runningSpeed = runningSpeed;
        this.movingDirection = movingDirection;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
        this.rotate = rotate;
    }

    /**
     * Copies the text and its formatting from the editor; position, timing, effects and borders
     * keep their defaults.
     */
    public BxDazzle(RichEditConfig2 config) {
        // Field initializers have already run when setConfig executes, so fields it does not copy
        // keep their declared defaults, for example displaySpeed 8 and pixelSpeed 1.
        setConfig(config);
        this.singleLine = config.isSingleLine();
    }

    public int getWindowType() {
        return this.windowType;
    }

    public void setWindowType(int windowType) {
        this.windowType = windowType;
    }

    public long getTextId() {
        return this.textId;
    }

    public void setTextId(long textId) {
        this.textId = textId;
    }

    public int getOrder() {
        return this.order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getFontName() {
        return this.fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public String getContentText() {
        return this.contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * getIsBold and isBold read one field; besides the constructors and setConfig, setIsBold is
     * its only writer.
     */
    public boolean getIsBold() {
        return this.isBold;
    }

    public void setIsBold(boolean isBold) {
        this.isBold = isBold;
    }

    public boolean getIsItalic() {
        return this.isItalic;
    }

    public void setIsItalic(boolean isItalic) {
        this.isItalic = isItalic;
    }

    public boolean getIsUnderline() {
        return this.isUnderline;
    }

    public void setIsUnderline(boolean isUnderline) {
        this.isUnderline = isUnderline;
    }

    public boolean getIsStrikethrough() {
        return this.isStrikethrough;
    }

    public void setIsStrikethrough(boolean isStrikethrough) {
        this.isStrikethrough = isStrikethrough;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignments() {
        return this.alignments;
    }

    public void setAlignments(int alignments) {
        this.alignments = alignments;
    }

    public int getFontColor() {
        return this.fontColor;
    }

    public void setFontColor(int fontColor) {
        this.fontColor = fontColor;
    }

    public int getBackColor() {
        return this.backColor;
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
    }

    public int getStayTime() {
        return this.stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getDisplayEffects() {
        return this.displayEffects;
    }

    public void setDisplayEffects(int displayEffects) {
        this.displayEffects = displayEffects;
    }

    public int getDisplaySpeed() {
        return this.displaySpeed;
    }

    public void setDisplaySpeed(int displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public int getClearEffects() {
        return this.clearEffects;
    }

    public void setClearEffects(int clearEffects) {
        this.clearEffects = clearEffects;
    }

    public int getClearSpeed() {
        return this.clearSpeed;
    }

    public void setClearSpeed(int clearSpeed) {
        this.clearSpeed = clearSpeed;
    }

    public int getPixelSpeed() {
        return this.pixelSpeed;
    }

    public void setPixelSpeed(int pixelSpeed) {
        this.pixelSpeed = pixelSpeed;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean getSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public int getFileType() {
        return this.fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public float getWordSpacing() {
        return this.wordSpacing;
    }

    public void setWordSpacing(float wordSpacing) {
        this.wordSpacing = wordSpacing;
    }

    public float getRowSpacing() {
        return this.rowSpacing;
    }

    public void setRowSpacing(float rowSpacing) {
        this.rowSpacing = rowSpacing;
    }

    public String getWave_stunt() {
        return this.wave_stunt;
    }

    public void setWave_stunt(String wave_stunt) {
        this.wave_stunt = wave_stunt;
    }

    public String getWave_velocity() {
        return this.wave_velocity;
    }

    public void setWave_velocity(String wave_velocity) {
        this.wave_velocity = wave_velocity;
    }

    public String getCrest_attribute() {
        return this.crest_attribute;
    }

    public void setCrest_attribute(String crest_attribute) {
        this.crest_attribute = crest_attribute;
    }

    public String getPeak_amplitude() {
        return this.peak_amplitude;
    }

    public void setPeak_amplitude(String peak_amplitude) {
        this.peak_amplitude = peak_amplitude;
    }

    public String getGradientType() {
        return this.gradientType;
    }

    public void setGradientType(String gradientType) {
        this.gradientType = gradientType;
    }

    public String getColorfulStunt() {
        return this.colorfulStunt;
    }

    public void setColorfulStunt(String colorfulStunt) {
        this.colorfulStunt = colorfulStunt;
    }

    public String getRunSpeed() {
        return this.runSpeed;
    }

    public void setRunSpeed(String runSpeed) {
        this.runSpeed = runSpeed;
    }

    public String getResidenceTime() {
        return this.residenceTime;
    }

    public void setResidenceTime(String residenceTime) {
        this.residenceTime = residenceTime;
    }

    public boolean getLaunchBackground() {
        return this.launchBackground;
    }

    public void setLaunchBackground(boolean launchBackground) {
        this.launchBackground = launchBackground;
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

    /**
     * Reads the string field with the doubled s; the int effect is read by getDisplayEffects.
     */
    public String getDisplayEffectss() {
        return this.displayEffectss;
    }

    public void setDisplayEffectss(String displayEffectss) {
        this.displayEffectss = displayEffectss;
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

    public int getRotate() {
        return this.rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * These is-readers return the same fields as getIsBold, getIsItalic, getIsUnderline and
     * getIsStrikethrough.
     */
    public boolean isBold() {
        return this.isBold;
    }

    public boolean isItalic() {
        return this.isItalic;
    }

    public boolean isUnderline() {
        return this.isUnderline;
    }

    public boolean isStrikethrough() {
        return this.isStrikethrough;
    }

    public boolean isSingleLine() {
        return this.singleLine;
    }

    /**
     * Reads the inherited border flag; the other border fields have no accessor in this class.
     */
    public boolean isBordersEnable() {
        return this.bordersEnable;
    }

    /**
     * Restyles the partition in place with the editor's text and formatting.
     */
    public void setConfig(RichEditConfig2 config) {
        // Copies fourteen styling values from the editor and nothing else. Position, timing,
        // effect, texture, wave, border and rotate fields keep their current values, so restyling
        // never resets an effect choice.
        this.fontName = config.getFontName();
        this.contentText = config.getContentText();
        this.isBold = config.isBold();
        this.isItalic = config.isItalic();
        this.isUnderline = config.isUnderline();
        this.isStrikethrough = config.isStrikethrough();
        this.alignment = config.getAlignment();
        this.alignments = config.getAlignments();
        this.fontColor = config.getFontColor();
        // fontSize and backColor are also taken from the editor, so a back colour set through
        // setBackColor is replaced on each restyle.
        this.fontSize = config.getFontSize();
        this.backColor = config.getBackColor();
        this.wordSpacing = config.getWordSpacing();
        this.rowSpacing = config.getRowSpacing();
        // singleLine is copied last and overrides the true default whenever the editor reports
        // false.
        this.singleLine = config.isSingleLine();
    }
}
