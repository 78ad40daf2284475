/*
 * Reply of installFont giving maxwaittime, which stays 0 if the reply omits it.
 */
package milato.y2.message.font;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class InstallFontOutput implements Y2OutputType {

	@SerializedName("maxwaittime")
	private int maxWaitTime;

	public int getMaxWaitTime() {
		return maxWaitTime;
	}

	@Override
	public String getFunctionName() {
		return "installFont";
	}
}
