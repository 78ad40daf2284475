/*
 * Request for "lockScreen" with one string under the "screenlockedstatus" key.
 */
package milato.y2.message.ot;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class LockScreenInput extends Y2InputTypeAdapter {

	@SerializedName("screenlockedstatus")
	private String screenLockedStatus;

	/**
	 * The no-argument constructor sets "on"; the other constructor stores any string as given,
	 * null included, without checking it.
	 */
	public LockScreenInput(){
		screenLockedStatus="on";
	}

	public LockScreenInput(String screenLockedStatus){
		this.screenLockedStatus=screenLockedStatus;
	}

	public String getScreenLockedStatus() {
		return screenLockedStatus;
	}

	public void setScreenLockedStatus(String screenLockedStatus) {
		this.screenLockedStatus = screenLockedStatus;
	}

	@Override
	public String getFunctionName() {
		return "lockScreen";
	}

}
