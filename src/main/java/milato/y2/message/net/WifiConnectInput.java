/*
 * Input for wifiConnect, sending the ssid and psk exactly as set. Each is null until its setter
 * runs.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class WifiConnectInput extends Y2InputTypeAdapter {

	@SerializedName("ssid")
	private String ssid;

	@SerializedName("psk")
	private String psk;

	public WifiConnectInput() {
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setPsk(String psk) {
		this.psk = psk;
	}

	@Override
	public String getFunctionName() {
		return "wifiConnect";
	}
}
