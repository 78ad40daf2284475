/*
 * Request for "setLedFlag" with one string under the "ledflag" key.
 */
package milato.y2.message.ot;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2InputTypeAdapter;

public class  SetLedFlagInput extends Y2InputTypeAdapter {

	@SerializedName("ledflag")
	private String ledFlag;

	/**
	 * Defaults to "on" when built without an argument; the other constructor stores any string as
	 * given.
	 */
	public SetLedFlagInput(){
		ledFlag="on";
	}

	public SetLedFlagInput(String ledFlag){
		this.ledFlag=ledFlag;
	}

	public String getLedFlag() {
		return ledFlag;
	}

	public void setLedFlag(String ledFlag) {
		this.ledFlag = ledFlag;
	}

	@Override
	public String getFunctionName() {
		return "setLedFlag";
	}

}
