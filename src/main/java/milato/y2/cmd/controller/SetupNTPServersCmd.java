/*
 * Holds an NTP enable flag that is fixed at construction, plus a zone and a server list that can
 * be set afterwards. The setupNTPServers input is built from their current values when accept
 * runs.
 */
package milato.y2.cmd.controller;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.common.FunctionInput;

/**
 * NTP校时。函数 setupNTPServers，输入 {enable, zone, servers}。
 */
public class SetupNTPServersCmd extends Y2ReqCmd<Object> {

	private final boolean enable;

	private String zone;

	private String[] servers;

	public SetupNTPServersCmd(boolean enable) {
		this.enable = enable;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public void setServers(String[] servers) {
		this.servers = servers;
	}

	@Override
	public Y2ReplyCmd<Object> accept(Y2Controller controller) throws Y2Exception {
		// The flag is sent as the text on or off. Zone and servers are read only here, so any
		// setter calls must happen before accept.
		FunctionInput input = new FunctionInput("setupNTPServers")
				.put("enable", this.enable ? "on" : "off")
				.put("zone", this.zone)
				.put("servers", this.servers);
		return sendSimple(controller, input);
	}
}
