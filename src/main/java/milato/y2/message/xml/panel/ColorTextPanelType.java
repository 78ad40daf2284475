/*
 * Models a color-text panel whose units form one mixed, inline list of mask and hollow units. On
 * read, the element name maskUnit or hollowUnit picks the unit class, and on write each unit's
 * class picks its element name.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.unit.AbstractColorTextUnitType;
import milato.y2.message.xml.unit.HollowUnitType;
import milato.y2.message.xml.unit.MaskUnitType;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.ElementListUnion;

public class ColorTextPanelType extends PanelType{
	@ElementListUnion({
		@ElementList(type = MaskUnitType.class, inline = true, entry = "maskUnit", required=false),
		@ElementList(type = HollowUnitType.class, inline = true, entry = "hollowUnit", required=false)
	})
	private List<AbstractColorTextUnitType> units= new ArrayList<>();
	
	public ColorTextPanelType() {
		
	}
	

	/**
	 * Returns the live list, so adding units here changes what is written.
	 */
	public List<AbstractColorTextUnitType> getUnits() {
		return units;
	}

}
