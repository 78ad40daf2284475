/*
 * Sends the stop function with no arguments through sendSimple; the input is built once in the
 * constructor.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 停止播放。函数 stop。
 */
public class StopCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public StopCmd() {
		this.input = new FunctionInput("stop");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
