/*
 * Reply of reboot giving maxwaittime. The field stays 0 when the reply lacks that key.
 */
package milato.y2.message.controller;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class RebootOutput implements Y2OutputType {

	@SerializedName("maxwaittime")
	private int maxWaitTime;

	public int getMaxWaitTime() {
		return maxWaitTime;
	}

	@Override
	public String getFunctionName() {
		return "reboot";
	}
}
