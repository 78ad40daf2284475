/*
 * Reply of scanSensors giving maxwaittime, which is 0 when the reply omits it.
 */
package milato.y2.message.sensor;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class SearchSensorOutput implements Y2OutputType {

	@SerializedName("maxwaittime")
	private int maxWaitTime;

	public int getMaxWaitTime() {
		return maxWaitTime;
	}

	@Override
	public String getFunctionName() {
		return "scanSensors";
	}
}
