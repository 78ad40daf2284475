package milato.y2.common;

import milato.y2.message.controller.AutoBrightnessInput;

/**
 * 环境亮度触发规划
 */

public class BrightnessSensorPlan {
	private AutoBrightnessInput input;

	/**
	 * 
	 * @param sensorAddress 物理传感器界面地址
	 */
	public BrightnessSensorPlan(String sensorAddress) {
		input = new AutoBrightnessInput();
		input.setSensorAddress(sensorAddress);
	}
	
	/**
	 * Get the input for updating auto-brightness view.
	 * @return
	 */
	public AutoBrightnessInput getInput() {
		return input;
	}
	
	/**
	 * 环境亮度触发设置
	 * @param index 触发点序号
	 * @param sensorValue 环境感应值，用户自己测定，0-65535。
	 * @param brightness 对应使用的亮度值：1-255
	 */
	public void setBrightness(int index, int sensorValue, int brightness) {
		// Both values are clamped before being stored as text: brightness to 1-255 and the sensor
		// reading to 0-65535. The index must fall within both arrays of the input.
		input.getBrightnessValues()[index] = ""+Math.min(Math.max(brightness, 1), 255);
		input.getSensorValues()[index] = ""+Math.min(Math.max(sensorValue, 0), 65535);
	}

}
