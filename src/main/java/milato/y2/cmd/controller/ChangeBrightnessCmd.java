/*
 * Sets a fixed brightness by sending changeBrightness with the number as a decimal string; nothing
 * here checks it, so keeping it within 1-255 is up to the caller.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 固定亮度 1-255。函数 changeBrightness。
 */
public class ChangeBrightnessCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangeBrightnessCmd(int brightness) {
		this.input = new FunctionInput("changeBrightness").put("brightness", "" + brightness);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
