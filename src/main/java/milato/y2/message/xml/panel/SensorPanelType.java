/*
 * Describes a sensor panel as Simple XML attributes. These cover display settings (duration,
 * colors, font, text position and the content template) and a threshold with its mode and font
 * color. They also hold numeric settings in decimal, unitCofficient and correction, plus the
 * sensor fields sensorAddress, sequence, unitType and updateTime. Every accessor reads or writes
 * one field directly. Field initializers are the defaults that remain when optional attributes are
 * missing.
 */
package milato.y2.message.xml.panel;

import java.math.BigDecimal;

import org.simpleframework.xml.Attribute;

public class SensorPanelType extends PanelType{
	
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	public String getBgColor() {
		return bgColor;
	}
	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}
	public String getFontColor() {
		return fontColor;
	}
	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
	public String getFontName() {
		return fontName;
	}
	public void setFontName(String fontName) {
		this.fontName = fontName;
	}
	public int getFontSize() {
		return fontSize;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public String getFontSizeType() {
		return fontSizeType;
	}
	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;
	}
	public String getFontAttributes() {
		return fontAttributes;
	}
	public void setFontAttributes(String fontAttributes) {
		this.fontAttributes = fontAttributes;
	}
	public int getContentX() {
		return contentX;
	}
	public void setContentX(int contentX) {
		this.contentX = contentX;
	}
	public int getContentY() {
		return contentY;
	}
	public void setContentY(int contentY) {
		this.contentY = contentY;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	/**
	 * threshValue, unitCofficient and correction are BigDecimal, so decimal values keep their
	 * exact digits instead of taking on binary floating-point rounding.
	 */
	public BigDecimal getThreshValue() {
		return threshValue;
	}
	public void setThreshValue(BigDecimal highestWarnValue) {
		this.threshValue = highestWarnValue;
	}
	public int getThreshMode() {
		return threshMode;
	}
	public void setThreshMode(int highestWarnMode) {
		this.threshMode = highestWarnMode;
	}
	public String getThreshFontColor() {
		return threshFontColor;
	}
	public void setThreshFontColor(String highestWarnFontColor) {
		this.threshFontColor = highestWarnFontColor;
	}
	public int getDecimal() {
		return decimal;
	}
	public void setDecimal(int decimal) {
		this.decimal = decimal;
	}
	public BigDecimal getUnitCofficient() {
		return unitCofficient;
	}
	public void setUnitCofficient(BigDecimal unitCofficient) {
		this.unitCofficient = unitCofficient;
	}
	public BigDecimal getCorrection() {
		return correction;
	}
	public void setCorrection(BigDecimal correction) {
		this.correction = correction;
	}
	public String getSensorAddress() {
		return sensorAddress;
	}
	public void setSensorAddress(String sensorAddress) {
		this.sensorAddress = sensorAddress;
	}
	public int getSequence() {
		return sequence;
	}
	public void setSequence(int sequence) {
		this.sequence = sequence;
	}
	public int getUnitType() {
		return unitType;
	}
	public void setUnitType(int unitType) {
		this.unitType = unitType;
	}
	public int getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(int updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * duration, fontName, fontSize, contentX, contentY, content, threshValue, threshMode,
	 * sensorAddress and sequence are required. Reading XML that lacks any of these ten fails,
	 * despite the defaults given here.
	 */
	@Attribute
	private int duration = 5;
	@Attribute(required=false)
	private String bgColor ="0x00000000";
	
	@Attribute(required=false)
	private String fontColor="0xFFFFFFFF";
	@Attribute
	private String fontName = "Arial";
	@Attribute
	private int fontSize = 16;
	@Attribute(required=false)
	private String fontSizeType = "pixel";
	@Attribute(required=false)
	private String fontAttributes;
	
	@Attribute
	private int contentX;
	@Attribute
	private int contentY;
	/**
	 * content is only stored as a string; this class does no formatting with it.
	 */
	@Attribute
	private String content = "%%d C";
	
	/**
	 * The BigDecimal defaults are built from strings, so they keep their scale: 40.0 has one
	 * decimal place, 1.0 has one and 0 has none.
	 */
	@Attribute
	private BigDecimal threshValue = new BigDecimal("40.0");
	@Attribute
	private int threshMode = 1;
	@Attribute(required=false)
	private String threshFontColor = "0xFFFFFFFF";
	/**
	 * decimal and unitType have no initializer, so they stay 0 when their optional attributes are
	 * absent.
	 */
	@Attribute(required=false)
	private int decimal ;
	@Attribute(required=false)
	private BigDecimal unitCofficient = new BigDecimal("1.0");
	@Attribute(required=false)
	private BigDecimal correction = new BigDecimal("0");
	/**
	 * updateTime is optional and falls back to 5 when missing, unlike duration, which has the same
	 * default but is required.
	 */
	@Attribute(required=false)
	private int updateTime = 5;
	@Attribute
	private String sensorAddress= "0x0800";
	@Attribute
	private int sequence=0;
	@Attribute(required=false)
	private int unitType;
	
}
