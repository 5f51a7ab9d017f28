/*
 * Mirrors a coordinate-to-address lookup response: a status code and a result with a formatted
 * address and its address components. The nested types are non-static inner classes, and their
 * toString methods exist to print the whole tree in logs.
 */
package cn.fenrivo.blood.model;

public class BaiduMapLatlngToCityinfoModel{
    /**
     * Boxed Integer, so a response without a status leaves it null instead of 0.
     */
    public Integer status;
    public CityInfoResult result;

    @Override
    public String toString()
    {
        return "BaiduMapLatlngToCityinfoModel{" +
                "result=" + result +
                ", status=" + status +
                '}';
    }

    public class CityInfoResult{
        public String formatted_address;
        /**
         * The field name addressComponent must match the response key for it to be filled.
         */
        public CityInfo addressComponent;

        @Override
        public String toString()
        {
            return "CityInfoResult{" +
                    "addressComponent=" + addressComponent +
                    ", formatted_address='" + formatted_address + '\'' +
                    '}';
        }
    }

    public class CityInfo{
        public String country;
        public String direction;
        /**
         * Every component, including adcode, is kept as a String exactly as received.
         */
        public String adcode;
        public String province;
        public String city;
        public String district;
        public String street;

        @Override
        public String toString()
        {
            return "CityInfo{" +
                    "adcode='" + adcode + '\'' +
                    ", city='" + city + '\'' +
                    ", country='" + country + '\'' +
                    ", direction='" + direction + '\'' +
                    ", district='" + district + '\'' +
                    ", province='" + province + '\'' +
                    ", street='" + street + '\'' +
                    '}';
        }
    }
}
