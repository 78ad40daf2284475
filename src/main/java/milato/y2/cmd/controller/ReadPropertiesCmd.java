/*
 * Requests properties by name through readProperties and returns them as a map.
 */
package milato.y2.cmd.controller;

import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.common.PropertyType;

/**
 * 读取属性。函数 readProperties，输入为所需属性的小写名(值为空串)，输出为名与值。
 * 无参数时读取全部属性并更新控制器的 {@link milato.y2.Y2Properties}。
 */
public class ReadPropertiesCmd extends Y2ReqCmd<Map<String, Object>> {

	private final FunctionInput input;

	private final boolean all;

	public ReadPropertiesCmd() {
		this(PropertyType.all(), true);
	}

	public ReadPropertiesCmd(PropertyType type) {
		this(type, false);
	}

	private ReadPropertiesCmd(PropertyType type, boolean all) {
		// The no-argument form passes PropertyType.all(), so its request names every property.
		this.input = new FunctionInput("readProperties").putAll(PropertyType.names(type));
		this.all = all;
	}

	@Override
	public Y2ReplyCmd<Map<String, Object>> accept(Y2Controller controller) throws Y2Exception {
		Y2ReplyCmd<Map<String, Object>> reply = sendMap(controller, this.input);
		// Only the read-all form replaces the shared Y2Properties, and only on success with a
		// non-null map: update swaps the whole map, so a partial read would drop the other
		// properties.
		if (this.all && reply.isOk() && reply.getValue() != null) {
			controller.getProperties().update(reply.getValue());
		}
		return reply;
	}
}
