/*
 * Parses a bundled XML resource of "p" (province) elements and the "c" (city) elements after them
 * into three parallel lists. Each city's "d" attribute holds its districts, separated by commas.
 * Lists are indexed by province and then by city. readXML must run before the getters return
 * anything. It clears and refills the same lists, which the getters hand out directly.
 */
package cn.fenrivo.widget.utils;

import android.content.Context;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.fenrivo.blood.R;

/**
 * 读取省市区数据（res/xml/core_widgets_address.xml），给三级地址选择器用：
 * 市列表按省的下标排列，区县列表按省、市的下标排列。
 */
public class AddressReadUtils {

    private final List<String> proviceList = new ArrayList<>();
    private final List<List<String>> cityList = new ArrayList<>();
    private final List<List<List<String>>> districtList = new ArrayList<>();

    public void readXML(Context context) {
        // Cleared first, so calling readXML again replaces the data instead of appending to it.
        proviceList.clear();
        cityList.clear();
        districtList.clear();
        XmlResourceParser parser = context.getResources().getXml(R.xml.core_widgets_address);
        try {
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    if ("p".equals(parser.getName())) {
                        proviceList.add(parser.getAttributeValue(null, "n"));
                        // Each province gets a new empty city list and district list, so index i
                        // means the same province in all three lists.
                        cityList.add(new ArrayList<String>());
                        districtList.add(new ArrayList<List<String>>());
                    } else if ("c".equals(parser.getName()) && !proviceList.isEmpty()) {
                        // A city belongs to the most recently opened province.
                        int p = proviceList.size() - 1;
                        cityList.get(p).add(parser.getAttributeValue(null, "n"));
                        String d = parser.getAttributeValue(null, "d");
                        // For example, d="A,B" gives [A, B]. A city with no "d" attribute gets an
                        // empty list, so city and district indexes still line up.
                        districtList.get(p).add(d == null ? new ArrayList<String>()
                                : new ArrayList<>(Arrays.asList(d.split(","))));
                    }
                }
                event = parser.next();
            }
        } catch (XmlPullParserException | IOException e) {
            LogUtils.e(AddressReadUtils.class.getName(), e);
        } finally {
            parser.close();
        }
    }

    public List<String> getProviceList() {
        return proviceList;
    }

    public List<List<String>> getCityList() {
        return cityList;
    }

    public List<List<List<String>>> getDistrictList() {
        return districtList;
    }
}
