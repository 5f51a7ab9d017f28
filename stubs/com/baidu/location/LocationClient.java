package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.search.core.SearchBackend;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for Baidu's LocationClient, the location device. Its position is fixed: the system
 * property blood.location ("lat,lng"), by default People's Square, Shanghai. When the option asks
 * for an address, it is looked up as the SDK does over the network: GET /baidu/geocode?location=
 * lat,lng on the backend stand-in, answered as {"status":0,"result":{"formatted_address",
 * "addressComponent":{"country","province","city","district","street","street_number"},
 * "cityCode","sematic_description"}}. Fixes reach the listeners on the main thread.
 */
public final class LocationClient {
    public static final String POSITION_PROPERTY = "blood.location";
    private static final String DEFAULT_POSITION = "31.2304,121.4737";

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = Collections.synchronizedList(new ArrayList<>());
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        BMapManager.setContext(context);
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) {
            this.option = option;
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Starts the device; the first fix follows. */
    public void start() {
        if (!started) {
            started = true;
            // One fix follows each start or requestLocation: the option's scan span is never read
            // here, whereas the SDK keeps sending fixes at that interval when it is 1000 ms or
            // more.
            locate();
        }
    }

    public void stop() {
        started = false;
    }

    /** Asks a running device for a new fix: 0 when asked, 1 when the device is stopped. */
    public int requestLocation() {
        // Only 0 and 1 come back here; the SDK also returns other codes, such as 2 when no
        // listener is registered.
        if (!started) {
            return 1;
        }
        locate();
        return 0;
    }

    private void locate() {
        final boolean needAddress = option.isNeedAddress();
        new Thread(() -> {
            final BDLocation location = fix(needAddress);
            main.post(() -> {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            });
        }, "baidu-location").start();
    }

    private static BDLocation fix(boolean needAddress) {
        BDLocation location = new BDLocation();
        // The coordinates are reported as given, whatever coordinate type the option names,
        // whereas the SDK converts its fixes to that type, for example gcj02 or bd09ll.
        String[] position = System.getProperty(POSITION_PROPERTY, DEFAULT_POSITION).split(",");
        try {
            location.latitude = Double.parseDouble(position[0].trim());
            location.longitude = Double.parseDouble(position[1].trim());
        } catch (RuntimeException e) {
            position = DEFAULT_POSITION.split(",");
            location.latitude = Double.parseDouble(position[0]);
            location.longitude = Double.parseDouble(position[1]);
        }
        location.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // Every fix is reported as a GPS fix with a 10 m radius; the SDK sets the type and radius
        // from how the fix was made.
        location.locType = BDLocation.TypeGpsLocation;
        location.radius = 10;
        if (needAddress) {
            JSONObject answer = SearchBackend.request("/baidu/geocode",
                    Collections.singletonMap("location", location.latitude + "," + location.longitude));
            JSONObject result = answer == null || answer.optInt("status", -1) != 0 ? null : answer.optJSONObject("result");
            if (result != null) {
                JSONObject address = result.optJSONObject("addressComponent");
                location.addrStr = result.optString("formatted_address", null);
                location.cityCode = result.optString("cityCode", null);
                location.locationDescribe = result.optString("sematic_description", null);
                if (address != null) {
                    location.country = address.optString("country", null);
                    location.province = address.optString("province", null);
                    location.city = address.optString("city", null);
                    location.district = address.optString("district", null);
                    location.street = address.optString("street", null);
                    location.streetNumber = address.optString("street_number", null);
                }
            }
        }
        return location;
    }
}
