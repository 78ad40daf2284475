/*
 * Serializable panel that adds a list of database units to the common panel geometry; each unit is
 * written as an inline dbUnit element directly inside the panel element.
 */
package milato.y2.message.xml.panel;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.xml.unit.DbUnitType;

import org.simpleframework.xml.ElementList;

/**
 * 数据库面板。
 */
public class DatabasePanelType extends PanelType {

	@ElementList(inline = true, entry = "dbUnit", required = false)
	private List<DbUnitType> units = new ArrayList<>();

	public DatabasePanelType() {
	}

	/**
	 * Returns the panel's own list, so units added to it are written out with the panel.
	 */
	public List<DbUnitType> getUnits() {
		return units;
	}
}
