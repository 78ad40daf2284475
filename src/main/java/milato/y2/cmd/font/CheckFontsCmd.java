/*
 * Sends checkFonts with the font names as its items list and decodes the reply as a
 * QueryFontExistOutput response, using a TypeToken to keep the generic type.
 */
package milato.y2.cmd.font;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.font.QueryFontExistOutput;

/**
 * 查询字体是否存在。函数 checkFonts。
 */
public class CheckFontsCmd extends Y2ReqCmd<QueryFontExistOutput> {

	private final FunctionInput input;

	/**
	 * The varargs array goes straight into items, so new CheckFontsCmd("A", "B") sends two names
	 * and a call with no names sends an empty array.
	 */
	public CheckFontsCmd(String... names) {
		this.input = new FunctionInput("checkFonts").put("items", names);
	}

	@Override
	public Y2ReplyCmd<QueryFontExistOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<QueryFontExistOutput>>() {
		}.getType());
	}
}
