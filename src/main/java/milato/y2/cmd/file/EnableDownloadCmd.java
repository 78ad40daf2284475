/*
 * Sends enableDownload with the status argument set to on or off from the constructor flag; the
 * input is fixed when the command is built.
 */
package milato.y2.cmd.file;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 开启或关闭下载。函数 enableDownload。
 */
public class EnableDownloadCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public EnableDownloadCmd(boolean enable) {
		this.input = new FunctionInput("enableDownload").put("status", enable ? "on" : "off");
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
