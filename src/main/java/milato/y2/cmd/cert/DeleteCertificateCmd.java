/*
 * Sends deleteCertificate with no parameters through sendSimple; the reply value is an untyped
 * Object, so callers check only isOk or the error fields.
 */
package milato.y2.cmd.cert;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 删除程序证书。函数 deleteCertificate。
 */
public class DeleteCertificateCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public DeleteCertificateCmd() {
		this.input = new FunctionInput("deleteCertificate");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
