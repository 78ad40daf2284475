/*
 * Lists a path through an "ls" diagnosis request and returns the "result" string from the map
 * reply as a "diagnosis" reply, or the error code and message when the reply is not ok.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class LsCmd extends Y2DiagnosisCmd<String> {
	private String path;
	
	public LsCmd(String path) {
		this.path=path;
	}
	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		DiagnosisInput input=new DiagnosisInput("ls",new TreeMap<String,Object>());
		input.getArguemnts().put("path",path);
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(input));
		if(cmd.isOk()){
			// A missing "result" key yields a null value rather than an error.
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
