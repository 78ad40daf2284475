/*
 * Describes a weather panel as Simple XML attributes, every one of them required. They cover
 * weatherURIHead and cityID, fonts and foreground color, language, layout, display flags, and
 * stunt and stay settings. The constructor fills every attribute, so a freshly built panel can be
 * written with no value missing, while reading needs each attribute present. The language is
 * stored as a LanguageType code string, and getLanguage turns it back into the enum.
 */
package milato.y2.message.xml.panel;

import org.simpleframework.xml.Attribute;

public class WeatherPanelType extends PanelType{
	/**
	 * Each constant pairs a code equal to its own constant name with a language tag value such as
	 * zh-Hans or en; the panel stores the code.
	 */
	public static enum LanguageType{
		SimplifiedChinese("SimplifiedChinese", "zh-Hans"),
		TraditionalChinese("TraditionalChinese", "zh-Hant"),
		English("English", "en"),
		Korean("Korean", "ko"),
		Japanese("Japanese", "ja"),
		French("French", "fr"),
		Russian("Russian", "ru"),
		Thai("Thai", "th"),
		Arabic("Arabic", "ar"),
		German("German", "de"),
		Spanish("Spanish", "es"),
		Portuguese("Portuguese", "pt"),
		Vietnamese("Vietnamese", "vi"),
		Kazakh("Kazakh", "kk"),
		Croatian("Croatian", "hr"),
		Turkish("Turkish", "tr");
		
		private String code;
		private String value;
		
		LanguageType(String code,String value){
			this.code = code;
			this.value = value;
		}
		public String getValue() {
			return value;
		}
		public void setValue(String value) {
			this.value = value;
		}
		public String getCode() {
			return code;
		}
		/**
		 * getLanguage resolves the stored string with valueOf, which matches constant names, so
		 * only codes equal to a constant name resolve. Enum constants are shared instances, so a
		 * change here applies everywhere the constant is used.
		 */
		public void setCode(String code) {
			this.code = code;
		}
	}
	
	public int getStuntSpeed() {
		return stuntSpeed;
	}


	public void setStuntSpeed(int stuntSpeed) {
		this.stuntSpeed = stuntSpeed;
	}


	public int getStuntType() {
		return stuntType;
	}


	public void setStuntType(int stuntType) {
		this.stuntType = stuntType;
	}


	public int getStayTime() {
		return stayTime;
	}


	public void setStayTime(int stayTime) {
		this.stayTime = stayTime;
	}


	public String getWeatherURIHead() {
		return weatherURIHead;
	}


	public void setWeatherURIHead(String weatherURIHead) {
		this.weatherURIHead = weatherURIHead;
	}


	public String getCityID() {
		return cityID;
	}


	public void setCityID(String cityID) {
		this.cityID = cityID;
	}


	public String getFontName() {
		return fontName;
	}


	public void setFontName(String fontName) {
		this.fontName = fontName;
	}


