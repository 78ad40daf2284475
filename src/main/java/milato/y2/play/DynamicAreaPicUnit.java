/*
 * Holds one image for a dynamic area and turns it into play-list entries plus an uploaded image
 * resource. Settings are changed through chainable methods that delegate to the setters and return
 * this, and are read when generate or draw runs. Both generate overloads encode the image with
 * Y2ImageIO in the stored format, name the bytes from the area id and SecureHash.md5, and register
 * them in the plan's resources under that name. The DynamicPlayPlan overload sends a
 * DynamicPicUnit with animation and stay time. The DynamicUnitPlan overload sends only id, order
 * and name. draw paints the raw image.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import milato.y2.common.AlignmentType;
import milato.y2.common.SecureHash;
import milato.y2.common.Y2Font;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2FormBinary;
import milato.y2.message.dyn.DynamicPicUnit;
import milato.y2.message.dyn.DynamicUnit;
import milato.y2.message.dyn.DynamicUnitContent;

import org.apache.log4j.Logger;

/**
 * 动态区域单图片区内容类
 */
public class DynamicAreaPicUnit implements DynamicArea.Unit {
	private final static Logger LOGGER = Logger.getLogger(DynamicAreaPicUnit.class);
	
	private final DynamicArea area;
	private final BufferedImage image;
	/**
	 * Format name used both to encode the image and to build the MIME type and file extension in
	 * generate, so it must be one Y2ImageIO.write accepts.
	 */
	private final String imageFormat;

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
	 * @param image
	 * @param imageFormat
	 */
	DynamicAreaPicUnit(DynamicArea area, BufferedImage image, String imageFormat) {
		this.area = area;
		this.image = image;
		this.imageFormat=imageFormat;
		// Defaults are assigned directly to the fields rather than through the setters, and
		// already satisfy the setters' ranges (speed 8 within 1..16, stay time 5 not negative).
		this.fgColor = Color.red;
		this.bgColor = Color.black;
		this.animationType = 52;
		this.animationSpeed = 8;
		this.stayTime = 5;
		this.horizontalAlignment = AlignmentType.NEAR;
		this.verticalAlignment = AlignmentType.CENTER;
		this.font = new Y2Font();
	}

	public DynamicAreaPicUnit fgColor(Color color) {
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
	
	public DynamicAreaPicUnit bgColor(Color color) {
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
	
	public DynamicAreaPicUnit stayTime(int time) {
		setStayTime(time);
		return this;
	}

	@Override
	public int getStayTime() {
		return this.stayTime;
	}
	
	@Override
	public void setStayTime(int time) {
		// Negative stay times are clamped to zero, so -2 becomes 0.
		this.stayTime = Math.max(0, time);
	}
	
	public DynamicAreaPicUnit animation(int type, int speed) {
		setAnimationType(type);
		setAnimationSpeed(speed);
		return this;
	}
	
	public DynamicAreaPicUnit animationType(int type) {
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
		this.animationType = animationType;
	}

	public DynamicAreaPicUnit animationSpeed(int speed) {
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
		// Clamps the speed into 1..16: 0 becomes 1, 17 becomes 16, 8 is kept.
		this.animationSpeed = Math.min(Math.max(speed, 1), 16);
	}
	
	public DynamicAreaPicUnit horizontalAlignment(AlignmentType type) {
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
	
	public DynamicAreaPicUnit verticalAlignment(AlignmentType type) {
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
	
	public DynamicAreaPicUnit font(Y2Font font) {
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
			// Prefixing with the area id keeps identical images in different areas under separate
			// names; area 3 gives "_3" followed by the md5 string.
			String prefix = "_" + this.area.getId();

			// The image is encoded on every call, and the name comes from these encoded bytes, so
			// the same image and format in the same area always produce the same name.
			byte[] data = Y2ImageIO.write(this.image, this.imageFormat);

			String name = prefix + SecureHash.md5(data);
			DynamicPicUnit unit = new DynamicPicUnit();
			
			unit.setType("Picture");
			// Numeric settings are sent as decimal strings, so order 2 becomes "2".
			unit.setOrder("" + order);
			unit.setStuntType("" + this.animationType);
			unit.setStuntSpeed("" + this.animationSpeed);
			unit.setStayTime("" + this.stayTime);
			
			unit.setContent(name);
			// The flag is always sent as "0", whatever format is stored.
			unit.setGifFlag("0");
			result.add(unit);
			
			// The bytes travel as a separate resource keyed by the same name the unit carries;
			// with format "png" the MIME type is "image/png" and the file name is name + ".png".
			plan.getResources().put(name, new Y2FormBinary("image/" + this.imageFormat, data, name + "." + this.imageFormat));
			
			// %-2s left-justifies the area id in two columns, so id 7 logs as "7 ".
			LOGGER.info(String.format("dynamc> area.%-2s, pic:%s, %s, size:%s"
					, this.area.getId()
					, unit.getOrder()
					, name
					, data.length));
			
			return result;
			
		} catch (Exception e) {
			// Any failure, including encoding errors or a null image, is rethrown as a checked
			// Exception with the original as its cause.
			throw new Exception("failed to generate DynamicArea", e);
		}
	}

	@Override
	public List<DynamicUnitContent> generate(DynamicUnitPlan plan, int order, boolean flash) throws Exception {
		// Lighter entry for unit plans: only the area id, order and resource name are sent, with
		// no animation or stay time, while the resource is registered exactly as in the play-plan
		// overload.
		List<DynamicUnitContent> result = new ArrayList<DynamicUnitContent>();
		try {
			String prefix = "_" + this.area.getId();

			byte[] data = Y2ImageIO.write(this.image, this.imageFormat);

			String name = prefix + SecureHash.md5(data);
			DynamicUnitContent unit = new DynamicUnitContent();
			
			unit.setId("" + this.area.getId());
			unit.setOrder("" + order);
			unit.setContent(name);
			result.add(unit);
			
			plan.getResources().put(name, new Y2FormBinary("image/" + this.imageFormat, data, name + "." + this.imageFormat));
			
			LOGGER.info(String.format("dynamc> area.%-2s, pic:%s, %s, size:%s"
					, this.area.getId()
					, unit.getOrder()
					, name
					, data.length));
			return result;
			
		} catch (Exception e) {
			throw new Exception("failed to generate DynamicArea", e);
		}		
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		// Paints the stored image at its own size, unscaled, with its top-left corner at x, y; no
		// image observer is passed.
		g.drawImage(this.image, x, y, null);
	}

}
