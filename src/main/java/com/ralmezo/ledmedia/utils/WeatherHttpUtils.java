/*
 * Fetches air quality and multi-day weather for a BxWeather's city over HTTP, then writes the
 * results back into that object and into BxWeatherDB. Both methods build the same kind of URL: a
 * base from the system property ledmedia.weather.url, then the city id and a language. They send
 * it asynchronously with OkHttp and return at once. The parsing, the setters and the database
 * update all run later on OkHttp's callback thread, so the caller's weather object changes after
 * the method has returned.
 */
package com.ralmezo.ledmedia.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.google.gson.Gson;
import com.ralmezo.ledmedia.R;
import com.ralmezo.ledmedia.fragment.equipment.db.BxWeatherDB;
import com.ralmezo.ledmedia.fragment.equipment.entity.AirQualityEntity;
import com.ralmezo.ledmedia.fragment.equipment.entity.BxWeather;
import com.ralmezo.ledmedia.fragment.equipment.entity.WeatherEntity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherHttpUtils {

    public static void getAirQuality(BxWeather weather, Context mContext){
        OkHttpClient client=new OkHttpClient();
        String mLanguage = "en";
        // The language is zh-Hans only when the country text equals the localized china string,
        // otherwise en. getCountry must not return null here.
        if (weather.getCountry().equals(mContext.getResources().getString(R.string.china)))
            mLanguage = "zh-Hans";
        else
            mLanguage = "en" ;
        String url= System.getProperty("ledmedia.weather.url", "https://weather.example") + "/weather/led-weather/api/v1/air/"
                + weather.getCityId() + "?language=" + mLanguage;
        Request request=new Request.Builder().url(url).build();
        Call call =client.newCall(request);
        // enqueue returns immediately, and these callbacks run on an OkHttp worker thread rather
        // than the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 回调在子线程，Toast需要在主线程显示
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mContext, mContext.getString(R.string.air_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response is only closed; nothing is parsed, shown or saved.
                if(!response.isSuccessful()){
                    response.close();
                }
                if(response.isSuccessful()){
                    // string() reads the whole body and closes it, so the success path needs no
                    // separate close.
                    String jsonData= response.body().string();
                    try {
                        JSONObject object=new JSONObject(jsonData);
                        // The expected shape is results[0].air.city. A missing key or an empty
                        // results array throws JSONException, which is only printed and leaves the
                        // weather object unchanged.
                        JSONArray array=object.getJSONArray("results");
                        JSONObject object1=array.getJSONObject(0);
                        JSONObject object2=object1.getJSONObject("air");
                        JSONObject object3=object2.getJSONObject("city");
                        /*用gson,json to AirQualityEntity*/
                        Gson gson=new Gson();
                        AirQualityEntity airQualityEntity=gson.fromJson(String.valueOf(object3),AirQualityEntity.class);
                        if(airQualityEntity!=null){
                            // Only aqi, quality and pm25 change before the whole object is written
                            // back with updateEntity.
                            weather.setAqi(airQualityEntity.getAqi());
                            weather.setQuality(airQualityEntity.getQuality());
                            weather.setPm25(airQualityEntity.getPm25());
                            //存储到数据库
                            BxWeatherDB.getInstance(mContext).updateEntity(weather);
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void getWeatherState( BxWeather weather,Context mContext){
        List<WeatherEntity> weatherEntityArrayList=new ArrayList<>();
        OkHttpClient client=new OkHttpClient();
        String mLanguage = "en";
        if (weather.getCountry().equals(mContext.getResources().getString(R.string.china)))
            mLanguage = "zh-Hans";
        else
            mLanguage = "en" ;
        String url= System.getProperty("ledmedia.weather.url", "https://weather.example") + "/weather/led-weather/api/v1/weather/"
                + weather.getCityId() + "?language=" + mLanguage;
        Request request=new Request.Builder().url(url).build();
        Call call =client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // httpRet is the outcome marker on the shared object. It is set to -1 here on a
                // network failure and to 1 after a successful save; an HTTP error status or a JSON
                // error leaves it as it was.
                weather.httpRet = -1;
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if(!response.isSuccessful()){
                    response.close();
                }
                if(response.isSuccessful()){
                    String jsonData= response.body().string();
                    try {
                        JSONObject object=new JSONObject(jsonData);
                        JSONArray array=object.getJSONArray("results");
                        JSONObject object1=array.getJSONObject(0);
                        // getString turns each element of results[0].daily back into JSON text,
                        // and Gson parses it into one WeatherEntity, keeping the server's order.
                        JSONArray weatherEntities=object1.getJSONArray("daily");
                        Gson gson=new Gson();
                        for(int i=0;i<weatherEntities.length();i++){
                            WeatherEntity weatherEntity=gson.fromJson(weatherEntities.getString(i),WeatherEntity.class);
                            /*把每一天的信息加入到数组中*/
                            weatherEntityArrayList.add(weatherEntity);
                        }

                        // The new list replaces the old one, and httpRet becomes 1 only after the
                        // database write returns.
                        weather.setWeatherEntityList(weatherEntityArrayList);
                        //存储到数据库
                        BxWeatherDB.getInstance(mContext).updateEntity(weather);
                        weather.httpRet = 1;
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
