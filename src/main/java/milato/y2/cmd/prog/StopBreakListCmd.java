/*
 * Sends the stopBreakList function with no arguments through sendSimple; the input is built once
 * in the constructor.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 停止插播。函数 stopBreakList。
 */
public class StopBreakListCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public StopBreakListCmd() {
		this.input = new FunctionInput("stopBreakList");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
