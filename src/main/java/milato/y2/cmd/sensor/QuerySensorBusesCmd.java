/*
 * Sends querySensorBuses with no arguments and decodes the reply as a ListSensorBusOutput
 * response, using an anonymous TypeToken to keep the generic response type.
 */
package milato.y2.cmd.sensor;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.sensor.ListSensorBusOutput;

/**
 * 查询传感器总线。函数 querySensorBuses。
 */
public class QuerySensorBusesCmd extends Y2ReqCmd<ListSensorBusOutput> {

	private final FunctionInput input;

	public QuerySensorBusesCmd() {
		this.input = new FunctionInput("querySensorBuses");
	}

	@Override
	public Y2ReplyCmd<ListSensorBusOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<ListSensorBusOutput>>() {
		}.getType());
	}
}
