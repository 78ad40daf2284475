/*
 * Request message whose function name is "queryDiskList"; serialize returns null, so it sends no
 * payload.
 */
package milato.y2.message.disk;

import milato.y2.message.Y2InputTypeAdapter;

public class QueryDiskListInput extends Y2InputTypeAdapter {

	@Override
	public String getFunctionName() {
		return "queryDiskList";
	}

	@Override
	public Object serialize() {
		return null;
	}	
}
