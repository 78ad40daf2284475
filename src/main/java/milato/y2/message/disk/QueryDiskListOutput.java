/*
 * Reply of queryDiskList: a list of strings under items, which is null when the reply has no such
 * key.
 */
package milato.y2.message.disk;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import milato.y2.message.Y2OutputType;

public class QueryDiskListOutput implements Y2OutputType {

	@SerializedName("items")
	private List<String> items;

	public List<String> getItems() {
		return items;
	}

	@Override
	public String getFunctionName() {
		return "queryDiskList";
	}
}
