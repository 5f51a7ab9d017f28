package cn.fenrivo.blood.model;

import android.databinding.ObservableField;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.DateTimeUtils;

/**
 * Description ：动态消息成员
 */
public class NewsDynamicModel {

    public static final int NEWS = 0;
    public static final int PHOTOS = 1;

    /***
     * 0：普通新闻（自动识别图片数量）
     * 1：图片新闻（强制单图无文字展示）
     */

    public int articletype;

    //内容
    private String content;

    public String Visibility = null; //是否显示照片

    //添加MVVM结构
    public ObservableField<String> oContent = new ObservableField<>("");
    public AggregatorModel aggregatorModel = new AggregatorModel();
    //地址
    public String url;
    //时间
    public int create_time;
    //文章ID
    public int id;

    //标题
    public String title;
    //描述
    public String description;
    //照片地址
    public String imgUrl;

    public NewsDynamicModel()
    {
        // 判定赋值
        if (imgUrl!= null && imgUrl != "") {
            String[] strs = imgUrl.split(",");

            if (strs.length > 1) {
            }

        }

    }

    /**
     * Splits imgUrl on commas and prefixes AppConfig.PUSHHOST to any entry without "http:" or "https:". Null
     * or empty gives {""}, never an empty array, so index 0 can always be read.
     */
    public String[] getImgUrls() {
        String[] urls;

        if ((imgUrl != null && !"".equals(imgUrl))) {
            urls = imgUrl.split(",");
            for (int i = 0; i < urls.length; i++) {
                if (!urls[i].contains("http:") && !urls[i].contains("https:")) {
                    urls[i] = AppConfig.PUSHHOST + urls[i];
                }
            }
        } else {
            urls = new String[]{""};
        }

        return urls;
    }


    /**
     * Sets both content and oContent, so bound views stay in step with getContent.
     */
    public void setContent(String _str) {
        this.content = _str;
        oContent.set(_str);
    }

    public String getContent() {
        return content;
    }

    /**
     * 输出时间
     * @return
     */

    public String setTime(){

        // Returns create_time formatted as month and day, for example "06月30日"; no field is
        // changed.
        return DateTimeUtils.getDateTime(create_time, "MM月dd日");
    }


    /**
     * 输出图片数量
     * @return
     */

    public String setVisibility(){


        // Sets Visibility to "" only when imgUrl has more than one entry; otherwise returns
        // whatever Visibility already holds, which is null at first.
        if(null !=  imgUrl && "" !=  imgUrl ) {
            String[] strs = imgUrl.split(",");
            if (strs.length > 1) {


                Visibility = "";
            }
        }
        return Visibility;
    }


}
