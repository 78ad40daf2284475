/*
 * Builds the message by joining the URL, the reason and, when given, the cause's toString with ":
 * ", and keeps the cause for chaining.
 */
package milato.y2;

/**
 * 控制器通讯异常。消息含控制器URL与原因。
 */
public class Y2Exception extends Exception {

	private static final long serialVersionUID = 1L;

	public Y2Exception(String url, String message) {
		super(url + ": " + message);
	}

	public Y2Exception(String message, Exception cause) {
		super(message + ": " + cause, cause);
	}

	public Y2Exception(String url, String message, Exception cause) {
		super(url + ": " + message + ": " + cause, cause);
	}
}
