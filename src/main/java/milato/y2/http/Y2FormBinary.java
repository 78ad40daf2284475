/*
 * Holds one multipart file part for uploadDynamic. The fields are final, but the byte array is
 * kept and returned as the same reference, so later changes by the caller show through.
 */
package milato.y2.http;

/**
 * multipart 表单中的一个文件部分。
 */
public class Y2FormBinary {

	private final String contentType;

	private final byte[] data;

	private final String filename;

	public Y2FormBinary(String contentType, byte[] data, String filename) {
		this.contentType = contentType;
		this.data = data;
		this.filename = filename;
	}

	public String getContentType() {
		return contentType;
	}

	public byte[] getData() {
		return data;
	}

	public String getFilename() {
		return filename;
	}
}
