/*
 * Builds one UpdateDynamicInput, wraps it in a plan, and appends each area's AreaType to the input
 * in list order; the returned plan holds that command together with the resource map the units
 * receive through the plan.
 */
package milato.y2.play;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.dyn.UpdateDynamicInput;

/**
 * 动态区文件：生成 UpdateDynamic 命令与资源。
 */
public class DynamicPlayFile {

	private final List<DynamicArea> areas = new ArrayList<>();

	public List<DynamicArea> getAreas() {
		return areas;
	}

	public DynamicPlayPlan generate() throws Exception {
		UpdateDynamicInput input = new UpdateDynamicInput();
		DynamicPlayPlan plan = new DynamicPlayPlan(input);
		for (DynamicArea area : this.areas) {
			input.getAreas().add(area.generate(plan));
		}
		return plan;
	}
}
