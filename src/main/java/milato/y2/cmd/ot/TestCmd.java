/*
 * Sends a SetLedFlagInput with its LED flag set to on or off from the constructor argument, using
 * sendSimple.
 */
package milato.y2.cmd.ot;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.ot.SetLedFlagInput;

/**
 * 测试模式(LED标志)。函数 setLedFlag。
 */
public class TestCmd extends Y2ReqCmd<Object> {

	private final SetLedFlagInput input;

	public TestCmd(boolean able) {
		this.input = new SetLedFlagInput();
		this.input.setLedFlag(able ? "on" : "off");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
