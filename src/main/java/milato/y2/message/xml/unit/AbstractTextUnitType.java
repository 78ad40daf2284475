/*
 * Shared attributes of text and image units: a required index plus optional stay time and effect
 * settings.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 文本面板(textPanel)的单元：文字(textUnit)或图片(imageUnit)。
 */
public abstract class AbstractTextUnitType {

	@Attribute
	private int index;

	/**
	 * stayTime starts at 5 and stuntSpeed at 8; MarqueeArea.generate overwrites stuntType and
	 * stuntSpeed but leaves stayTime at 5.
	 */
	@Attribute(required = false)
	private int stayTime = 5;

	@Attribute(required = false)
	private int stuntType;

	@Attribute(required = false)
	private int stuntSpeed = 8;

	protected AbstractTextUnitType() {
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}

	public void setStuntType(int stuntType) {
		this.stuntType = stuntType;
	}

	public void setStuntSpeed(int stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}
}
