/*
 * Reply of checkFonts: a list of font entries, each holding a name and an exist flag kept as a
 * string.
 */
package milato.y2.message.font;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import milato.y2.message.Y2OutputType;

public class QueryFontExistOutput implements Y2OutputType {

	@SerializedName("items")
	private List<FontType> items;

	public List<FontType> getItems() {
		return items;
	}

	@Override
	public String getFunctionName() {
		return "checkFonts";
	}

	public static class FontType {

		@SerializedName("fontname")
		private String fontName;

		@SerializedName("exist")
		private String exist;

		@Override
		public String toString() {
			// A font named A with exist set to 1 prints as A:1.
			return fontName + ":" + exist;
		}
	}
}
