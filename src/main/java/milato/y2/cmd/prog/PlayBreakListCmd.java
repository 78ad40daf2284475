/*
 * Sends playBreakList with a name, and with mode and index as decimal text; for example, mode 1
 * and index 0 send "1" and "0".
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 播放插播节目。函数 playBreakList。
 */
public class PlayBreakListCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public PlayBreakListCmd(String name, int mode, int index) {
		this.input = new FunctionInput("playBreakList").put("name", name).put("mode", "" + mode).put("index", "" + index);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
