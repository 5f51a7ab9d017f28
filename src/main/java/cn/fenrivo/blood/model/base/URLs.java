/*
 * Holds the app's endpoint addresses as static strings, built once when the class initializes by
 * joining the API host or the login host from AppConfig with a path. Many are templates whose %d,
 * %s and %f placeholders a caller fills in the order they appear. Many end in a ^isToken marker
 * that sits after the whole query, so formatting leaves it at the end. A few fields alias another
 * field and some end in an open parameter for the caller to append. A few point at other hosts,
 * such as an aggregator and a map service.
 */
package cn.fenrivo.blood.model.base;

import static cn.fenrivo.blood.app.AppConfig.HOST_URL_API;
import static cn.fenrivo.blood.app.AppConfig.HOST_URL_API_LOGIN;
import static cn.fenrivo.blood.app.AppConfig.STATIONID_SHANGHAI;

/**
 * 常量类
 * 
 */
public class URLs {
    /**
     * The token addresses sit on the API host, but REFRESH_TOKEN and the login addresses further
     * down use HOST_URL_API_LOGIN, so changing one host in AppConfig does not move the other
     * group. The ?city=%s variant takes a single argument, e.g. String.format(GET_TOKEN_BY_CITY,
     * "x") yields .../getAccessToken?city=x.
     */
    public static String GET_TOKEN = HOST_URL_API+"/persons/getAccessToken";
    public static String GET_TOKEN_BY_CITY = HOST_URL_API+"/persons/getAccessToken?city=%s";
    public static String CHANGE_CITY = HOST_URL_API+"/persons/switchCity?city=%s";
    public static String MODULES_CITY = HOST_URL_API+"/persons/getModules";

    /**
     * Built on the login host rather than the API host, and it carries no ^isToken marker, unlike
     * the page addresses that follow.
     */
    public static String REFRESH_TOKEN = HOST_URL_API_LOGIN + "/refreshToken";
    /**
     * These addresses under /webPage take no placeholders, so they can be used as they stand. The
     * only query-like part is the ^isToken marker, which is appended directly to the path.
     */
    public static String USER_CREDIT_H5 = HOST_URL_API + "/webPage/persons/getUserIntegralUrl^isToken";
    public static String USER_POWER_H5 = HOST_URL_API + "/webPage/persons/getUserPowerUrl^isToken";
    public static String POWER_NOTICE_H5 = HOST_URL_API + "/webPage/persons/getPowerNoticeUrl^isToken";
    public static String CREDIT_NOTICE_H5 = HOST_URL_API + "/webPage/persons/getIntegralNoticeUrl^isToken";
    public static String FOOTPRINT_H5 = HOST_URL_API + "/webPage/donor/getAllFootprintUrl^isToken";
    public static String TASK_BOARD_H5 = HOST_URL_API + "/webPage/persons/taskBoard^isToken";
    public static String USER_LEVEL_DETAIL_H5 = HOST_URL_API + "/webPage/getUserLevelDetail^isToken";

    // 预约
    public static String NEAR_APPOINTMENT_ME_PAGE_LIST = HOST_URL_API + "" +
            "/appointment/replace/myAppointments?status=%d&pageNum=%d&pageSize=%d^isToken";
    /**
     * The marker follows the placeholder, so String.format(NEAR_APPOINTMENT_DETAIL, 42) gives
     * .../appointmentDetail?appointmentId=42^isToken. A %d placeholder needs an integral argument:
     * passing a String makes String.format throw IllegalFormatConversionException.
     */
    public static String NEAR_APPOINTMENT_DETAIL = HOST_URL_API + "/appointment/replace/appointmentDetail?appointmentId=%d^isToken";
    public static String APPOINTMENT_CREATE = HOST_URL_API + "/appointment/createAppointment^isToken";
    public static String APPOINTMENT_MY_DATA_LIST = HOST_URL_API + "/appointment/myAppointments?pageNum=%d&pageSize=%d^isToken";
    /**
     * This and APPOINTMENTCANCLE further down share the same path. This one is a one-argument
     * template, while the other ends at "appointmentId=" for the id to be appended. Both end with
     * the same query once filled, except that only this one keeps the ^isToken marker.
     */
    public static String APPOINTMENT_CANCLE = HOST_URL_API + "/appointment/cancelAppointment?appointmentId=%d^isToken";

