/*
 * Sends turnOnOff with the screenonoffstatus argument set to on or off from the constructor flag;
 * the input is fixed when the command is built.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 开屏或关屏。函数 turnOnOff。
 */
public class TurnOnOffCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public TurnOnOffCmd(boolean on) {
		this.input = new FunctionInput("turnOnOff").put("screenonoffstatus", on ? "on" : "off");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
