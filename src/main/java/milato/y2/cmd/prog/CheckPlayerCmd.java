/*
 * Sends checkPlayer with no arguments and decodes the reply as a CheckPlayerOutput response; the
 * anonymous TypeToken keeps the generic response type at run time.
 */
package milato.y2.cmd.prog;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.prog.CheckPlayerOutput;

/**
 * 查询播放进程状态。函数 checkPlayer。
 */
public class CheckPlayerCmd extends Y2ReqCmd<CheckPlayerOutput> {

	private final FunctionInput input;

	public CheckPlayerCmd() {
		this.input = new FunctionInput("checkPlayer");
	}

	@Override
	public Y2ReplyCmd<CheckPlayerOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<CheckPlayerOutput>>() {
		}.getType());
	}
}
