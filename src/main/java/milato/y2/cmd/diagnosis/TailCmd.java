/*
 * Requests the last lines of a file through a "tail" diagnosis call with the file and a line
 * count, returning the "result" string, or on failure the error code and message, in a "diagnosis"
 * reply.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class TailCmd extends Y2DiagnosisCmd<String> {
	private String file;
	private int lines;
	
	public TailCmd(String file,int lines) {
		this.file=file;
		this.lines=lines;
	}
	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		DiagnosisInput input=new DiagnosisInput("tail",new TreeMap<String,Object>());
		input.getArguemnts().put("file",file);
		// The count travels as text, so 50 becomes "50"; zero or negative values are not checked
		// here.
		input.getArguemnts().put("lines",""+lines);
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(input));
		if(cmd.isOk()){
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
