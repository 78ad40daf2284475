package com.ralmezo.ledmedia.fragment.equipment.entity;

import java.util.ArrayList;

/**
 * Province of a country in assets/country.json, with its cities and their districts. A district's
 * areaid is the city id of the weather API.
 */
public class ProvinceEntity {

    private String province;
    private ArrayList<City> cityList;

    public String getProvince() {
        return province;
    }

    public ArrayList<City> getCityList() {
        return cityList;
    }

    public static class City {

        private String city;
        private ArrayList<District> districtList;

        public String getCity() {
            return city;
        }

        public ArrayList<District> getDistrictList() {
            return districtList;
        }
    }

    public static class District {

        private String district;
        private String areaid;

        public String getDistrict() {
            return district;
        }

        public String getAreaid() {
            return areaid;
        }
    }
}
