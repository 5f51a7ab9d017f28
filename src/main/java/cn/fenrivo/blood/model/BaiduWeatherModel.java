/*
 * A write-only holder of four weather strings: each setter stores its argument unchanged, and the
 * class has no getters or logic of its own.
 */
package cn.fenrivo.blood.model;

/**
 * Today's weather for the located city, as BaiduViewModel shows it.
 */
public class BaiduWeatherModel {
    private String weather;
    private String date;
    private String temperature;
    private String curDateTime;

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setCurDateTime(String curDateTime) {
        this.curDateTime = curDateTime;
    }
}
