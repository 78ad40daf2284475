/*
 * Reply of queryDisk, holding disk, total and free as strings. With values d, 10 and 4, toString
 * gives "d total:10, free:4".
 */
package milato.y2.message.disk;

import com.google.gson.annotations.SerializedName;

import milato.y2.message.Y2OutputType;

public class QueryDiskOutput implements Y2OutputType {

	@SerializedName("disk")
	private String disk;

	@SerializedName("total")
	private String total;

	@SerializedName("free")
	private String free;

	@Override
	public String getFunctionName() {
		return "queryDisk";
	}

	@Override
	public String toString() {
		return String.format("%s total:%s, free:%s", disk, total, free);
	}
}
