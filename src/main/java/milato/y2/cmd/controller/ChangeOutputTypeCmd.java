/*
 * Switches the video output by sending changeOutputType with the enum name in lower case, so HDMI
 * is sent as "hdmi" and LVDS as "lvds". A null type throws before anything is sent.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 更改输出类型。函数 changeOutputType。
 */
public class ChangeOutputTypeCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangeOutputTypeCmd(OutputType type) {
		this.input = new FunctionInput("changeOutputType").put("outputtype", type.name().toLowerCase());
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}

	/**
	 * 输出类型。
	 */
	public enum OutputType {
		HDMI, LVDS
	}
}
