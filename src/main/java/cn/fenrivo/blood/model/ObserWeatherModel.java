/*
 * Bindable weather snapshot for display: time, date, day and night icon URLs, condition, wind,
 * temperature and an icon drawable. Each field is @Bindable, and its setter notifies data binding.
 * Two getters return normalised text instead of the stored value: the condition is mapped to a few
 * fixed labels and the temperature is cut to a short reading.
 */
package cn.fenrivo.blood.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;

import cn.fenrivo.widget.utils.StringUtils;

public class ObserWeatherModel extends BaseObservable {

    /**
     * 当前时间
     */

    @Bindable
    private String curDateTime;

    @Bindable
    private String date;
    /**
     * 天气状况（白天图）
     */
    @Bindable
    private String dayPictureUrl;

    /**
     * 天气状况（夜间图）
     */
    @Bindable
    private String nightPictureUrl;

    /**
     * 天气
     */
    @Bindable
    private String weather;

    /**
     * 风级
     */
    @Bindable
    private String wind;

    /**
     * 温度
     */
    @Bindable
    private String temperature;

    /**
     * 图标
     */
    @Bindable
    private Drawable weatherImage;


    public Drawable getWeatherImage() {
        return weatherImage;
    }

    public void setWeatherImage(Drawable weatherImage) {
        this.weatherImage = weatherImage;
        notifyPropertyChanged(94);
    }


    public String getCurDateTime() {
        return curDateTime;
    }

    public void setCurDateTime(String curDateTime) {
        this.curDateTime = curDateTime;
        notifyPropertyChanged(26);
    }


    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
        notifyPropertyChanged(27);
    }

    public String getDayPictureUrl() {
        return dayPictureUrl;
    }

    public void setDayPictureUrl(String dayPictureUrl) {
        this.dayPictureUrl = dayPictureUrl;
        notifyPropertyChanged(29);
    }

    public String getNightPictureUrl() {
        return nightPictureUrl;
    }

    public void setNightPictureUrl(String nightPictureUrl) {
        this.nightPictureUrl = nightPictureUrl;
        notifyPropertyChanged(58);
    }

    /**
     * The checks run in order, so "暴雨" and "雷阵雨" match before the general "雨" test. "雷阵雨转小雨" gives
     * "雷阵雨" and "小雨转中雨" gives "中雨". Snow is mapped only for an exact "雪"; "小雪" or "大雪" pass
     * through as they are. Null gives "".
     */
    public String getWeather() {
        if (weather == null)
            return "";
        else if (weather.contains("暴雨"))
            return "暴雨";
        else if (weather.contains("雷阵雨"))
            return "雷阵雨";
        else if (weather.contains("雨"))
            return "中雨";
        else if (weather.equals("雪"))
            return "小雪";
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
        notifyPropertyChanged(93);
    }

    public String getWind() {
        return wind;
    }

    public void setWind(String wind) {
        this.wind = wind;
        notifyPropertyChanged(95);
    }

    /**
     * Keeps the first two characters (only the first when the second is not a digit) and appends
     * "°C", so "25~18℃" gives "25°C" and "5~18℃" gives "5°C". The result is
     * written back to the field, and repeated calls return the same text. Null or empty gives "".
     */
    public String getTemperature() {

        String result="";

        if (!StringUtils.isEmpty(temperature)) {
            // Math.min handles one-character input such as "7", giving "7°C" instead of an index
            // error.
            int end = Math.min(2, temperature.length());
            if (end == 2 && !Character.isDigit(temperature.charAt(1)))
                end = 1;
            result=temperature.substring(0, end) + "°C";
            // Written back without notifyPropertyChanged, so the stored text changes with no
            // notification, and the field no longer holds the raw value passed to setTemperature.
            temperature=result;
        }

        return result;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
        notifyPropertyChanged(86);
    }
}
