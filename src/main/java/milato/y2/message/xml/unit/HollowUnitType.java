/*
 * Hollow unit adding nothing to the shared colour text attributes; only its class sets it apart.
 */
package milato.y2.message.xml.unit;

/**
 * 镂空素材单元：file 为填充字模的图片。
 */
public class HollowUnitType extends AbstractColorTextUnitType {

	public HollowUnitType() {
	}

	public HollowUnitType(int index, String file) {
		super(index, file);
	}
}
