/*
 * Base of every programme area: holds geometry, alpha and an optional border, writes them into a
 * panel through apply, and renders a preview by letting the subclass draw into an image of the
 * area's size. Subclasses supply draw for the preview and generate to build their panel, calling
 * apply first as the shown subclasses do.
 */
package milato.y2.play;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import milato.y2.Y2ResourceManager;
import milato.y2.message.xml.panel.PanelType;

/**
 * 节目中的显示区：位置、大小、透明度与边框。generate 上传素材并生成面板。
 */
public abstract class Area {

	private int x;

	private int y;

	private int width;

	private int height;

	private int alpha;

	private AreaBorderStyle border;

	public Area(int x, int y, int width, int height, int alpha) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.alpha = alpha;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public int getAlpha() {
		return alpha;
	}

	/**
	 * Changes size only; the position stays where it was.
	 */
	public void resize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/**
	 * 启用边框。
	 *
	 * @param borderType 边框样式编号
	 */
	public AreaBorderStyle enableBorder(int borderType) {
		// Replaces any earlier border. The style is converted only when apply runs, so setters
		// called on the returned style after this still reach the panel.
		this.border = new AreaBorderStyle(borderType);
		return this.border;
	}

	/**
	 * 将位置、大小、透明度与边框写入面板。
	 */
	public void apply(PanelType panel) {
		panel.setX(this.x);
		panel.setY(this.y);
		panel.setWidth(this.width);
		panel.setHeight(this.height);
		panel.setAlpha(this.alpha);
		// With no border enabled, the panel's border is left untouched.
		if (this.border != null) {
			panel.setBorder(this.border.generate());
		}
	}

	/**
	 * 以区域大小绘制预览。
	 */
	public BufferedImage preview() {
		// Width and height are raised to at least 1 because BufferedImage rejects zero or negative
		// sizes; a 0 by 20 area gives a 1 by 20 image.
		BufferedImage image = new BufferedImage(Math.max(this.width, 1), Math.max(this.height, 1),
				BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		try {
			draw(g, 0, 0);
		} finally {
			// Disposed in finally so the graphics context is released even when draw throws.
			g.dispose();
		}
		return image;
	}

	public abstract void draw(Graphics2D g, int x, int y);

	public abstract PanelType generate(Y2ResourceManager manager) throws Exception;
}
