/*
 * Same shape as DynamicPlayPlan but for content updates: a command fixed at construction and a
 * LinkedHashMap of named binary parts, kept in insertion order and returned live by getResources.
 */
package milato.y2.play;

import java.util.LinkedHashMap;
import java.util.Map;

import milato.y2.http.Y2FormBinary;
import milato.y2.message.Y2InputType;

/**
 * 动态区单元内容更新计划：命令与随附的资源(名称 → 文件部分)。
 */
public class DynamicUnitPlan {

	private final Y2InputType command;

	private final Map<String, Y2FormBinary> resources = new LinkedHashMap<>();

	public DynamicUnitPlan(Y2InputType command) {
		this.command = command;
	}

	public Y2InputType getCommand() {
		return command;
	}

	public Map<String, Y2FormBinary> getResources() {
		return resources;
	}
}
