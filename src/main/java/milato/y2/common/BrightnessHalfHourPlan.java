package milato.y2.common;

import milato.y2.message.controller.CustomBrightnessInput;

/**
 * 半小时定时亮度规划，24个小时，每半个小时为一个时间点可以设定一次亮度，可设置1-255.
 *
 */
public class BrightnessHalfHourPlan {
	private CustomBrightnessInput input;
	
	public BrightnessHalfHourPlan() {
		input = new CustomBrightnessInput();
	}
	
	public CustomBrightnessInput getInput() {
		return input;
	}
	
	/**
	 * 某个时间段的亮度触发设置
	 * @param hour 	时间点小时
	 * @param first 	是否是前半个小时（true：前半小时，false：后半小时）
	 * @param brightness 亮度设置值： 1-255
	 */
	public void setBrightness(int hour, boolean first, int brightness) {
		// Each hour owns two consecutive slots, so hour 3 maps to slot 6 for the first half and
		// slot 7 for the second. The hour is not range-checked here.
		int hourIndex = hour*2;
		int index = first?hourIndex:hourIndex+1;
		// The value is clamped to 1-255 and stored as decimal text. For example, 0 becomes "1" and
		// 300 becomes "255".
		input.getItems()[index] = ""+Math.min(Math.max(brightness, 1), 255);
	
	}	
	
	
	/**
	 * 对一段小时范围内的前后半小时统一设置亮度
	 * @param indexStart 起始小时（包含）
	 * @param indexEnd 结束小时（不包含）
	 * @param brightness 亮度设置值： 1-255
	 */
	public void setBrightness(int indexStart, int indexEnd, int brightness) {
		int brValue = Math.min(Math.max(brightness, 1), 255);
		for (;indexStart<indexEnd;indexStart++) {
			int hourIndex = indexStart*2;
			input.getItems()[hourIndex] = ""+brValue;
			input.getItems()[hourIndex+1] = ""+brValue;

		}
	}

}
