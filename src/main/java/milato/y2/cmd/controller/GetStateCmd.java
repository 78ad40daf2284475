/*
 * Queries controller state with a parameterless getState and parses the reply through sendMap, so
 * a successful value is the output object as a string-keyed map.
 */
package milato.y2.cmd.controller;

import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 查询控制器状态。函数 getState。
 */
public class GetStateCmd extends Y2ReqCmd<Map<String, Object>> {

	private final FunctionInput input;

	public GetStateCmd() {
		this.input = new FunctionInput("getState");
	}

	@Override
	public Y2ReplyCmd<Map<String, Object>> accept(Y2Controller controller) throws Y2Exception {
		return sendMap(controller, this.input);
	}
}
