/*
 * Lays out up to three optional Chinese calendar lines (heavenly stems and earthly branches, lunar
 * date, solar term) inside one area and turns them into a calendar panel. The show methods add or
 * remove ChiCalendarAreaPage objects in a shared list, and that list's order sets the placement
 * order. Before generate, preview or draw, arrange has each page measure itself into a shared
 * extent rectangle. It then shifts every page according to the area's alignment and single-line
 * setting.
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
import milato.y2.message.xml.panel.CalendarPanelType;
import milato.y2.message.xml.panel.PanelType;

/**
 * ChiCalendarArea是中国万年历区域模型类。用于展示天干地支、阴历或节气日期。<br>
 * ChiCalendarArea实例中包含一个或多个 ChiCalendarAreaPage 实例。
 * @see Scene
 */
public class ChiCalendarArea extends Area{
	private ChiCalendarAreaPage heavenlyStem;
	private ChiCalendarAreaPage lunarCalendar;
	private ChiCalendarAreaPage solarTerm;
	private Color bgColor;

	/**
	 * Each non-null page field is also in this list. The order here is the order pages were
	 * switched on, which decides left-to-right or top-to-bottom placement.
	 */
	private List<ChiCalendarAreaPage> pages=new ArrayList<ChiCalendarAreaPage>();

	private AlignmentType horizontalAlignment;

	private AlignmentType verticalAlignment;

	private boolean singleLine;

	/**
	 * 构建函数。<br>
	 * 宽度和高度设置为0，透明度为100。
	 * 默认背景色为黑色。
	 * @param x - 区域的X坐标。以Scene的左上角为原点。
	 * @param y - 区域的Y坐标。以Scene的左上角为原点。
	 */
	public ChiCalendarArea(int x, int y){
		// Passes zero size and alpha 100; the full constructor already sets a black background,
		// centred alignment and single-line layout.
		this(x,y,0,0,100);
		this.bgColor=Color.black;
	}

	/**
	 * 构建函数
	 * @param x - 区域的X坐标。以Scene的左上角为原点。
	 * @param y - 区域的Y坐标。以Scene的左上角为原点。
	 * @param width - 区域的宽度。
	 * @param height 区域的高度。
	 */
	public ChiCalendarArea(int x, int y, int width, int height){
		this(x,y,width,height,100);
	}

	/**
	 * 构建函数
	 * @param x - 区域的X坐标。以Scene的左上角为原点。
	 * @param y - 区域的Y坐标。以Scene的左上角为原点。
	 * @param width - 区域的宽度。
	 * @param height 区域的高度。
	 * @param alpha  显示区全区域的透明度。
	 */
	public ChiCalendarArea(int x, int y,int width, int height,int alpha){
		super( x, y ,width, height,alpha);
		this.bgColor=Color.black;
		this.horizontalAlignment=AlignmentType.CENTER;
		this.verticalAlignment=AlignmentType.CENTER;
		this.singleLine=true;
	}

	/**
	 * 指定背景颜色。
	 * @param color 显示背景色。
	 * @return ChiCalendarArea自身。
	 */
	public ChiCalendarArea bgColor(Color color){
		this.setBgColor(color);
		return this;
	}

	/**
	 * 获取显示区背景色。
	 * @return 区域背景色。
	 */
	public Color getBgColor() {
		return bgColor;
	}

	/**
	 * 设置显示区背景色。
	 * @param color 颜色
	 */
	public void setBgColor(Color color) {
		this.bgColor = color;
	}

	/**
	 * 指定文本在水平方向上的对齐方式。
	 * @param type 文本在水平方向上的对齐方式。
	 * @return ChiCalendarArea自身。
	 */
	public ChiCalendarArea horizontalAlignment(AlignmentType type){
		this.setHorizontalAlignment(type);
		return this;
	}

	/**
	 * 获取文本在水平方向上的对齐方式。
	 * @return 文本在水平方向上的对齐方式。
	 * @see AlignmentType
	 */
	public AlignmentType getHorizontalAlignment() {
		return horizontalAlignment;
	}

