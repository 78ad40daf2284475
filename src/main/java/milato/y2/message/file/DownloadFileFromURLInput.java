/*
 * Request for the "downloadFileFromURL" function, with Gson key names set per field: three integer
 * settings, a mode string and a list of entries, each holding a source URL, destination path,
 * destination file name and size. Callers fill the list through getItems or setItems. Each entry
 * stores its size as a decimal string but takes and returns it as a long.
 */
package milato.y2.message.file;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.Y2InputTypeAdapter;

public class DownloadFileFromURLInput extends  Y2InputTypeAdapter {

	@SerializedName("failonwaitingtimeout")
	private int failOnWaitingTimeout=10;

	@SerializedName("downloadmode")
	private String downloadMode="queue";

	@SerializedName("downloadtimes")
	private int downloadTimes=3;

	@SerializedName("updatetime")
	private int updateTime=0;

	private List<FileInfo> items=new ArrayList<FileInfo>();

	@Override
	public String getFunctionName() {
		return "downloadFileFromURL";
	}
	
	

	public static class FileInfo{

		@SerializedName("srcurl")
		private String srcURL;
		@SerializedName("dstpath")
		private String dstPath;
		@SerializedName("dstfilename")
		private String dstFileName;
		@SerializedName("size")
		private String size;

		/**
		 * Starting size at "0" lets getSize return 0 instead of throwing.
		 */
		public FileInfo(){
			size="0";
		}

		public FileInfo(String srcURL,String dstPath,String dstFileName,long size){
			this.srcURL=srcURL;
			this.dstPath=dstPath;
			this.dstFileName=dstFileName;
			this.size=""+size;
		}

		public String getSrcURL() {
			return srcURL;
		}
		public void setSrcURL(String srcURL) {
			this.srcURL = srcURL;
		}

		public String getDstPath() {
			return dstPath;
		}
		public void setDstPath(String dstPath) {
			this.dstPath = dstPath;
		}

		public String getDstFileName() {
			return dstFileName;
		}
		public void setDstFileName(String dstFileName) {
			this.dstFileName = dstFileName;
		}

		/**
		 * Parses the stored text, so "2048" comes back as 2048; null or non-numeric text makes
		 * Long.parseLong throw NumberFormatException.
		 */
		public long getSize() {
			return Long.parseLong(size);
		}
		public void setSize(long size) {
			this.size = ""+size;
		}
	}

	public int getFailOnWaitingTimeout() {
		return failOnWaitingTimeout;
	}

	public void setFailOnWaitingTimeout(int failOnWaitingTimeout) {
		this.failOnWaitingTimeout = failOnWaitingTimeout;
	}

	public String getDownloadMode() {
		return downloadMode;
	}

	public void setDownloadMode(String downloadMode) {
		this.downloadMode = downloadMode;
	}

	public int getDownloadTimes() {
		return downloadTimes;
	}

	public void setDownloadTimes(int downloadTimes) {
		this.downloadTimes = downloadTimes;
	}

	public int getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(int updateTime) {
		this.updateTime = updateTime;
	}

	public List<FileInfo> getItems() {
		return items;
	}

	/**
	 * Keeps the caller's list itself rather than a copy of it, so later changes to that list show
	 * up here.
	 */
	public void setItems(List<FileInfo> items) {
		this.items = items;
	}

}
