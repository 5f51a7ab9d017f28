package cn.fenrivo.blood.model.base;

/**
 * 用于Activity的startActivityForResult的请求码，请累加
 */
public class CodeWithStartActivityForResult {
    /**
     * 用户资料修改 - 选择城市
     */
    public final static int REQUEST_CHOOSE_CITY_MAIN = 4100;
    /**
     * 资讯评论回复结果
     */
    public final static int REQUEST_COMMENTS_NEWS_DETAIL = 4099;
    /**
     * 用户资料修改 - 选择性别
     */
    public final static int REQUEST_EDIT_INFO_SEX = 4101;
    /**
     * 血液相关标签
     */
    public final static int REQUEST_EDIT_INFO_LABLE = 4102;
    /**
     * 血型
     */
    public final static int REQUEST_EDIT_INFO_BLOOD_TYPE = 4103;
    /**
     * 国籍
     */
    public final static int REQUEST_EDIT_INFO_NATION = 4104;
    /**
     * 学历
     */
    public final static int REQUEST_EDIT_INFO_EDUCATION = 4105;
    /**
     * 职业
     */
    public final static int REQUEST_EDIT_INFO_JOB = 4106;
    /**
     * 居住地
     */
    public final static int REQUEST_EDIT_INFO_LIVE = 4107;
    /**
     * 血点列表城市选择
     */
    public final static int REQUEST_CHOOSE_CITY_APPOINTMENT_MAIN = 4108;
    /**
     * 血点列表城市搜索结果
     */
    public final static int REQUEST_CHOOSE_CITY_APPOINTMENT_MAIN_SEARCH = 4109;
    /**
     * 献血地图跳转百度API 搜索关键字
     */
    public final static int REQUEST_BLOOD_MAP_BAIDU_SEARCH = 4110;
    /**
     * 扫描跳转
     */
    public final static int REQUEST_SCAN_RICH_CAPTURE_CODE = 4111;
    /**
     * 圈子发表文章
     */
    public final static int REQUEST_CIRCLE_POST = 4112;
    /**
     * 圈子发表文章图片大图显示
     */
    public final static int REQUEST_CIRCLE_POST_IMAGE_SHOW = 4114;
    /**
     * 圈子文章选题
     */
    public final static int REQUEST_EDIT_INFO_SELECT_TOPIC = 4113;
    /**
     * 约血选择日期
     */
    public final static int REQUEST_APPOINTMENT_EDIT__SELECT_DATE = 4115;
    /**
     * 约血选择时间
     */
    public final static int REQUEST_APPOINTMENT_EDIT__SELECT_TIME = 4116;
}
