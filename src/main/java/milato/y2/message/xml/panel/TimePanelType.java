/*
 * Date and time panel: an optional background colour attribute plus any number of inline timeUnit
 * elements, each a DateTimeUnitType.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.unit.DateTimeUnitType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * 日期时间面板。
 */
public class TimePanelType extends PanelType {

	@Attribute(required = false)
	private String bgColor;

	@ElementList(inline = true, entry = "timeUnit", required = false)
	private List<DateTimeUnitType> units = new ArrayList<>();

	public TimePanelType() {
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * Returns the panel's own list, so units added to it are serialized with the panel.
	 */
	public List<DateTimeUnitType> getUnits() {
		return units;
	}
}
