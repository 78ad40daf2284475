/*
 * Sends findTempFile with the given hash as its only argument, which identifies an uploaded
 * temporary file; the input is fixed at construction.
 */
package milato.y2.cmd.file;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 查询上传的临时文件。函数 findTempFile。
 */
public class FindTempFileCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public FindTempFileCmd(String hash) {
		this.input = new FunctionInput("findTempFile").put("hash", hash);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
