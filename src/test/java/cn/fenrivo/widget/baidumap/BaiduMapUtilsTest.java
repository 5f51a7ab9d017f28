package cn.fenrivo.widget.baidumap;

import static org.junit.Assert.assertEquals;

import com.baidu.mapapi.model.LatLng;

import org.junit.Test;

public class BaiduMapUtilsTest {
    /** Metres along a meridian a degree of latitude spans. */
    private static final double DEGREE = 6378137.0 * Math.PI / 180;
    private static final LatLng HERE = new LatLng(0, 0);

    /** The distance shown to a place: whole metres below 1 km, km with one decimal up to 10 km, then "more than 10 km". */
    @Test
    public void theDistanceShownToAPlace() {
        assertEquals("850米", BaiduMapUtils.getDistance(HERE, metresNorth(850.6)));
        assertEquals("1.2公里", BaiduMapUtils.getDistance(HERE, metresNorth(1234)));
        assertEquals("9.5公里", BaiduMapUtils.getDistance(HERE, metresNorth(9500)));
        assertEquals("大于10公里", BaiduMapUtils.getDistance(HERE, metresNorth(12000)));
        assertEquals("no place, no distance", "", BaiduMapUtils.getDistance(HERE, null));
    }

    private static LatLng metresNorth(double metres) {
        return new LatLng(metres / DEGREE, 0);
    }
}