    //献血券
    public static final String GET_USER_TICKET_ABAILABLE_COUNT = HOST_URL_API + "/coupons/userCouponCount^isToken";
    /**
     * The ticket addresses are declared final, unlike most fields in this class, so they cannot be
     * reassigned at runtime. Arguments go status, then page number, then page size, e.g.
     * format(..., 0, 1, 20) gives status=0&pageNum=1&pageSize=20^isToken.
     */
    public static final String GET_USER_TICKETS_PAGE_LIST = HOST_URL_API + "/coupons/list?status=%d&pageNum=%d&pageSize=%d^isToken";
    /** Loaded by a WebView, which sends the token in its own header (TicketMainWebViewActivity). */
    public static final String LOAD_USER_TICKETS_WEB = HOST_URL_API + "/coupons/list?status=%d";
    /**
     * This address shares its path with LOAD_USER_TICKETS_WEB but has no status placeholder and
     * does carry the marker. It can therefore be used without formatting.
     */
    public static final String LOAD_USER_TICKETS_WEB_MAIN = HOST_URL_API + "/coupons/list^isToken";
    public static final String TO_USED_TICKET = HOST_URL_API + "/coupons/useCoupon?id=%d^isToken";
    public static final String GET_TICKET_DETAIL = HOST_URL_API + "/coupons/userCoupon?id=%d^isToken";
    // 圈子
    public static String CIRCLE_TOPIC_ESSAY_CREATE = HOST_URL_API + "/circle/talk^isToken";
    /**
     * The circle addresses take the essay id as their single %d. The read and write variants
     * differ only in path, e.g. essayLikes to check a like and addEssayLikes to add one, both with
     * the id in the query.
     */
    public static String CIRCLE_HAS_ZAN_FOR_ESSAY = HOST_URL_API + "/circle/essayLikes?essayId=%d^isToken";
    public static String CIRCLE_TOPIC_ESSAY_ADD_PRAISE = HOST_URL_API + "/circle/addEssayLikes?essayId=%d^isToken";
    public static String CIRCLE_TOPIC_ESSAY_COMMENT_CREATE = HOST_URL_API + "/circle/addComments^isToken";
    public static String CIRCLE_REPORT = HOST_URL_API + "/circle/report^isToken";
    public static String CIRCLE_HAVE_REPORTED = HOST_URL_API + "/circle/isrReport?objectId=%d^isToken";
    public static String CIRCLE_ESSAY_DELETE = HOST_URL_API+ "/circle/delEssay?essayId=%d^isToken";

    /**
     * Paged like the others but without the ^isToken marker, whereas the delete address on the
     * next line carries it. Arguments are page number, then page size.
     */
    public static String GET_PUSH_MESSAGES_LIST = HOST_URL_API + "/circle/message/list?pageNum=%d&pageSize=%d";
    public static String DELETE_PUSH_MESSAGES_BY_ID = HOST_URL_API + "/circle/message^isToken";
    public static String CIRCLE_COMMENT_DELETE= HOST_URL_API+ "/circle/delComment?id=%d^isToken"; //评论或回复

    /**
     * UPLOADIMAGE and IMAGELOADAPI below hold identical strings. Both name the same base64 photo
     * upload path, so either field reaches the same endpoint.
     */
    public static String  UPLOADIMAGE=HOST_URL_API+"/functions/photoupload/base64^isToken";
    public static String CREATE_DONATION_COMMENTS_=HOST_URL_API+"/functions/createCommentsAndEvaluates^isToken";
    public static String DONATION_COMMENTS =HOST_URL_API+"/functions/commentsAndEvaluates?distinguish=%s^isToken";
    public static String GET_BLOOD_QUERY_POINT_OF_APPOINTMENT =HOST_URL_API+"/functions/commentsAndEvaluates/recentPoint?donationDate=%s^isToken";

    public static String DONORSVERIFYAPI = HOST_URL_API + "/stations/donors/isBloodDonor^isToken";
    public static String DONATION_REGISTER = HOST_URL_API + "/stations/donors/donationRegister^isToken";
    public static String DONATION_REGISTER_LIBERTY = HOST_URL_API + "/stations/donors/donationRegisterLiberty^isToken"; //预约
    public static String DONATION_REGISTER_LIBERTY_NEW =HOST_URL_API+"/stations/donors/replace/donationRegisterLiberty^isToken";
    public static String DONATION_REGISTER_SERIAL =HOST_URL_API+"/stations/donors/donationRegisterSerialId^isToken";
    /**
     * The station part is fixed from STATIONID_SHANGHAI when the class initializes, and
     * credentialType is fixed to identity. Only the credential number and the blood series are
     * left as %s placeholders, filled in that order.
     */
    public static String BLOODCHECKAPI = HOST_URL_API + "/stations/donors/donationResult?stationId=" + STATIONID_SHANGHAI + "&credentialType=identity&credentialNumber=%s&bloodseries=%s^isToken";
    public static String GET_BLOOD_QUERY_DETAIL=HOST_URL_API +"/stations/donors/donationResult?bloodseries=%s^isToken";
    public static String BLOODHISTORYAPI = HOST_URL_API + "/stations/donors/donationHistory^isToken";
    /**
     * Station id goes in as an integer and splitTime as text. DONATION_HISTORY further down uses
     * the same 2.0 path with only the station id. DONATION_RESULT uses %s for its station id, so
     * it accepts any argument type there, unlike the %d used here.
     */
    public static String BLOOD_HISTORY = HOST_URL_API + "/stations/donors/2.0/donationHistory?stationId=%d&splitTime=%s^isToken";
    public static String GET_BLOOD_ALL_RECORD = HOST_URL_API + "/stations/donors/2.0/allDonationHistory^isToken";

