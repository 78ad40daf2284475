/*
 * Sends a dedicated QueryFontInput, created once in the constructor with its defaults, and parses
 * the reply into QueryFontOutput through a generic-preserving TypeToken.
 */
package milato.y2.cmd.font;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.font.QueryFontInput;
import milato.y2.message.font.QueryFontOutput;

/**
 * 查询字体。函数 queryFont。
 */
public class QueryFontsCmd extends Y2ReqCmd<QueryFontOutput> {

	private final QueryFontInput input;

	public QueryFontsCmd() {
		this.input = new QueryFontInput();
	}

	@Override
	public Y2ReplyCmd<QueryFontOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<QueryFontOutput>>() {
		}.getType());
	}
}
