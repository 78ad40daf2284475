package com.ralmezo.ledmedia.fragment.equipment.entity;

/**
 * Air quality of a city, as the weather API's "air.city" object.
 */
public class AirQualityEntity {

    private String aqi;
    private String pm25;
    private String quality;

    public String getAqi() {
        return aqi;
    }

    public String getPm25() {
        return pm25;
    }

    public String getQuality() {
        return quality;
    }
}
