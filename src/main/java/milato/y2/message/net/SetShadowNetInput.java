/*
 * Input for setShadowNet with ip, netmask and dev strings, set through setters only. With no
 * getters, the values go only into the serialized input.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class SetShadowNetInput extends Y2InputTypeAdapter {

	@SerializedName("ip")
	private String ip;

	@SerializedName("netmask")
	private String netmask;

	@SerializedName("dev")
	private String dev;

	public SetShadowNetInput() {
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setNetmask(String netmask) {
		this.netmask = netmask;
	}

	public void setDev(String dev) {
		this.dev = dev;
	}

	@Override
	public String getFunctionName() {
		return "setShadowNet";
	}
}
