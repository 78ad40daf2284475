/*
 * Sends the ambient light brightness settings; unlike the half-hour command it keeps the plan and
 * calls getInput on each accept, so a null plan fails only when sent.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.common.BrightnessSensorPlan;

/**
 * 环境光亮度。函数 changeBrightnessSensor。
 */
public class ChangeBrightnessSensorCmd extends Y2ReqCmd<Object> {

	private final BrightnessSensorPlan plan;

	public ChangeBrightnessSensorCmd(BrightnessSensorPlan plan) {
		this.plan = plan;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.plan.getInput());
	}
}
