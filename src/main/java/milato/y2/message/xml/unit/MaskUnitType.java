/*
 * Mask unit that extends the shared colour text attributes with four optional wave settings.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 字模单元：file 为透明底白字的PNG。
 */
public class MaskUnitType extends AbstractColorTextUnitType {

	/**
	 * All four wave fields default to 0 and change only through their setters.
	 */
	@Attribute(required = false)
	private int waveStuntType;

	@Attribute(required = false)
	private int waveSpeed;

	@Attribute(required = false)
	private int waveCount;

	@Attribute(required = false)
	private int waveAmplitude;

	public MaskUnitType() {
	}

	/**
	 * Passes index and file to the shared base so both required attributes are set at creation.
	 */
	public MaskUnitType(int index, String file) {
		super(index, file);
	}

	public void setWaveStuntType(int waveStuntType) {
		this.waveStuntType = waveStuntType;
	}

	public void setWaveSpeed(int waveSpeed) {
		this.waveSpeed = waveSpeed;
	}

	public void setWaveCount(int waveCount) {
		this.waveCount = waveCount;
	}

	public void setWaveAmplitude(int waveAmplitude) {
		this.waveAmplitude = waveAmplitude;
	}
}
