/*
 * Builds a "grep" request from a file and any number of patterns, posts it, and returns the
 * "result" string in a "diagnosis" reply, or the error code and message on failure.
 */
package milato.y2.cmd.diagnosis;

import java.util.Map;
import java.util.TreeMap;

import milato.y2.Y2Controller;
import milato.y2.cmd.Y2DiagnosisCmd;
import milato.y2.cmd.Y2ReplyCmd;
import milato.y2.message.diagnosis.DiagnosisInput;

public class GrepCmd extends Y2DiagnosisCmd<String> {
	private String file;
	private String[] patterns;
	
	public GrepCmd(String file,String... patterns) {
		this.file=file;
		// The varargs array is stored as given, so calling with only a file yields an empty array,
		// not null.
		this.patterns=patterns;
	}
	@Override
	public Y2ReplyCmd<String> accept(Y2Controller controller) throws Exception {
		DiagnosisInput input=new DiagnosisInput("grep",new TreeMap<String,Object>());
		input.getArguemnts().put("file",file);
		// The pattern array itself goes into the map, not a joined string.
		input.getArguemnts().put("patterns",patterns);
		Y2ReplyCmd<Map<String, Object>> cmd=handle(controller.post(input));
		if(cmd.isOk()){
			String s=(String)cmd.getValue().get("result");
			return new Y2ReplyCmd<String>("diagnosis",s);
		}
		return new Y2ReplyCmd<>("diagnosis",cmd.getErrorCode(),cmd.getErrorMessage());
	}

}
