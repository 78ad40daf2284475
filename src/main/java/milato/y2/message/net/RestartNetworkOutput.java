/*
 * Reply of restartNetwork. It maps no output fields.
 */
package milato.y2.message.net;

import milato.y2.message.Y2OutputType;

public class RestartNetworkOutput implements Y2OutputType {

	@Override
	public String getFunctionName() {
		return "restartNetwork";
	}
}
