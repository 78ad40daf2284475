/*
 * Describes a text font by name, size, size type and a mutable Y2FontStyle, and turns it into an
 * AWT Font through jdkFont for drawing. Class-wide defaults, which defaultFont can change, seed
 * instances built without a name, size or size type; later changes to the defaults do not touch
 * fonts already created. Fluent methods such as bold, size and pixelSize change the instance in
 * place and return it for chaining.
 */
package milato.y2.common;

import java.awt.Font;

public final class Y2Font {
	private static Y2FontSizeType DEFAULT_TYPE=Y2FontSizeType.PIXEL; 
	private static String DEFAULT_NAME="SimSun"; 
	private static int DEFAULT_SIZE=16; 

	public static void defaultFont(String name, int size) {
		defaultFont(name,size,Y2FontSizeType.PIXEL);
	}
	
	/**
	 * A null name or size type falls back to SimSun or PIXEL, and the size is raised to at least
	 * 4, so defaultFont("Arial", 2, null) stores Arial, 4 and PIXEL.
	 */
	public static void defaultFont(String name, int size, Y2FontSizeType sizeType) {
		DEFAULT_NAME = name==null?"SimSun":name;
		DEFAULT_SIZE = Math.max(4, size);
		DEFAULT_TYPE = sizeType==null?Y2FontSizeType.PIXEL:sizeType;
	}
	
	private final Font font;
	private final String name;
	private Y2FontStyle style;
	private int size;
	private Y2FontSizeType sizeType;
	
	public Y2Font() {
		font = null;
		style = Y2FontStyle.normal();
		name = DEFAULT_NAME;
		size = DEFAULT_SIZE;
		sizeType = DEFAULT_TYPE;
	}
	
	/**
	 * Unlike defaultFont, this stores the size exactly as given, with no lower bound.
	 */
	public Y2Font(int size) {
		font = null;
		style = Y2FontStyle.normal();
		name = DEFAULT_NAME;
		this.size = size;
		sizeType = DEFAULT_TYPE;
	}
	
	public Y2Font(String name, int size) {
		font = null;
		style = Y2FontStyle.normal();
		this.name = name;
		this.size = size;
		sizeType = DEFAULT_TYPE;
	}
	
	/**
	 * Keeps the AWT font so that jdkFont can derive from it. An italic font gets the italic style,
	 * and bold is copied afterwards because both style factories start non-bold.
	 */
	public Y2Font(Font font) {
		this.font = font;
		style = font.isItalic()?Y2FontStyle.italic():Y2FontStyle.normal();
		this.name = font.getFamily();
		this.size = font.getSize();
		sizeType = DEFAULT_TYPE;
		
		this.style.setBold(font.isBold());
	}
	
	public String getName() {
		return name;
	}
	
	public Y2FontStyle getStyle() {
		return style;
	}
	
	public void setStyle(Y2FontStyle style) {
		this.style = style;
	}
	
	public Y2Font pixelSize(int size) {
		setSize(size);
		setSizeType(Y2FontSizeType.PIXEL);
		return this;
	}
	
	public Y2Font pointSize(int size) {
		setSize(size);
		setSizeType(Y2FontSizeType.POINT);
		return this;
	}
	
	public Y2Font size(int size) {
		setSize(size);
		return this;
	}

	public int getSize() {
		return size;
	}
	
	public void setSize(int size) {
		this.size = size;
	}

	public Y2Font sizeType(Y2FontSizeType sizeType) {
		setSizeType(sizeType);
		return this;
	}
	
	public Y2FontSizeType getSizeType() {
		return sizeType;
	}
	
	public void setSizeType(Y2FontSizeType sizeType) {
		this.sizeType = sizeType;
	}
	
	public Y2Font bold() {
		style.setBold(true);
		return this;
	}
	
	public Y2Font strikethrough() {
		style.setStrikethrough(true);
		return this;
	}
	
	public Y2Font underline() {
		style.setUnderline(true);
		return this;
	}
	
	
	/**
	 * The size type is not consulted here; the integer size goes straight to AWT. A wrapped font
	 * is derived with the new style and size and keeps its other attributes, while otherwise a
	 * fresh Font is built from the name.
	 */
	public Font jdkFont() {
		if (font!=null) {
			return font.deriveFont(
					style.jdkStyle(),
					size);
		}
		return new Font(name, style.jdkStyle(),size);
	}

}
