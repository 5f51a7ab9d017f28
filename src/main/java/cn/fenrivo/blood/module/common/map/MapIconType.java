/*
 * Pairs each map marker kind with an int code and two Baidu map bitmaps, one for the normal state
 * and one for the selected state. The bitmaps are built from drawable resources when the enum
 * class is first initialized. Callers turn a stored code into a constant with getMapIconType and
 * then read the icon for the marker's state. The setters change the one shared constant, so any
 * change is seen by every later user of it.
 */
package cn.fenrivo.blood.module.common.map;

import cn.fenrivo.blood.R;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;

public enum MapIconType {
    /**
     * MY_LOCATION passes the same drawable for both states, so selecting it does not change its
     * look.
     */
    MY_LOCATION(0, R.drawable.action_icon_local_normal, R.drawable.action_icon_local_normal),
    MARK_DEFULT(1, R.drawable.action_icon_mr_normal, R.drawable.action_icon_mr_xz),
    MARK_CAR(2, R.drawable.action_icon_xxc_normal, R.drawable.action_icon_xxc_xz),
    MARK_HOME(3, R.drawable.action_icon_xxw_normal, R.drawable.action_icon_xxw_xz),
    MARK_STATION(4, R.drawable.action_icon_xyzx_normal, R.drawable.action_icon_xyzx_xz),
    MARK_STATION_CENTER(5, R.drawable.action_icon_zxxz_normal, R.drawable.action_icon_zxxz_xz);

    private BitmapDescriptor defaultIcon;
    private BitmapDescriptor selectedIcon;
    private int type;

    MapIconType(int type, int defaultIconID, int selectedIconID) {
        this.defaultIcon = BitmapDescriptorFactory.fromResource(defaultIconID);
        this.selectedIcon = BitmapDescriptorFactory.fromResource(selectedIconID);
        this.type = type;
    }

    /**
     * Codes 0 to 5 map to the constants in declaration order, and any other code, such as 6 or -1,
     * falls back to MARK_DEFULT. The switch is fixed, so it ignores values written by setType.
     */
    public static MapIconType getMapIconType(int type) {
        switch (type) {
            case 0:
                return MY_LOCATION;
            case 1:
                return MARK_DEFULT;
            case 2:
                return MARK_CAR;
            case 3:
                return MARK_HOME;
            case 4:
                return MARK_STATION;
            case 5:
                return MARK_STATION_CENTER;
            default:
                return MARK_DEFULT;
        }
    }

    public BitmapDescriptor getDefaultIcon() {
        return defaultIcon;
    }

    public void setDefaultIcon(BitmapDescriptor defaultIcon) {
        this.defaultIcon = defaultIcon;
    }

    public BitmapDescriptor getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(BitmapDescriptor selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
