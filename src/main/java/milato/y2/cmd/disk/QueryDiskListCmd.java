/*
 * Unlike the FunctionInput commands, sends a dedicated QueryDiskListInput created fresh on each
 * accept. The reply is parsed into QueryDiskListOutput through a TypeToken that keeps the generic
 * response type.
 */
package milato.y2.cmd.disk;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.disk.QueryDiskListInput;
import milato.y2.message.disk.QueryDiskListOutput;

/**
 * 查询存储器列表。函数 queryDiskList。
 */
public class QueryDiskListCmd extends Y2ReqCmd<QueryDiskListOutput> {

	@Override
	public Y2ReplyCmd<QueryDiskListOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, new QueryDiskListInput(), new TypeToken<Y2Response<QueryDiskListOutput>>() {
		}.getType());
	}
}
