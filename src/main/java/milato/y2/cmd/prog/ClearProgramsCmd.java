/*
 * Sends the clearPrograms function with no arguments through sendSimple; the input is built once
 * in the constructor and reused.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 清除节目。函数 clearPrograms。
 */
public class ClearProgramsCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ClearProgramsCmd() {
		this.input = new FunctionInput("clearPrograms");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
