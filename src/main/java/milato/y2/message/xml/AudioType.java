/*
 * Background-audio element: a list written inline as audioUnit children, each with index, file and
 * volume attributes.
 */
package milato.y2.message.xml;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;

/**
 * 节目背景音乐。
 */
public class AudioType {

	@ElementList(inline = true, entry = "audioUnit", required = false)
	private List<UnitType> units = new ArrayList<>();

	public AudioType() {
	}

	public List<UnitType> getUnits() {
		return units;
	}

	public static class UnitType {

		@Attribute
		private int index;

		@Attribute
		private String file;

		/**
		 * As an int, volume is never null, so it is always written, as 0 when not given.
		 * required=false only lets reading accept its absence.
		 */
		@Attribute(required = false)
		private int volume;

		public UnitType() {
		}

		public UnitType(int index, String file, int volume) {
			this.index = index;
			this.file = file;
			this.volume = volume;
		}
	}
}
