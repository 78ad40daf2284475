/*
 * Sends addCertificate with the remote path of an already uploaded certificate file under the key
 * "file"; the input is built once and posted again on each accept.
 */
package milato.y2.cmd.cert;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 添加已上传的证书公钥。函数 addCertificate。
 */
public class AddCertificateCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public AddCertificateCmd(String remoteFile) {
		this.input = new FunctionInput("addCertificate").put("file", remoteFile);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
