package milato.y2.play;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.y2.Y2ResourceManager;
import milato.y2.common.AlignmentType;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.message.xml.panel.CountPanelType;
import milato.y2.message.xml.panel.PanelType;

/**
 * CounterArea模型。<br>
 */
public class CounterArea extends Area {

	/**
	 * contentX and contentY are recomputed by arrange before each draw, preview and generate.
	 * contentY here is the text baseline.
	 */
	private int contentX;
	private int contentY;
	private AlignmentType horizontalAlignment;	//文本区域内容在水平方向上的对齐方式
	private AlignmentType verticalAlignment;	//文本区域内容在垂直方向上的对齐方式

	//参数
	private final boolean countDown;		//true=倒计时/计停；false=计时
	private int duration;

	private Color fgColor;                  //object of Color class for textcolor.
	private Color bgColor;                  //object of Color class for background color.

	/**
	 * An empty targetDate means only a time of day is set.
	 */
	private String targetDate;              //yyyy-MM-dd
	private String targetTime;              //HH:mm:ss
	private Y2Font font;

	private String displayPattern;

	/**
	 * 构建函数。<br>
	 * @param x - 区域的X坐标。以Scene的左上角为原点。
	 * @param y - 区域的Y坐标。以Scene的左上角为原点。
	 * @param width - 区域的宽度。
	 * @param height 区域的高度。
	 * @param countDown - true=倒计时/计停；false=计时
	 */
	public CounterArea(int x, int y, int width, int height,boolean countDown) {
		this(x,y,width,height,countDown,100) ;
	}

	/**
	 * 构建函数。<br>
	 * @param x - 区域的X坐标。以Scene的左上角为原点。
	 * @param y - 区域的Y坐标。以Scene的左上角为原点。
	 * @param width - 区域的宽度。
	 * @param height 区域的高度。
	 * @param countDown - true=倒计时/计停；false=计时
	 * @param alpha - 显示区全区域的透明度。
	 */	
	public CounterArea(int x, int y, int width, int height,boolean countDown,int alpha) {
		super( x, y ,width, height,alpha) ;

		this.horizontalAlignment=AlignmentType.NEAR;
		this.verticalAlignment=AlignmentType.NEAR;
		// Fixed for the life of the area; generate sends it as target type end or start.
		this.countDown=countDown;
		this.duration=5;

		this.fgColor=Color.white;               //object of Color class for textcolor.
		this.bgColor=Color.black;                  //object of Color class for background color.

		// Defaults: text near the top left, white on black, and a target of 12:00:00 with no date.
		this.targetDate="";              //yyyy-MM-dd
		this.targetTime="12:00:00";              //HH:mm:ss
		this.font=new Y2Font();
		this.displayPattern="dd天hh时mm分ss秒";

	}

	/**
	 * 指定计时区域内容在水平方向上的对齐方式。
	 * @param type 水平方向上的对齐方式。
	 * @return CounterArea自身。
	 */	
	public CounterArea horizontalAlignment(AlignmentType type){
		this.setHorizontalAlignment(type);
		return this;
	}

	/**
	 * 获取计时区域内容在水平方向上的对齐方式。
	 * @return 水平方向上的对齐方式。
	 * @see AlignmentType
	 */	
	public AlignmentType getHorizontalAlignment() {
		return horizontalAlignment;
	}

	/**
	 * 设置播放区域内容在水平方向上的对齐方式。
	 * @param horizontalAlignment 水平方向上的对齐方式。
	 * @see AlignmentType
	 */	
	public void setHorizontalAlignment(AlignmentType horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}

	/**
	 * 指定计时区域内容在垂直方向上的对齐方式。
	 * @param type 垂直方向上的对齐方式。
	 * @return CounterArea自身。
	 */	
	public CounterArea verticalAlignment(AlignmentType type){
		this.setVerticalAlignment(type);
		return this;
	}

	/**
	 * 获取计时区域内容在垂直方向上的对齐方式。
	 * @return 垂直方向上的对齐方式。
	 * @see AlignmentType
	 */	
	public AlignmentType getVerticalAlignment() {
		return verticalAlignment;
	}

	/**
	 * 设置播放区域内容在垂直方向上的对齐方式。
	 * @param verticalAlignment 垂直方向上的对齐方式。
	 * @see AlignmentType
	 */	
	public void setVerticalAlignment(AlignmentType verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}

	/**
	 * 设置明暗闪烁持续的时长。
	 * @param duration 明暗闪烁持续的时长。
	 * @return CounterArea自身。
	 */	
	public CounterArea duration(int duration){
		this.setDuration(duration);
		return this;
	}

	/**
	 * 获取明暗闪烁持续的时长。
	 * @return 明暗闪烁持续的时长。
	 */	
	public int getDuration() {
		return duration;
	}

	/**
	 * 设置明暗闪烁持续的时长。
	 * @param duration 明暗闪烁持续的时长。
	 */	
	public void setDuration(int duration) {
		this.duration = duration;
	}

	/**
	 * 设置计时文本颜色
	 * @param color 文本颜色
	 * @return CounterArea自身。
	 */
	public CounterArea fgColor(Color color){
		this.setFgColor(color);
		return this;
	}

	/**
	 * 获取文本颜色。
	 * @return 文本颜色。
	 */
	public Color getFgColor(){
		return this.fgColor;
	}

