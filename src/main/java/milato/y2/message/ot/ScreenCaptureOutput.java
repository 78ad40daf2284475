/*
 * Response for "screenCapture", holding a file path string and two integer wait times under the
 * keys "filepath", "minwaittime" and "maxwaittime".
 */
package milato.y2.message.ot;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class ScreenCaptureOutput implements Y2OutputType {
	@SerializedName("filepath")
	private String filePath;
	@SerializedName("minwaittime")
	private int minWaitTime;
	@SerializedName("maxwaittime")
	private int maxWaitTime;

	public ScreenCaptureOutput() {
	}

	/**
	 * Sets only the wait times; the file path stays null.
	 */
	public ScreenCaptureOutput(int minWaitTime, int maxWaitTime) {
		this.minWaitTime = minWaitTime;
		this.maxWaitTime = maxWaitTime;
	}

	public String getFilePath() {
		return this.filePath;
	}

	/**
	 * Sets the field that getFilePath returns.
	 */
	public void setFilPpath(String filePath) {
		this.filePath = filePath;
	}

	public int getMinWaitTime() {
		return this.minWaitTime;
	}

	public void setMinWaitTime(int minWaitTime) {
		this.minWaitTime = minWaitTime;
	}

	public int getMaxWaitTime() {
		return this.maxWaitTime;
	}

	public void setMaxWaitTime(int maxWaitTime) {
		this.maxWaitTime = maxWaitTime;
	}

	/**
	 * Shows only the wait times, e.g. "waitTime(2,10)"; the file path is left out.
	 */
	public String toString() {
		return String.format("waitTime(%s,%s)", new Object[] { Integer.valueOf(this.minWaitTime),
				Integer.valueOf(this.maxWaitTime) });
	}

	@Override
	public String getFunctionName() {
		return "screenCapture";
	}
}
