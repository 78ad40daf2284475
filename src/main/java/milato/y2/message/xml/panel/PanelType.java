/*
 * Common XML shape of every panel: Simple XML writes x, y, width and height as required
 * attributes, and alpha and border as optional ones, while subclasses add their own attributes and
 * unit lists. Values arrive only through the setters, which Area.apply calls when an area builds
 * its panel.
 */
package milato.y2.message.xml.panel;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

/**
 * 节目中的一个面板(显示区)：位置、大小、透明度与边框。
 */
public abstract class PanelType {

	@Attribute
	private int x;

	@Attribute
	private int y;

	@Attribute
	private int width;

	@Attribute
	private int height;

	/**
	 * Defaults to 100, so a panel read without an alpha attribute keeps that value.
	 */
	@Attribute(required = false)
	private int alpha = 100;

	/**
	 * Stays null unless setBorder is called, in which case no border element is written.
	 */
	@Element(required = false)
	private BorderType border;

	protected PanelType() {
	}

	public void setX(int x) {
		this.x = x;
	}

	public void setY(int y) {
		this.y = y;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public void setAlpha(int alpha) {
		this.alpha = alpha;
	}

	public void setBorder(BorderType border) {
		this.border = border;
	}

	/**
	 * 边框：type 为边框样式编号，animationType 为 freeze/cw/ccw。
	 */
	public static class BorderType {

		@Attribute
		private int type;

		@Attribute(required = false)
		private int width;

		@Attribute(required = false)
		private int textureWidth;

		@Attribute(required = false)
		private int animationSpeed;

		@Attribute(required = false)
		private int blinkGrade;

		@Attribute(required = false)
		private String animationType;

		/**
		 * Lets Simple XML create the border when reading; the full constructor is the one
		 * AreaBorderStyle.generate uses, passing animationType already lower-cased.
		 */
		public BorderType() {
		}

		public BorderType(int type, int width, int textureWidth, int animationSpeed, int blinkGrade,
				String animationType) {
			this.type = type;
			this.width = width;
			this.textureWidth = textureWidth;
			this.animationSpeed = animationSpeed;
			this.blinkGrade = blinkGrade;
			this.animationType = animationType;
		}
	}
}
