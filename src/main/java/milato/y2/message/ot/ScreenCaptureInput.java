/*
 * Request for "screenCapture" with five string settings: file suffix, frame count, delay time, and
 * picture width and height.
 */
package milato.y2.message.ot;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class ScreenCaptureInput extends Y2InputTypeAdapter {
	/**
	 * Every value, the numeric ones included, is held and sent as a string. The defaults are
	 * "jpg", "1", "200", "500" and "500", and each applies unless its setter replaces it. The
	 * setters store whatever string they are given without checking it.
	 */
	@SerializedName("suffix")
	private String suffix = "jpg";
	@SerializedName("framecount")
	private String frameCount = "1";
	@SerializedName("delaytime")
	private String delayTime = "200";
	@SerializedName("picwidth")
	private String picWidth = "500";
	@SerializedName("picheight")
	private String picHeight = "500";

	public String getSuffix() {
		return this.suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}

	public String getFrameCount() {
		return this.frameCount;
	}

	public void setFrameCount(String frameCount) {
		this.frameCount = frameCount;
	}

	public String getDelayTime() {
		return this.delayTime;
	}

	public void setDelayTime(String delayTime) {
		this.delayTime = delayTime;
	}

	public String getPicWidth() {
		return this.picWidth;
	}

	public void setPicWidth(String picWidth) {
		this.picWidth = picWidth;
	}

	public String getPicHeight() {
		return this.picHeight;
	}

	public void setPicHeight(String picHeight) {
		this.picHeight = picHeight;
	}

	@Override
	public String getFunctionName() {
		return "screenCapture";
	}

}
