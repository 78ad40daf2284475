/*
 * Requests a screen capture at the given picture size through a ScreenCaptureInput and decodes the
 * reply as a ScreenCaptureOutput response.
 */
package milato.y2.cmd.ot;

import com.google.gson.reflect.TypeToken;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.ot.ScreenCaptureInput;
import milato.y2.message.ot.ScreenCaptureOutput;

/**
 * 截屏。函数 screenCapture。
 */
public class CaptureCmd extends Y2ReqCmd<ScreenCaptureOutput> {

	private final ScreenCaptureInput input;

	public CaptureCmd(int width, int height) {
		this.input = new ScreenCaptureInput();
		// Width and height are stored as decimal text; for example, 640 by 480 sets "640" and
		// "480".
		this.input.setPicWidth("" + width);
		this.input.setPicHeight("" + height);
	}

	@Override
	public Y2ReplyCmd<ScreenCaptureOutput> accept(Y2Controller controller) throws Y2Exception {
		return send(controller, this.input, new TypeToken<Y2Response<ScreenCaptureOutput>>() {
		}.getType());
	}
}
