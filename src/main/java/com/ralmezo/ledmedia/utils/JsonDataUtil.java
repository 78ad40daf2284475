/*
 * Runs on a ThreadPoolUtil worker: reads country.json from assets, parses it with Gson into
 * CountryEntity objects, then walks country, province, city and district to build nested name and
 * id lists, and finally stores them in MyApp's fields.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralmezo.ledmedia.application.MyApp;
import com.ralmezo.ledmedia.fragment.equipment.entity.CountryEntity;
import com.ralmezo.ledmedia.fragment.equipment.entity.ProvinceEntity;

import java.util.ArrayList;

/**
 * @function 在后台解析 assets/country.json，填充 MyApp 的地址选择数据
 * <p>
 * Fills the same five index-aligned lists as AddressSelectorActivity.initJsonData: countries, and
 * per country the province names ("" shown as "None"), city names, district names and the
 * districts' area ids. The lists are built aside and set together, countries last, so a reader
 * that finds countries finds the rest.
 */
public class JsonDataUtil {

    public static void initJsonData(Context context) {
        // Only the application context goes into the background task, so the caller's context
        // isn't held while it runs.
        Context app = context.getApplicationContext();
        ThreadPoolUtil.excute(() -> {
            String json = new GetJsonDataUtil().getJson(app, "country.json");
            ArrayList<CountryEntity> countries = new Gson().fromJson(json, new TypeToken<ArrayList<CountryEntity>>() {
            }.getType());
            // A failed asset read yields "", which Gson parses to null; MyApp's lists are then
            // left as they were.
            if (countries == null) {
                return;
            }
            ArrayList<ArrayList<String>> options2 = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<String>>> options3 = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<ArrayList<String>>>> options4 = new ArrayList<>();
            ArrayList<ArrayList<ArrayList<ArrayList<String>>>> cityIds = new ArrayList<>();
            // Every level is added in the same order, so one set of indices reaches all lists:
            // options3Items.get(c).get(p) holds the city names of province p in country c, and
            // cityIdList.get(c).get(p).get(k).get(d) the area id of district d in city k.
            for (CountryEntity country : countries) {
                ArrayList<String> provinces = new ArrayList<>();
                ArrayList<ArrayList<String>> cities = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> districts = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<String>>> districtIds = new ArrayList<>();
                if (country.getProvinceList() != null) {
                    for (ProvinceEntity province : country.getProvinceList()) {
                        provinces.add(province.getProvince().equals("") ? "None" : province.getProvince());
                        ArrayList<String> cityNames = new ArrayList<>();
                        ArrayList<ArrayList<String>> cityDistricts = new ArrayList<>();
                        ArrayList<ArrayList<String>> cityDistrictIds = new ArrayList<>();
                        for (ProvinceEntity.City city : province.getCityList()) {
                            cityNames.add(city.getCity());
                            ArrayList<String> names = new ArrayList<>();
                            // names and ids are filled in the same loop, so a district's name and
                            // area id share an index.
                            ArrayList<String> ids = new ArrayList<>();
                            for (ProvinceEntity.District district : city.getDistrictList()) {
                                names.add(district.getDistrict());
                                ids.add(district.getAreaid());
                            }
                            cityDistricts.add(names);
                            cityDistrictIds.add(ids);
                        }
                        cities.add(cityNames);
                        districts.add(cityDistricts);
                        districtIds.add(cityDistrictIds);
                    }
                }
                // Added even when the country has no province list, as empty lists, so later
                // countries keep their index.
                options2.add(provinces);
                options3.add(cities);
                options4.add(districts);
                cityIds.add(districtIds);
            }
            MyApp myApp = MyApp.getApp();
            myApp.options2Items = options2;
            myApp.options3Items = options3;
            myApp.options4Items = options4;
            myApp.cityIdList = cityIds;
            myApp.options1Items = countries;
        });
    }
}
