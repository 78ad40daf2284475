/*
 * Date and time unit: a required content format plus optional offset and font attributes, listed
 * as timeUnit entries inside TimePanelType.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 日期时间单元，content 为控制器的 strftime 格式。
 */
public class DateTimeUnitType {

	/**
	 * Takes a controller-side format; for example DateTimePattern.HH_MM_SS.rfc2822, "%H:%M:%S",
	 * fits here, and a fixed-text pattern arrives with each % doubled.
	 */
	@Attribute
	private String content;

	/**
	 * The offsets stay 0 and the font strings stay absent when their setters are not called.
	 */
	@Attribute(required = false)
	private int contentX;

	@Attribute(required = false)
	private int contentY;

	@Attribute(required = false)
	private String fontName;

	@Attribute(required = false)
	private int fontSize;

	@Attribute(required = false)
	private String fontSizeType;

	@Attribute(required = false)
	private String fontAttributes;

	@Attribute(required = false)
	private String fontColor;

	public DateTimeUnitType() {
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setContentX(int contentX) {
		this.contentX = contentX;
	}

	public void setContentY(int contentY) {
		this.contentY = contentY;
	}

	public void setFontName(String fontName) {
		this.fontName = fontName;
	}

	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}

	public void setFontSizeType(String fontSizeType) {
		this.fontSizeType = fontSizeType;
	}

	public void setFontAttributes(String fontAttributes) {
		this.fontAttributes = fontAttributes;
	}

	public void setFontColor(String fontColor) {
		this.fontColor = fontColor;
	}
}
