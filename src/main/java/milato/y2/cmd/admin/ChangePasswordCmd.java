/*
 * Sends changePassword with the old and new passwords as given; the input is built once in the
 * constructor, so each accept, including retries, posts the same FunctionInput.
 */
package milato.y2.cmd.admin;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 更改登录密码(明文)。函数 changePassword。
 */
public class ChangePasswordCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangePasswordCmd(String oldPwd, String newPwd) {
		this.input = new FunctionInput("changePassword").put("oldpassword", oldPwd).put("newpassword", newPwd);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}
}
