/*
 * Input for userLogin, sending the user name, verification code and password digest under their
 * lower-case keys.
 */
package milato.y2.message.admin;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class UserLoginInput extends Y2InputTypeAdapter {

	@SerializedName("username")
	private String userName;

	@SerializedName("verificationcode")
	private String verificationCode;

	/**
	 * sha1(verificationCode + sha1(password))
	 */
	@SerializedName("password")
	private String password;

	public UserLoginInput() {
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}

	/**
	 * Stored exactly as given with no hashing here, so the caller passes the already computed
	 * digest described on the field.
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String getFunctionName() {
		return "userLogin";
	}
}
