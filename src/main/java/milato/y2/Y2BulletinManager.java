/*
 * Stops or deletes the quick bulletin: both calls post a bare FunctionInput naming the function
 * through the screen's controller and report whether the reply was OK.
 */
package milato.y2;

import milato.y2.message.common.FunctionInput;

/**
 * 快速布告：停止(stopBulletin)与删除(deleteBulletin)。
 */
public class Y2BulletinManager {

	private final Y2Screen y2s;

	public Y2BulletinManager(Y2Screen y2s) {
		this.y2s = y2s;
	}

	public boolean stop() throws Y2Exception {
		return call("stopBulletin");
	}

	public boolean delete() throws Y2Exception {
		return call("deleteBulletin");
	}

	private boolean call(String function) throws Y2Exception {
		Y2Controller controller = this.y2s.getController();
		String json = controller.post(new FunctionInput(function));
		// A blank reply counts as failure without being parsed.
		return !json.trim().isEmpty() && controller.replySimple(json).isOk();
	}
}
