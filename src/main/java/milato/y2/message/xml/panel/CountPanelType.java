/*
 * Count panel carrying timing, target, font and content settings as attributes on top of those
 * from PanelType, all set through setters only.
 */
package milato.y2.message.xml.panel;

import org.simpleframework.xml.Attribute;

/**
 * 计时面板：targetType end(倒计时)/start(正计时)。
 */
public class CountPanelType extends PanelType {

	/**
	 * duration, fontSize, contentX and contentY are ints and so are always written, as 0 when
	 * unset. The ten string attributes are left out while null.
	 */
	@Attribute(required = false)
	private int duration;

	@Attribute(required = false)
	private String bgColor;

	/**
	 * Stored as given with no check against end or start, so any other string reaches the XML
	 * unchanged.
	 */
	@Attribute(required = false)
	private String targetType;

	@Attribute(required = false)
	private String targetDate;

	@Attribute(required = false)
	private String targetTime;

	@Attribute(required = false)
	private String fontColor;

	@Attribute(required = false)
	private String fontName;

	@Attribute(required = false)
	private int fontSize;

	@Attribute(required = false)
	private String fontAttributes;

	@Attribute(required = false)
	private String fontSizeType;

	/**
	 * contentX and contentY are set independently. Leaving either unset writes 0 for that
	 * coordinate.
	 */
	@Attribute(required = false)
	private int contentX;

	@Attribute(required = false)
	private int contentY;

	@Attribute(required = false)
	private String content;

	@Attribute(required = false)
	private String convert;

	public CountPanelType() {
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public void setTargetType(String targetType) {
		this.targetType = targetType;
	}

	public void setTargetDate(String targetDate) {
		this.targetDate = targetDate;
	}

	public void setTargetTime(String targetTime) {
		this.targetTime = targetTime;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setFontAttributes(String fontAttributes) {
		this.fontAttributes = fontAttributes;
	}

	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;
	}

	public void setContentX(int contentX) {
		this.contentX = contentX;
	}

	public void setContentY(int contentY) {
		this.contentY = contentY;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setConvert(String convert) {
		this.convert = convert;
	}
}
