/*
 * Sends a "ping" request for one host and, unlike the commands that read a map, hands the raw post
 * result and a Gson type to replyObject, so the reply's value is typed as PingOutput.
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

public class PingCmd extends Y2ReqCmd<PingOutput> {
	private String host;
	
	public PingCmd(String host) {
		this.host=host;
	}
	@Override
	public Y2ReplyCmd<PingOutput> accept(
			Y2Controller controller) throws Y2Exception {
		// The anonymous TypeToken subclass keeps the generic type Y2Response<PingOutput> at run
		// time, which erasure would otherwise lose.
		Type type=new TypeToken<Y2Response<PingOutput>>() {}.getType();
		DiagnosisInput input=new DiagnosisInput("ping",new TreeMap<String,Object>());
		input.getArguemnts().put("host",host);
		return controller.replyObject(controller.post(input), type);
	}

}
