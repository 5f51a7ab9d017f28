package cn.fenrivo.blood.model;

/**
 * Description ：操作权力
 */
public class AuthorityModel {

    //捐血的权限
    public static final String DONATION = "DONATION";
    //备血的权限
    public static final String PREPACK = "PREPACK";
    //预约的权限
    public static final String APPOINTMENT = "APPOINTMENT";
    //志愿者的权限
    public static final String VOLUNTEER = "VOLUNTEER";
}
