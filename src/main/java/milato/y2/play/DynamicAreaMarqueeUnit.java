/*
 * Holds one text string for a dynamic area, with its colours, font, alignment and animation
 * settings, and turns it into play-list entries plus an uploaded text resource. Settings are
 * changed through the chainable methods, which only delegate to the setters and return this, or
 * through the setters directly. They are read only when one of the two generate methods or draw is
 * called. Both generate overloads encode the text as UTF-8, name it from the area id and
 * SecureHash.md5 of the bytes, and register the bytes in the plan's resources under that name. The
 * DynamicPlayPlan overload also copies every display setting into a DynamicTextUnit, while the
 * DynamicUnitPlan overload sends only id, order and name.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.y2.common.AlignmentType;
import milato.y2.common.SecureHash;
import milato.y2.common.Y2Color;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2TextIO;
import milato.y2.http.Y2FormBinary;
import milato.y2.message.dyn.DynamicTextUnit;
import milato.y2.message.dyn.DynamicUnit;
import milato.y2.message.dyn.DynamicUnitContent;

import org.apache.log4j.Logger;

/**
 * 动态区域单滚字幕区内容类
 */
public class DynamicAreaMarqueeUnit implements DynamicArea.Unit {
	private final static Logger LOGGER = Logger.getLogger(DynamicAreaMarqueeUnit.class);
	
	private final DynamicArea area;
	/**
	 * Text that becomes the resource body; generate encodes it as UTF-8, so an empty string still
	 * yields a zero-length resource.
	 */
	private final String content;
	
	private Color fgColor;
	private Color bgColor;
	private int animationType;
	private int animationSpeed;
	private int stayTime;
	private AlignmentType horizontalAlignment;
	private AlignmentType verticalAlignment;
	private Y2Font font;

	/**
	 * 构造方法
	 * @param area
	 * @param content
	 */
	DynamicAreaMarqueeUnit(DynamicArea area, String content) {
		this.area = area;
		this.content = content;
		
		// Defaults are assigned straight to the fields, not through the setters, but they already
		// lie inside the setters' ranges (speed 8 within 1..16, stay time 5 at least 0).
		this.fgColor = Color.red;
		this.bgColor = Color.black;
		this.animationType = 52;
		this.animationSpeed = 8;
		this.stayTime = 5;
		this.horizontalAlignment = AlignmentType.NEAR;
		this.verticalAlignment = AlignmentType.CENTER;
		this.font = new Y2Font();
	}

	public DynamicAreaMarqueeUnit fgColor(Color color) {
		setFgColor(color);
		return this;
	}
	
	/**
	 * 获得字体色
	 * @return
	 */
	public Color getFgColor() {
		return this.fgColor;
	}

	/**
	 * 设置字体色
	 * @param fgColor
	 */
	public void setFgColor(Color fgColor) {
		this.fgColor = fgColor;
	}
	
	public DynamicAreaMarqueeUnit bgColor(Color color) {
		setBgColor(color);
		return this;
	}

	/**
	 * 获得背景色
	 * @return
	 */
	public Color getBgColor() {
		return this.bgColor;
	}

	/**
	 * 设置背景色
	 * @param bgColor
	 */
	public void setBgColor(Color bgColor) {
		this.bgColor = bgColor;
	}
	
	public DynamicAreaMarqueeUnit stayTime(int time) {
		setStayTime(time);
		return this;
	}

	@Override
	public int getStayTime() {
		return this.stayTime;
	}
	
	@Override
	public void setStayTime(int time) {
		// Negative times are clamped to zero, so -3 becomes 0, while 0 and positive values pass
		// through unchanged.
		this.stayTime = Math.max(0, time);
	}
	
	public DynamicAreaMarqueeUnit animation(int type, int speed) {
		setAnimationType(type);
		setAnimationSpeed(speed);
		return this;
	}
	
	public DynamicAreaMarqueeUnit animationType(int type) {
		setAnimationType(type);
		return this;
	}
	
	/**
	 * 获得动画类型
	 * @return
	 */
	public int getAnimationType() {
		return this.animationType;
	}

	/**
	 * 设置动画类型
	 * @param animationType
	 */
	public void setAnimationType(int animationType) {
		// Any int is stored as is; unlike the speed, no range is enforced here.
		this.animationType = animationType;
	}

	public DynamicAreaMarqueeUnit animationSpeed(int speed) {
		setAnimationSpeed(speed);
		return this;
	}
	
	
	/**
	 * 获得动画速度
	 * @return
	 */
	public int getAnimationSpeed() {
		return this.animationSpeed;
	}

	/**
	 * 设置动画速度
	 * @param speed
	 */
	public void setAnimationSpeed(int speed) {
		// Clamps the speed into 1..16: 0 becomes 1, 20 becomes 16, 8 is kept.
		this.animationSpeed = Math.min(Math.max(speed, 1), 16);
	}
	
	public DynamicAreaMarqueeUnit horizontalAlignment(AlignmentType type) {
		setHorizontalAlignment(type);
		return this;
	}

	/**
	 * 获得水平对齐方式
	 * @return
	 */
	public AlignmentType getHorizontalAlignment() {
		return this.horizontalAlignment;
	}

	/**
	 * 设置水平对齐方式
	 * @param horizontalAlignment
	 */
	public void setHorizontalAlignment(AlignmentType horizontalAlignment) {
		this.horizontalAlignment = horizontalAlignment;
	}
	
