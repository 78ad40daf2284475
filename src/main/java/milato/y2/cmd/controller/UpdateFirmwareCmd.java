/*
 * Sends updateFirmware with the given path in the file argument. The path names a file already on
 * the controller, so its upload must finish before this command is accepted.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 以已上传的文件更新固件。函数 updateFirmware。
 */
public class UpdateFirmwareCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public UpdateFirmwareCmd(String remoteFile) {
		this.input = new FunctionInput("updateFirmware").put("file", remoteFile);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
