/*
 * Calendar unit written as one element of attributes: a required mode plus optional content offset
 * and font settings. Every field is filled through its setter and only read back when Simple XML
 * serializes the object.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 万年历单元。
 */
public class CalendarUnitType {

	@Attribute
	private String mode;

	/**
	 * contentX and contentY stay 0 when not set.
	 */
	@Attribute(required = false)
	private int contentX;

	@Attribute(required = false)
	private int contentY;

	@Attribute(required = false)
	private String fontName;

	/**
	 * Font size is an int, while size type, attributes and colour are plain strings copied into
	 * attributes as given.
	 */
	@Attribute(required = false)
	private int fontSize;

	@Attribute(required = false)
	private String fontSizeType;

	@Attribute(required = false)
	private String fontAttributes;

	@Attribute(required = false)
	private String fontColor;

	public CalendarUnitType() {
	}

	public void setMode(String mode) {
		this.mode = mode;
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
