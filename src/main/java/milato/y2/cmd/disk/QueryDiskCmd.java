/*
 * Sends queryDisk with the given disk name as the disk argument and decodes the reply as a
 * QueryDiskOutput response.
 */
package milato.y2.cmd.disk;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.disk.QueryDiskOutput;

/**
 * 查询磁盘。函数 queryDisk。
 */
public class QueryDiskCmd extends Y2ReqCmd<QueryDiskOutput> {

	private final FunctionInput input;

	public QueryDiskCmd(String disk) {
		this.input = new FunctionInput("queryDisk").put("disk", disk);
	}

	@Override
	public Y2ReplyCmd<QueryDiskOutput> accept(Y2Controller controller) throws Y2Exception {
		// The anonymous TypeToken subclass keeps the generic response type at run time so the
		// payload can be deserialised into QueryDiskOutput.
		return send(controller, this.input, new TypeToken<Y2Response<QueryDiskOutput>>() {
		}.getType());
	}
}
