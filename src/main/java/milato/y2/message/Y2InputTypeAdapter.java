/*
 * Inputs whose own fields form the sent input, because serialize returns this.
 */
package milato.y2.message;

public abstract class Y2InputTypeAdapter implements Y2InputType {

	@Override
	public abstract String getFunctionName();

	@Override
	public Object serialize() {
		return this;
	}
}
