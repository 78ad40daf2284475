/*
 * Scrolling text area: it keeps an ordered list of contents, each with its own text, font, colours
 * and speed, previews only the first content, and in generate writes one TextUnitType per content
 * into a marquee text panel. The scroll direction picks a single stunt type used for the panel and
 * for every unit.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.TextPanelType;
import milato.y2.message.xml.unit.TextUnitType;

/**
 * 单行滚动字幕：生成 unitType 为 marquee 的 textPanel，stuntType 52 向左移动，53 向右移动。
 */
public class MarqueeArea extends Area {

	private final List<MarqueeAreaContent> contents = new ArrayList<>();

	/**
	 * Defaults to true, so without setRight2Left the stunt type is 52.
	 */
	private boolean right2Left = true;

	public MarqueeArea(int x, int y, int width, int height) {
		super(x, y, width, height, 100);
	}

	public void setRight2Left(boolean right2Left) {
		this.right2Left = right2Left;
	}

	public MarqueeAreaContent addContent(String text) {
		MarqueeAreaContent content = new MarqueeAreaContent(text);
		this.contents.add(content);
		return content;
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		// With no contents nothing is drawn, so a preview image stays fully transparent.
		if (this.contents.isEmpty()) {
			return;
		}
		MarqueeAreaContent first = this.contents.get(0);
		g.setColor(first.bgColor);
		g.fillRect(x, y, getWidth(), getHeight());
		g.setColor(first.fgColor);
		g.setFont(first.font.jdkFont());
		// The baseline sits one ascent below y so the top of the text lines up with the area's top
		// edge; text wider than the area is not wrapped.
		g.drawString(first.text, x, y + g.getFontMetrics().getAscent());
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		TextPanelType panel = new TextPanelType("marquee");
		apply(panel);
		// Example: setRight2Left(false) gives 53, written to the panel and repeated on each unit
		// below.
		int stunt = this.right2Left ? 52 : 53;
		panel.setStuntType(stunt);
		for (int i = 0; i < this.contents.size(); i++) {
			MarqueeAreaContent c = this.contents.get(i);
			TextUnitType unit = new TextUnitType();
			// Indices start at 0 in the order contents were added; an empty list yields a panel
			// with no units.
			unit.setIndex(i);
			unit.setContent(c.text);
			unit.setFontName(c.font.getName());
			unit.setFontSize(c.font.getSize());
			unit.setFontSizeType(c.font.getSizeType().value);
			unit.setFontAttributes(c.font.getStyle().result());
			unit.setFontColor(Y2Color.toString(c.fgColor));
			unit.setBgColor(Y2Color.toString(c.bgColor));
			unit.setStuntType(stunt);
			unit.setStuntSpeed(c.animationSpeed);
			panel.getUnits().add(unit);
		}
		return panel;
	}

	/**
	 * 字幕内容。
	 */
	public static class MarqueeAreaContent {

		private final String text;

		/**
		 * Defaults are red text on a fully transparent background (alpha 0), speed 8 and a default
		 * Y2Font; passing null to font makes draw and generate fail when they read it.
		 */
		private Color fgColor = Color.red;

		private Color bgColor = new Color(0, 0, 0, 0);

		private int animationSpeed = 8;

		private Y2Font font = new Y2Font();

		MarqueeAreaContent(String text) {
			this.text = text;
		}

		/**
		 * Each setter returns this so calls can be chained after addContent.
		 */
		public MarqueeAreaContent fgColor(Color fgColor) {
			this.fgColor = fgColor;
			return this;
		}

		public MarqueeAreaContent bgColor(Color bgColor) {
			this.bgColor = bgColor;
			return this;
		}

		public MarqueeAreaContent animationSpeed(int animationSpeed) {
			this.animationSpeed = animationSpeed;
			return this;
		}

		public MarqueeAreaContent font(Y2Font font) {
			this.font = font;
			return this;
		}
	}
}