	public int getFontSize() {
		return fontSize;
	}


	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}


	public int getSmallFontSize() {
		return smallFontSize;
	}


	public void setSmallFontSize(int smallFontSize) {
		this.smallFontSize = smallFontSize;
	}


	public String getModifyCityName() {
		return modifyCityName;
	}


	public void setModifyCityName(String modifyCityName) {
		this.modifyCityName = modifyCityName;
	}


	public String getForeGround() {
		return foreGround;
	}


	public void setForeGround(String foreGround) {
		this.foreGround = foreGround;
	}


	/**
	 * Converts the stored string with LanguageType.valueOf, which needs an exact constant name.
	 * Because each code equals its constant name, a string set from getCode resolves back. An
	 * unknown string throws IllegalArgumentException, and a null one throws NullPointerException.
	 */
	public LanguageType getLanguage() {
		return LanguageType.valueOf(language);
	}


	/**
	 * Takes the code string rather than the enum, so the getter and setter types differ; pass a
	 * constant's getCode() or its name.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getDisplayLines() {
		return displayLines;
	}

	public void setDisplayLines(int displayLines) {
		this.displayLines = displayLines;
	}

	public int getIconGrade() {
		return iconGrade;
	}

	public void setIconGrade(int iconGrade) {
		this.iconGrade = iconGrade;
	}

	public int getTempUnit() {
		return tempUnit;
	}

	public void setTempUnit(int tempUnit) {
		this.tempUnit = tempUnit;
	}


	/**
	 * The isDisplay fields are ints rather than booleans; the constructor only ever assigns them 0
	 * or 1.
	 */
	public int getIsDisplayCity() {
		return isDisplayCity;
	}


	public void setIsDisplayCity(int isDisplayCity) {
		this.isDisplayCity = isDisplayCity;
	}


	public int getIsDisplayWeath() {
		return isDisplayWeath;
	}


	public void setIsDisplayWeath(int isDisplayWeath) {
		this.isDisplayWeath = isDisplayWeath;
	}


	public int getIsDisplayIcon() {
		return isDisplayIcon;
	}


	public void setIsDisplayIcon(int isDisplayIcon) {
		this.isDisplayIcon = isDisplayIcon;
	}


	public int getIsDisplayTemp() {
		return isDisplayTemp;
	}


	public void setIsDisplayTemp(int isDisplayTemp) {
		this.isDisplayTemp = isDisplayTemp;
	}


	public int getIsDisplayWind() {
		return isDisplayWind;
	}


	public void setIsDisplayWind(int isDisplayWind) {
		this.isDisplayWind = isDisplayWind;
	}


	public int getIsDisplayAirIndex() {
		return isDisplayAirIndex;
	}


	public void setIsDisplayAirIndex(int isDisplayAirIndex) {
		this.isDisplayAirIndex = isDisplayAirIndex;
	}


	public int getIsDisplayPM() {
		return isDisplayPM;
	}


	public void setIsDisplayPM(int isDisplayPM) {
		this.isDisplayPM = isDisplayPM;
	}


	public int getAlignPosition() {
		return alignPosition;
	}


	public void setAlignPosition(int alignPosition) {
		this.alignPosition = alignPosition;
	}

	/**
	 * All 23 attributes below are required, so XML read into this class must carry every one of
	 * them. The trailing comments show the values the constructor assigns.
	 */
	@Attribute
	private String weatherURIHead;
	
	@Attribute
	private String cityID;		// WX4FBXXFKE4F
	  
	@Attribute
	private String fontName;  // 宋体
	
	@Attribute
	private int fontSize;  // 24
	
	@Attribute
	private int smallFontSize; // 12
	
	@Attribute
	private String modifyCityName;  //""
	
	@Attribute
	private String foreGround;     //#FFFFFFFF
	
	@Attribute
	private String language;  // SimplifiedChinese
	
	@Attribute
	private int displayMode; // 2
	
	@Attribute
	private int displayLines;  //0
	
	@Attribute
	private int iconGrade;  //24
	
	@Attribute
	private int tempUnit;   //0
	
	@Attribute
	private int isDisplayCity;  //1
	
	@Attribute
	private int isDisplayWeath;   //1
	
	@Attribute
	private int isDisplayIcon;   //1
	
	@Attribute
	private int isDisplayTemp;   //1
	
	@Attribute
	private int isDisplayWind;  //0
	
	@Attribute
	private int isDisplayAirIndex;  // 0
	
	@Attribute
	private int isDisplayPM;   //0
	
	@Attribute
	private int alignPosition;  //1
	
	@Attribute
	private int stuntSpeed;  //16
	
	@Attribute
	private int stuntType;   //2
	
	@Attribute
	private int stayTime;   //5
	
	/**
	 * Assigns every attribute, including an empty rather than null modifyCityName, so a panel
	 * built here and then written has a value for each required attribute. When the framework
	 * reads XML, it builds the object through this constructor and then overwrites each field from
	 * the XML.
	 */
	public WeatherPanelType() {
		this.setWeatherURIHead("weather.example:8080");
		this.setForeGround("#FFFFFFFF");
		// Stores the code string, which getLanguage later turns back into SimplifiedChinese.
		this.setLanguage(LanguageType.SimplifiedChinese.getCode());
		this.setStuntType(2);
		this.setStuntSpeed(16);
		this.setModifyCityName("");
        this.setAlignPosition(1);
		this.setStuntSpeed(16);
		this.setStuntType(2);
		this.setCityID("WX4FBXXFKE4F");
		this.setDisplayLines(0);
		this.setDisplayMode(2);
		this.setFontName("宋体");
		this.setFontSize(24);
		this.setIconGrade(24);
		this.setIsDisplayAirIndex(0);
		this.setIsDisplayCity(1);
		this.setIsDisplayIcon(1);
		this.setIsDisplayPM(0);
		this.setIsDisplayTemp(1);
		this.setIsDisplayWeath(1);
		this.setIsDisplayWind(0);
		this.setSmallFontSize(12);
		this.setStayTime(5);
		this.setTempUnit(0);
	}
}
