/*
 * Input for the diagnosis function: a command name plus an argument map. The map is filled through
 * getArguemnts(), which returns the live map.
 */
package milato.y2.message.diagnosis;

import com.google.gson.annotations.SerializedName;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.message.Y2InputTypeAdapter;

/**
 * 诊断命令：{"command":"ls","arguments":{"path":"/"}}
 */
public class DiagnosisInput extends Y2InputTypeAdapter {

	@SerializedName("command")
	private String command;

	@SerializedName("arguments")
	private Map<String, Object> arguments;

	public DiagnosisInput(String command) {
		// The default TreeMap keeps argument keys sorted, so they serialize in key order rather
		// than insertion order.
		this(command, new TreeMap<String, Object>());
	}

	public DiagnosisInput(String command, TreeMap<String, Object> arguments) {
		this.command = command;
		this.arguments = arguments;
	}

	public Map<String, Object> getArguemnts() {
		return arguments;
	}

	@Override
	public String getFunctionName() {
		return "diagnosis";
	}
}
