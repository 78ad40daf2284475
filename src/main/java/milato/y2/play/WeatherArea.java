/*
 * Holds the settings for a weather display region and copies them into a WeatherPanelType in
 * generate. Nothing is fetched or rendered here, and draw paints nothing in previews. Only
 * animation speed and stay time are clamped. Every other field is stored as given, so ints default
 * to 0 and references to null, and generate passes those defaults on. Language and font colour are
 * turned into strings when the panel is built.
 */
package milato.y2.play;

import java.awt.Color;
import java.awt.Graphics2D;

import milato.y2.Y2ResourceManager;
import milato.y2.common.Y2Color;
import milato.y2.message.xml.panel.PanelType;
import milato.y2.message.xml.panel.WeatherPanelType;

public class WeatherArea extends Area {
    /**
     * Each constant pairs a display name (code) with a short language tag (value); generate sends
     * the tag, so English becomes "en".
     */
    public  enum LanguageType {
        SimplifiedChinese  ("SimplifiedChinese","zh-Hans"),
        TraditionalChinese ("TraditionalChinese","zh-Hant"),
        English("English","en"),
        Korean("Korean","ko"),
        Japanese("Japanese","ja"),
        French("French","fr"),
        Russian("Russian","ru"),
        Thai("Thai","th"),
        Arabic("Arabic","ar"),
        German("German","de"),
        Spanish("Spanish","es"),
        Portuguese("Portuguese","pt"),
        Vietnamese("Vietnamese","vi"),
        Kazakh("Kazakh","kk"),
        Croatian("Croatian","hr"),
        Turkish("Turkish","tr")
        ;
        private String code;
        private String value;
        
        private LanguageType(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getCode() {
            return this.code;
        }

        public void setCode(String code) {
            this.code = code;
        }
        
    }
    
    private int animationType;
    private int animationSpeed;
    private int stayTime;
    
    private String weatherURIHead;
    
    private String cityID;
    private String aliasCityName;//别名
    private int displayMode;
    private LanguageType language;
    private int fontSize;
    private int smallFontSize;
    private Color fontColor;
    private int tempUnit;
    private int iconGrade;
    private int displayLines;
    private String fontName;
    private int alignPosition;
    
    /**
     * These display flags are ints copied to the panel unchanged, and no range is enforced.
     */
    private int isDisplayAirIndex;
    private int isDisplayCity;
    private int isDisplayIcon;
    private int isDisplayPM;
    private int isDisplayTemp;
    private int isDisplayWeath;
    private int isDisplayWind;
    
    public WeatherArea(int x, int y, int width, int height) {
        this(x, y, width, height, 100);
    }
    
    /**
     * Sets only the animation type 52, speed 8 and stay 5; every other setting stays 0 or null
     * until it is set.
     */
    public WeatherArea(int x, int y, int width, int height, int level) {
        super(x, y, width, height, level);
        
        this.animationType = 52;
        this.animationSpeed = 8;
        this.stayTime = 5;

    }
    
    /**
     * Speed goes through setAnimationSpeed and is clamped to 1..16.
     */
    public WeatherArea animation(int type, int speed) {
        setAnimationType(type);
        setAnimationSpeed(speed);
        return this;
    }
    
    public int getAnimationType() {
        return animationType;
    }

    public void setAnimationType(int animationType) {
        this.animationType = animationType;
    }

    public int getAnimationSpeed() {
        return animationSpeed;
    }

    public void setAnimationSpeed(int animationSpeed) {
        // Clamped to 1..16: 0 is stored as 1 and 20 as 16.
        this.animationSpeed = Math.min(Math.max(animationSpeed, 1), 16);
    }

    /**
     * Delegates to setStayTime, so the same lower bound applies.
     */
    public WeatherArea stayTime(int millis) {
        setStayTime(millis);
        return this;
    }
    
    public int getStayTime() {
        return stayTime;
    }

