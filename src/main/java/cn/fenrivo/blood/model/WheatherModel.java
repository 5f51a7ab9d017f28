/*
 * Holds a weather response: an error code, a status and a date, plus a list of per-city details.
 * Each detail carries a city name, a pm25 string, a list of index entries and a list of daily
 * weather entries. The results list starts empty, so it is non-null before data is assigned. The
 * nested lists index and weather_data start null. Every level overrides toString, so printing the
 * top object prints the whole tree.
 */
package cn.fenrivo.blood.model;

import java.util.ArrayList;
import java.util.List;


public class WheatherModel {
    public int error;
    public String status;
    public String date;

    public List<WheatherDetail> results = new ArrayList<>();

    @Override
    public String toString() {
        return "WheatherModel{" +
                "error=" + error +
                ", status='" + status + '\'' +
                ", date='" + date + '\'' +
                ", results=" + results +
                '}';
    }

    /**
     * These are inner, non-static classes, so each instance needs an enclosing outer instance.
     * IndexDao and WeatherDataDao are nested one level deeper in the same way.
     */
    public class WheatherDetail {
        public String currentCity;
        public String pm25;

        public class IndexDao {
            public String title;
            public String zs;
            public String tipt;
            public String des;

            @Override
            public String toString() {
                return "IndexDao{" +
                        "title='" + title + '\'' +
                        ", zs='" + zs + '\'' +
                        ", tipt='" + tipt + '\'' +
                        ", des='" + des + '\'' +
                        '}';
            }
        }

        public List<IndexDao> index;


        public class WeatherDataDao {
            public String date;
            public String dayPictureUrl;
            public String nightPictureUrl;
            public String weather;
            public String wind;
            public String temperature;

            @Override
            public String toString() {
                return "WeatherDataDao{" +
                        "date='" + date + '\'' +
                        ", dayPictureUrl='" + dayPictureUrl + '\'' +
                        ", nightPictureUrl='" + nightPictureUrl + '\'' +
                        ", weather='" + weather + '\'' +
                        ", wind='" + wind + '\'' +
                        ", temperature='" + temperature + '\'' +
                        '}';
            }
        }
        public List<WeatherDataDao> weather_data;

        @Override
        public String toString() {
            // Prints the index list under the label loadEssayIndex, which differs from the field
            // name.
            return "WheatherDetail{" +
                    "currentCity='" + currentCity + '\'' +
                    ", pm25='" + pm25 + '\'' +
                    ", loadEssayIndex=" + index +
                    ", weather_data=" + weather_data +
                    '}';
        }
    }
}
