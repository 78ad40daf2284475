/*
 * Lets greenDAO store a list of WeatherEntity objects in one string column: fastjson writes the
 * list as JSON array text and parses that text back into the list on read.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class WeatherConvert implements PropertyConverter<List<WeatherEntity>, String> {


    @Override
    public List<WeatherEntity> convertToEntityProperty(String databaseValue) {
        List<WeatherEntity> weatherEntities = JSON.parseArray(databaseValue, WeatherEntity.class);
        return weatherEntities;
    }

    @Override
    public String convertToDatabaseValue(List<WeatherEntity> entityProperty) {
        String jsonString = JSON.toJSONString(entityProperty);
        return jsonString;
    }
}
