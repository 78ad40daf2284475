/*
 * Sends the schDown function with no arguments through sendSimple; the function input is built
 * once in the constructor and reused on each accept call.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 取消定时开关屏。函数 schDown。
 */
public class SchDownCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public SchDownCmd() {
		this.input = new FunctionInput("schDown");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
