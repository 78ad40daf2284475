/*
 * Installs one already-uploaded font file through a dedicated InstallFontInput and decodes the
 * reply as an InstallFontOutput response.
 */
package milato.y2.cmd.font;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.font.InstallFontInput;
import milato.y2.message.font.InstallFontOutput;

/**
 * 安装已上传的字体。函数 installFont。
 */
public class InstallFontsCmd extends Y2ReqCmd<InstallFontOutput> {

	private final InstallFontInput input;

	public InstallFontsCmd(String remoteFile) {
		this.input = new InstallFontInput();
		// The constructor adds exactly one remote file to the input's item list, so each command
		// installs one file.
		this.input.getItems().add(remoteFile);
	}

	@Override
	public Y2ReplyCmd<InstallFontOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<InstallFontOutput>>() {
		}.getType());
	}
}
