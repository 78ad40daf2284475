/*
 * Holds one text section's text and look, with fluent and plain setters that only store values.
 * draw previews the text as a single line on a filled background, aligned by its measured width.
 * generate copies every setting into a TextUnitType, turning the colors into strings and the
 * alignment into its lowercase name.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.unit.TextUnitType;

/**
 * 文本区的文字段：文字、字体、颜色、对齐、行高、停留时间(秒)与特效速度。
 */
public class TextAreaTextPage {

	private final String text;

	/**
	 * Copied from the area when the section is created and fixed afterwards.
	 */
	private final int animationType;

	private Y2Font font = new Y2Font();

	private AlignmentType horizontalAlignment = AlignmentType.NEAR;

	/**
	 * Red text on a fully transparent background unless changed.
	 */
	private Color fgColor = Color.red;

	private Color bgColor = new Color(0, 0, 0, 0);

	private int stayTime = 5;

	private int animationSpeed = 8;

	/**
	 * Zero unless set by rowHeight.
	 */
	private int rowHeight;

	TextAreaTextPage(String text, int animationType) {
		this.text = text;
		this.animationType = animationType;
	}

	public Y2Font getFont() {
		return font;
	}

	public TextAreaTextPage font(Y2Font font) {
		this.font = font;
		return this;
	}

	public void setHorizontalAlignment(AlignmentType horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	public void setFgColor(Color fgColor) {
		this.fgColor = fgColor;
	}

	public TextAreaTextPage fgColor(Color fgColor) {
		this.fgColor = fgColor;
		return this;
	}

	public TextAreaTextPage bgColor(Color bgColor) {
		this.bgColor = bgColor;
		return this;
	}

	public TextAreaTextPage stayTime(int stayTime) {
		this.stayTime = stayTime;
		return this;
	}

	public TextAreaTextPage animationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
		return this;
	}

	public TextAreaTextPage rowHeight(int rowHeight) {
		this.rowHeight = rowHeight;
		return this;
	}

	void draw(Graphics2D g, int x, int y, int width, int height) {
		g.setColor(this.bgColor);
		g.fillRect(x, y, width, height);
		g.setColor(this.fgColor);
		g.setFont(this.font.jdkFont());
		FontMetrics fm = g.getFontMetrics();
		int w = fm.stringWidth(this.text);
		// CENTER halves the spare width, e.g. area width 100 and text width 40 give left 30; FAR
		// puts the text's right edge at the area's right edge; any other value starts at the left
		// edge. Text wider than the area gives a negative offset for CENTER and FAR.
		int left = this.horizontalAlignment == AlignmentType.CENTER ? (width - w) / 2
				: this.horizontalAlignment == AlignmentType.FAR ? width - w : 0;
		// One line is drawn with its baseline at y plus the ascent; rowHeight is not used in the
		// preview.
		g.drawString(this.text, x + left, y + fm.getAscent());
	}

	TextUnitType generate() {
		TextUnitType unit = new TextUnitType();
		unit.setContent(this.text);
		unit.setFontName(this.font.getName());
		unit.setFontSize(this.font.getSize());
		unit.setFontSizeType(this.font.getSizeType().value);
		unit.setFontAttributes(this.font.getStyle().result());
		unit.setFontColor(Y2Color.toString(this.fgColor));
		unit.setBgColor(Y2Color.toString(this.bgColor));
		// Alignment goes out as its lowercase name, e.g. CENTER becomes center.
		unit.setAlignment(this.horizontalAlignment.name().toLowerCase());
		unit.setRowHeight(this.rowHeight);
		unit.setStayTime(this.stayTime);
		unit.setStuntType(this.animationType);
		unit.setStuntSpeed(this.animationSpeed);
		return unit;
	}
}
