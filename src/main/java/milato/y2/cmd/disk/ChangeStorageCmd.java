/*
 * Sends changeStorage with the given storage media in the storagemedia argument; the input is
 * fixed at construction and reused on each accept.
 */
package milato.y2.cmd.disk;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 更改存储器。函数 changeStorage。
 */
public class ChangeStorageCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangeStorageCmd(String storageMedia) {
		this.input = new FunctionInput("changeStorage").put("storagemedia", storageMedia);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
