/*
 * Sends lockProgram with the program name and a programlockedstatus of on or off, taken from the
 * lock flag; both values are fixed at construction.
 */
package milato.y2.cmd.prog;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 锁定或解锁节目。函数 lockProgram。
 */
public class LockProgramCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public LockProgramCmd(String programName, boolean lock) {
		this.input = new FunctionInput("lockProgram").put("programname", programName).put("programlockedstatus", lock ? "on" : "off");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
