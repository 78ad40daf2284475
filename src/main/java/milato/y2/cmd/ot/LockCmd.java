/*
 * Sends a LockScreenInput that carries on when locking and off when unlocking; the input is fixed
 * at construction.
 */
package milato.y2.cmd.ot;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.ot.LockScreenInput;

/**
 * 锁屏或解锁。函数 lockScreen。
 */
public class LockCmd extends Y2ReqCmd<Object> {

	private final LockScreenInput input;

	public LockCmd(boolean lock) {
		this.input = new LockScreenInput(lock ? "on" : "off");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
