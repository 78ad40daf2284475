/*
 * Sends the clearMaterial function with no arguments through sendSimple; the input is built once
 * in the constructor and reused.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 清除素材。函数 clearMaterial。
 */
public class ClearMaterialCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ClearMaterialCmd() {
		this.input = new FunctionInput("clearMaterial");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
