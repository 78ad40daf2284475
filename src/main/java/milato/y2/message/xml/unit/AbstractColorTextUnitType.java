/*
 * Shared attributes of the mask and hollow units: a required index and file, plus timing and
 * effect settings that both subclasses inherit unchanged.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 炫彩字面板(colorTextPanel)的单元：字模(maskUnit)或镂空素材(hollowUnit)。
 */
public abstract class AbstractColorTextUnitType {

	@Attribute
	private int index;

	@Attribute
	private String file;

	/**
	 * stayTime starts at 5 and stuntSpeed at 8 unless a setter overrides them; stuntType stays 0.
	 */
	@Attribute(required = false)
	private int stayTime = 5;

	@Attribute(required = false)
	private int stuntType;

	@Attribute(required = false)
	private int stuntSpeed = 8;

	protected AbstractColorTextUnitType() {
	}

	/**
	 * Used by subclasses that know the index and file up front; the no-arg constructor serves XML
	 * reading.
	 */
	protected AbstractColorTextUnitType(int index, String file) {
		this.index = index;
		this.file = file;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setFile(String file) {
		this.file = file;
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
