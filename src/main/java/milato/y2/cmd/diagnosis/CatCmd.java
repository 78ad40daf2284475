/*
 * Asks the controller to run "cat" on one file and returns the string stored under "result" in the
 * reply map; if the reply is not ok, its error code and message are copied into a new "diagnosis"
 * reply instead.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class CatCmd extends Y2DiagnosisCmd<String> {
	private String file;
	
	public CatCmd(String file) {
		this.file=file;
	}
	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		// A TreeMap keeps argument keys in sorted order.
		DiagnosisInput input=new DiagnosisInput("cat",new TreeMap<String,Object>());
		input.getArguemnts().put("file",file);
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(input));
		if(cmd.isOk()){
			// A missing "result" key gives a null value; a non-string value throws
			// ClassCastException.
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
