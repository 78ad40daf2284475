/*
 * Abstract diagnosis command whose subclasses implement accept; handle turns raw reply JSON into a
 * Y2ReplyCmd holding the output map or the controller's error.
 */
package milato.y2.cmd;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.message.Y2Response;

/**
 * 诊断命令(函数 diagnosis)，回应输出为 {"result": "..."}。
 */
public abstract class Y2DiagnosisCmd<T> {

	/**
	 * Lenient parsing accepts slightly malformed JSON from the controller.
	 */
	private static final Gson GSON = new GsonBuilder().setLenient().create();

	public abstract Y2ReplyCmd<T> accept(Y2Controller controller) throws Exception;

	protected Y2ReplyCmd<Map<String, Object>> handle(String replyJson) {
		if (replyJson == null || replyJson.trim().isEmpty()) {
			// A null or blank reply becomes an error reply with code -1 instead of a parse
			// attempt.
			return new Y2ReplyCmd<>("diagnosis", "-1", "no response");
		}
		Y2Response<Map<String, Object>> reply = GSON.fromJson(replyJson,
				new TypeToken<Y2Response<Map<String, Object>>>() {
				}.getType());
		Y2Response.FunctionType<Map<String, Object>> function = reply.getFunction();
		if (function.getError() != null) {
			return new Y2ReplyCmd<>(function.getName(), function.getError().getCode(),
					function.getError().getMessage());
		}
		return new Y2ReplyCmd<>(function.getName(), function.getOutput());
	}
}