    public static String DONATION_USERINFO = HOST_URL_API + "/stations/donors/userInfo^isToken";
    public static String GET_BLOOD_SUPPORTER_NUM = HOST_URL_API + "/stations/donors/getSupportCount^isToken";
    public static String GET_BLOOD_SUPPORTER_PAGE = HOST_URL_API + "/stations/donors/getSupporterPage?pageNum=%d&pageSize=%d^isToken";
    public static String GET_BLOOD_SHARE_LINK =HOST_URL_API+"/stations/donors/getShareLink^isToken";
    public static String GET_USER_CREDITS=HOST_URL_API+"/persons/userCredits^isToken";//积分

    /**
     * The favorite addresses take a text type and then an integral id, e.g.
     * format(GET_USER_FAVORITE_ADD, "news", 5) gives add?type=news&id=5^isToken. The list variant
     * adds page number and page size after the type.
     */
    public static String GET_USER_FAVORITE_ADD = HOST_URL_API + "/persons/favorite/add?type=%s&id=%d^isToken";
    public static String GET_USER_FAVORITE_IS_FAVORITE = HOST_URL_API + "/persons/favorite/isFavorite?type=%s&id=%d^isToken";
    public static String GET_USER_FAVORITE_FAVORITE_LIST = HOST_URL_API + "/persons/favorite/list?type=%s&pageNum=%d&pageSize=%d^isToken";
    /**
     * Only the type is a placeholder here, and there is no marker, unlike its sibling favorite
     * addresses.
     */
    public static String GET_USER_FAVORITE_REMOVE = HOST_URL_API + "/persons/favorite/remove?type=%s";
    public static String GET_USER_SIGN =HOST_URL_API+ "/persons/signBoard/sign^isToken";
    public static String GET_USER_IS_SIGN = HOST_URL_API+ "/persons/signBoard/isSign^isToken";
    public static String GET_USER_LEVEL = HOST_URL_API+ "/persons/getUserLevel^isToken";
    public static String GET_USER_PICTURE_FRAME = HOST_URL_API+ "/persons/badge/user^isToken";
    public static String GET_SHARE_HEALTHY_LINK=HOST_URL_API + "/stations/donors/showHealth?stationId=%d&bloodseries=%s&donationDate=%s&conclusion=%s^isToken";
    public static String GET_CERTIFICATION_CITIES=HOST_URL_API + "/stations/donors/certificationCity^isToken";
    public static String GET_OPENED_CERTIFICATION_CITIES=HOST_URL_API + "/stations/donors/openCity^isToken";
    public static String GET_IS_DONOR=HOST_URL_API + "/stations/donors/isAllBloodDonor^isToken";

    public static String DONATION_HISTORY=HOST_URL_API + "/stations/donors/2.0/donationHistory?stationId=%d^isToken";
    public static String DONATION_RESULT =HOST_URL_API+"/stations/donors/replace/donationResult?stationId=%s&bloodseries=%s^isToken";
    /**
     * Both values are %s, so a date time can be passed already formatted as text.
     * GET_INTERVAL_REMIND below mixes a text blood type with an integral day count and has no
     * marker.
     */
    public static String GET_INTERVAL_PERIOD = HOST_URL_API + "/stations/donors/countIntervalPeriod?type=%s&dateTime=%s^isToken";

    public static String GET_INTERVAL_REMIND = HOST_URL_API + "/stations/donors/getIntervalRemind?bloodType=%s&intervalDays=%d";
     //积分
    public static String GET_STATION_INFO=HOST_URL_API+"/stations/getStation?city=%s^isToken";
    public static String GET_INTEGRAL_STORE_URL=HOST_URL_API+"/sMall/integral/login^isToken";
    /**
     * Page size comes before page number here, so format(INTEGRAL_HISTORY, 20, 1) asks for page 1
     * of 20 items. Swapping the arguments would silently request page 20 of size 1.
     */
    public static String INTEGRAL_HISTORY =HOST_URL_API+"/coupons/integralList?pageSize=%d&pageNum=%d^isToken";
    public static String USER_INTEGRAL =HOST_URL_API+"/coupons/userIntegral^isToken";