    public void setStayTime(int stayTime) {
        // Negative values become 0, and 0 itself is allowed, unlike in the text mask where the
        // floor is 1.
        this.stayTime = Math.max(stayTime, 0);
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

	/**
	 * Copied to the panel unchanged; a null stays null.
	 */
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

	public String getAliasCityName() {
		return aliasCityName;
	}

	public void setAliasCityName(String aliasCityName) {
		this.aliasCityName = aliasCityName;
	}


	public Color getFontColor() {
		return fontColor;
	}

	public void setFontColor(Color fontColor) {
		this.fontColor = fontColor;
	}

	public LanguageType getLanguage() {
		return language;
	}

	public void setLanguage(LanguageType language) {
		this.language = language;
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

	public int getIsDisplayCity() {
		return isDisplayCity;
	}

	public void setIsDisplayCity(int isDisplayCity) {
		this.isDisplayCity = isDisplayCity;
	}

	public int getIsDisplayIcon() {
		return isDisplayIcon;
	}

	public void setIsDisplayIcon(int isDisplayIcon) {
		this.isDisplayIcon = isDisplayIcon;
	}

	public int getIsDisplayWeath() {
		return isDisplayWeath;
	}

	public void setIsDisplayWeath(int isDisplayWeath) {
		this.isDisplayWeath = isDisplayWeath;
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
	 * apply runs on the new panel first, and then each field is copied across one to one with no
	 * further checks.
	 */
	@Override
    public PanelType generate(Y2ResourceManager manager) throws Exception {
        WeatherPanelType weather = new WeatherPanelType();
        apply(weather);
        weather.setModifyCityName(aliasCityName);
        weather.setAlignPosition(alignPosition);        
        weather.setStuntSpeed(animationSpeed);
        weather.setStuntType(animationType);
        weather.setCityID(cityID);
        weather.setDisplayMode(displayMode);
        weather.setDisplayLines(displayLines);
        if (fontColor != null) Y2Color.toString(fontColor).toUpperCase().replace("0X", "#"); 
        
        // The colour is sent as #RRGGBBAA with alpha last: an opaque Color(255, 0, 0) gives
        // "#FF0000FF". When no colour is set, null is sent.
        weather.setForeGround(fontColor == null ? null : String.format("#%02X%02X%02X%02X", fontColor.getRed(),fontColor.getGreen(),fontColor.getBlue(),fontColor.getAlpha()));
        weather.setFontName(fontName);
        weather.setIconGrade(iconGrade);
        weather.setIsDisplayAirIndex(isDisplayAirIndex);
        weather.setIsDisplayCity(isDisplayCity);
        weather.setIsDisplayIcon(isDisplayIcon);      
        weather.setIsDisplayPM(isDisplayPM);
        weather.setIsDisplayTemp(isDisplayTemp);
        weather.setIsDisplayWeath(isDisplayWeath);
        weather.setIsDisplayWind(isDisplayWind);
        // Sends the language's short tag, or null when no language is set.
        weather.setLanguage(language == null ? null : language.getValue());
        weather.setFontSize(fontSize);
        weather.setSmallFontSize(smallFontSize);
        weather.setStayTime(stayTime);
        weather.setTempUnit(tempUnit);
        // A null head is passed through as null.
        weather.setWeatherURIHead(weatherURIHead);
        return weather;
    }

    /**
     * Paints nothing, so the region is blank in previews.
     */
    @Override
    public void draw(Graphics2D graphics, int width, int height) {
    }

	public int getDisplayMode() {
		return displayMode;
	}

	public void setDisplayMode(int displayMode) {
		this.displayMode = displayMode;
	}

	public int getTempUnit() {
		return tempUnit;
	}

	/**
	 * Copied to the panel unchanged; the default is 0.
	 */
	public void setTempUnit(int tempUnit) {
		this.tempUnit = tempUnit;
	}

    
}
