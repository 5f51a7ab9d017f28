/*
 * Picks a weather icon drawable from a Chinese weather description. getWeather scans the text for
 * keywords and asks the matching constant for its drawable. Each constant loads that drawable from
 * app resources through the shared AppContext instance, so a resource lookup happens on every
 * call.
 */
package cn.fenrivo.blood.enumtype;

import android.graphics.drawable.Drawable;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;

/**
 * 天气枚举类
 */

public enum EnumWeather {
    weather_rain("weather_rain"){
        @Override
        public Drawable getDrawble() {
            return getRes(R.drawable.weather_rain);
        }
    },
    weather_sun("weather_sun"){
        @Override
        public Drawable getDrawble() {
            return getRes(R.drawable.weather_sun);
        }
    },
    weather_clound("weather_clound"){
        @Override
        public Drawable getDrawble() {
            return getRes(R.drawable.weather_clound);
        }
    },
    weather_sandstorm("weather_sandstorm"){
        @Override
        public Drawable getDrawble() {
            return getRes(R.drawable.weather_sandstorm);
        }
    },
    weather_nodata("weather_nodata"){
        @Override
        public Drawable getDrawble() {
            return getRes(R.drawable.weather_nodata);
        }
    },
    weather_snow("weather_snow"){
        @Override
        public Drawable getDrawble() {
            return getRes(R.drawable.weather_snow);
        }
    };

    public String weatherStr;
    public int image;

    EnumWeather(String weatherStr){
        this.weatherStr=weatherStr;
    }

    public static Drawable getWeather(String weatherStr){
        Drawable mWeather;
        // Checks run in a fixed order and the first hit wins: "多云转雨" contains "云" before "雨" is
        // checked, so it shows the cloud icon. Text with no keyword, such as "", shows the no-data
        // icon.
        if(weatherStr.contains("晴")){
            mWeather=weather_sun.getDrawble();
        }else if(weatherStr.contains("云")){
            mWeather=weather_clound.getDrawble();
        }else if(weatherStr.contains("雨")){
            mWeather=weather_rain.getDrawble();
        }else if(weatherStr.contains("雪")){
            mWeather=weather_snow.getDrawble();
        }else if(weatherStr.contains("沙")){
            mWeather=weather_sandstorm.getDrawble();
        }else{
            mWeather=weather_nodata.getDrawble();
        }
        return mWeather;
    }

    /**
     * Resolves the resource id through the application-wide context, so AppContext.getInstance()
     * must return a live instance before any icon is requested.
     */
    Drawable getRes(int image){
       return  AppContext.getInstance().getResources().getDrawable(image);
    }

    public abstract Drawable getDrawble();
}
