/*
 * Holds one country for a picker list: a continent group string, a code, the name in three forms,
 * and the list of its ProvinceEntity entries. Through IPickerViewData it supplies two display
 * strings, one that joins both names and one that picks a single name by a fixed rule. All fields
 * start null until their setters are called.
 */
package com.ralmezo.ledmedia.fragment.equipment.entity;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;

public class CountryEntity implements IPickerViewData {

    private String big_state;//洲区分
    private String code;
    private String country_cn;
    private String country_en;
    private String country_hk;

    /**
     * Null until setProvinceList is called; the getter returns this same list object, so changes
     * to it show up here.
     */
    private ArrayList<ProvinceEntity> provinceList;

    public String getBig_state() {
        return big_state;
    }

    public void setBig_state(String big_state) {
        this.big_state = big_state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCountry_cn() {
        return country_cn;
    }

    public void setCountry_cn(String country_cn) {
        this.country_cn = country_cn;
    }

    public String getCountry_en() {
        return country_en;
    }

    public void setCountry_en(String country_en) {
        this.country_en = country_en;
    }

    public String getCountry_hk() {
        return country_hk;
    }

    public void setCountry_hk(String country_hk) {
        this.country_hk = country_hk;
    }

    /**
     * Joins the two names with no separator, so "中国" and "China" give "中国China"; a null name
     * appears as the text null.
     */
    @Override
    public String getPickerViewText() {
        //这里返回的值是你需要显示的数据
        return country_cn + country_en;
    }

    @Override
    public String getPickerText() {
        //中国只显示中文名，其他国家显示英文名
        if (country_cn.equals("中国")) {
            return country_cn;
        }
        // Returned even when country_en is null, since no fallback is checked.
        return country_en;
    }

    public ArrayList<ProvinceEntity> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(ArrayList<ProvinceEntity> provinceList) {
        this.provinceList = provinceList;
    }

}