    public static String IMAGELOADAPI = HOST_URL_API + "/functions/photoupload/base64^isToken";
    public static String LYQ_REPORT=HOST_URL_API+"/iphoto/iPhoto/report^isToken";
    public static String LYQ_HAVE_REPORTED =HOST_URL_API+ "/iphoto/iPhoto/haveReported?iPhotoId=%d^isToken";
    public static String LYQ_DETAIL_TO_LIKE = HOST_URL_API+"/iphoto/iPhoto/clickLikes?iPhotoId=%d^isToken";
    public static String LYQ_DETAIL_HAVE_LIKED = HOST_URL_API+"/iphoto/iPhoto/haveLiked?iPhotoId=%d^isToken";
    public static String LYQ_POST_COMMENT =HOST_URL_API+"/iphoto/comment^isToken";
    public static String LYQ_POST_REPLY = HOST_URL_API+"/iphoto/comment/reply^isToken";
    /**
     * The comment id is a path segment rather than a query value. Formatting with 7 gives
     * /iphoto/comment/7^isToken, with the marker appended directly to the id.
     */
    public static String LYQ_DELETE_COMMENT = HOST_URL_API+ "/iphoto/comment/%d^isToken";


    public static String EXIT_USER= HOST_URL_API + "/persons/logout^isToken";
    public static String GET_USER_DETAIL= HOST_URL_API + "/persons/getUserDetail^isToken";
    public static String USER_BADGE_ALL= HOST_URL_API + "/persons/badge/filterAll^isToken";
    /**
     * The other user's id is a path segment and the address has no marker, while the badge
     * addresses for the signed-in user around it carry one.
     */
    public static String USER_BADGE_OTHER_ALL= HOST_URL_API + "/persons/badge/others/%d";
    public static String USER_BADGE_DETAILS= HOST_URL_API + "/persons/badge/Details?badgeId=%s^isToken";
    public static String USER_BADGE_RESUME= HOST_URL_API + "/persons/badge/resume^isToken";
    public static String USER_BADGE_READ= HOST_URL_API + "/persons/badge/read?badgeId=%s^isToken";
    // 我的荣誉：站点勋章、个人已获得的勋章、勋章分享页（%d 为个人勋章的 id）
    public static String STATIONHONORAPI = HOST_URL_API + "/stations/badges";
    public static String USERHONORAPI = HOST_URL_API + "/persons/badges^isToken";
    /**
     * The badge id sits in the path and the address ends there, so the formatted result has no
     * query and no marker.
     */
    public static String HONORSHAREURI = HOST_URL_API + "/persons/badges/share/%d";
    // 站点通知（分页参数由调用方拼接）
    public static String MESSAGEAPI = HOST_URL_API + "/stations/messages";

    public static String USERINFOAPI = HOST_URL_API + "/persons/updateUser^isToken";
    public static String USERAPI = HOST_URL_API + "/persons/users^isToken";
    public static String PUT_UPDATE_USER_PHONE = HOST_URL_API + "/persons/users/updatephone^isToken";
    public static String SET_PWD = HOST_URL_API + "/persons/users/setPassword^isToken";
    public static String RESET_PWD = HOST_URL_API + "/persons/users/resetPassword^isToken";


    public static String POST_BINDING_FOR_WEIXIN = HOST_URL_API + "/persons/binding3rd/wechat^isToken";
    public static String GET_BINDING_WECHAT_LIST = HOST_URL_API + "/persons/listPersonToWechat^isToken";
    public static String POST_UNBINDING_WECHAT = HOST_URL_API + "/persons/unbinding3rd/wechat^isToken";

    public static String USER_POWER_INTEGRAL_ADD = HOST_URL_API +
            "/persons/users/plusCreditsBySignature?signature=%s^isToken";
    public static String USER_POWER_INTEGRAL_SHARE_ADD = HOST_URL_API + "/persons/users/sharePlusUserCredits?type=%s^isToken";
    public static String BLOOD_NOTES_CARD_TODAY = HOST_URL_API + "/prepackInfo/toDayPrepackInfo^isToken";

    public static String BLOOD_NOTES_CREATE_CARD_V2= HOST_URL_API+"/prepackInfo/replace/createPersonInfo^isToken";
    public static String BLOOD_NOTES_GET_NOTES_LAST = HOST_URL_API + "/prepackInfo/recentPrepackInfo^isToken";
    public static String BLOOD_NOTES_CREATE_CARD= HOST_URL_API+"/prepackInfo/createPersonInfo^isToken";
    /**
     * Both the record id and the print code are %d, so a print code held as text must be converted
     * to a number before formatting, or String.format throws.
     */
    public static String BLOOD_NOTES_POST_PRINT_CODE =HOST_URL_API+"/prepackInfo/print?id=%d&printCode=%d^isToken";
    public static String BLOOD_NOTES_CARD_DETAIL = HOST_URL_API + "/prepackInfo/info?id=%d^isToken";
    public static String BLOOD_NOTES_GET_NOTES_LIST = HOST_URL_API + "/prepackInfo/prepackInfoList^isToken";
    public static String BLOOD_NOTES_HAS_CREATE_CARD= HOST_URL_API+"/prepackInfo/eqPrepackInfo?identityCard=^isToken";//判断用户活体卡信息纯在不

