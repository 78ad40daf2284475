/*
 * Draws a clock-face image on each call: a 128-pixel black disc with white tick marks, 12 of them
 * when id is 0 and 60 for any other id.
 */
package milato.y2.res;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

/**
 * 内置表盘：id 0 为 12 个刻度，其他为 60 个刻度(整点加粗)。
 */
public class Resources {

	private static final int SIZE = 128;

	public static BufferedImage clock(int id) {
		BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setColor(Color.black);
		// The disc is SIZE - 1 wide so its edge stays inside the image.
		g.fillOval(0, 0, SIZE - 1, SIZE - 1);
		g.setColor(Color.white);
		int c = SIZE / 2;
		int ticks = id == 0 ? 12 : 60;
		for (int i = 0; i < ticks; i++) {
			// Every (ticks / 12)th tick is an hour tick: with 12 ticks that is every tick, with 60
			// it is ticks 0, 5, 10 and so on.
			boolean hour = i % (ticks / 12) == 0;
			double a = Math.toRadians(i * 360.0 / ticks);
			int inner = hour ? c - 12 : c - 6;
			g.setStroke(new BasicStroke(hour ? 3 : 1));
			// Angle 0 points up and grows clockwise; e.g. tick 15 of 60 is 90 degrees and, as an
			// hour tick with inner radius 52 and outer 62, runs from (116, 64) to (126, 64).
			g.drawLine(c + (int) (inner * Math.sin(a)), c - (int) (inner * Math.cos(a)),
					c + (int) ((c - 2) * Math.sin(a)), c - (int) ((c - 2) * Math.cos(a)));
		}
		g.dispose();
		return image;
	}
}
