/*
 * Input for setApProperty carrying ssid, password and apipaddress. Fields left unset stay null
 * and, under Gson's defaults, are left out of the input.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class SetApPropertyInput extends Y2InputTypeAdapter {

	@SerializedName("ssid")
	private String ssid;

	@SerializedName("password")
	private String password;

	@SerializedName("apipaddress")
	private String apIpAddress;

	public SetApPropertyInput() {
	}

	public void setSsid(String ssid) {
		this.ssid = ssid;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setApIpAddress(String apIpAddress) {
		this.apIpAddress = apIpAddress;
	}

	@Override
	public String getFunctionName() {
		return "setApProperty";
	}
}
