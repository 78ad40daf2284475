/*
 * Represents a text style as a base AWT style, either plain or italic, plus bold, underline and
 * strikethrough flags. jdkStyle gives the AWT style constant, and result gives an attribute string
 * joined with "&".
 */
package milato.y2.common;

import java.awt.Font;

public final class Y2FontStyle {
	
	public static Y2FontStyle italic() {
		Y2FontStyle fs =  new Y2FontStyle("italic", Font.ITALIC);
		
		return fs;
	}
	
	public static Y2FontStyle normal() {
		Y2FontStyle fs =  new Y2FontStyle("normal", Font.PLAIN);
		
		return fs;
	}	
	
	private final String attributes;
	private int baseJdkStyle;
	private int boldOffset;
	private boolean bold;
	private boolean underline;
	private boolean strikethrough;
	
	/**
	 * Fields that are not set here start as false or 0, so a new style is never bold.
	 */
	private Y2FontStyle(String attr, int jdkBaseStyle) {
		this.attributes = attr;
		this.baseJdkStyle = jdkBaseStyle;
		underline = false;
		strikethrough = false;
	}

	public boolean isBold() {
		return bold;
	}
	
	/**
	 * Bold is tracked both as a flag and as an offset of 1, which equals Font.BOLD, so jdkStyle
	 * can add it: italic plus bold gives 2 + 1 = 3, the same as Font.BOLD | Font.ITALIC.
	 */
	public void setBold(boolean bold) {
		this.bold = bold;
		boldOffset = (bold?1:0);
	}
	
	public boolean isUnderline() {
		return underline;
	}
	
	public void setUnderline(boolean underline) {
		this.underline = underline;
	}
	
	public boolean isStrikethrough() {
		return strikethrough;
	}

	public void setStrikethrough(boolean strikethrough) {
		this.strikethrough = strikethrough;
	}
	
	/**
	 * For example, italic with bold and strikethrough gives "italic&bold&strikeout".
	 */
	public String result() {
		String result = attributes;
		
		if (bold) {
			result+="&bold";
		}
		if (underline) {
			result+="&underline";
		}
		if (strikethrough) {
			result+="&strikeout";
		}
		
		return result;
	}

	public int jdkStyle() {
		return baseJdkStyle+boldOffset;
	}
}
