/*
 * Input for the getVerificationCode function. Its one field is sent under the key username, and
 * under Gson's default settings a null name leaves the key out.
 */
package milato.y2.message.admin;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class GetVerificationCodeInput extends Y2InputTypeAdapter {

	@SerializedName("username")
	private String userName;

	public GetVerificationCodeInput() {
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Override
	public String getFunctionName() {
		return "getVerificationCode";
	}
}
