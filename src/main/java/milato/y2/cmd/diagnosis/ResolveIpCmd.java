/*
 * Sends a "resolveip" diagnosis request for one host and returns the string under "result" in a
 * "diagnosis" reply, or the error code and message copied from the handled reply when it is not
 * ok.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class ResolveIpCmd extends Y2DiagnosisCmd<String> {
	private String host;
	
	public ResolveIpCmd(String host) {
		this.host=host;
	}
	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		DiagnosisInput input=new DiagnosisInput("resolveip",new TreeMap<String,Object>());
		// The host is sent as given; null is put into the map without a check.
		input.getArguemnts().put("host",host);
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(input));
		if(cmd.isOk()){
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
