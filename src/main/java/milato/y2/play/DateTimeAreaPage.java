/*
 * Represents one line of date-time text built from one or more DateTimePattern values joined by
 * single spaces. The constructor joins the patterns' rfc2822 strings into the unit content.
 * arrange measures the text with the page's font and places the page against a running Rectangle,
 * and DateTimeArea then adjusts that position through the package-private setters. draw renders
 * the current time at that position, and generate copies position, font and color into the same
 * DateTimeUnitType on every call, so arrange must run before either of them.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.Date;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.unit.DateTimeUnitType;

/**
 * DateTimeAreaPage 类是时间区域页面，用于表示日期时间区域中由一个或多个onbon.y2.play.DateTimePattern组成的显示格式<br>
 * DateTimeAreaPage属性包括日期时间格式、前景色、字体、偏移等<br>
 *
 */
public class DateTimeAreaPage {
	private final DateTimePattern[] patterns;   
	private DateTimeUnitType unit;
	private Color fgColor;
	private Y2Font font;
	private int contentX;	
	private int contentY;	
	private int contentWidth;	
	private int contentHeight;
	private int baseline;
	private int offsetX;
	private int offsetY;
	
	/**
	 * patterns[0] is read unconditionally, so an empty array throws here; two patterns give
	 * content made of the first rfc2822 string, a space, and the second.
	 */
	DateTimeAreaPage(DateTimePattern... patterns) {
		this.patterns=patterns;	
		unit = new DateTimeUnitType();
		unit.setContent(patterns[0].rfc2822);
		for(int i=1;i<patterns.length;i++) {
			unit.setContent(unit.getContent()+" "+patterns[i].rfc2822);
		}
		this.fgColor=Color.red;
		this.font=new Y2Font();
	}

	public DateTimeAreaPage fgColor(Color color) {
		this.setFgColor(color);
		return this;
	}
	
	public Color getFgColor() {
		return fgColor;
	}

	public void setFgColor(Color fgColor) {
		this.fgColor = fgColor;
		
	}
	
	public Y2Font getFont() {
		return font;
	}
	
	public void setFont(Y2Font font) {
		this.font = font;
		
	}
	
	int getContentX() {
		return contentX;
	}
	
	void setContentX(int contentX) {
		this.contentX = contentX;
	}

	int getContentY() {
		return contentY;
	}
	
	void setContentY(int contentY) {
		// The baseline moves by the same delta as contentY, keeping it one descent above the
		// bottom: with contentY 16 and descent 4 the baseline is 12, and setContentY(50) makes it
		// 46.
		this.baseline += contentY-this.contentY;
		this.contentY = contentY;
	}

	int getContentWidth() {
		return contentWidth;
	}
	
	int getContentHeight() {
		return contentHeight;
	}
	
	/**
	 * 
	 * @param  x 
	 * @param  y 
	 * @return this page
	 */
	public DateTimeAreaPage offset(int x, int y) {
		this.setOffsetX(x);
		this.setOffsetY(y);
		return this;		
	}
	
	public int getOffsetX() {
		return offsetX;
	}
	
	public void setOffsetX(int offsetX) {
		this.offsetX = offsetX;
	}

	public int getOffsetY() {
		return offsetY;
	}
	
	public void setOffsetY(int offsetY) {
		this.offsetY = offsetY;
	}
	
	/**
	 * Fills and returns the unit created in the constructor, so every call hands back the same
	 * object with its fields overwritten.
	 */
	public DateTimeUnitType generate(DateTimeArea page, Y2ResourceManager manager) {		
		unit.setContentX(contentX);
		unit.setContentY(contentY);
				
		// Font
		unit.setFontName(font.getName());
		unit.setFontSize(font.getSize());
		unit.setFontSizeType(font.getSizeType().value);
		unit.setFontAttributes(font.getStyle().result());	
		
		unit.setFontColor(Y2Color.toString(fgColor));
		
		return unit;
	}
	
	void draw(Graphics2D graphics, int baseX, int baseY){
		graphics.setColor(this.getFgColor());
		graphics.setFont(this.getFont().jdkFont());
		
		Date time=new Date();
		String text=patterns[0].format(time);
		for(int i=1;i<patterns.length;i++) {
			text=text+" "+patterns[i].format(time);
		}
		// The y coordinate is the baseline, not contentY, because drawString places text by its
		// baseline.
		graphics.drawString(text, baseX+contentX, baseY+baseline);
	}
	
	void arrange(Rectangle area, boolean singleLine){
		// The scratch image only supplies a Graphics2D for font metrics; stringWidth is not
		// limited by the 300 by 64 size.
		Graphics2D graphics = (new BufferedImage(300,64,BufferedImage.TYPE_INT_ARGB)).createGraphics();
		graphics.setColor(this.getFgColor());
		graphics.setFont(this.getFont().jdkFont());
		FontMetrics fm = graphics.getFontMetrics();
		
		Date time=new Date();
		String text=patterns[0].test(time,singleLine);
		for(int i=1;i<patterns.length;i++) {
			text=text+" "+patterns[i].test(time,singleLine);
		}
		contentWidth=fm.stringWidth(text);
		contentHeight = graphics.getFontMetrics().getHeight();
		graphics.dispose();
		
		// Single-line mode puts the page at the current right edge with contentY equal to the line
		// height; stacked mode starts at x 0 below the previous lines. For example, area.height 16
		// with a 16-pixel line gives contentY 32.
		contentX = singleLine?area.width:0;
		contentY = singleLine?contentHeight:area.height+contentHeight;
		baseline = contentY - fm.getDescent();
		
		// In single-line mode widths add up and the height becomes this page's height; in stacked
		// mode the width is the maximum and heights add up.
		area.width = singleLine?area.width+contentWidth:Math.max(area.width, contentWidth);
		area.height = singleLine?contentHeight:area.height+contentHeight;
	}
}