    public static String BLOOD_DICTIONARY= HOST_URL_API + "/stations/dictionary^isToken";
    public static String POST_NEWS_COMMENT = HOST_URL_API + "/officeNews/comment^isToken";
    public static String LYQ_COUNTRY=HOST_URL_API+"/iphoto/photoWall?pageNum=%d&pageSize=%d^isToken";
    public static String LYQ_SELECT_CITY =HOST_URL_API+"/iphoto/photoWall?stationId=%d&pageNum=%d&pageSize=%d^isToken";
    /**
     * These two take the app's own integer code, e.g. format(BLOOD_UPDATE, 10) gives
     * getAndroidVersion?versionCode=10. Neither carries a marker.
     */
    public static String HAS_HOTFIX_PACKAGE = HOST_URL_API + "/stations/getAndroidIsNeedToHotFix?appCode=%d";
    public static String BLOOD_UPDATE = HOST_URL_API + "/stations/getAndroidVersion?versionCode=%d";
    //获取魅力评价
    public static String GET_USER_DICT_OPTION =HOST_URL_API+"/persons/getUserDictOption";
    //获取 首页图片连接
    public static String GET_IMAGE_LINK =HOST_URL_API+"/stations/getLinks?linkType=%s";
    //栏目接口
    public static String GET_JUMP_LIST=HOST_URL_API+"/stations/jumpList";

    /**
     * Page number and size are integers and the city is text, filled in that order.
     */
    public static String GET_ACTIVITY_PAGE_LINKS=HOST_URL_API+"/stations/getActivityPageLinks?pageNum=%d&pageSize=%d&city=%s";
    public static String GET_ACTIVITY_PAGE_BANNER_LINKS=HOST_URL_API+"/stations/getActivityBanner";
    public static String GET_POINT_FOR_CURRENT_CITY=HOST_URL_API + "/stations/bloodplaces";
    /**
     * The station id is a path segment between /stations/ and /jurisdiction.
     */
    public static String NEAR_APPOINTMENT_STATION_AUTHORITY_SCOPE=HOST_URL_API + "/stations/%d/jurisdiction";
    public static String BLOOD_STOCK_CURRENT=HOST_URL_API + "/stations/donors/bloodStock";
    public static String BLOOD_STOCK_OF_WEEK=HOST_URL_API + "/stations/donors/stock/week";
    // the station's blood settings (inventory, donors so far): BloodSettingDao
    public static String BLOODSETTING=HOST_URL_API + "/stations/bloodSetting";

    public static String HOTCITY=HOST_URL_API + "/stations/citys";

    public static String NEWS_SECTION_LIST = HOST_URL_API+"/officeNews/sectionList";
    public static String NEWSLIST = HOST_URL_API + "/officeNews/news?&pageSize=%d";
    public static String HOT_NEWS_LIST=HOST_URL_API + "/officeNews/newslist/hot?pageNum=%d&pageSize=%d";
    /**
     * The article id is the trailing path segment. NEWDETAIL is assigned from this field when the
     * class initializes, so it holds the same string; reassigning this field later would not
     * change NEWDETAIL.
     */
    public static String NEWSLISTDETAIL = HOST_URL_API + "/officeNews/news/%d";
    // an article's address, the key of its likes (aggregator)
    public static String NEWDETAIL = NEWSLISTDETAIL;
    // the older feed of dynamics: the articles of a type (EnumDynamicType) newer or older than a time
    public static String DYNAMIC_NEWS = HOST_URL_API + "/officeNews/dynamics?type=%d&time=%d&direction=%s";
    /**
     * The search text goes in raw through %s. Characters such as & or spaces are not escaped by
     * formatting, so they must be encoded before the call.
     */
    public static String DYNAMIC_NEWS_SEARCH = HOST_URL_API + "/officeNews/dynamics/search?type=%d&search=%s";
    public static String BLOOD_PEOPLE_COUNT = HOST_URL_API + "/persons/users/count";
    public static String GET_ARTICLE_PAGE_LIST = HOST_URL_API+"/officeNews/newslist/section?sectionName=%s&pageNum=%d&pageSize=%d";
    public static String GET_ARTICLE_PAGE_SEARCH = HOST_URL_API+"/officeNews/newslist/search?search=%s&pageNum=%d&pageSize=%d";
    public static String GET_NEWS_COMMENTS_PAGE_LIST = HOST_URL_API+"/officeNews/getComments?articleId=%d&pageNum=%d&pageSize=%d";
    public static String GET_BLOOD_NOTES_NOTIFY_LINK=HOST_URL_API+"/stations/prepackInfoStep2";
    public static String BLOOD_NOTES_QUESTIONS= HOST_URL_API + "/stations/questions?pageNum=%d&pageSize=%d";
    /**
     * The section name is written into the string literally, so only the page number and size
     * remain to be filled.
     */
    public static String GET_SERVICES_NOMAL_QUESTION = HOST_URL_API+"/officeNews/newslist/section?sectionName=常见问题&pageNum=%d&pageSize=%d";

    public static String BLOOD_REIMBURSEMENT =HOST_URL_API+"/stations/getReimbursement?city=%s";

