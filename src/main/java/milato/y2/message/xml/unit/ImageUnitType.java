/*
 * Image unit for a text panel: an optional file name and lastMoveWidth on top of the shared index,
 * timing and effect attributes.
 */
package milato.y2.message.xml.unit;

import org.simpleframework.xml.Attribute;

/**
 * 图片单元，file 为上传后的远程文件。
 */
public class ImageUnitType extends AbstractTextUnitType {

	@Attribute(required = false)
	private String file;

	@Attribute(required = false)
	private int lastMoveWidth;

	public ImageUnitType() {
	}

	public void setFile(String file) {
		this.file = file;
	}

	public void setLastMoveWidth(int lastMoveWidth) {
		this.lastMoveWidth = lastMoveWidth;
	}
}
