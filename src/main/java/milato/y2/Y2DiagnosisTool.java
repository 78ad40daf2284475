/*
 * Holds the Y2Screen it was built with and returns it from getScreen.
 */
package milato.y2;

/**
 * 诊断工具。
 */
public class Y2DiagnosisTool {

	private final Y2Screen y2s;

	public Y2DiagnosisTool(Y2Screen y2s) {
		this.y2s = y2s;
	}

	public Y2Screen getScreen() {
		return y2s;
	}
}
