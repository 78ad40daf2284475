/*
 * Measures one line of calendar text and keeps its placement for the owning area. arrange sets
 * size and position from a shared extent rectangle, and the area then shifts that position through
 * the content setters. draw renders the sample text at the baseline, and generate copies mode,
 * position and font into a calendar unit.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.unit.CalendarUnitType;

/**
 * 中国万年历行内容模型类。<br>
 *
 * @see ChiCalendarArea
 */
public class ChiCalendarAreaPage {
	//参数
	private int baseline;
	/**
	 * contentY marks the bottom of the line box, and baseline sits descent pixels above it;
	 * setContentY moves both by the same delta.
	 */
	private int contentHeight;

    private int contentWidth;

    private int contentX;

    private int contentY;

	private final String mode;

	private final String sampleText;

	private CalendarUnitType unit;

	private Color fgColor;

	private Y2Font font;

	/**
     * 构建函数
     */
	ChiCalendarAreaPage(String mode,String sampleText) {
		this.mode=mode;
		this.sampleText=sampleText;
		this.unit=new CalendarUnitType();
		this.fgColor=Color.red;
		this.font=new Y2Font();
	}

	/**
     * 设置农历文本字体颜色。默认为红色。
     * @param fgColor the fgColor to set
     */
    public ChiCalendarAreaPage fgColor(Color fgColor) {
        this.setFgColor(fgColor);
        return this;
    }

	/**
     * 获取农历文本字体颜色。默认为红色。
     * @return the fgColor
     */
    public Color getFgColor() {
        return this.fgColor;
    }

	/**
     * 设置农历文本字体颜色。默认为红色。
     * @param fgColor 文本颜色
     */
    public void setFgColor(Color fgColor) {
        this.fgColor = fgColor;
    }

	/**
     * 获取字体属性，包括字体名，大小，是否加粗、倾斜、下划线。。
     * @return the font
     */
    public Y2Font getFont() {
        return this.font;
    }

	/**
     * 设置字体属性，包括字体名，大小，是否加粗、倾斜、下划线。。
     * @param font the font to set
     */
    public void setFont(Y2Font font) {
        this.font = font;
    }

    int getContentX() {
        return this.contentX;
    }

    void setContentX(int contentX) {
        this.contentX = contentX;
    }

    int getContentY() {
        return this.contentY;
    }

    void setContentY(int contentY) {
    	//基线随Y坐标同步平移
    	this.baseline+=contentY-this.contentY;
        this.contentY = contentY;
    }

    int getContentWidth() {
        return this.contentWidth;
    }

    int getContentHeight() {
    	return this.contentHeight;
    }

	/**
	 * Mutates and returns the single unit made in the constructor, so every call returns the same
	 * object; only the mode is sent, never the sample text.
	 */
	public CalendarUnitType generate(ChiCalendarArea area,Y2ResourceManager manager) {

		unit.setMode(mode);
		unit.setContentX(this.contentX);
		unit.setContentY(this.contentY);
		unit.setFontName(this.font.getName());
		unit.setFontSize(this.font.getSize());
		unit.setFontSizeType(this.font.getSizeType().value);
		unit.setFontAttributes(this.font.getStyle().result());
		unit.setFontColor(Y2Color.toString(this.fgColor));

		return unit;
	}

    void draw(Graphics2D g2d, int ox, int oy) {

		g2d.setColor(this.getFgColor());
        g2d.setFont(this.getFont().jdkFont());

        int x=ox+this.contentX;
		// Text is drawn at the baseline, not at contentY, because drawString takes a baseline
		// position.
		int y=oy+this.baseline;
		g2d.drawString(this.sampleText, x, y);
    }

    /**
     * Measures with the page font on a scratch image, then places the line after what all already
     * holds. Example: height 16, descent 4, stacked with all.height 16 gives contentY 32, baseline
     * 28, and all.height becomes 32. In one row, all.height is overwritten by the latest page's
     * height.
     */
    void arrange(Rectangle all, boolean sameLine) {
		BufferedImage buffer=new BufferedImage(300,64,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d=buffer.createGraphics();

		g2d.setColor(this.getFgColor());
        g2d.setFont(this.getFont().jdkFont());

		FontMetrics metrics=g2d.getFontMetrics();
		this.contentWidth=metrics.stringWidth(this.sampleText);
        metrics=g2d.getFontMetrics();
		this.contentHeight=metrics.getHeight();

		this.contentX=sameLine?all.width:0;
		this.contentY=sameLine?this.contentHeight:(all.height+this.contentHeight);
		this.baseline=contentY-metrics.getDescent();
		g2d.dispose();

		if(sameLine){
			all.width+=this.contentWidth;
			all.height=this.contentHeight;	//Just for one line
		}else{
			all.width=Math.max(all.width,this.contentWidth);
			all.height+=this.contentHeight;
		}
    }
}
