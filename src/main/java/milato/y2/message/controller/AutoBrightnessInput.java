/*
 * Input for changeBrightnessSensor: a sensor address and two parallel 16-entry tables, filled in
 * place through getters that return the live arrays.
 */
package milato.y2.message.controller;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

/**
 * 环境光亮度：传感器值与亮度的对照，各16项。
 */
public class AutoBrightnessInput extends Y2InputTypeAdapter {

	@SerializedName("sensoraddress")
	private String sensorAddress;

	/**
	 * Entries start null. Entry i here pairs with entry i of sensorValues.
	 */
	@SerializedName("brightnessvalues")
	private String[] brightnessValues = new String[16];

	@SerializedName("sensorvalues")
	private String[] sensorValues = new String[16];

	public AutoBrightnessInput() {
	}

	public void setSensorAddress(String sensorAddress) {
		this.sensorAddress = sensorAddress;
	}

	public String[] getBrightnessValues() {
		return brightnessValues;
	}

	public String[] getSensorValues() {
		return sensorValues;
	}

	@Override
	public String getFunctionName() {
		return "changeBrightnessSensor";
	}
}
