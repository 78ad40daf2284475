/*
 * Sends querySensors with no arguments and decodes the reply as a ListSensorOutput response, using
 * an anonymous TypeToken to keep the generic response type.
 */
package milato.y2.cmd.sensor;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.sensor.ListSensorOutput;

/**
 * 查询传感器。函数 querySensors。
 */
public class QuerySensorsCmd extends Y2ReqCmd<ListSensorOutput> {

	private final FunctionInput input;

	public QuerySensorsCmd() {
		this.input = new FunctionInput("querySensors");
	}

	@Override
	public Y2ReplyCmd<ListSensorOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<ListSensorOutput>>() {
		}.getType());
	}
}
