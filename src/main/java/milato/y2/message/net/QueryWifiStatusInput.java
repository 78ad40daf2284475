/*
 * Parameterless request for "queryWifiStatus"; serialize returns null, so no parameter object is
 * produced.
 */
package milato.y2.message.net;

import milato.y2.message.Y2InputTypeAdapter;

public class QueryWifiStatusInput extends Y2InputTypeAdapter {

	public QueryWifiStatusInput(){
	}

	@Override
	public String getFunctionName() {
		return "queryWifiStatus";
	}

	@Override
	public Object serialize() {
		return null;
	}

}
