/*
 * Parameterless request for "restartNetwork"; serialize returns null, so no parameter object is
 * produced.
 */
package milato.y2.message.net;

import milato.y2.message.Y2InputTypeAdapter;

public class RestartNetworkInput extends Y2InputTypeAdapter {

	public RestartNetworkInput(){
	}

	@Override
	public String getFunctionName() {
		return "restartNetwork";
	}

	@Override
	public Object serialize() {
		return null;
	}
}
