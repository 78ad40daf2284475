/*
 * Turns the controller's file signature check on or off by sending fileVerifySwitch with status
 * "on" for true and "off" for false; the reply carries only success or error.
 */
package milato.y2.cmd.cert;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 开启或关闭素材签名验证。函数 fileVerifySwitch。
 */
public class FileVerifySwitchCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public FileVerifySwitchCmd(boolean enable) {
		this.input = new FunctionInput("fileVerifySwitch").put("status", enable ? "on" : "off");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
