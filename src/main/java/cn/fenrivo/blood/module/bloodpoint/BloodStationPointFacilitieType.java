/*
 * Lists the facility types a donation point can offer, as type codes 1 to 18, each with a display
 * name and an icon drawable. getFacilitieType turns a server type code into a constant, and the
 * adapters compare codes through getType. Every drawable is resolved once, when the enum class is
 * first initialized, so AppContext.getInstance() must already be usable at that point.
 */
package cn.fenrivo.blood.module.bloodpoint;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;

/**
 * Facility types of a blood donation point, each with its type code, display name and icon.
 */
public enum BloodStationPointFacilitieType {
    /**
     * Each constant's code equals its position plus one. getFacilitieType(n) therefore returns
     * values()[n - 1] for n from 1 to 18.
     */
    FACILITE_1(1, "血站", R.drawable.common_moren_icon_normal),
    FACILITE_2(2, "献血屋", R.drawable.common_moren_icon_normal),
    FACILITE_3(3, "献血车", R.drawable.common_moren_icon_normal),
    FACILITE_4(4, "电视", R.drawable.common_tv_icon_normal),
    FACILITE_5(5, "停车位", R.drawable.common_tingche_icon_normal),
    FACILITE_6(6, "免费照片", R.drawable.common_zhaopian_icon_normal),
    FACILITE_7(7, "在线填表", R.drawable.common_tianbiao_icon_normal),
    FACILITE_8(8, "自助查询", R.drawable.common_chaxun_icon_normal),
    FACILITE_9(9, "应急充电", R.drawable.common_chongdian_icon_normal),
    FACILITE_10(10, "无线上网", R.drawable.common_wifi_icon_normal),
    FACILITE_11(11, "用血报销", R.drawable.common_baoxiao_icon_normal),
    FACILITE_12(12, "自助茶水", R.drawable.common_chashui_icon_normal),
    FACILITE_13(13, "冷气", R.drawable.common_lenqi_icon_normal),
    FACILITE_14(14, "暖气", R.drawable.common_reqi_icon_normal),
    FACILITE_15(15, "有公交站", R.drawable.common_gongjiaozhan_icon_normal),
    FACILITE_16(16, "有地铁", R.drawable.common_ditie_icon_normal),
    FACILITE_17(17, "预约服务", R.drawable.common_yuyue_icon_normal),
    FACILITE_18(18, "自助咖啡", R.drawable.common_chashui_icon_normal),
    ;
    private int type;
    /**
     * Each constant keeps one Drawable object, and every caller of getDrawable gets that same
     * shared object.
     */
    private Drawable drawable;

    private String name;

    BloodStationPointFacilitieType(int type, String name, int drawable) {
        this.type = type;
        this.name = name;
        // Runs during enum class initialization. The drawable comes from the application context,
        // not from any activity.
        this.drawable = ContextCompat.getDrawable(AppContext.getInstance(), drawable);
    }

    /**
     * Maps codes 1 to 18 to their constants. Any other code, such as 0 or 19, returns null, so
     * callers must handle null.
     */
    public static BloodStationPointFacilitieType getFacilitieType(int type) {

        BloodStationPointFacilitieType facilitiesType = null;
        switch (type) {
            case 1:
                facilitiesType = FACILITE_1;
                break;
            case 2:
                facilitiesType = FACILITE_2;
                break;
            case 3:
                facilitiesType = FACILITE_3;
                break;
            case 4:
                facilitiesType = FACILITE_4;
                break;
            case 5:
                facilitiesType = FACILITE_5;
                break;
            case 6:
                facilitiesType = FACILITE_6;
                break;
            case 7:
                facilitiesType = FACILITE_7;
                break;
            case 8:
                facilitiesType = FACILITE_8;
                break;
            case 9:
                facilitiesType = FACILITE_9;
                break;
            case 10:
                facilitiesType = FACILITE_10;
                break;
            case 11:
                facilitiesType = FACILITE_11;

                break;
            case 12:
                facilitiesType = FACILITE_12;

                break;
            case 13:
                facilitiesType = FACILITE_13;

                break;
            case 14:
                facilitiesType = FACILITE_14;

                break;
            case 15:
                facilitiesType = FACILITE_15;

                break;
            case 16:
                facilitiesType = FACILITE_16;

                break;
            case 17:
                facilitiesType = FACILITE_17;

                break;
            case 18:
                facilitiesType = FACILITE_18;

                break;

        }
        return facilitiesType;
    }

    public int getType() {
        return type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getName() {
        return name;
    }
}
