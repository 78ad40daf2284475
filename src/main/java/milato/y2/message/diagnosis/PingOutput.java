package milato.y2.message.diagnosis;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

/**
 * Response of the diagnosis function. Gson fills the fields from the keys named in the
 * annotations.
 */
public class PingOutput implements Y2OutputType {
	@SerializedName("command")
	private String command;
	
	@SerializedName("resultFile")
	private String resultFile;
	
	/**
	 * If a key is absent, its wait time stays at 0.
	 */
	@SerializedName("minWaitTime")
	private int minWaitTime;

	@SerializedName("maxWaitTime")
	private int maxWaitTime;
	
	

	/**
	 * @return the command
	 */
	public String getCommand() {
		return command;
	}

	/**
	 * @param command the command to set
	 */
	public void setCommand(String command) {
		this.command = command;
	}

	/**
	 * @return the resultFile
	 */
	public String getResultFile() {
		return resultFile;
	}

	/**
	 * @param resultFile the resultFile to set
	 */
	public void setResultFile(String resultFile) {
		this.resultFile = resultFile;
	}

	/**
	 * @return the minWaitTime
	 */
	public int getMinWaitTime() {
		return minWaitTime;
	}

	/**
	 * @param minWaitTime the minWaitTime to set
	 */
	public void setMinWaitTime(int minWaitTime) {
		this.minWaitTime = minWaitTime;
	}

	/**
	 * @return the maxWaitTime
	 */
	public int getMaxWaitTime() {
		return maxWaitTime;
	}

	/**
	 * @param maxWaitTime the maxWaitTime to set
	 */
	public void setMaxWaitTime(int maxWaitTime) {
		this.maxWaitTime = maxWaitTime;
	}
	

	/**
	 * Leaves out command and prints only resultFile and the two wait times, e.g. "out.txt
	 * waitTime(1,5)".
	 */
	@Override
	public String toString() {
		return String.format("%s waitTime(%s,%s)", resultFile ,minWaitTime ,maxWaitTime);
	}

	@Override
	public String getFunctionName() {
		return "diagnosis";
	}

}
