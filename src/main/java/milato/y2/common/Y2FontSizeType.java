/*
 * Two units, pixel and point, each carrying its lowercase file spelling.
 */
package milato.y2.common;

/**
 * 字体大小单位，value 写入节目文件的 fontSizeType。
 */
public enum Y2FontSizeType {
	PIXEL("pixel"), POINT("point");

	public final String value;

	private Y2FontSizeType(String value) {
		this.value = value;
	}
}
