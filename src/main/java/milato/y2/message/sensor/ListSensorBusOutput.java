/*
 * Reply of querySensorBuses: bus names under the key buses, null when the reply omits them.
 */
package milato.y2.message.sensor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import milato.y2.message.Y2OutputType;

public class ListSensorBusOutput implements Y2OutputType {

	@SerializedName("buses")
	private List<String> buses;

	public List<String> getBuses() {
		return buses;
	}

	@Override
	public String getFunctionName() {
		return "querySensorBuses";
	}
}
