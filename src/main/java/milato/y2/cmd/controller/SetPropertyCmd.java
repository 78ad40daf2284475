/*
 * Turns a PropertyType into setProperty arguments with PropertyType.values and merges them into
 * the function input once at construction, then sends that input with sendSimple on each accept.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.common.PropertyType;

/**
 * 设置属性：发送非空属性的小写名与值。函数 setProperty。
 */
public class SetPropertyCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public SetPropertyCmd(PropertyType type) {
		this.input = new FunctionInput("setProperty").putAll(PropertyType.values(type));
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
