/*
 * Mutable settings for an animation overlay; AnimationArea creates it through animationEffect and
 * reads its package-private fields directly in generate.
 */
package milato.y2.play;

import java.awt.Color;

/**
 * 动画区的叠加特效：类型、颜色(null 为默认)、大小与密度。
 */
public class AnimationEffect {

	final int type;

	Color color;

	/**
	 * Size and density start at 1, colour at null.
	 */
	int size = 1;

	int density = 1;

	AnimationEffect(int type) {
		this.type = type;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setDensity(int density) {
		this.density = density;
	}
}
