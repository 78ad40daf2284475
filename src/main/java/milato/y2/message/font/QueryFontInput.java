/*
 * Parameterless request for "queryFont"; serialize returns null, so no parameter object is
 * produced.
 */
package milato.y2.message.font;

import milato.y2.message.Y2InputTypeAdapter;

public class QueryFontInput extends Y2InputTypeAdapter {

	@Override
	public String getFunctionName() {
		return "queryFont";
	}

	@Override
	public Object serialize() {
		return null;
	}
}
