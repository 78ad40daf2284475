/*
 * Request for "setNetworkOption". It holds wired settings (DNS server, MAC, IP mode, address,
 * subnet mask, gateway) and Wi-Fi settings (connect mode, address, subnet mask, gateway), all as
 * strings under lower-case Gson keys. Only the IP mode and the wired subnet mask have defaults;
 * every other field stays null until it is set. serialize hands back the object itself, so the
 * field values set here are the ones serialized.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class SetNetworkOptionInput extends Y2InputTypeAdapter {
	@SerializedName("dnsserver")
	private String dnsServer;
	@SerializedName("mac")
	private String mac;
	@SerializedName("ipmode")
	private String ipMode = "static";
	@SerializedName("ip")
	private String ip;
	@SerializedName("subnetmask")
	private String subnetMask = "255.255.255.0";
	@SerializedName("gateway")
	private String gateway;
	@SerializedName("wificonnectmode")
	private String wifiConnectMode;
	@SerializedName("wifiipaddress")
	private String wifiIpAddress;
	@SerializedName("wifisubnetmask")
	private String wifiSubnetMask;
	@SerializedName("wifigateway")
	private String wifiGateway;

	public SetNetworkOptionInput() {
	}

	public String getDnsServer() {
		return this.dnsServer;
	}

	public void setDnsServer(String dnsServer) {
		this.dnsServer = dnsServer;
	}

	public String getMac() {
		return this.mac;
	}

	public void setMac(String mac) {
		this.mac = mac;
	}

	public String getIpMode() {
		return this.ipMode;
	}

	public void setIpMode(String ipMode) {
		this.ipMode = ipMode;
	}

	public String getIp() {
		return this.ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getSubnetMask() {
		return this.subnetMask;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}

	public String getGateway() {
		return this.gateway;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public String getWifiConnectMode() {
		return this.wifiConnectMode;
	}

	public void setWifiConnectMode(String wifiConnectMode) {
		this.wifiConnectMode = wifiConnectMode;
	}

	public String getWifiIpAddress() {
		return this.wifiIpAddress;
	}

	public void setWifiIpAddress(String wifiIpAddress) {
		this.wifiIpAddress = wifiIpAddress;
	}

	public String getWifiSubnetMask() {
		return this.wifiSubnetMask;
	}

	public void setWifiSubnetMask(String wifiSubnetMask) {
		this.wifiSubnetMask = wifiSubnetMask;
	}

	public String getWifiGateway() {
		return this.wifiGateway;
	}

	public void setWifiGateway(String wifiGateway) {
		this.wifiGateway = wifiGateway;
	}

	@Override
	public String getFunctionName() {
		return "setNetworkOption";
	}

  /**
   * Returns this rather than a copy, so setter calls made after serialize are still seen by
   * whoever holds the result.
   */
  @Override
	public Object serialize() {
    return this;
  }
}
