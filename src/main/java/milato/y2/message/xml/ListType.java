/*
 * Root playlist element. It holds the device type and screen size as attributes, and the program
 * entries written inline as program children in list order.
 */
package milato.y2.message.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * 播放列表(lists/&lt;md5&gt;.xml)：屏幕参数与按次序播放的节目。
 */
@Root(name = "playlist")
public class ListType {

	@Attribute
	private String deviceType;

	@Attribute
	private int screenWidth;

	/**
	 * screenWidth and screenHeight are ints, so they are written as 0 if never set.
	 */
	@Attribute
	private int screenHeight;

	/**
	 * Filled through getPrograms(), which returns this live list.
	 */
	@ElementList(inline = true, entry = "program", required = false)
	private List<ListProgramType> programs = new ArrayList<>();

	public ListType() {
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	public void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	public List<ListProgramType> getPrograms() {
		return programs;
	}
}
