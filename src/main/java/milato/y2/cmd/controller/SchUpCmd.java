/*
 * Collects screen on and off entries in the order they are added and sends them as the items
 * argument of schUp. Nothing removes entries, so every entry added before accept is sent.
 */
package milato.y2.cmd.controller;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * 定时开关屏。函数 schUp，输入 items 为按加入次序的 {action, hour, minute, second}。
 */
public class SchUpCmd extends Y2ReqCmd<Object> {

	private final List<Map<String, String>> items;

	public SchUpCmd() {
		this.items = new ArrayList<>();
	}

	public void addTurnOn(int hour, int minute, int second) {
		add("on", hour, minute, second);
	}

	public void addTurnOff(int hour, int minute, int second) {
		add("off", hour, minute, second);
	}

	/**
	 * A LinkedHashMap keeps the keys in the order action, hour, minute, second, and numbers become
	 * decimal text; for example, addTurnOn(7, 30, 0) gives {action=on, hour=7, minute=30,
	 * second=0}.
	 */
	private void add(String action, int hour, int minute, int second) {
		Map<String, String> item = new LinkedHashMap<>();
		item.put("action", action);
		item.put("hour", "" + hour);
		item.put("minute", "" + minute);
		item.put("second", "" + second);
		this.items.add(item);
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		// The FunctionInput is rebuilt on each accept, so entries added after one send also appear
		// in the next send.
		return sendSimple(controller, new FunctionInput("schUp").put("items", this.items));
	}
}
