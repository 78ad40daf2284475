/*
 * One dynamic-unit update, sent as id, order and content strings. Only order can be read back; the
 * other two have setters only.
 */
package milato.y2.message.dyn;

import com.google.gson.annotations.SerializedName;

/**
 * 动态区单元内容的更新。
 */
public class DynamicUnitContent {

	@SerializedName("id")
	private String id;

	@SerializedName("order")
	private String order;

	@SerializedName("content")
	private String content;

	public DynamicUnitContent() {
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
