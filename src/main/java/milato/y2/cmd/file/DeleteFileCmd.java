/*
 * Sends deleteFile with the remote path in the path argument; the input is built once at
 * construction and reused on each accept call.
 */
package milato.y2.cmd.file;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 删除远程文件。函数 deleteFile。
 */
public class DeleteFileCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public DeleteFileCmd(String remotePath) {
		this.input = new FunctionInput("deleteFile").put("path", remotePath);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
