/*
 * Response for the "findFile" function: a list, empty at construction, of entries that each hold a
 * file name, a modification-time string and a size.
 */
package milato.y2.message.file;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.Y2OutputType;

public class FindFileOutput implements Y2OutputType {

	@SerializedName("items")
	private List<FileInfo> items;

	public FindFileOutput(){
		this.items=new ArrayList<FileInfo>();
	}

	/**
	 * Returns the live list, so results are added to it directly; there is no setter.
	 */
	public List<FileInfo> getItems() {
		return items;
	}

	public static class FileInfo{

		@SerializedName("fileName")
		private String fileName;

		@SerializedName("mtime")
		private String mTime;

		@SerializedName("size")
		private long size;

		public FileInfo(){
		}

		public FileInfo(String fileName,String mTime,long size){
			this.fileName=fileName;
			this.mTime=mTime;
			this.size=size;
		}

		public String getFileName() {
			return fileName;
		}
		
		public void setFileName(String fileName) {
			this.fileName = fileName;
		}
		
		public String getMTime() {
			return mTime;
		}

		public void setMTime(String mTime) {
			this.mTime = mTime;
		}

		public long getSize() {
			return size;
		}

		public void setSize(long size) {
			this.size = size;
		}

		/**
		 * An entry counts as existing only when mTime is neither null nor empty, so an mTime of ""
		 * gives false.
		 */
		public boolean exists(){
			return (mTime==null || "".equals(mTime))==false;
		}

		/**
		 * Prints like "a.txt, size:12"; mTime is left out.
		 */
		public String toString(){
			return String.format("%s, size:%s", fileName,size);
		}
	}

	@Override
	public String getFunctionName() {
		return "findFile";
	}

}