	/**
	 * 设置文本在水平方向上的对齐方式。
	 * @param horizontalAlignment 文本在水平方向上的对齐方式。
	 */
	public void setHorizontalAlignment(AlignmentType horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	/**
	 * 指定文本在垂直方向上的对齐方式。
	 * @param type 文本在垂直方向上的对齐方式。
	 * @return ChiCalendarArea自身。
	 */
	public ChiCalendarArea verticalAlignment(AlignmentType type){
		this.setVerticalAlignment(type);
		return this;
	}

	/**
	 * 获取文本在垂直方向上的对齐方式。
	 * @return 文本在垂直方向上的对齐方式。
	 * @see AlignmentType
	 */
	public AlignmentType getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * 是否使用单行显示模式。（若选中，开启阴历开关后，将以单行的模式显示选中的阴历内容）
	 * @see #setSingleLine(boolean)
	 */
	public boolean isSingleLine() {
		return singleLine;
	}

	/**
	 * 启用或关闭单行显示模式。（若选中，开启阴历开关后，将以单行的模式显示选中的阴历内容）
	 */
	public void setSingleLine(boolean singleline) {
		this.singleLine = singleline;
	}

	/**
	 * 设置文本在垂直方向上的对齐方式。
	 * @param verticalAlignment 文本在垂直方向上的对齐方式。
	 */
	public void setVerticalAlignment(AlignmentType verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * 选择显示天干地支<br>
	 * @param checked 若checked=true,则选择显示天干地支，
	 * 若checked=false，则取消显示天干地支。
	 * @return 天干地支显示控制模型
	 */
	public ChiCalendarAreaPage showHeavenlyStem(boolean checked){
		// Calling with true on an existing page returns that same instance, and calling with false
		// when the page is absent does nothing and returns null. Re-enabling after switching off
		// builds a fresh page with default red text and default font, and appends it at the end,
		// so its place in the layout can change.
		if(checked){
			if(this.heavenlyStem==null){
				heavenlyStem=new ChiCalendarAreaPage("heavenlystem","天干地支");
				pages.add(heavenlyStem);
			}
		}else{
			if(this.heavenlyStem!=null){
				pages.remove(this.heavenlyStem);
				this.heavenlyStem=null;
			}
		}
		return this.heavenlyStem;
	}

	/**
	 * 选择显示阴历<br>
	 * @param checked 若checked=true,则选择显示阴历，
	 * 若checked=false，则取消显示阴历。
	 * @return 阴历显示控制模型
	 */
	public ChiCalendarAreaPage showLunarCalendar(boolean checked){
		if(checked){
			if(this.lunarCalendar==null){
				lunarCalendar=new ChiCalendarAreaPage("lunarcalendar","九月 廿一");
				pages.add(lunarCalendar);
			}
		}else{
			if(this.lunarCalendar!=null){
				pages.remove(this.lunarCalendar);
				this.lunarCalendar=null;
			}
		}
		return this.lunarCalendar;
	}

	/**
	 * 选择显示节气<br>
	 * @param checked 若checked=true,则选择显示节气，
	 * 若checked=false，则取消显示节气。
	 * @return 节气控制模型
	 */
	public ChiCalendarAreaPage showSolarTerm(boolean checked){
		// Like the other show methods, this returns null when switched off, so a false call leaves
		// nothing to style.
		if(checked){
			if(this.solarTerm==null){
				solarTerm=new ChiCalendarAreaPage("solarterms","距小暑04天");
				pages.add(solarTerm);
			}
		}else{
			if(this.solarTerm!=null){
				pages.remove(this.solarTerm);
				this.solarTerm=null;
			}
		}
		return this.solarTerm;
	}

	/**
	 * 清除所有显示内容。
	 */
	public void clear(){
		// Nulling the fields as well as the list lets later show calls build new pages.
		this.pages.clear();
		this.heavenlyStem=null;
		this.lunarCalendar=null;
		this.solarTerm=null;
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		// Layout runs first so each unit gets offsets for the current size, fonts and alignment.
		this.arrange();

		CalendarPanelType type=new CalendarPanelType();
		super.apply(type);
		type.setBgColor(Y2Color.toString(this.bgColor));
		for(ChiCalendarAreaPage line:this.pages){
			type.getUnits().add(line.generate(this,manager));
		}
		return type;
	}

	@Override
	public BufferedImage preview() {
		this.arrange();
		return super.preview();
	}

	@Override
	public void draw(Graphics2D g2d, int ox, int oy) {
		this.arrange();

		for(ChiCalendarAreaPage line:this.pages){
			line.draw(g2d, ox, oy);
		}
	}

	private void arrange() {
		// With no pages, nothing is measured or moved.
		if(this.pages.size()==0)return;

		Rectangle all;
		if(this.singleLine)
			all=new Rectangle(0,0,0,0);
		else
			all=new Rectangle(0,0,this.getWidth(),0);

		// page.arrange resets each position from all, so the shifts below start from fresh values
		// on every call and never accumulate.
		for(int i=0;i<this.pages.size();i++){
			ChiCalendarAreaPage page= this.pages.get(i);
			page.arrange(all,this.singleLine);
		}

		int dx=0,dy=0;
		// In one row, a single dx taken from the row's total width moves all pages together, while
		// dy is worked out per page from its own height. Example: width 200 with pages 60 and 80
		// wide gives dx=(200-140)/2=30 under CENTER, so the pages land at x 30 and 90. Content
		// wider than the area makes dx negative.
		if(this.singleLine){
			//布局整体内容
			//水平
			if(this.horizontalAlignment==AlignmentType.CENTER)
				dx=(this.getWidth()-all.width)/ 2;
			else if(this.horizontalAlignment==AlignmentType.FAR)
				dx=this.getWidth()-all.width;

			for(ChiCalendarAreaPage page:this.pages){
				//垂直
				dy=0;
				if(this.verticalAlignment==AlignmentType.CENTER)
					dy=(this.getHeight()-page.getContentHeight())/ 2;
				else if(this.verticalAlignment==AlignmentType.FAR)
					dy=this.getHeight()-page.getContentHeight();

				page.setContentX(page.getContentX()+dx);
				page.setContentY(page.getContentY()+dy);
			}
		}else{
			//布局整体内容
			//垂直
			if(this.verticalAlignment==AlignmentType.CENTER)
				dy=(this.getHeight()-all.height)/ 2;
			else if(this.verticalAlignment==AlignmentType.FAR)
				dy=this.getHeight()-all.height;

			// When stacked, one dy taken from the summed height moves the whole block, and dx is
			// worked out per line. Example: height 100 with two 20-pixel lines gives dy=30 under
			// CENTER, moving the line bottoms from 20 and 40 to 50 and 70.
			for(ChiCalendarAreaPage page:this.pages){
				//水平
				dx=0;
				if(this.horizontalAlignment==AlignmentType.CENTER)
					dx=(this.getWidth()-page.getContentWidth())/ 2;
				else if(this.horizontalAlignment==AlignmentType.FAR)
					dx=this.getWidth()-page.getContentWidth();

				page.setContentX(page.getContentX()+dx);
				page.setContentY(page.getContentY()+dy);
			}
		}
	}
}
