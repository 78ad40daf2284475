/*
 * Animation panel adding its own attributes to those of PanelType: a file number, direction,
 * speed, and effect type, color, size and density.
 */
package milato.y2.message.xml.panel;

import org.simpleframework.xml.Attribute;

/**
 * 动画背景面板：file 为内置动画编号，effect* 为叠加特效。
 */
public class AnimationPanelType extends PanelType {

	/**
	 * All five int attributes are primitives, so each is written, as 0 when its setter was never
	 * called. Only direction and effectColor can be omitted, by leaving them null.
	 */
	@Attribute(required = false)
	private int file;

	@Attribute(required = false)
	private String direction;

	@Attribute(required = false)
	private int speed;

	@Attribute(required = false)
	private int effectType;

	@Attribute(required = false)
	private String effectColor;

	@Attribute(required = false)
	private int effectSize;

	@Attribute(required = false)
	private int effectDensity;

	public AnimationPanelType() {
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

	public void setEffectType(int effectType) {
		this.effectType = effectType;
	}

	public void setEffectColor(String effectColor) {
		this.effectColor = effectColor;
	}

	public void setEffectSize(int effectSize) {
		this.effectSize = effectSize;
	}

	public void setEffectDensity(int effectDensity) {
		this.effectDensity = effectDensity;
	}
}
