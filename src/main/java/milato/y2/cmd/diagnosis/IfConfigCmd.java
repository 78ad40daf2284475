/*
 * Posts an "ifconfig" diagnosis request with no arguments and wraps the "result" string of the map
 * reply in a "diagnosis" reply, or copies its error code and message when the request failed.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class IfConfigCmd extends Y2DiagnosisCmd<String> {

	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(new DiagnosisInput("ifconfig")));
		if(cmd.isOk()){
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
