/*
 * Sends deleteFonts with the given font names as its items list; a call with no names sends an
 * empty array.
 */
package milato.y2.cmd.font;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 删除字体。函数 deleteFonts。
 */
public class DeleteFontsCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public DeleteFontsCmd(String... fonts) {
		this.input = new FunctionInput("deleteFonts").put("items", fonts);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
