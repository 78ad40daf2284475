/*
 * Sends a "kill" diagnosis request for one or more process ids and returns the "result" string in
 * a "diagnosis" reply, or the error code and message on failure.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class KillCmd extends Y2DiagnosisCmd<String> {
	private String[] pids;
	
	/**
	 * With no ids given, the array is empty and is still sent.
	 */
	public KillCmd(String... pids) {
		this.pids=pids;
	}
	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		DiagnosisInput input=new DiagnosisInput("kill",new TreeMap<String,Object>());
		input.getArguemnts().put("pid",pids);
		// Every request carries force "yes"; this class offers no way to omit it.
		input.getArguemnts().put("force","yes");
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(input));
		if(cmd.isOk()){
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
