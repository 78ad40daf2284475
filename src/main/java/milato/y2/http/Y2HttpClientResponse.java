/*
 * Holds an HTTP status code and the raw body bytes. The bytes are stored and returned as given,
 * without copying, and are decoded to text only when getContentAsString is called.
 */
package milato.y2.http;

import java.io.UnsupportedEncodingException;

/**
 * HTTP回应：状态码与内容。
 */
public class Y2HttpClientResponse {

	private final int statusCode;

	private final byte[] content;

	public Y2HttpClientResponse(int statusCode, byte[] content) {
		this.statusCode = statusCode;
		this.content = content;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public byte[] getContent() {
		return content;
	}

	public String getContentAsString(String charset) throws UnsupportedEncodingException {
		return new String(content, charset);
	}
}
