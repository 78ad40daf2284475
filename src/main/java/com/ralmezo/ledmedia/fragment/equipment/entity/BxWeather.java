/*
 * Entity for a weather partition. It keeps the chosen place (free-text address, region names and
 * cityId), how the forecast is drawn (font, colours, alignment, effect, speed, stay time, style,
 * icon size, temperature unit and the wind, air and PM switches) and the latest air-quality
 * readings as strings. The daily forecast sits in weatherEntityList. Layout and border fields come
 * from BxPartition. Every member is a plain getter and setter with no checks, so whatever a caller
 * stores is what later readers see, nulls included.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.util.List;

/**
 * Weather partition of a program. weatherEntityList holds the daily forecast, stored as one JSON
 * column through WeatherConvert. httpRet is not stored: 0 while a weather request runs, 1 when it
 * was stored, -1 when it failed.
 */
public class BxWeather extends BxPartition {

    /**
     * A free-text place string kept beside the four region fields; nothing here keeps it in step
     * with them.
     */
    private String address;
    /**
     * Region names from country down to area. They are separate strings with no check against each
     * other or against cityId.
     */
    private String country;
    private String province;
    private String city;
    private String area;
    /**
     * fontType is a name string and is null on an instance built empty until a setter or the long
     * constructor fills it.
     */
    private int fontSize;
    private String fontType;
    /**
     * Colours are held as plain ints, and nothing here limits their range.
     */
    private int textColor;
    private int backgroundColor;
    private int alignment;
    /**
     * Playback settings held as codes and counts. Their meaning and units belong to the code that
     * plays the area and are not checked here.
     */
    private int displayEffect;
    private int displaySpeed;
    private int stayTime;
    private int displayStyle;
    /**
     * Read through both getSingleLine and isSingleLine, which return this same field.
     */
    private boolean singleLine;
    private boolean fixedTextEnable;
    /**
     * Starts as an empty string, so an instance built empty returns non-null from getFixedText.
     * The long constructor and the setter can still store null.
     */
    private String fixedText = "";
    private int iconSize;
    /**
     * Temperature unit as an int code; any value is accepted.
     */
    private int temUnit;
    /**
     * Display switches for wind and the air readings. airEnable can also be read through
     * isAirEnable.
     */
    private boolean windEnable;
    private boolean airEnable;
    private boolean pmEnable;
    /**
     * "auto" is only the default of the no-arg constructor. The long constructor replaces it with
     * its argument, even when that argument is null.
     */
    private String updateType = "auto";
    /**
     * Identifier string kept apart from the region names; this class never derives one from the
     * other.
     */
    private String cityId;
    /**
     * Air-quality readings are kept as strings. Parse them before comparing or doing arithmetic,
     * and expect null when they were never set.
     */
    private String aqi;
    private String pm25;
    private String pm10;
    private String so2;
    private String no2;
    private String co;
    private String o3;
    /**
     * These underscored names carry into the accessor names, for example getPrimary_pollutant and
     * setLast_update.
     */
    private String primary_pollutant;
    private String last_update;
    private String quality;
    /**
     * A path string only; nothing here checks that the file exists.
     */
    private String localPath;
    /**
     * Null on an instance built empty. The constructor and the setter keep the given list itself,
     * not a copy, so later changes to that list show through this entity.
     */
    private List<WeatherEntity> weatherEntityList;
    /**
     * Volatile, so a value written by the thread that runs the request is seen by another thread
     * reading it without a lock. It is a public field with no accessor, neither constructor sets
     * it, and it starts at 0, the same value as a running request.
     */
    public volatile int httpRet;

    public BxWeather() {
    }

    /**
     * Arguments run in a different order from the fields. The five border values come after
     * updateType, and cityId and the air readings follow them. Many neighbouring arguments share a
     * type (for example the int border values, or aqi through quality), so a shifted argument
     * compiles and lands silently in the wrong field. httpRet is not set here.
     */
    public BxWeather(Long id, String name, int x, int y, int height, int width, int transparency, int zOrder, long programId, String address, String country, String province, String city, String area, int fontSize, String fontType, int textColor, int backgroundColor, int alignment, int displayEffect, int displaySpeed, int stayTime, int displayStyle, boolean singleLine, boolean fixedTextEnable, String fixedText, int iconSize, int temUnit, boolean windEnable, boolean airEnable, boolean pmEnable, String updateType, boolean bordersEnable, int bordersType, int bordersHeight, int bordersStunt, int bordersSpeed, String cityId, String aqi, String pm25, String pm10, String so2, String no2, String co, String o3, String primary_pollutant, String last_update, String quality, String localPath, List<WeatherEntity> weatherEntityList) {
        this.id = id;
        this.name = name;
        this.x = x;
        this.y = y;
        this.height = height;
        this.width = width;
        this.transparency = transparency;
        this.zOrder = zOrder;
        this.programId = programId;
        this.address = address;
        this.country = country;
        this.province = province;
        this.city = city;
        this.area = area;
        this.fontSize = fontSize;
        this.fontType = fontType;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.alignment = alignment;
        this.displayEffect = displayEffect;
        this.displaySpeed = displaySpeed;
        this.stayTime = stayTime;
        this.displayStyle = displayStyle;
        this.singleLine = singleLine;
        this.fixedTextEnable = fixedTextEnable;
        this.fixedText = fixedText;
        this.iconSize = iconSize;
        this.temUnit = temUnit;
        this.windEnable = windEnable;
        this.airEnable = airEnable;
        this.pmEnable = pmEnable;
        this.updateType = updateType;
        this.bordersEnable = bordersEnable;
        this.bordersType = bordersType;
        this.bordersHeight = bordersHeight;
        this.bordersStunt = bordersStunt;
        this.bordersSpeed = bordersSpeed;
        this.cityId = cityId;
        this.aqi = aqi;
        this.pm25 = pm25;
        this.pm10 = pm10;
        this.so2 = so2;
        this.no2 = no2;
        this.co = co;
        this.o3 = o3;
        this.primary_pollutant = primary_pollutant;
        this.last_update = last_update;
        this.quality = quality;
        this.localPath = localPath;
        this.weatherEntityList = weatherEntityList;
    }

