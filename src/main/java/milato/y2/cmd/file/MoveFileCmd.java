/*
 * Sends moveFile with three arguments: tmp for the uploaded temporary name, dst for the
 * destination path, and verify for an optional ContentSecure.Result. All three are fixed at
 * construction.
 */
package milato.y2.cmd.file;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.cmd.cert.ContentSecure;
import milato.y2.message.common.FunctionInput;

/**
 * 将上传的临时文件移到目标路径，verify 可为 null。函数 moveFile。
 */
public class MoveFileCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public MoveFileCmd(String tempName, String destPath, ContentSecure.Result verify) {
		this.input = new FunctionInput("moveFile").put("tmp", tempName).put("dst", destPath).put("verify", verify);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
