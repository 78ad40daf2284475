/*
 * Area for an animation background: it keeps an animation number, direction, speed and an optional
 * overlay effect, previews as a plain dark gray block, and in generate copies the area geometry
 * and then these settings into an AnimationPanelType.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.message.xml.panel.AnimationPanelType;
import milato.y2.message.xml.panel.PanelType;

/**
 * 动画背景区：内置动画编号、方向、速度与叠加特效。
 */
public class AnimationArea extends Area {

	private AnimationEffect effect;

	private int file;

	private String direction;

	private int speed = 1;

	/**
	 * Alpha is fixed at 100 for every animation area.
	 */
	public AnimationArea(int x, int y, int width, int height) {
		super(x, y, width, height, 100);
	}

	/**
	 * Each call replaces any earlier effect; the returned object is read again in generate, so
	 * settings made on it afterwards still take effect.
	 */
	public AnimationEffect animationEffect(int type) {
		this.effect = new AnimationEffect(type);
		return this.effect;
	}

	public void setFile(int file) {
		this.file = file;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	@Override
	public void draw(Graphics2D g, int x, int y) {
		// The preview is only a dark gray fill of the area; the animation itself is not rendered.
		g.setColor(Color.darkGray);
		g.fillRect(x, y, getWidth(), getHeight());
	}

	@Override
	public PanelType generate(Y2ResourceManager manager) throws Exception {
		AnimationPanelType panel = new AnimationPanelType();
		apply(panel);
		panel.setFile(this.file);
		panel.setDirection(this.direction);
		panel.setSpeed(this.speed);
		// Without an effect the effect attributes are never set; a null effect colour is passed on
		// as null instead of being converted by Y2Color.
		if (this.effect != null) {
			panel.setEffectType(this.effect.type);
			panel.setEffectColor(this.effect.color == null ? null : Y2Color.toString(this.effect.color));
			panel.setEffectSize(this.effect.size);
			panel.setEffectDensity(this.effect.density);
		}
		return panel;
	}
}
