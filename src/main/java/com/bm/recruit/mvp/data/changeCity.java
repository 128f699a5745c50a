/*
 * Wraps one city name string, set at construction, with no setter.
 */
package com.bm.recruit.mvp.data;

/**
 * 选择城市
 */

public class changeCity {

    private String mCityName;
    public changeCity(String cityname){
        mCityName = cityname;
    }

    public String getmCityName() {
        return mCityName;
    }
}
