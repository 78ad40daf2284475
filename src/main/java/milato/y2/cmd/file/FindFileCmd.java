/*
 * Gathers remote paths one call at a time and sends them as the items list of findFile. The reply
 * is decoded as a FindFileOutput response.
 */
package milato.y2.cmd.file;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.file.FindFileOutput;

/**
 * 查询远程文件。函数 findFile，输入 {"items":[路径...]}。
 */
public class FindFileCmd extends Y2ReqCmd<FindFileOutput> {

	private final List<String> paths;

	public FindFileCmd() {
		this.paths = new ArrayList<>();
	}

	/**
	 * Paths are kept in the order they are added, and duplicates are kept as well.
	 */
	public void addFilePath(String path) {
		this.paths.add(path);
	}

	@Override
	public Y2ReplyCmd<FindFileOutput> accept(Y2Controller controller) throws Y2Exception {
		// The input is rebuilt on each accept, so paths added after one send are included in the
		// next.
		return send(controller, new FunctionInput("findFile").put("items", this.paths),
				new TypeToken<Y2Response<FindFileOutput>>() {
				}.getType());
	}
}
