/*
 * Sends play with the given type and name arguments as they are, fixed at construction and reused
 * on each accept.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 播放节目列表。函数 play。
 */
public class PlayCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public PlayCmd(String type, String name) {
		this.input = new FunctionInput("play").put("type", type).put("name", name);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
