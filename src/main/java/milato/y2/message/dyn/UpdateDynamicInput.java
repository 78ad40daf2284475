package milato.y2.message.dyn;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.Y2InputTypeAdapter;

/**
 * Request for the UpdateDynamic function. The areas are sent under the key "dynamics".
 */
public class UpdateDynamicInput extends Y2InputTypeAdapter {
	@SerializedName("immediatelyPlay")
	private String immediatelyPlay;
	@SerializedName("cover")
	private String cover;
	@SerializedName("dynamics")
	private List<AreaType> areas;

	public UpdateDynamicInput() {
		// immediatelyPlay starts as an empty string rather than null, so Gson writes the key
		// unless a caller sets it to null.
		immediatelyPlay = "";
		cover = "0";
		areas = new ArrayList<>();
	}

	/**
	 * @return the immediatelyPlay
	 */
	public String getImmediatelyPlay() {
		return immediatelyPlay;
	}

	/**
	 * @param immediatelyPlay the immediatelyPlay to set
	 */
	public void setImmediatelyPlay(String immediatelyPlay) {
		this.immediatelyPlay = immediatelyPlay;
	}

	/**
	 * @return the cover
	 */
	public String getCover() {
		return cover;
	}

	/**
	 * @param cover the cover to set
	 */
	public void setCover(String cover) {
		this.cover = cover;
	}

	/**
	 * @return the areas
	 */
	public List<AreaType> getAreas() {
		// This returns the live list and there is no setter, so callers add areas through it.
		return areas;
	}

	@Override
	public String getFunctionName() {
		return "UpdateDynamic";
	}

	/**
	 * Numeric properties are kept as strings so they serialize as JSON strings, and the int
	 * getters parse them back.
	 */
	public static class AreaType {
		private String id;

		private String x;
		private String y;
		private String width;
		private String height;
		private String transparency;

		@SerializedName("relativeprogram")
		private String relativeProgram;
		
		@SerializedName("runmode")
		private String runMode;

		@SerializedName("updatefrequency")
		private String updateFrequency;

		@SerializedName("unit")
		private List<DynamicUnit> units;

		public AreaType() {
			// Default area: origin 0,0, width 128 and height 96.
			this(0, 0, 128, 96);
		}

		public AreaType(int x, int y, int width, int height) {
			this.x = "" + x;
			this.y = "" + y;
			this.width = "" + width;
			this.height = "" + height;
			// transparency starts at "100". id has no default.
			this.transparency = "100";

			units = new ArrayList<>();
		}

		/**
		 * @return the id
		 */
		public int getId() {
			// id stays null until setId is called, and before that Integer.parseInt throws
			// NumberFormatException.
			return Integer.parseInt(id);
		}

		/**
		 * @param id
		 *            the id to set, clamped to 0..31
		 */
		public void setId(int id) {
			// Clamps to 0..31: -3 becomes 0, 40 becomes 31 and 7 is kept.
			this.id = "" + Math.min(Math.max(id, 0), 31);
		}

		/**
		 * @return the x
		 */
		public int getX() {
			return Integer.parseInt(x);
		}

		/**
		 * @param x
		 *            the x to set
		 */
		public void setX(int x) {
			this.x = "" + x;
		}

		/**
		 * @return the y
		 */
		public int getY() {
			return Integer.parseInt(y);
		}

		/**
		 * @param y
		 *            the y to set
		 */
		public void setY(int y) {
			this.y = "" + y;
		}

		/**
		 * @return the width
		 */
		public int getWidth() {
			return Integer.parseInt(width);
		}

		/**
		 * @param width
		 *            the width to set
		 */
		public void setWidth(int width) {
			this.width = "" + width;
		}

		/**
		 * @return the height
		 */
		public int getHeight() {
			return Integer.parseInt(height);
		}

		/**
		 * @param height
		 *            the height to set
		 */
		public void setHeight(int height) {
			this.height = "" + height;
		}

		/**
		 * @return the transparency
		 */
		public int getTransparency() {
			return Integer.parseInt(transparency);
		}

		/**
		 * @param transparency
		 *            the transparency to set
		 */
		public void setTransparency(int transparency) {
			this.transparency = "" + transparency;
		}

		/**
		 * @return the relativeProgram
		 */
		public String getRelativeProgram() {
			return relativeProgram;
		}

		/**
		 * @param relativeProgram
		 *            the relativeProgram to set
		 */
		public void setRelativeProgram(String relativeProgram) {
			this.relativeProgram = relativeProgram;
		}

		/**
		 * @return the runMode
		 */
		public String getRunMode() {
			return runMode;
		}

		/**
		 * @param runMode
		 *            the runMode to set
		 */
		public void setRunMode(String runMode) {
			this.runMode = runMode;
		}
		
		/**
		 * @return the updateFrequency
		 */
		public String getUpdateFrequency() {
			return updateFrequency;
		}

		/**
		 * @param updateFrequency
		 *            the updateFrequency to set
		 */
		public void setUpdateFrequency(String updateFrequency) {
			this.updateFrequency = updateFrequency;
		}

		/**
		 * @return the units
		 */
		public List<DynamicUnit> getUnits() {
			// This returns the live list, and units are added through it because there is no
			// setter.
			return units;
		}
	}
}
