/*
 * Text unit for a text panel: optional content, font, colour, alignment and row height on top of
 * the shared index and timing attributes. MarqueeArea.generate builds one per marquee content,
 * filling content, font and colours.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 文字单元。
 */
public class TextUnitType extends AbstractTextUnitType {

	/**
	 * Optional in XML; MarqueeArea always sets it from the content's text.
	 */
	@Attribute(required = false)
	private String content;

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

	@Attribute(required = false)
	private String bgColor;

	/**
	 * MarqueeArea sets neither alignment nor rowHeight, so alignment is then omitted and rowHeight
	 * stays 0.
	 */
	@Attribute(required = false)
	private String alignment;

	@Attribute(required = false)
	private int rowHeight;

	public TextUnitType() {
	}

	public void setContent(String content) {
		this.content = content;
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

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public void setAlignment(String alignment) {
		this.alignment = alignment;
	}

	public void setRowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
	}
}
