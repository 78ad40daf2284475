/*
 * Sends changeScreenLanguage with the chosen language's value string.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 更改屏幕语言。函数 changeScreenLanguage。
 */
public class ChangeScreenLanguageCmd extends Y2ReqCmd<Object> {

	private final FunctionInput input;

	public ChangeScreenLanguageCmd(LanguageType language) {
		this.input = new FunctionInput("changeScreenLanguage").put("language", language.value);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		return sendSimple(controller, this.input);
	}

	/**
	 * 屏幕语言，value 与常量名相同。
	 */
	public enum LanguageType {
		/**
		 * The controller receives the value string, e.g. ZHTW sends "ZHTW"; adding a language
		 * means adding a constant whose value is the code the controller takes.
		 */
		ZHCN("ZHCN"), ZHTW("ZHTW"), EN("EN"), RU("RU"), VI("VI");

		public final String value;

		private LanguageType(String value) {
			this.value = value;
		}
	}
}
