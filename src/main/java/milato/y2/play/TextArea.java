/*
 * Plays an ordered mix of text sections and pre-rendered image sections in one area. Each section
 * copies the area's animationType when it is added, while the panel's stunt type reads the field
 * at generate time, so changing it later affects the panel but not the earlier sections. draw
 * previews only the first section; generate turns each section into a unit, uploading image
 * sections, and numbers the units by position.
 */
package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.TextPanelType;
import milato.y2.message.xml.unit.AbstractTextUnitType;
import milato.y2.message.xml.unit.ImageUnitType;

/**
 * 文本区：文字段(textUnit)与渲染好的图片段(imageUnit)，按次序播放。
 * animationType 为其后加入各段的进场特效，也写入面板的 stuntType。
 */
public class TextArea extends Area {

	/**
	 * Holds TextAreaTextPage and TextAreaImagePage objects only; draw and generate cast anything
	 * that is not an image page to a text page.
	 */
	private final List<Object> sections = new ArrayList<>();

	private int animationType;

	public TextArea(int x, int y, int width, int height) {
		super(x, y, width, height, 100);
	}

	/**
	 * Call this before adding sections, since each section copies the value when it is created.
	 */
	public TextArea animationType(int animationType) {
		this.animationType = animationType;
		return this;
	}

	public TextAreaTextPage addTextSection(String text) {
		TextAreaTextPage page = new TextAreaTextPage(text, this.animationType);
		this.sections.add(page);
		return page;
	}

	public TextAreaImagePage addImageSection(BufferedImage image, String format) {
		TextAreaImagePage page = new TextAreaImagePage(image, format, this.animationType);
		this.sections.add(page);
		return page;
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		if (this.sections.isEmpty()) {
			return;
		}
		Object first = this.sections.get(0);
		if (first instanceof TextAreaImagePage) {
			// Image sections are drawn at their own size, without scaling to the area.
			g.drawImage(((TextAreaImagePage) first).image, x, y, null);
		} else {
			((TextAreaTextPage) first).draw(g, x, y, getWidth(), getHeight());
		}
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		TextPanelType panel = new TextPanelType();
		apply(panel);
		// The panel takes the current animationType, which can differ from what earlier sections
		// copied.
		panel.setStuntType(this.animationType);
		for (int i = 0; i < this.sections.size(); i++) {
			Object section = this.sections.get(i);
			AbstractTextUnitType unit = section instanceof TextAreaImagePage
					? ((TextAreaImagePage) section).generate(manager)
					: ((TextAreaTextPage) section).generate();
			// The index is set here, after the unit is built, so sections are numbered 0, 1, 2 in
			// list order whatever their kind.
			unit.setIndex(i);
			panel.getUnits().add(unit);
		}
		return panel;
	}

	/**
	 * 图片段：停留时间(秒)、特效速度，连续移动时最后一段的移动宽度。
	 */
	public static class TextAreaImagePage {

		private final BufferedImage image;

		private final String format;

		private final int animationType;

		private int stayTime = 5;

		private int animationSpeed = 8;

		/**
		 * Zero unless setLastMoveWidth is called; copied to the unit as it is.
		 */
		private int lastMoveWidth;

		TextAreaImagePage(BufferedImage image, String format, int animationType) {
			this.image = image;
			this.format = format;
			this.animationType = animationType;
		}

		public TextAreaImagePage stayTime(int stayTime) {
			this.stayTime = stayTime;
			return this;
		}

		public TextAreaImagePage animationSpeed(int animationSpeed) {
			this.animationSpeed = animationSpeed;
			return this;
		}

		public void setLastMoveWidth(int lastMoveWidth) {
			this.lastMoveWidth = lastMoveWidth;
		}

		ImageUnitType generate(Y2ResourceManager manager) throws Exception {
			ImageUnitType unit = new ImageUnitType();
			// The image is encoded with format and uploaded again on every generate call.
			unit.setFile(manager.writeShare(Y2ImageIO.write(this.image, this.format), this.format,
					Y2HttpClient.FileType.BINARY));
			unit.setStayTime(this.stayTime);
			unit.setStuntType(this.animationType);
			unit.setStuntSpeed(this.animationSpeed);
			unit.setLastMoveWidth(this.lastMoveWidth);
			return unit;
		}
	}
}