    public static String HEALTH_SEARCH =HOST_URL_API+"/webPage/getHealthSearchUrl";
    ////////////////////////////////////////////////////////////献血志愿者接口
    public static String VOLUNTEER_IS =HOST_URL_API+"/stations/volunteers/isVolunteer^isToken";
    /**
     * The volunteer id is a path segment. The record and record-page variants extend the same
     * path, with the page variant adding page number and size after the id.
     */
    public static String VOLUNTEER_INFO =HOST_URL_API+"/stations/volunteers/%d";
    public static String VOLUNTEER_RECORD =HOST_URL_API+"/stations/volunteers/%d/record";
    public static String VOLUNTEER_RECORD_PAGE =HOST_URL_API+"/stations/volunteers/%d/record/page?pageNum=%d&pageSize=%d";
    public static String VOLUNTEER_SIGNIN =HOST_URL_API+"/stations/volunteers/volunteersworking";
    public static String VOLUNTEER_APPLY =HOST_URL_API+"/stations/volunteers/tobevolunteers^isToken";
    /**
     * VOLUNTEER_APPLY_INFO and VOLUNTEER_APPLY_CANCEL hold identical strings, and
     * VOLUNTEER_APPLY_INFO_LAST is identical to VOLUNTEER_APPLY. The same address therefore serves
     * more than one field, distinguished only by how callers use it.
     */
    public static String VOLUNTEER_APPLY_INFO = HOST_URL_API+"/stations/volunteers/tobevolunteers/%d^isToken";
    public static String VOLUNTEER_APPLY_INFO_LAST = HOST_URL_API+"/stations/volunteers/tobevolunteers^isToken";
    public static String VOLUNTEER_APPLY_CANCEL = HOST_URL_API+"/stations/volunteers/tobevolunteers/%d^isToken";
    public static String VOLUNTEER_VERIFY =HOST_URL_API+"/stations/volunteers/authentications^isToken";
    /**
     * The type value is fixed at 1 in the string, and only the id is filled in.
     */
    public static String VOLUNTEER_QRCODE = HOST_URL_API+ "/functions/qrcode?id=%d&type=1";
    ////////////////////////////////////////////////////////////预约接口
    public static String SUMBIT_APPOINMENT =HOST_URL_API +"/appointment/list";
    /**
     * City is text and donation types is an integer, followed by page number and size, e.g.
     * format(..., "x", 1, 1, 20).
     */
    public static String GET_BLOOD_STATIONS_BY_CITY =HOST_URL_API + "/appointment/map/pointList?city=%s&donationTypes=%d&pageNum=%d&pageSize=%d";
    public static String APPOINTMENT_STATION_DETAIL =HOST_URL_API + "/appointment/bloodStationDetail?pointId=%d";
    public static String APPOINTMENT_CURRENT_CITY_AREA_LIST =HOST_URL_API + "/appointment/arealist";
    public static String APPOINTMENT_GET_COMMENT_LIST = HOST_URL_API + "/appointment/getCommentList?pointId=%d";
    public static String APPOINTMENT_POST_ADD_COMMENT  = HOST_URL_API + "/appointment/addComment^isToken";
    public static String APPOINTMENT_AREA_POINT_LIST = HOST_URL_API + "/appointment/selectAreaPoint";
    /**
     * The point id is an integer and the appointment time is text.
     */
    public static String APPOINTMENT_GET_TIME_INTERVAL = HOST_URL_API + "/appointment/getTimeInterval?pointId=%d&appointTime=%s";
    public static String GET_APPOINTMENT_DONATION_TYPE_TIPS_BY_CITY = HOST_URL_API + "/appointment/promptwords?city=%s";
    public static String GET_APPOINTMENT_DATA = HOST_URL_API + "/appointment/duration?donationType=%d";
    public static String GET_APPOINTMENT_DATE_LIST = HOST_URL_API + "/appointment/appointDateList?pointId=%d&donationType=%d";
    /**
     * The same endpoints under the names of dao/AppointmentFormDao (the older screens). Those that
     * end in an open parameter get their values appended by the dao.
     */
    public static String SUMBITAPPOINMENT = SUMBIT_APPOINMENT;
    /**
     * The query ends at "appointTime=" with no value, unlike APPOINTMENT_STATION_DETAIL above,
     * which takes a pointId placeholder.
     */
    public static String APPOINTMENTSTATIONDETAIL = HOST_URL_API + "/appointment/bloodStationDetail?appointTime=";
    public static String APPOINTMENTAREALIST = APPOINTMENT_CURRENT_CITY_AREA_LIST;
    public static String APPOINTMENTAREAPOINT = APPOINTMENT_AREA_POINT_LIST;
    /**
     * Appending 7 yields .../getTimeInterval?pointId=7. Any further parameter, such as the time,
     * has to be appended with its own & and name.
     */
    public static String APPOINTMENTTIMEINTERVAL = HOST_URL_API + "/appointment/getTimeInterval?pointId=";
    public static String APPOINTMENTFORM = APPOINTMENT_CREATE;
    /**
     * It ends at "pageNum=", so the page number must come first in whatever is appended. Unlike
     * APPOINTMENT_MY_DATA_LIST, it carries no marker.
     */
    public static String APPOINTMENTMYDATA = HOST_URL_API + "/appointment/myAppointments?pageNum=";
    public static String APPOINTMENTCANCLE = HOST_URL_API + "/appointment/cancelAppointment?appointmentId=";
    public static String APPOINTMENTAPI = HOST_URL_API + "/appointment/form";
    /**
     * The trailing slash lets an id be appended straight on as a path segment, e.g. forms/12.
     */
    public static String MYFORMAPPOINMENT = HOST_URL_API + "/appointment/forms/";

