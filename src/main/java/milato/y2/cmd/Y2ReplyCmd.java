/*
 * Result of one controller function call: the two-argument constructor marks success with a value,
 * the three-argument one marks failure with code and message, and isOk tells which fields mean
 * anything. There are no setters.
 */
package milato.y2.cmd;

/**
 * 控制器对一个函数的回应：成功时带输出值，失败时带错误码与错误信息。
 */
public class Y2ReplyCmd<T> {

	private String function;

	private boolean ok;

	private T value;

	private String errorCode;

	private String errorMessage;

	public Y2ReplyCmd(String function, T value) {
		this.function = function;
		this.ok = true;
		this.value = value;
	}

	public Y2ReplyCmd(String function, String errorCode, String errorMessage) {
		this.function = function;
		this.ok = false;
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
	}

	public String getFunction() {
		return function;
	}

	public boolean isOk() {
		return ok;
	}

	public T getValue() {
		return value;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		// Success prints "name: value"; failure puts the message before the code, e.g. "diagnosis:
		// error no response(-1)".
		return ok ? function + ": " + value : String.format("%s: error %s(%s)", function, errorMessage, errorCode);
	}
}
