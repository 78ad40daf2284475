/*
 * Parameterless request for "wifiDisconnect"; serialize returns null, so no parameter object is
 * produced.
 */
package milato.y2.message.net;

import milato.y2.message.Y2InputTypeAdapter;

public class WifiDisconnectInput extends Y2InputTypeAdapter {

	public WifiDisconnectInput(){
	}

	@Override
	public String getFunctionName() {
		return "wifiDisconnect";
	}

	@Override
	public Object serialize() {
		return null;
	}
}