    ////////////////////////////////////////////////////////////排行榜接口
    public static String RANKINGRULEURI=  "http://info.example/html/orderrules.html";
    /**
     * Page 1, size 10 and the station from STATIONID_SHANGHAI are all fixed when the class
     * initializes, so this address takes no arguments. RankVOLUNTEERAPIUri below leaves page
     * number and size open instead.
     */
    public static String RankAPIUri = HOST_URL_API + "/stations/donors/charts?pageNum=1&pageSize=10&stationId=" + STATIONID_SHANGHAI;
    public static String RankVOLUNTEERAPIUri = HOST_URL_API + "/stations/volunteers/ranking?pageNum=%d&pageSize=%d";
    public static String SQUARE_START_ACTIVITYS = HOST_URL_API +"/stations/bloodactivities^isToken";
    public static String LAUNCHACTIVITYAPI = HOST_URL_API +"/stations/bloodactivities/personal/own^isToken";
    public static String JOINACTIVITYAPI = HOST_URL_API +"/stations/bloodactivities/personal/join^isToken";
    /**
     * The activity id sits in the path. The join variant adds /join after it, with the marker
     * after that.
     */
    public static String ACTIVITY_DETAIL = HOST_URL_API +"/stations/bloodactivities/%d^isToken";
    public static String ACTIVITY_DETAIL_JOIN_DEL = HOST_URL_API +"/stations/bloodactivities/%d/join^isToken";
    public static String SQUARE_ACTIVITY_PHOTOS = HOST_URL_API +"/stations/bloodactivities/photos";


    public static String ALY_HOT_LIST=HOST_URL_API+ "/iphoto/handpick";
    public static String GET_LYQ_CITYS=HOST_URL_API+ "/iphoto/cities";
    public static String LYQ_CITY=HOST_URL_API+ "/iphoto/photoWall/near?pageNum=%d&pageSize=%d";
    public static String LYQ_DETAIL_NEW=HOST_URL_API+ "/iphoto/iphotoDetailNew?iPhotoId=%d";
    /**
     * The arguments are the photo id, then page number, then page size.
     */
    public static String LYQ_COMMENTS_PAGE_LIST=HOST_URL_API+ "/iphoto/getComments?iPhotoId=%d&pageNum=%d&pageSize=%d";

    /**
     * Formatted with the photo id only, with no marker.
     */
    public static String LYQ_REFRESH_SHARE_COUNT=HOST_URL_API+"/iphoto/refreshShareCount?iPhotoId=%d";
    /**
     * The page of one photo (station ID, then photo ID): its share link and its key at the
     * aggregator.
     */
    public static String LYQ_DETAIL_URL=HOST_URL_API+"/iphoto/detail?stationId=%d&iPhotoId=%d";
    // 用户头像（用户ID）
    public static String GET_USER_PHOTO=HOST_URL_API+"/persons/photo?userId=%d";
    // 爱留影：照片（Base64）、语音（Base64）与照片信息，各带站点ID和用户ID
    public static String ALY_UPLOAD_PHOTO=HOST_URL_API+"/aly/uploadPhoto";
    public static String ALY_UPLOAD_VOICE=HOST_URL_API+"/aly/uploadVoice";
    public static String ALY_UPLOAD_INFO=HOST_URL_API+"/aly/uploadInfo";
    // 爱留影：用打印机屏幕上的打印码打印照片
    public static String ALY_PRINT_PHOTO=HOST_URL_API+"/aly/printPhoto";

    public static String APP_DESCRIPTION=HOST_URL_API + "/webPage/getAppAboutUrl";

    /////////////////////////////////////////////////////////////系统通知接口
    public static String SYSTEMNOTICEURI =  "http://info.example/newslist.aspx?cId=91";

    ////////////////////////////////////////////////////////////个人标签接口
    public static String USERLABELAPI = HOST_URL_API + "/persons/getUserLabels";

    ////////////////////////////////////////////////////////////我的好友接口
    public static String MYFRIENDAPI = HOST_URL_API +"/stations/contacts^isToken";
    /**
     * The other user's id is the trailing path segment, with no marker.
     */
    public static String GET_USER_SIMPLE_INFO = HOST_URL_API + "/persons/getOtherUser/%d";

