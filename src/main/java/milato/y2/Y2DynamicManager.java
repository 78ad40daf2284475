/*
 * Holds the Y2Screen it was built with and returns it from getScreen.
 */
package milato.y2;

/**
 * 动态面板管理。
 */
public class Y2DynamicManager {

	private final Y2Screen y2s;

	public Y2DynamicManager(Y2Screen y2s) {
		this.y2s = y2s;
	}

	public Y2Screen getScreen() {
		return y2s;
	}
}
