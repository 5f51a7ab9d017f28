package cn.fenrivo.blood.model.base;

/**
 * 用于动态权限申请请求码，请累加
 */
public class CodeWithPermissionRequest {

    /**
     * 友盟分享短信权限请求码
     */
    public final static int REQUEST_UMENG_SHARE_SMS = 80;

    /**
     * 下载存储权限请求码
     */
    public final static int REQUEST_DOWNLOAD_STRORAGE = REQUEST_UMENG_SHARE_SMS + 1;

    /**
     * 地图定位权限请求码
     */
    public final static int REQUEST_BAIDU_LOCATION = REQUEST_DOWNLOAD_STRORAGE + 1;

    /**
     * 选择图片或拍照权限请求码
     */
    public final static int REQUEST_SELECT_IMAGE_AND_TAKE_PHOTO = REQUEST_BAIDU_LOCATION + 1;

    /**
     * 系统设置
     */
    public final static int REQUEST_WRITE_SETTING = REQUEST_SELECT_IMAGE_AND_TAKE_PHOTO + 1;

    /**
     * 读取手机状态
     */
    public final static int REQUEST_READ_PHONE_STATE = REQUEST_WRITE_SETTING + 1;

}
