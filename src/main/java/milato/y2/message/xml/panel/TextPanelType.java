/*
 * Models a text panel as a required stuntType and unitType, plus an inline, mixed list of textUnit
 * and imageUnit entries. On read, the element name selects TextUnitType or ImageUnitType.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.unit.AbstractTextUnitType;
import milato.y2.message.xml.unit.ImageUnitType;
import milato.y2.message.xml.unit.TextUnitType;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

public class TextPanelType extends PanelType{

	@ElementListUnion({
		@ElementList(type = TextUnitType.class, inline = true, entry = "textUnit", required=false),
		@ElementList(type = ImageUnitType.class, inline = true, entry = "imageUnit", required=false)
	})
	private List<AbstractTextUnitType> units = new ArrayList<>();
	
	@Attribute
	private int stuntType = 0;
	
	@Attribute
	private String unitType;
	
	/**
	 * Sets unitType to "text". Because unitType is a required attribute, a read replaces that
	 * value, and the read fails if the XML lacks it.
	 */
	public TextPanelType() {
		this("text");
	}
	/**
	 * Lets callers pick unitType up front; stuntType still starts at 0 and the unit list starts
	 * empty.
	 */
	public TextPanelType(String unitType) {
		this.unitType = unitType;
	}
	
	public int getStuntType() {
		return stuntType;
	}
	public void setStuntType(int stuntType) {
		this.stuntType = stuntType;
	}

	public String getUnitType() {
		return unitType;
	}
	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	/**
	 * Returns the live list, so callers add units to it directly.
	 */
	public List<AbstractTextUnitType> getUnits() {
		return units;
	}
	
}
