/*
 * Parameterless request for "getSsidList"; serialize returns null, so no parameter object is
 * produced.
 */
package milato.y2.message.net;

import milato.y2.message.Y2InputTypeAdapter;

public class GetSsidListInput extends Y2InputTypeAdapter {

	public GetSsidListInput(){
	}

	@Override
	public String getFunctionName() {
		return "getSsidList";
	}

	@Override
	public Object serialize() {
		return null;
	}
}