	public DynamicAreaMarqueeUnit verticalAlignment(AlignmentType type) {
		setVerticalAlignment(type);
		return this;
	}

	/**
	 * 获得垂直对齐方式
	 * @return
	 */
	public AlignmentType getVerticalAlignment() {
		return this.verticalAlignment;
	}

	/**
	 * 设置垂直对齐方式
	 * @param verticalAlignment
	 */
	public void setVerticalAlignment(AlignmentType verticalAlignment) {
		this.verticalAlignment = verticalAlignment;
	}
	
	public DynamicAreaMarqueeUnit font(Y2Font font) {
		setFont(font);
		return this;
	}

	/**
	 * 获得字体
	 * @return
	 */
	public Y2Font getFont() {
		return this.font;
	}

	/**
	 * 设置字体
	 * @param font
	 */
	public void setFont(Y2Font font) {
		this.font = font;
	}
	
	@Override
	public List<DynamicUnit> generate(DynamicPlayPlan plan, int order, boolean flash) throws Exception {
		List<DynamicUnit> result = new ArrayList<DynamicUnit>();
		try {
			// Prefixing with the area id keeps names from different areas apart even for identical
			// text; area 3 gives "_3" followed by the md5 string.
			String prefix = "_" + this.area.getId();

			byte[] data = this.content.getBytes("utf-8");
			// The name comes from the encoded bytes, so the same text in the same area always
			// yields the same name, and that name links the unit to its resource entry.
			String name = prefix + SecureHash.md5(data); 
			
			DynamicTextUnit unit = new DynamicTextUnit();
			unit.setType("Text");
			// Numeric settings are sent as decimal strings, so order 2 becomes "2".
			unit.setOrder("" + order);
			
			unit.setStuntType("" + this.animationType);
			unit.setStuntSpeed("" + this.animationSpeed);
			unit.setStayTime("" + this.stayTime);
			
			unit.setContent(name);
			unit.setBgColor(Y2Color.toString(this.bgColor));
			unit.setFontColor(Y2Color.toString(this.fgColor));
			unit.setFontName(this.font.getName());
			unit.setFontSize("" + this.font.getSize());
			unit.setFontSizeType(this.font.getSizeType().value);
			unit.setFontAttributes(this.font.getStyle().result());
			// A null alignment makes this switch throw NullPointerException, which the catch below
			// wraps; an enum value not listed here leaves the horizontal alignment unset.
			switch (this.horizontalAlignment) {
			case NEAR:
				unit.setAlignmentH("Left");
				break;
			case CENTER:
				unit.setAlignmentH("Center");
				break;
			case FAR:
				unit.setAlignmentH("Right");
				break;
			}
			
			// Maps NEAR, CENTER and FAR to Top, Center and Bottom, with the same null and
			// unlisted-value behaviour as the horizontal switch.
			switch (this.verticalAlignment) {
			case NEAR:
				unit.setAlignmentV("Top");
				break;
			case CENTER:
				unit.setAlignmentV("Center");
				break;
			case FAR:
				unit.setAlignmentV("Bottom");
				break;
			}
			result.add(unit);
			
			// The unit's content carries only the name; the bytes travel as this text/plain
			// resource stored under the same key, with file name name + ".txt".
			plan.getResources().put(name, new Y2FormBinary("text/plain", data, name + ".txt"));
			
			// %-2s left-justifies the area id in two columns, so id 7 logs as "7 ".
			LOGGER.info(String.format("dynamc> area.%-2s, marquee:%s, %s, size:%s"
					, this.area.getId()
					, unit.getOrder()
					, name
					, data.length));
			return result;
			
		} catch (Exception e) {
			// Any failure, such as a null content, font or alignment, is rethrown as a checked
			// Exception with the original as its cause.
			throw new Exception("failed to generate DynamicArea(text)", e);			
		}
	}

	@Override
	public List<DynamicUnitContent> generate(DynamicUnitPlan plan, int order, boolean flash) throws Exception {
		// Lighter entry for unit plans: it carries only the area id, order and resource name, with
		// no colours, font, animation or alignment, while the resource is registered exactly as in
		// the play-plan overload.
		List<DynamicUnitContent> result = new ArrayList<DynamicUnitContent>();
		try {
			String prefix = "_" + this.area.getId();

			byte[] data = this.content.getBytes("utf-8");
			String name = prefix + SecureHash.md5(data); 
			
			DynamicUnitContent unit = new DynamicUnitContent();
			unit.setId("" + this.area.getId());
			unit.setOrder("" + order);
			unit.setContent(name);
			result.add(unit);

			plan.getResources().put(name, new Y2FormBinary("text/plain", data, name + ".txt"));
			
			LOGGER.info(String.format("dynamc> area.%-2s, marquee:%s, %s, size:%s"
					, this.area.getId()
					, unit.getOrder()
					, name
					, data.length));
			return result;
			
		} catch (Exception e) {
			throw new Exception("failed to generate DynamicArea(text)", e);			
		}
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		// Builds a renderer at the area's size and draws only the first frame from
		// horizontalMoving as a preview; nothing is drawn when the list is empty.
		Y2TextIO io = new Y2TextIO(this.area.getWidth(), this.area.getHeight()); 
		io.setForeground(this.fgColor);
		io.setBackground(this.bgColor);
		io.setFont(this.font);
		List<BufferedImage> list = io.horizontalMoving(this.content, this.verticalAlignment);
		if (list.size() > 0) {
			g.drawImage(list.get(0), x, y, null);
		}
	}
}
