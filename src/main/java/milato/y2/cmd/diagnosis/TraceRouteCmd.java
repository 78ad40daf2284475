/*
 * Sends a "traceroute" request for one host and lets replyObject read the posted result as
 * Y2Response<PingOutput>, so the reply reuses the ping output type instead of a plain string.
 */
package milato.y2.cmd.diagnosis;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.Y2Exception;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.cmd.Y2ReqCmd;
import milato.y2.message.Y2Response;
import milato.y2.message.diagnosis.DiagnosisInput;
import milato.y2.message.diagnosis.PingOutput;

public class TraceRouteCmd extends Y2ReqCmd<PingOutput> {
	private String host;
	
	public TraceRouteCmd(String host) {
		this.host=host;
	}
	@Override
	public Y2ReplyCmd<PingOutput> accept(
			Y2Controller controller) throws Y2Exception {
		// The TypeToken subclass keeps the full generic type at run time for Gson.
		Type type=new TypeToken<Y2Response<PingOutput>>() {}.getType();
		DiagnosisInput input=new DiagnosisInput("traceroute",new TreeMap<String,Object>());
		input.getArguemnts().put("host",host);
		// Only Y2Exception is declared, unlike the map-based commands, which declare Exception.
		return controller.replyObject(controller.post(input), type);
	}

}
