/*
 * Sends scanSensors with the given bus name as its bus argument and decodes the reply as a
 * SearchSensorOutput response through a generic-preserving TypeToken.
 */
package milato.y2.cmd.sensor;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.common.FunctionInput;
import milato.y2.message.sensor.SearchSensorOutput;

/**
 * 查找传感器。函数 scanSensors。
 */
public class ScanSensorsCmd extends Y2ReqCmd<SearchSensorOutput> {

	private final FunctionInput input;

	public ScanSensorsCmd(String bus) {
		this.input = new FunctionInput("scanSensors").put("bus", bus);
	}

	@Override
	public Y2ReplyCmd<SearchSensorOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<SearchSensorOutput>>() {
		}.getType());
	}
}
