/*
 * Input for changeBrightnessHalfHour, holding one string per half hour of the day, set in place
 * through getItems().
 */
package milato.y2.message.controller;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

import milato.y2.message.Y2InputTypeAdapter;

/**
 * 半小时亮度表：48项，第 hour*2 项为前半小时，hour*2+1 项为后半小时。
 * 未设置的项为空串：该时间点不改变亮度。
 */
public class CustomBrightnessInput extends Y2InputTypeAdapter {

	@SerializedName("items")
	private String[] items;

	public CustomBrightnessInput() {
		// 24 hours times 2 gives 48 slots. For 13:30 the index is 13*2+1 = 27.
		this.items = new String[48];
		Arrays.fill(this.items, "");
	}

	public String[] getItems() {
		return items;
	}

	@Override
	public String getFunctionName() {
		return "changeBrightnessHalfHour";
	}
}
