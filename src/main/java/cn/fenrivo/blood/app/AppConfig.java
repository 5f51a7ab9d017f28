/*
 * Holds app-wide constants and mutable static settings for hosts, paths, suffixes and station
 * data. Two helpers turn relative image paths into full URLs by prefixing HOST_URL.
 */
package cn.fenrivo.blood.app;

import android.os.Environment;

import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.StringUtils;

import java.io.File;

/**
 * 固定参数设置
 */

public class AppConfig {

    public final static String APP_KEY="sharingapp";
    public final static String APP_THEME_COLOR="ff5050";  //主题颜色
    public  static String HOST_URL = "http://content.blood.example";
    public  static String NEW_HOST_API = "https://app.blood.example";
    // The content host under the older name that some screens read.
    public  static String APIHOST2 = HOST_URL;
    // the host of the dynamics' images
    public  static String PUSHHOST = HOST_URL;

    /**
     * Derived values are concatenated once when the class loads, so reassigning NEW_HOST_API later
     * changes neither this nor the login URL.
     */
    public static String HOST_URL_API = NEW_HOST_API+"/v2";

    //登录Url
    public static String HOST_URL_API_LOGIN = NEW_HOST_API+"/login";


    public final static String  APP_PACKAGE_NAME="cn.fenrivo.blood";
    /**
     * Resolved when the class loads as the external storage root plus a blood folder. It ends in a
     * separator so file names can be appended directly.
     */
    public static String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
            + "blood" + File.separator;
    public static String AppDownloadLinkShort="https://www.blood.example/manage/stations/appDownload";
    // 图片服务器缩放URL拼接后缀
    public static String IMAGE_ZOOM_SUFFIX = "@!200";
    public static String IMAGE_ZOOM_SUFFIX_BY_CIRCLE_PHOTO = "@!100";
    // 发布信息在图片拼接的后缀
    public static String LYQ_IMAGE_SUFFIX = "&SharingPlatform=app";
    public static String URL_SHARE_SUFFIX = "&SharingChannelFrom=app&SharingPlatform=android";

    //固定属性名设置
    public static final long REQUEST_TOKENTIME = 48 * 60 * 60 * 1000;// 毫秒

    public static String APPICON="http://content.blood.example/content/appimage/todayDonorAPPIcon.png";

    public static String STATIONID_SHANGHAI = "1";
    // 血站服务电话（上海市血液中心）
    public static String SERVE_PHONE = "021-62758000";
    // the station the older screens ask for
    public static String STATIONID = STATIONID_SHANGHAI;

    /**
     * Has one %s placeholder for String.format, which receives the body content.
     */
    public static String HTML_FORMAT="<!DOCTYPE html><html lang=\"en\"><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0 user-scalable=no\"><body>\t%s </body>";


    /**
     * 获取app图片请求地址
     * @param source
     * @return
     */
    public static String getAppRequestUrl(String source){
        // Null or empty input becomes an empty string, and anything containing http anywhere is
        // returned unchanged. Otherwise HOST_URL is prefixed with no separator added, so a path
        // such as /img/a.png must carry its own leading slash.
        if (StringUtils.isEmpty(source)){
            source="";
        }else if(!source.contains("http")){
            source= HOST_URL+source;
        }
        return source;
    }

    /**
     * 获取需要压缩的图片地址
     * @param source
     * @param transformationEnum
     * @param suffix
     * @return
     */
    public static String getAppImage(String source, ImageBindAdapter.TransformationEnum transformationEnum, String suffix){
        if (StringUtils.isEmpty(source)){
            source="";
        }else{
            if (StringUtils.isEmpty(suffix)) {
                suffix = "";
            }
            // Circle crops ignore the suffix argument. A relative path gets HOST_URL plus the
            // circle suffix, and one starting with http is returned as is.
            if (transformationEnum!=null&&transformationEnum== ImageBindAdapter.TransformationEnum.CROP_CIRCLE){
                if(!source.startsWith("http")){
                    source= HOST_URL +source+IMAGE_ZOOM_SUFFIX_BY_CIRCLE_PHOTO;
                }
            }else {
                // Other cases prefix HOST_URL only when the path does not start with http, then
                // append the suffix, or nothing when it is null. For example, /a.jpg with
                // IMAGE_ZOOM_SUFFIX becomes HOST_URL, then /a.jpg, then that suffix.
                source = new StringBuilder().append(source.startsWith("http") ? source : HOST_URL + source).append(suffix).toString();
            }
        }

        return source;
    }

}
