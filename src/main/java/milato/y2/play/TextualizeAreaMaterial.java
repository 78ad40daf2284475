/*
 * Holds one hollow-fill material file with its animation and stay settings; generate uploads the
 * file and wraps the returned name in a HollowUnitType under the index the area passes.
 */
package milato.y2.play;

import milato.y2.Y2Exception;
import milato.y2.Y2ResourceManager;
import milato.y2.http.Y2HttpClient;
import milato.y2.message.xml.unit.HollowUnitType;

/**
 * 炫彩字的镂空素材，生成一个 hollowUnit。
 */
public class TextualizeAreaMaterial {

	private final String path;

	private int animationType;

	/**
	 * Defaults are speed 8, a 5-second stay and animation type 0.
	 */
	private int animationSpeed = 8;

	private int stayTime = 5;

	TextualizeAreaMaterial(String path) {
		this.path = path;
	}

	public TextualizeAreaMaterial animationType(int animationType) {
		this.animationType = animationType;
		return this;
	}

	public TextualizeAreaMaterial animationSpeed(int animationSpeed) {
		this.animationSpeed = animationSpeed;
		return this;
	}

	public TextualizeAreaMaterial stayTime(int stayTime) {
		this.stayTime = stayTime;
		return this;
	}

	HollowUnitType generate(Y2ResourceManager manager, int index) throws Y2Exception {
		// The index is used exactly as given; TextualizeArea supplies numbers that follow the
		// masks' units.
		HollowUnitType unit = new HollowUnitType(index, manager.writeShare(this.path, Y2HttpClient.FileType.BINARY));
		unit.setStuntType(this.animationType);
		unit.setStuntSpeed(this.animationSpeed);
		unit.setStayTime(this.stayTime);
		return unit;
	}
}
