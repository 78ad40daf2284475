/*
 * Holds date-time pages, lays them out either side by side on one line or stacked one per line,
 * aligns them inside the area, and generates a TimePanelType with one DateTimeUnitType per page.
 * arrange runs before generate, preview and draw, so page positions always come from fresh font
 * measurements. It measures each page against a shared Rectangle, resizes the area to the measured
 * extent when autoSize is on, then shifts each page by the alignment offset plus the page's own
 * offset. With no pages, arrange returns without changing anything.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2ResourceManager;
import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Color;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.TimePanelType;
import milato.y2.message.xml.unit.DateTimeUnitType;

/**
 * 
 * DateTimeArea 类是时间区域，它通常用于在上面放置按固定日期时间格式显示的时间,用以屏幕展示
 * 它包含多个{@link DateTimeAreaPage DateTimeAreaPage}
 * 
 * @see milato.y2.play.Area Area
 * @see DateTimeAreaPage DateTimeAreaPage
 *
 */
public class DateTimeArea extends Area {
	/**
	 * True only when the two-argument constructor is used; arrange then resizes the area to fit
	 * the measured content.
	 */
	private boolean autoSize;
	private List<DateTimeAreaPage> pages;
	private Color bgColor;	
	private boolean singleLine;	
	/**
	 * NEAR is the default for both axes and yields a zero shift, so the content starts at the left
	 * or top.
	 */
	private AlignmentType horizontalAlignment = AlignmentType.NEAR;
	private AlignmentType verticalAlignment = AlignmentType.NEAR;

	/**
	 * DateTimeArea 
	 * 
	 * @param x 日期时间区域左上角横坐标
	 * @param y 日期时间区域左上角纵坐标
	 */
	public DateTimeArea(int x, int y) {
		// Chains to the five-argument constructor with zero size and zOrder 100, then switches
		// autoSize on so the size comes from the content.
		this(x, y, 0, 0, 100);
		this.autoSize = true;
		this.bgColor = Color.black;
		this.singleLine = true;
	}
	
	/**
	 * DateTimeArea 
	 * 
	 * @param x 日期时间区域左上角横坐标
	 * @param y 日期时间区域左上角纵坐标
	 * @param width 日期时间区域在X方向的宽度
	 * @param height 日期时间区域在Y方向的高度
	 * @see #DateTimeArea(int x, int y, int width, int height, int zOrder) DateTimeArea
	 */
	public DateTimeArea(int x, int y, int width, int height) {
		this(x, y, width, height, 100);
	}
	
	/**
	 * DateTimeArea 
	 * 
	 * @param x 日期时间区域左上角横坐标
	 * @param y 日期时间区域左上角纵坐标
	 * @param width 日期时间区域在X方向的宽度
	 * @param height 日期时间区域在Y方向的高度
	 * @param zOrder 日期时间区域的Z轴位置
	 * 
	 */
	public DateTimeArea(int x, int y, int width, int height, int zOrder) {
		super(x, y, width, height, zOrder);
		this.autoSize = false;
		this.pages = new ArrayList<DateTimeAreaPage>();
		this.bgColor = Color.black;
		this.singleLine = true;
	}
	
	public boolean isSingleLine() {
		return singleLine;
	}

	public void setSingleLine(boolean singleLine) {
		this.singleLine = singleLine;
	}

	public DateTimeArea horizontalAlignment(AlignmentType alignment) {	
		this.setHorizontalAlignment(alignment);
		return this;
	}
	
	public AlignmentType getHorizontalAlignment() {		
		return horizontalAlignment;
	}

	public void setHorizontalAlignment(AlignmentType alignment) {
		horizontalAlignment = alignment;
	}
	
	public DateTimeArea verticalAlignment(AlignmentType alignment) {	
		this.setVerticalAlignment(alignment);
		return this;
	}
	
	public AlignmentType getVerticalAlignment() {		
		return verticalAlignment;
	}

	public void setVerticalAlignment(AlignmentType alignment) {
		verticalAlignment = alignment;
	}
	
	public DateTimeArea bgColor(Color bgColor) {
		this.setBgColor(bgColor);
		return this;
	}
	
	/**
	 * 获取日期时间区域的背景色
	 * @return 日期时间区域的背景色
	 */
	public Color getBgColor() {
		return bgColor;
	}

