/*
 * Calendar panel with an optional background color and calendarUnit children, written inline from
 * the live list that getUnits() returns.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.unit.CalendarUnitType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * 万年历面板。
 */
public class CalendarPanelType extends PanelType {

	@Attribute(required = false)
	private String bgColor;

	/**
	 * An empty list writes no calendarUnit elements.
	 */
	@ElementList(inline = true, entry = "calendarUnit", required = false)
	private List<CalendarUnitType> units = new ArrayList<>();

	public CalendarPanelType() {
	}

	public void setBgColor(String bgColor) {
		this.bgColor = bgColor;
	}

	public List<CalendarUnitType> getUnits() {
		return units;
	}
}
