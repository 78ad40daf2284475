/*
 * Sends a half-hour brightness schedule, taking the input from the plan itself.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.common.BrightnessHalfHourPlan;
import milato.y2.message.Y2InputType;
import milato.y2.message.common.FunctionInput;

/**
 * 半小时亮度表。函数 changeBrightnessHalfHour，null 计划发送空表(取消)。
 */
public class ChangeBrightnessHalfHourCmd extends Y2ReqCmd<Object> {

	private final Y2InputType input;

	public ChangeBrightnessHalfHourCmd(BrightnessHalfHourPlan plan) {
		// The input is chosen once here, so getInput is not called again when accept is retried.
		this.input = plan != null ? plan.getInput()
				: new FunctionInput("changeBrightnessHalfHour").put("items", new String[0]);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
