/*
 * Border settings created through Area.enableBorder and turned into an XML BorderType when the
 * area applies itself to a panel.
 */
package milato.y2.play;

import milato.y2.message.xml.panel.PanelType;

/**
 * 显示区边框。
 */
public class AreaBorderStyle {

	/**
	 * 边框动画：静止、顺时针、逆时针。
	 */
	public enum AnimationType {
		FREEZE, CW, CCW
	}

	private final int borderType;

	/**
	 * Width starts at 1 and animation at FREEZE; texture width, speed and blink grade start at 0.
	 */
	private int borderWidth = 1;

	private int textureWidth;

	private int animationSpeed;

	private int blinkGrade;

	private AnimationType animationType = AnimationType.FREEZE;

	AreaBorderStyle(int borderType) {
		this.borderType = borderType;
	}

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	}

	public void setTextureWidth(int textureWidth) {
		this.textureWidth = textureWidth;
	}

	public void setAnimationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
	}

	public void setBlinkGrade(int blinkGrade) {
		this.blinkGrade = blinkGrade;
	}

	public void setAnimationType(AnimationType animationType) {
		this.animationType = animationType;
	}

	PanelType.BorderType generate() {
		// The enum name is lower-cased, so CCW is written as "ccw"; a null animation type makes
		// name() throw NullPointerException.
		return new PanelType.BorderType(this.borderType, this.borderWidth, this.textureWidth, this.animationSpeed,
				this.blinkGrade, this.animationType.name().toLowerCase());
	}
}
