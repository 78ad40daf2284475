/*
 * Sends switchPlayMode with the playermode argument taken from the nested PlayType enum.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 切换播放模式。函数 switchPlayMode。
 */
public class SwitchPlayModeCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public SwitchPlayModeCmd(PlayType type) {
		// Only SYNC maps to sync; NORMAL and also a null type both send normal.
		this.input = new FunctionInput("switchPlayMode").put("playermode", type == PlayType.SYNC ? "sync" : "normal");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}

	/**
	 * 播放模式：普通、同步(车载)。
	 */
	public enum PlayType {
		NORMAL, SYNC
	}
}
