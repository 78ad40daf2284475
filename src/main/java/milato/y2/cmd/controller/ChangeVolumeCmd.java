/*
 * Sets the volume by sending changeVolume with the number as a decimal string; no range is checked
 * here, and the reply is read only as success or error.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 更改音量。函数 changeVolume。
 */
public class ChangeVolumeCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangeVolumeCmd(int volume) {
		this.input = new FunctionInput("changeVolume").put("volume", "" + volume);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
