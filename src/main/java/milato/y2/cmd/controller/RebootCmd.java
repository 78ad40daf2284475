/*
 * Builds the reboot function call once in the constructor and sends it with the inherited send,
 * decoding the reply as a RebootOutput response.
 */
package milato.y2.cmd.controller;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.controller.RebootOutput;

/**
 * 重启播放主机。函数 reboot。
 */
public class RebootCmd extends Y2ReqCmd<RebootOutput> {

	private final FunctionInput input;

	public RebootCmd() {
		this.input = new FunctionInput("reboot");
	}

	@Override
	public Y2ReplyCmd<RebootOutput> accept(Y2Controller controller) throws Y2Exception {
		// The anonymous TypeToken subclass keeps the full generic type Y2Response<RebootOutput> at
		// run time, so the reply can be parsed with its payload type.
		return send(controller, this.input, new TypeToken<Y2Response<RebootOutput>>() {
		}.getType());
	}
}
