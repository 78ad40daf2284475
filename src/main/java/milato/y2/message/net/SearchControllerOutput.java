/*
 * Parsed output of searchController: 19 string properties mapped by lower-case keys, plus
 * networkDevice, which the class comment says comes from the response's function object and is set
 * through setNetworkDevice. The fields ipmode, subnetmask, gateway, mac and wificonnectmode are
 * parsed but have no getter.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

/**
 * 搜索控制器的回应。networkdevice 取自回应的函数对象，targetpid 取自协议。
 */
public class SearchControllerOutput implements Y2OutputType {

	@SerializedName("apipaddress")
	private String apipaddress;

	@SerializedName("barcode")
	private String barcode;

	@SerializedName("pid")
	private String pid;

	@SerializedName("ipmode")
	private String ipmode;

	@SerializedName("ip")
	private String ip;

	@SerializedName("subnetmask")
	private String subnetmask;

	@SerializedName("gateway")
	private String gateway;

	@SerializedName("mac")
	private String mac;

	@SerializedName("wificonnectmode")
	private String wificonnectmode;

	@SerializedName("controllertype")
	private String controllertype;

	@SerializedName("width")
	private String width;

	@SerializedName("height")
	private String height;

	@SerializedName("controllername")
	private String controllername;

	@SerializedName("screenrotation")
	private String screenrotation;

	@SerializedName("storagemedia")
	private String storagemedia;

	@SerializedName("firmwareversion")
	private String firmwareversion;

	@SerializedName("screenonoffstatus")
	private String screenonoffstatus;

	@SerializedName("brightness")
	private String brightness;

	@SerializedName("volume")
	private String volume;

	/**
	 * Has no SerializedName. A caller sets it with setNetworkDevice, for example from
	 * Y2Response.FunctionType.getNetworkDevice().
	 */
	private String networkDevice;

	public String getApIPAddress() {
		return apipaddress;
	}

	public String getBarcode() {
		return barcode;
	}

	public String getPid() {
		return pid;
	}

	public String getIp() {
		return ip;
	}

	public String getControllerType() {
		return controllertype;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getControllerName() {
		return controllername;
	}

	public String getScreenRotation() {
		return screenrotation;
	}

	public String getStorageMedia() {
		return storagemedia;
	}

	public String getFirmwareVersion() {
		return firmwareversion;
	}

	public String getScreenOnOffStatus() {
		return screenonoffstatus;
	}

	public String getBrightness() {
		return brightness;
	}

	public String getVolume() {
		return volume;
	}

	/**
	 * Returns the pid read from the output, the same value as getPid(), because this class has no
	 * separate targetpid field.
	 */
	public String getTargetPid() {
		return pid;
	}

	public String getNetworkDevice() {
		return networkDevice;
	}

	public void setNetworkDevice(String networkDevice) {
		this.networkDevice = networkDevice;
	}

	@Override
	public String getFunctionName() {
		return "searchController";
	}

	@Override
	public String toString() {
		// For pid P, name N, ip I, width 64 and height 32, this yields "P N I 64x32".
		return String.format("%s %s %s %sx%s", pid, controllername, ip, width, height);
	}
}