	/**
	 * 设置日期时间区域的背景色
	 * @param bgColor 日期时间区域的背景色
	 */
	public void setBgColor(Color bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * 给日期时间区域添加一个由指定日期时间格式组成的页面
	 * 
	 * @param patterns DateTimePattern
	 * @return 日期时间区域页面
	 */
	public DateTimeAreaPage addUnits(DateTimePattern... patterns){
		// The page reads patterns[0] when it is built, so calling this with no patterns throws
		// ArrayIndexOutOfBoundsException.
		DateTimeAreaPage t=new DateTimeAreaPage(patterns);
		this.pages.add(t);
		return t;
	}
	
	/**
	 * 删除日期时间区域的所有页面
	 */
	public void clear(){
		this.pages.clear();
	}
	
	@Override
    public PanelType generate(Y2ResourceManager manager) throws Exception {
		// Positions are recomputed first because each page copies its contentX and contentY into
		// its unit.
		this.arrange();
		
        TimePanelType tp = new TimePanelType();
        this.apply(tp);
        
        tp.setBgColor(Y2Color.toString(this.bgColor));
        
        for(DateTimeAreaPage page:pages) {
        	DateTimeUnitType tt = page.generate(this, manager);
        	tp.getUnits().add(tt);
        }
        
        return tp;
    }
	
	@Override
	public BufferedImage preview() {
		arrange();
		return super.preview();
	}
	
	@Override
	public void draw(Graphics2D graphics, int baseX, int baseY) {
		// Arranging on every draw lets the positions follow the current time text and font.
		arrange();
		
		for(DateTimeAreaPage page:pages) {
			page.draw(graphics, baseX, baseY);
			
		}
	}
	
	private void arrange() {
		if(pages.size()==0)
			return;
		
		// In stacked mode the rectangle starts at the area width (0 when autoSize is on), so
		// afterwards it is at least as wide as the widest page.
		int s = this.autoSize ? 0:this.getWidth();
		Rectangle r = this.singleLine?new Rectangle(0,0,0,0):new Rectangle(0,0,s,0);
		
		for(DateTimeAreaPage page:pages) {
			// Each page places itself from the rectangle's current extent and then grows it:
			// single-line mode adds its width, stacked mode adds its height.
			page.arrange(r, this.singleLine);
		}
		
		if(this.autoSize){
			int w = r.width;
			// For example, single-line pages 80 and 50 pixels wide and 16 high resize the area to
			// 130 by 16.
			this.resize(r.width, r.height);
		}
		
		if(this.singleLine){
			// Horizontal alignment
			final int ox;
			// The whole line shifts as one block: with area width 200 and content 130, CENTER
			// gives 35 and FAR gives 70.
			if(this.horizontalAlignment==AlignmentType.CENTER){
				ox = (this.getWidth()-r.width)/2;
			}else{
				if(this.horizontalAlignment==AlignmentType.FAR){
					ox = this.getWidth()-r.width;
				}else{
					ox = 0;
				}
				
			}
			for(DateTimeAreaPage page:pages) {
				final int oy;
				// Vertical placement is per page, from each page's own height: with area height 40
				// and page height 16, CENTER gives 12.
				if(this.verticalAlignment==AlignmentType.CENTER){
					oy = (this.getHeight()-page.getContentHeight())/2;
				}else{
					if(this.verticalAlignment==AlignmentType.FAR){
						oy = this.getHeight()-page.getContentHeight();
					}else{
						oy = 0;
					}
				}
				
				// Page.arrange has just reset contentX and contentY, so repeated arrange calls do
				// not accumulate shifts; setContentY also moves the baseline by the same amount.
				page.setContentX(page.getContentX()+ox+page.getOffsetX());
				page.setContentY(page.getContentY()+oy+page.getOffsetY());
			}
		}else{
			// Vertical alignment
			final int oy;
			// Stacked pages shift as one block vertically: with area height 100 and two 16-pixel
			// lines, r.height is 32 and CENTER gives 34.
			if(this.verticalAlignment==AlignmentType.CENTER){
				oy = (this.getHeight()-r.height)/2;
			}else{
				if(this.verticalAlignment==AlignmentType.FAR){
					oy = this.getHeight()-r.height;
				}else{
					oy = 0;
				}
				
			}
			for(DateTimeAreaPage page:pages) {
				final int ox;
				// Horizontal placement is per line, from each page's own width.
				if(this.horizontalAlignment==AlignmentType.CENTER){
					ox = (this.getWidth()-page.getContentWidth())/2;
				}else{
					if(this.horizontalAlignment==AlignmentType.FAR){
						ox = this.getWidth()-page.getContentWidth();
					}else{
						ox = 0;
					}
				}
				
				page.setContentX(page.getContentX()+ox+page.getOffsetX());
				page.setContentY(page.getContentY()+oy+page.getOffsetY());
			}
		}
	}
}
