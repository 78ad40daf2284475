/*
 * Reply of querySensors: a list of sensors, each with bus, address and type strings.
 */
package milato.y2.message.sensor;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import milato.y2.message.Y2OutputType;

public class ListSensorOutput implements Y2OutputType {

	@SerializedName("sensorlist")
	private List<SensorType> sensorList;

	public List<SensorType> getSensorList() {
		return sensorList;
	}

	@Override
	public String getFunctionName() {
		return "querySensors";
	}

	public static class SensorType {

		@SerializedName("bus")
		private String bus;

		@SerializedName("address")
		private String address;

		@SerializedName("type")
		private String type;

		@Override
		public String toString() {
			// Bus b, address a and type t print as b/a:t.
			return String.format("%s/%s:%s", bus, address, type);
		}
	}
}