	/**
	 * 设置文本颜色
	 * @param color 文本颜色
	 */
	public void setFgColor(Color color){
		this.fgColor=color;
	}

	/**
	 * 设置显示背景色。
	 * @param color 显示背景色。
	 * @return CounterArea自身。
	 */
	public CounterArea bgColor(Color color){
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
	 * 获取字体属性，包括字体名，大小，是否加粗、倾斜、下划线。。
	 * @return the font
	 */
	public Y2Font getFont() {
		return font;
	}

	/**
	 * 设置字体属性，包括字体名，大小，是否加粗、倾斜、下划线。。
	 * @param font the font to set
	 */
	public void setFont(Y2Font font) {
		this.font=font;
	}

	/**
	 * 计时截止时间，不指定日期。
	 */
	public CounterArea targetTime(int hour,int minute,int second){
		// Clearing the date switches back to a time-only target.
		this.targetDate="";
		// Values are zero-padded but not range checked: 7, 5, 0 becomes 07:05:00, and 25 stays 25.
		this.targetTime=String.format("%02d:%02d:%02d",hour,minute,second);
		return this;
	}

	/**
	 * 参数<br>
	 * 计时截至日期、时间。<br>
	 * 以公元纪年法设定的日期加上24小时制的时间，最小分辨率是秒。
	 *
	 */
	public CounterArea targetDateTime(int year,int month,int day,int hour,int minute,int second){
	    //格式为yyyy-MM-dd HH:mm:ss
		this.targetDate=String.format("%04d-%02d-%02d",year,month,day);
		this.targetTime=String.format("%02d:%02d:%02d",hour,minute,second);
	    return this;
	 }

	/**
	 * 显示格式。<br>默认是"dd天hh时mm分ss秒"
     * @return the displayPattern
     */
    public String getDisplayPattern() {
        return displayPattern;
    }

    /**
     * 显示格式。<br>默认是"dd天hh时mm分ss秒"
     * @param displayPattern the displayPattern to set
     */
    public void setDisplayPattern(String displayPattern) {
        this.displayPattern = displayPattern;
    }

    /**
     * 显示格式。<br>默认是"dd天hh时mm分ss秒"
     */
    public CounterArea displayPattern(String displayPattern) {
        this.setDisplayPattern(displayPattern);
        return this;
    }

	@Override
	public void draw(Graphics2D g2d, int ox, int oy) {
		this.arrange();

        g2d.setColor(this.getFgColor());
        g2d.setFont(this.getFont().jdkFont());

        // The pattern is drawn literally, so the preview shows the placeholders rather than a
        // running count.
        g2d.drawString(this.displayPattern,ox+this.contentX,oy+this.contentY);
	}

	@Override
	public BufferedImage preview() {
		this.arrange();
		return super.preview();
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		// Positions depend on the font and the area size, so they are measured again before being
		// sent.
		this.arrange();

		CountPanelType type=new CountPanelType();
		super.apply(type);

		type.setDuration(this.duration);
		type.setBgColor(Y2Color.toString(this.bgColor));
		type.setTargetType(this.countDown?"end":"start");
		type.setTargetDate(this.targetDate);
		type.setTargetTime(this.targetTime);

		type.setFontColor(Y2Color.toString(this.fgColor));
		type.setFontName(this.font.getName());
		type.setFontSize(this.font.getSize());
		type.setFontAttributes(this.font.getStyle().result());
		type.setFontSizeType(this.font.getSizeType().value);

		type.setContentX(this.contentX);
		type.setContentY(this.contentY);
		type.setContent(this.displayPattern);
		type.setConvert("yes");

		return type;
	}

	private void arrange(){
		// The image only supplies a Graphics2D for font metrics; its 300x64 size does not limit
		// the text measured.
		BufferedImage buffer=new BufferedImage(300,64,BufferedImage.TYPE_INT_ARGB);
		Graphics2D g2d=buffer.createGraphics();

        g2d.setColor(this.getFgColor());
        g2d.setFont(this.getFont().jdkFont());

        //规划内部内容的大小
        FontMetrics metrics=g2d.getFontMetrics();

        this.contentX=0;             //TextContent must have X location
        // This is the baseline of a line whose top is at y 0: height minus descent.
        this.contentY=metrics.getHeight()-metrics.getDescent();           //TextContent must have Y location

        // Text wider than the area gives a negative contentX for CENTER and FAR.
        int w=metrics.stringWidth(this.displayPattern);

        //布局整体内容
        //水平
        if(this.horizontalAlignment==AlignmentType.CENTER)
        	this.contentX=(this.getWidth()-w)/ 2;
        else if(this.horizontalAlignment==AlignmentType.FAR)
        	this.contentX=this.getWidth()-w;

        //垂直
        int h=g2d.getFontMetrics().getHeight();
        g2d.dispose();
        // Vertical alignment shifts the baseline by the spare height. Example: area 32, font
        // height 16, descent 4 gives contentY 12, plus 8 for CENTER or 16 for FAR.
        if(this.verticalAlignment==AlignmentType.CENTER)
        	this.contentY+=(this.getHeight()-h)/ 2;
        else if(this.verticalAlignment==AlignmentType.FAR)
        	this.contentY+=this.getHeight()-h;
	}
}