    public String getAddress() {
        return this.address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCountry() {
        return this.country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return this.province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return this.area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public String getFontType() {
        return this.fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getAlignment() {
        return this.alignment;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getDisplayEffect() {
        return this.displayEffect;
    }

    public void setDisplayEffect(int displayEffect) {
        this.displayEffect = displayEffect;
    }

    public int getDisplaySpeed() {
        return this.displaySpeed;
    }

    public void setDisplaySpeed(int displaySpeed) {
        this.displaySpeed = displaySpeed;
    }

    public int getStayTime() {
        return this.stayTime;
    }

    public void setStayTime(int stayTime) {
        this.stayTime = stayTime;
    }

    public int getDisplayStyle() {
        return this.displayStyle;
    }

    public void setDisplayStyle(int displayStyle) {
        this.displayStyle = displayStyle;
    }

    public boolean getSingleLine() {
        return this.singleLine;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public boolean getFixedTextEnable() {
        return this.fixedTextEnable;
    }

    public void setFixedTextEnable(boolean fixedTextEnable) {
        this.fixedTextEnable = fixedTextEnable;
    }

    public String getFixedText() {
        return this.fixedText;
    }

    public void setFixedText(String fixedText) {
        this.fixedText = fixedText;
    }

    public int getIconSize() {
        return this.iconSize;
    }

    public void setIconSize(int iconSize) {
        this.iconSize = iconSize;
    }

    public int getTemUnit() {
        return this.temUnit;
    }

    public void setTemUnit(int temUnit) {
        this.temUnit = temUnit;
    }

    public boolean getWindEnable() {
        return this.windEnable;
    }

    public void setWindEnable(boolean windEnable) {
        this.windEnable = windEnable;
    }

    public boolean getAirEnable() {
        return this.airEnable;
    }

    public void setAirEnable(boolean airEnable) {
        this.airEnable = airEnable;
    }

    public boolean getPmEnable() {
        return this.pmEnable;
    }

    public void setPmEnable(boolean pmEnable) {
        this.pmEnable = pmEnable;
    }

    public String getUpdateType() {
        return this.updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getAqi() {
        return this.aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public String getPm25() {
        return this.pm25;
    }

    public void setPm25(String pm25) {
        this.pm25 = pm25;
    }

    public String getPm10() {
        return this.pm10;
    }

    public void setPm10(String pm10) {
        this.pm10 = pm10;
    }

    public String getSo2() {
        return this.so2;
    }

    public void setSo2(String so2) {
        this.so2 = so2;
    }

    public String getNo2() {
        return this.no2;
    }

    public void setNo2(String no2) {
        this.no2 = no2;
    }

    public String getCo() {
        return this.co;
    }

    public void setCo(String co) {
        this.co = co;
    }

    public String getO3() {
        return this.o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getPrimary_pollutant() {
        return this.primary_pollutant;
    }

    public void setPrimary_pollutant(String primary_pollutant) {
        this.primary_pollutant = primary_pollutant;
    }

    public String getLast_update() {
        return this.last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public String getQuality() {
        return this.quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getLocalPath() {
        return this.localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * Returns the stored reference itself, which may be null.
     */
    public List<WeatherEntity> getWeatherEntityList() {
        return this.weatherEntityList;
    }

    public void setWeatherEntityList(List<WeatherEntity> weatherEntityList) {
        this.weatherEntityList = weatherEntityList;
    }

    /**
     * Same field as getSingleLine; both accessors give the same answer.
     */
    public boolean isSingleLine() {
        return this.singleLine;
    }

    /**
     * Same field as getAirEnable.
     */
    public boolean isAirEnable() {
        return this.airEnable;
    }
}
