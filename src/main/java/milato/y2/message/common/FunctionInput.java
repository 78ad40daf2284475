/*
 * Generic input made of a function name and an insertion-ordered map. Both fields are transient,
 * so only the map returned by serialize() is sent.
 */
package milato.y2.message.common;

import java.util.LinkedHashMap;
import java.util.Map;

import milato.y2.message.Y2InputTypeAdapter;

/**
 * 以名称与值表构成的输入，无值时不发送 input。
 */
public class FunctionInput extends Y2InputTypeAdapter {

	private final transient String functionName;

	private final transient Map<String, Object> values;

	public FunctionInput(String functionName) {
		this.functionName = functionName;
		this.values = new LinkedHashMap<>();
	}

	/**
	 * Null values are dropped, so a key put with null is simply absent. putAll copies every entry,
	 * nulls included, without this check.
	 */
	public FunctionInput put(String key, Object value) {
		if (value != null) {
			this.values.put(key, value);
		}
		return this;
	}

	public FunctionInput putAll(Map<String, ?> values) {
		this.values.putAll(values);
		return this;
	}

	@Override
	public String getFunctionName() {
		return this.functionName;
	}

	@Override
	public Object serialize() {
		return this.values.isEmpty() ? null : this.values;
	}
}
