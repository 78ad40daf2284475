/*
 * Reply of checkPlayer with one status string, readable only through toString, which prints
 * status:value.
 */
package milato.y2.message.prog;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class CheckPlayerOutput implements Y2OutputType {

	@SerializedName("status")
	private String status;

	@Override
	public String getFunctionName() {
		return "checkPlayer";
	}

	@Override
	public String toString() {
		return "status:" + status;
	}
}
