/*
 * Response for "queryWifiStatus", holding one string under the "wifistatus" key.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class QueryWifiStatusOutput  implements Y2OutputType {

	@SerializedName("wifistatus")
	private String wifiStatus;
	
	public QueryWifiStatusOutput(){
	}

	public String getWifiStatus() {
		return wifiStatus;
	}

	public void setWifiStatus(String wifiStatus) {
		this.wifiStatus = wifiStatus;
	}

	/**
	 * Returns the raw status, which stays null until it is set.
	 */
	public String toString(){
		return wifiStatus;
	}

	@Override
	public String getFunctionName() {
		return "queryWifiStatus";
	}
	
}
