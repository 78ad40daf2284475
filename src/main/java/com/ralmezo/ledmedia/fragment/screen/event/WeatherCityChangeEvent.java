package com.ralmezo.ledmedia.fragment.screen.event;

import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;

/**
 * 天气地址已更改：posted on greenrobot EventBus by AddressSelectorActivity with the saved area.
 */
public class WeatherCityChangeEvent {
    private final BxWeather bxWeather;

    public WeatherCityChangeEvent(BxWeather bxWeather) {
        this.bxWeather = bxWeather;
    }

    public BxWeather getBxWeather() {
        return bxWeather;
    }
}
