/*
 * Holds an ordered list of image pages for one display area, each page either a file path or an
 * in-memory image with its encoding format. draw previews the area by scaling the first page to
 * the area size, or fills it dark gray when there is no page or it cannot be read. generate builds
 * an image-typed text panel, uploads each page through the resource manager and adds one image
 * unit per page, numbered from 0 in the order the pages were added.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2ImageIO;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.TextPanelType;
import milato.y2.message.xml.unit.ImageUnitType;

/**
 * 图片区：按次序播放的图片页。生成 unitType 为 image 的 textPanel。
 */
public class PicArea extends Area {

	/**
	 * Pages in play order; a page's position in this list becomes its unit index in generate.
	 */
	private final List<PicAreaPage> pages = new ArrayList<>();

	public PicArea(int x, int y, int width, int height) {
		super(x, y, width, height, 100);
	}

	/**
	 * 加入图片文件。
	 */
	public PicAreaPage addPage(String path) {
		// A path-backed page: image and format stay null, so image() reads the file and generate
		// uploads the file as it is.
		PicAreaPage page = new PicAreaPage(path, null, null);
		this.pages.add(page);
		return page;
	}

	/**
	 * 加入图片，format 为编码格式(如 png)。
	 */
	public PicAreaPage addPage(BufferedImage image, String format) {
		// An image-backed page: path stays null, so generate encodes the image with format before
		// uploading it.
		PicAreaPage page = new PicAreaPage(null, image, format);
		this.pages.add(page);
		return page;
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		BufferedImage image = null;
		try {
			// Only the first page is previewed; any exception while reading it is caught, so the
			// preview falls through to the gray fill below.
			image = this.pages.isEmpty() ? null : this.pages.get(0).image();
		} catch (Exception e) {
		}
		if (image == null) {
			g.setColor(Color.darkGray);
			g.fillRect(x, y, getWidth(), getHeight());
			return;
		}
		g.drawImage(Y2ImageIO.scale(image, getWidth(), getHeight()), x, y, null);
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		TextPanelType panel = new TextPanelType("image");
		apply(panel);
		for (int i = 0; i < this.pages.size(); i++) {
			// Index i is the page's list position, so the first page gets index 0, the second 1,
			// and so on.
			panel.getUnits().add(this.pages.get(i).generate(manager, i));
		}
		return panel;
	}

	/**
	 * 图片页：停留时间(秒)与进场特效。
	 */
	public static class PicAreaPage {

		private final String path;

		private final BufferedImage image;

		private final String format;

		/**
		 * Defaults are a 5-second stay, animation type 0 and speed 8, until stayTime or animation
		 * changes them.
		 */
		private int stayTime = 5;

		private int animationType;

		private int animationSpeed = 8;

		PicAreaPage(String path, BufferedImage image, String format) {
			this.path = path;
			this.image = image;
			this.format = format;
		}

		public PicAreaPage stayTime(int stayTime) {
			this.stayTime = stayTime;
			return this;
		}

		public PicAreaPage animation(int type, int speed) {
			this.animationType = type;
			this.animationSpeed = speed;
			return this;
		}

		BufferedImage image() throws Exception {
			// An in-memory image is returned directly; otherwise the file is read again on every
			// call, with nothing cached.
			return this.image != null ? this.image : ImageIO.read(new File(this.path));
		}

		ImageUnitType generate(Y2ResourceManager manager, int index) throws Exception {
			// Path pages upload the file directly; image pages are first encoded by
			// Y2ImageIO.write with format and uploaded as bytes of that format. The returned name
			// becomes the unit's file.
			String file = this.path != null
					? manager.writeShare(this.path, Y2HttpClient.FileType.BINARY)
					: manager.writeShare(Y2ImageIO.write(this.image, this.format), this.format,
							Y2HttpClient.FileType.BINARY);
			ImageUnitType unit = new ImageUnitType();
			unit.setIndex(index);
			unit.setFile(file);
			unit.setStayTime(this.stayTime);
			unit.setStuntType(this.animationType);
			unit.setStuntSpeed(this.animationSpeed);
			return unit;
		}
	}
}
