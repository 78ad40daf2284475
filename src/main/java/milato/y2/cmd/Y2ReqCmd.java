/*
 * Base for controller commands: a subclass builds its input and implements the single-shot accept,
 * here by calling sendSimple or sendMap, which post the input and parse the reply. The retrying
 * accept repeats the single-shot one.
 */
package milato.y2.cmd;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.message.Y2InputType;
import milato.y2.message.Y2Response;

/**
 * 控制器命令：发送函数名与输入，读取回应。
 */
public abstract class Y2ReqCmd<T> {

	public abstract Y2ReplyCmd<T> accept(Y2Controller controller) throws Y2Exception;

	/**
	 * 发送命令，失败时重发，最多发送 times 次。
	 */
	public Y2ReplyCmd<T> accept(Y2Controller controller, int times) throws Y2Exception {
		Y2ReplyCmd<T> reply = accept(controller);
		// The first try happens before the loop, so times of 0 or 1 still sends once; with times
		// 3, two failures then a success sends three times and returns the success.
		for (int i = 1; i < times && !reply.isOk(); i++) {
			reply = accept(controller);
		}
		return reply;
	}

	/**
	 * 发送输入，按 type (Y2Response&lt;X&gt;) 解析回应。无回应(未登录)时为错误回应。
	 */
	protected <X> Y2ReplyCmd<X> send(Y2Controller controller, Y2InputType input, Type type) throws Y2Exception {
		String json = controller.post(input);
		// A null or blank body becomes an error reply with code -1, named after the input's
		// function, without parsing.
		if (json == null || json.trim().isEmpty()) {
			return new Y2ReplyCmd<X>(input.getFunctionName(), "-1", "no response");
		}
		return controller.replyObject(json, type);
	}

	protected Y2ReplyCmd<Object> sendSimple(Y2Controller controller, Y2InputType input) throws Y2Exception {
		return send(controller, input, new TypeToken<Y2Response<Object>>() {
		}.getType());
	}

	protected Y2ReplyCmd<Map<String, Object>> sendMap(Y2Controller controller, Y2InputType input)
			throws Y2Exception {
		return send(controller, input, new TypeToken<Y2Response<Map<String, Object>>>() {
		}.getType());
	}
}