    ////////////////////////////////////////////////////////////登录注册重置密码接口
    public static String RESETPSWAPI = HOST_URL_API+"/persons/users/forgetpsw";
    public static String PasswordResetAPI = HOST_URL_API+ "/persons/users/changepsw";
    public static String RegisterApi = HOST_URL_API+"/persons/register";
    public static String PhoneCodeApi = HOST_URL_API_LOGIN +"/phone";
    /**
     * PhoneCodeApi and LoginAPIUri are identical strings on the login host, so both fields reach
     * the same /phone address.
     */
    public static String LoginAPIUri = HOST_URL_API_LOGIN +"/phone";
    public static String LOGIN_WITH_PWD = HOST_URL_API_LOGIN + "/password";
    public static String POST_LOGIN_FOR_WEIXIN =  HOST_URL_API_LOGIN + "/3rd/wechat";
    public static String VALIDATE_PWD =  HOST_URL_API + "/persons/users/validatePassword^isToken";

    public static String CIRCLE_TOPIC_HOT_LIST = HOST_URL_API + "/circle/homeTopics";
    /**
     * Page size comes before page number, so format(..., 20, 1, "true") gives
     * pageSize=20&pageNum=1&isReadCount=true. The read-count flag is text.
     */
    public static String CIRCLE_TOPIC_LIST_PAGE = HOST_URL_API + "/circle/topics?pageSize=%d&pageNum=%d&isReadCount=%s";
    public static String CIRCLE_TOPIC_DETAIL = HOST_URL_API + "/circle/topic?id=%d";

    /**
     * The single integer sets how many comments come with each top essay.
     */
    public static String CIRCLE_GET_ALL_TOP_ESSAY =HOST_URL_API + "/circle/essays/top?commentsSize=%d";
    public static String CIRCLE_TOPIC_ESSAY_LIST_PAGE = HOST_URL_API + "/circle/essays?pageSize=%d&pageNum=%d";
    public static String CIRCLE_USER_TOPIC_ESSAY_LIST_PAGE = HOST_URL_API + "/circle/essays/user?pageSize=%d&pageNum=%d";
    /**
     * The essay id comes first, then page size, then page number, matching the comments list on
     * the next line.
     */
    public static String CIRCLE_TOPIC_ESSAY_DETAIL_AND_COMMENTS = HOST_URL_API + "/circle/essay?essayId=%d&pageSize=%d&pageNum=%d";
    public static String CIRCLE_TOPIC_ESSAY_COMMENTS_LIST_PAGE = HOST_URL_API + "/circle/comments?essayId=%d&pageSize=%d&pageNum=%d";
    public static String CIRCLE_ESSAY_SHARE_COUND_ADD = HOST_URL_API + "/circle/addEssayShare?essayId=%d";
    /**
     * The timestamp goes through %d, so it must be an integral type such as a long.
     */
    public static String CIRCLE_GET_NEW_ESSAY_COUNT = HOST_URL_API + "/circle/essays/new?timeStamp=%d";

    public static String JPUSH_BINDING = HOST_URL_API + "/persons/bindingJpush^isToken";








    //以下为聚合API地址
    public static String AGGREGATORAPI = "http://aggregator.example:2009/resources";//聚合API地址
    /**
     * Built on the aggregator host rather than HOST_URL_API, so it follows AGGREGATORAPI, not
     * AppConfig.
     */
    public static String BLOOD_COMMENTS = AGGREGATORAPI + "/comments"; //评论用户是否可用接口


    //以下为地图模块
    public static String MAPSHAREURL = HOST_URL_API + "/stations/" + STATIONID_SHANGHAI + "/maps/%d";
    /**
     * MAPSHAREURL above fixes the station from STATIONID_SHANGHAI and leaves only a map id to
     * fill.
     */
    public static String BLOODPLACESAPI = HOST_URL_API + "/stations/maps";
    /**
     * Longitude and latitude use %f, which prints six decimals, e.g. 121.5 becomes 121.500000.
     * Radius is an integer.
     */
    public static String GET_BLOOD_PLACE_FOR_RADIUS = HOST_URL_API + "/stations/maps/getPointsWithRadius?longitude=%f&latitude=%f&radius=%d";
    /**
     * This address is on an external map service rather than HOST_URL_API. Arguments go location,
     * then access key, then the mcode value, all as text.
     */
    public static String BAIDUWEATHER = "http://api.map.baidu.com/telematics/v3/weather?location=%s&output=json&ak=%s&mcode=%s";
    /**
     * The key and the mcode come first. The location follows as two %f values separated by a
     * comma, passed in the order the template lists them.
     */
    public static String GET_CITY_INFO_BY_LATLNG = "http://api.map.baidu.com/geocoder/v2/?ak=%s&mcode=%s&location=%f,%f&output=json&pois=0";
}
