/*
 * Sends syncTime with a time string formatted as yyyy-MM-dd HH:mm:ss in the JVM's default time
 * zone.
 */
package milato.y2.cmd.controller;

import java.text.SimpleDateFormat;
import java.util.Date;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 校时。函数 syncTime，输入 {"time":"yyyy-MM-dd HH:mm:ss"}(本地时间)。
 */
public class SyncTimeCmd extends Y2ReqCmd<Object> {

	private final Date date;

	public SyncTimeCmd() {
		this(null);
	}

	public SyncTimeCmd(Date date) {
		this.date = date;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		// A null date, as left by the no-argument constructor, means the clock is read at each
		// accept rather than at construction; a command built at 10:00 and sent at 10:05 sends
		// about 10:05.
		Date time = this.date == null ? new Date() : this.date;
		String text = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(time);
		return sendSimple(controller, new FunctionInput("syncTime").put("time", text));
	}
}
