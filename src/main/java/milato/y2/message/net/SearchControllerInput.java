/*
 * Input for searchController. It lists every property key the reply carries, each preset to an
 * empty string.
 */
package milato.y2.message.net;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

/**
 * 搜索控制器：各项为空值，控制器在输出中填入。
 */
public class SearchControllerInput extends Y2InputTypeAdapter {

	/**
	 * Empty strings rather than nulls keep every key in the serialized input, since Gson by
	 * default omits null fields. These 19 keys match the keyed fields of SearchControllerOutput.
	 */
	@SerializedName("apipaddress")
	private String apipaddress = "";

	@SerializedName("barcode")
	private String barcode = "";

	@SerializedName("pid")
	private String pid = "";

	@SerializedName("ipmode")
	private String ipmode = "";

	@SerializedName("ip")
	private String ip = "";

	@SerializedName("subnetmask")
	private String subnetmask = "";

	@SerializedName("gateway")
	private String gateway = "";

	@SerializedName("mac")
	private String mac = "";

	@SerializedName("wificonnectmode")
	private String wificonnectmode = "";

	@SerializedName("controllertype")
	private String controllertype = "";

	@SerializedName("width")
	private String width = "";

	@SerializedName("height")
	private String height = "";

	@SerializedName("controllername")
	private String controllername = "";

	@SerializedName("screenrotation")
	private String screenrotation = "";

	@SerializedName("storagemedia")
	private String storagemedia = "";

	@SerializedName("firmwareversion")
	private String firmwareversion = "";

	@SerializedName("screenonoffstatus")
	private String screenonoffstatus = "";

	@SerializedName("brightness")
	private String brightness = "";

	@SerializedName("volume")
	private String volume = "";

	/**
	 * There are no setters, so the object is always sent exactly as constructed.
	 */
	public SearchControllerInput() {
	}

	@Override
	public String getFunctionName() {
		return "searchController";
	}
}
