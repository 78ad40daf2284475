/*
 * Gathers unit contents from every area, in area order and in unit order within each area, into
 * the items list of an updateDynamicUnit function command, and returns the plan built around that
 * command.
 */
package milato.y2.play;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.common.FunctionInput;
import milato.y2.message.dyn.DynamicUnitContent;

/**
 * 动态区单元内容更新：生成 updateDynamicUnit 命令({"items":[{id,order,content}]})与资源。
 */
public class DynamicUnitFile {

	private final List<DynamicArea> areas = new ArrayList<>();

	public List<DynamicArea> getAreas() {
		return areas;
	}

	public DynamicUnitPlan generate() throws Exception {
		List<DynamicUnitContent> items = new ArrayList<>();
		// The plan is created before any area runs because each unit's generate receives it.
		DynamicUnitPlan plan = new DynamicUnitPlan(new FunctionInput("updateDynamicUnit").put("items", items));
		for (DynamicArea area : this.areas) {
			items.addAll(area.generate(plan));
		}
		return plan;
	}
}
