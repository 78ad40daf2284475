/*
 * Sends changeScreenSize with width and height as decimal strings, optionally with a rotation.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 更改屏幕宽高(及旋转)。函数 changeScreenSize。
 */
public class ChangeScreenSizeCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangeScreenSizeCmd(int width, int height) {
		this.input = new FunctionInput("changeScreenSize").put("width", "" + width).put("height", "" + height);
	}

	/**
	 * The third argument is sent under the key screenrotation; the two-argument constructor leaves
	 * that key out.
	 */
	public ChangeScreenSizeCmd(int width, int height, int density) {
		this.input = new FunctionInput("changeScreenSize").put("width", "" + width).put("height", "" + height).put("screenrotation", "" + density);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
