/*
 * Response for "queryFont": two lists, keyed "systemfont" and "customfont", each holding font
 * entries. A font entry holds a list of name records (a family plus a language tag) and a list of
 * style records (a style plus a language tag). Every list is created empty by the constructors and
 * is exposed only through getters, so callers fill the lists in place.
 */
package milato.y2.message.font;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import milato.y2.message.Y2OutputType;

public class QueryFontOutput implements Y2OutputType {

	@SerializedName("systemfont")
	private List<FontType> systemFonts;

	@SerializedName("customfont")
	private List<FontType> customFonts;

	public QueryFontOutput(){
		systemFonts=new ArrayList<QueryFontOutput.FontType>();
		customFonts=new ArrayList<QueryFontOutput.FontType>();
	}

	public List<FontType> getSystemFonts() {
		return systemFonts;
	}

	public List<FontType> getCustomFonts() {
		return customFonts;
	}

	@Override
	public String getFunctionName() {
		return "queryFont";
	}


	public static class FontNameType{

		@SerializedName("family")
		private String family;

		@SerializedName("familylang")
		private String familyLang;

		public FontNameType(){
			// The no-argument constructor fills in a fixed family string with the "zh-cn" tag
			// rather than leaving the fields null.
			this("宋体","zh-cn");
		}

		public FontNameType(String family,String familyLang){
			this.family=family;
			this.familyLang=familyLang;
		}

		public String getFamily() {
			return family;
		}
		public void setFamily(String family) {
			this.family = family;
		}
		public String getFamilyLang() {
			return familyLang;
		}
		public void setFamilyLang(String familyLang) {
			this.familyLang = familyLang;
		}

		/**
		 * Renders the family followed by its tag in parentheses, e.g. "Arial(en)".
		 */
		public String toString(){
			return family+"("+familyLang+")";
		}
	}
	
	public static class FontStyleType{

		@SerializedName("style")
		private String style;

		@SerializedName("stylelang")
		private String styleLang;
		
		public FontStyleType(){
			// Follows the same pattern as the name record: a fixed default style string tagged
			// "zh-cn".
			this("常规","zh-cn");
		}
		
		public FontStyleType(String style,String styleLang){
			this.style=style;
			this.styleLang=styleLang;
		}
		
		public String getStyle() {
			return style;
		}
		public void setStyle(String style) {
			this.style = style;
		}
		
		public String getStyleLang() {
			return styleLang;
		}
		public void setStyleLang(String styleLang) {
			this.styleLang = styleLang;
		}
		
	}
	
	public static class FontType{

		@SerializedName("fontname")
		private List<FontNameType> fontNames;
		
		@SerializedName("fontstyle")
		private List<FontStyleType> fontStyles;
		
		/**
		 * Both lists start empty, so the getters never return null for an entry built here.
		 */
		public FontType(){
			fontNames=new ArrayList<FontNameType>();
			fontStyles=new ArrayList<FontStyleType>();
		}
		
		public List<FontNameType> getFontNames() {
			return fontNames;
		}
		
		public List<FontStyleType> getFontStyles() {
			return fontStyles;
		}
	}
}
