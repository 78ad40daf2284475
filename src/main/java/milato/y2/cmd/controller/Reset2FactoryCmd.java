/*
 * Sends the reset2Factory function with no arguments through sendSimple; the function input is
 * built once in the constructor and reused on every accept call.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 恢复出厂设置。函数 reset2Factory。
 */
public class Reset2FactoryCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public Reset2FactoryCmd() {
		this.input = new FunctionInput("reset2Factory");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
