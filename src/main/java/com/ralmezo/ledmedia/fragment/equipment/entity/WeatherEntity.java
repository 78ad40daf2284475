/*
 * Plain data holder for one forecast day. Every field is a String with a getter and setter, and
 * nothing here parses or checks a value. It implements Serializable, so instances can be passed
 * wherever Java serialization is used.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.io.Serializable;

/**
 * One day of the weather API's "daily" forecast, named after its JSON keys. Built by Gson from
 * the response and by fastjson from the stored column (WeatherConvert).
 */
public class WeatherEntity implements Serializable {

    private String date;
    /**
     * The underscored field names line up with the JSON keys that both libraries map by name, so
     * renaming a field breaks that mapping.
     */
    private String text_day;
    private String code_day;
    private String text_night;
    private String code_night;
    /**
     * Temperatures stay as strings: parse them before comparing them. A key missing from the JSON
     * leaves its field null.
     */
    private String high;
    private String low;
    private String wind_direction;
    private String wind_scale;
    private String humidity;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getText_day() {
        return text_day;
    }

    public void setText_day(String text_day) {
        this.text_day = text_day;
    }

    public String getCode_day() {
        return code_day;
    }

    public void setCode_day(String code_day) {
        this.code_day = code_day;
    }

    public String getText_night() {
        return text_night;
    }

    public void setText_night(String text_night) {
        this.text_night = text_night;
    }

    public String getCode_night() {
        return code_night;
    }

    public void setCode_night(String code_night) {
        this.code_night = code_night;
    }

    public String getHigh() {
        return high;
    }

    public void setHigh(String high) {
        this.high = high;
    }

    public String getLow() {
        return low;
    }

    public void setLow(String low) {
        this.low = low;
    }

    public String getWind_direction() {
        return wind_direction;
    }

    public void setWind_direction(String wind_direction) {
        this.wind_direction = wind_direction;
    }

    public String getWind_scale() {
        return wind_scale;
    }

    public void setWind_scale(String wind_scale) {
        this.wind_scale = wind_scale;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }
}
