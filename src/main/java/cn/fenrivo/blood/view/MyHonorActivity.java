/*
 * Lists every medal the station offers and marks which ones the signed-in user has earned. The
 * station badges are requested first, and only when they have been parsed does the handler start
 * the request for the user's own badges. The two lists are then merged into HonorMedalModel
 * entries in the list the grid adapter shares. The handler fields, the two Runnable classes and
 * the grid's click listener all work through the same lists, so the merge runs only after both
 * responses have filled them.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import cn.fenrivo.blood.ActivityMyHonorBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.VolunteerActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.MyHonorMedalAdapter;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.HonorsDao;
import cn.fenrivo.blood.model.BadgeActionRuleModel;
import cn.fenrivo.blood.model.HonorMedalModel;
import cn.fenrivo.blood.model.StationHonorModel;
import cn.fenrivo.blood.model.UserHonorModel;
import cn.fenrivo.blood.model.UserModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHonorActivity extends BaseActivity {

    /**
     * Data-binding object for the layout; it is only used to attach the shared header bar view
     * model.
     */
    private ActivityMyHonorBinding binding;
    private GridView gridView;
    private MyHonorMedalAdapter honoradapter;
    /**
     * Backing list shared by reference with honoradapter, so entries added in the handler show up
     * after notifyDataSetChanged without rebuilding the adapter.
     */
    private List<HonorMedalModel> list;

    /**
     * Badges the user has earned. The success or failure callback of getUsersHonorThread assigns
     * it before the MESSAGETYPEUSERHONOR message is sent, so the merge never reads it unset.
     */
    private List<UserHonorModel> userHonorModelList;

    private Gson gson = new Gson();
    HonorsDao honorDao = new HonorsDao();

    //站点提供的全部勋章
    private List<StationHonorModel> stationHonorsModelList = new ArrayList<>();

    /**
     * Message code meaning the station badges are loaded and the user badges can be requested
     * next.
     */
    private final int MESSAGETYPESTAIONHONOR = 1;

    /**
     * Message code meaning the user badges are in and the merge can run.
     */
    private final int MESSAGETYPEUSERHONOR = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_honor);
        binding.setHeaderBarViewModel(headerBarViewModel);

        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.my_honor_all_medal);
    }


    public void initActivity() {
        // With no network only the notice is shown; the list, adapter and grid are left unset and
        // no request is made.
        if (!appContext.isNetworkConnected()) {
            appContext.displayNotConnectedNetwork();
        } else {
            list = new ArrayList<HonorMedalModel>();
            gridView = (GridView) findViewById(R.id.my_honor_medal_gridview);

            honoradapter = new MyHonorMedalAdapter(this, list);
            // A tapped medal opens the share screen if it is already earned, otherwise the screen
            // that explains how to earn it.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                    HonorMedalModel model = list.get(position);

                    Intent intent = new Intent();
                    if (model.isIsApprove()) {
                        intent.setClass(MyHonorActivity.this, MyHonorApproveShareActivity.class);
                    } else {
                        intent.setClass(MyHonorActivity.this, MyHonorApproveToActivity.class);
                    }

                    Bundle bun = new Bundle();
                    // The model travels as a Serializable under "honor_medal_model", the key
                    // MyHonorApproveShareActivity and MyHonorApproveSuccessActivity read back.
                    bun.putSerializable("honor_medal_model", model);
                    intent.putExtras(bun);
                    startActivity(intent);
                    ActivityEffectUtils.setActivityEffect(null, 0);
                }
            });
            gridView.setAdapter(honoradapter);
            // run() is called directly rather than on a new Thread, so the request is issued on
            // the calling thread and the results come back through myHandler.
            new getStationHonorThread().run();
        }

    }

    /**
     * Created during activity construction, so it is bound to the main looper, and handleMessage
     * can touch the views and the adapter.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MESSAGETYPESTAIONHONOR:
                    //站点勋章已取到，再读取个人勋章用于匹配
                    new getUsersHonorThread().run();

                    break;
                case MESSAGETYPEUSERHONOR:
                    // Merge step. For each station badge, the inner loop takes the first user
                    // badge with the same BadgeID. For example, station badges with IDs 1 and 2
                    // and a single user badge with ID 2 give two grid entries: ID 1 unearned, and
                    // ID 2 earned with HonorID taken from that user badge's BadgeUsersID.
                    int stationlistsize = stationHonorsModelList.size();
                    int userlistsize = userHonorModelList.size();
                    UserModel user = appContext.getUserModel(getApplication());

                    //逐个站点勋章判断个人是否已获得
                    for (int i = 0; i < stationlistsize; i++) {
                        StationHonorModel stationmodel = stationHonorsModelList.get(i);
                        // One HonorMedalModel is added per station badge, whether or not it
                        // matches a user badge or any name branch below.
                        HonorMedalModel modeluser = new HonorMedalModel();
                        for (int j = 0; j < userlistsize; j++) {
                            UserHonorModel userHonor = userHonorModelList.get(j);
                            if (userHonor.BadgeID == stationmodel.BadgeID) {
                                //表示已经获得
                                stationmodel.isApproved = true;
                                stationmodel.getTime = userHonor.GetTime;
                                modeluser.HonorID = userHonor.BadgeUsersID;
                                break;
                            }
                        }
                        // BadgeActionRule is a JSON string on the station badge. Its has/not
                        // targets are then replaced with fixed class names, so the server-supplied
                        // values are not used.
                        BadgeActionRuleModel actionModel = gson.fromJson(stationmodel.BadgeActionRule, BadgeActionRuleModel.class);

                        Log.i("stationmodel.isApproved", stationmodel.isApproved + "");
                        actionModel.has.toactivity = "cn.fenrivo.blood.control.MyHonorApproveShareActivity";
                        actionModel.not.toactivity = "cn.fenrivo.blood.control.MyHonorApproveTo";

                        // The earned-badge icon URL becomes the image that
                        // MyHonorApproveShareActivity attaches when sharing.
                        modeluser.shareIconUrl = stationmodel.BadgeHasIcon;
                        String getdate = "";
                        // Badge names select the hard-coded presentation: colored and gray
                        // drawables, a verify key, the HTML text for the earn screen, the activity
                        // that starts the approval, and the success and share texts. A name
                        // matching none of the three branches gets only shareIconUrl and, when
                        // matched, HonorID.
                        if (stationmodel.BadgeName.equals("认证用户")) {
                            // 此处填入相应的说明文字内容
                            String approveToHtml = "<font color='#FFFFFF'>用户完善个人信息可认领此勋章，</font>" +
                                    "<br/>" + "<font color='#FFFFFF'>可享有</font>" + "<font color='#fff000'>发起一起献血吧活动</font>" +
                                    "<font color='#FFFFFF'>等多个功能，</font>" +
                                    "<br/>" + "<font color='#FFFFFF'>点击下面按钮进行认证</font>";
                            // Earned state decides whether the colored or the gray drawable is
                            // used for this entry.
                            modeluser.init(stationmodel.isApproved, R.drawable.my_honor_users, R.drawable.my_honor_users_gray,
                                    actionModel.has.toactivity, actionModel.not.toactivity, "verifyuser",
                                    "认证用户勋章，此勋章需要认证审核，了解更多>>");
                            modeluser.setApproveTo("认证用户",
                                    approveToHtml,
                                    R.color.my_honor_user_approve_backcolor,
                                    R.drawable.my_honor_users_to_aprove,
                                    R.drawable.my_honor_users_to_aprove_shape,
                                    "cn.fenrivo.blood.module.setting.MydataActivity");
                            modeluser.setApproveSuccess("认证用户勋章",
                                    "恭喜您获得认证用户勋章一枚",
                                    "您的无偿献血之旅就此启程！",
                                    R.color.my_honor_user_approve_backcolor);
                            modeluser.setShare("无偿献血，用爱心为生命加油",
                                    "特颁认证用户勋章一枚",
                                    R.color.my_honor_user_approve_backcolor,
                                    user.userName,
                                    "",
                                    getdate);
                        } else if (stationmodel.BadgeName.equals("认证志愿者")) {
                            String approveSuccessHtml = "<font color='#FFFFFF'>用户认证领取此勋章，</font>" +
                                    "<br/>" + "<font color='#FFFFFF'>可享有在线</font>" +
                                    "<font color='#fff000'>查看志愿者工时，<br/>领取专属二维码</font>" +
                                    "<font color='#FFFFFF'>,便于线下签到。</font>" +
                                    "<br/>" + "<font color='#FFFFFF'>立即认证尝鲜体验新功能。</font>";
                            modeluser.init(stationmodel.isApproved, R.drawable.my_honor_volunteer, R.drawable.my_honor_volunteer_gray,
                                    actionModel.has.toactivity, actionModel.not.toactivity, "verifyvolunteer",
                                    "认证志愿者勋章，此勋章需要认证审核，了解更多>>");
                            modeluser.setApproveTo("认证志愿者",
                                    approveSuccessHtml,
                                    R.color.my_honor_volunteer_approve_backcolor,
                                    R.drawable.my_honor_volunteer_to_aprove,
                                    R.drawable.my_honor_volunteer_to_aprove_shape,
                                    VolunteerActivity.class.getName());
                            modeluser.setApproveSuccess("认证志愿者勋章",
                                    "恭喜您获得认证志愿者勋章一枚",
                                    "涓滴之水成海洋，颗颗爱心变希望。",
                                    R.color.my_honor_volunteer_approve_backcolor);
                            modeluser.setShare("涓滴之水成海洋，颗颗爱心变希望",
                                    "特颁认证志愿者勋章一枚",
                                    R.color.my_honor_volunteer_approve_backcolor,
                                    user.userName,
                                    "",
                                    getdate);

                        } else if (stationmodel.BadgeName.equals("认证献血者")) {
                            String approveShareHtml = "<font color='#FFFFFF'>用户认领此勋章，</font>" +
                                    "<br/>" + "<font color='#FFFFFF'>可享有</font>"
                                    + "<font color='#fff000'>献血记录</font>"
                                    + "<font color='#FFFFFF'>等多个功能，</font>"
                                    + "<br/>" + "<font color='#FFFFFF'>立即认证尝鲜体验新功能。</font>";
                            modeluser.init(stationmodel.isApproved, R.drawable.my_honor_blood, R.drawable.my_honor_blood_gray,
                                    actionModel.has.toactivity, actionModel.not.toactivity, "verifyblooduser",
                                    "认证献血者勋章，此勋章需要认证审核，了解更多>>");
                            modeluser.setApproveTo("认证献血者",
                                    approveShareHtml,
                                    R.color.my_honor_blood_approve_backcolor,
                                    R.drawable.my_honor_blood_to_aprove,
                                    R.drawable.my_honor_blood_to_aprove_shape,
                                    "cn.fenrivo.blood.view.BloodApproveFormActivity");
                            modeluser.setApproveSuccess("认证献血者勋章",
                                    "恭喜您获得认证献血者勋章一枚",
                                    "一份血，万份情，无偿献血最光荣。",
                                    R.color.my_honor_blood_approve_backcolor);
                            modeluser.setShare("您的热血，已点燃他人生命之光",
                                    "特颁认证献血者勋章一枚",
                                    R.color.my_honor_blood_approve_backcolor,
                                    user.userName,
                                    "",
                                    getdate);
                        }
                        // Entries keep the order of the station list, so the grid shows medals in
                        // the order the server returned them.
                        list.add(modeluser);
                    }
                    //通知界面刷新
                    honoradapter.notifyDataSetChanged();
                // The user-badge case has no break, so it falls into default, which only breaks.
                default:
                    break;
            }
            super.handleMessage(msg);
        }

        ;
    };

    /**
     * 获取个人已获得勋章的线程
     */
    class getUsersHonorThread implements Runnable {

        @Override
        public void run() {
            // The access token scopes the request to the signed-in user's badges.
            String accesstoken = appContext.getUserAccessToken(getApplication());
            honorDao.getUsersBadges(accesstoken, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                    // The response body is parsed as a JSON array of UserHonorModel via a
                    // TypeToken, since a generic List type cannot be passed as a class literal.
                    userHonorModelList = gson.fromJson(result,
                            new TypeToken<List<UserHonorModel>>() {
                            }.getType());

                    Message message = new Message();
                    message.what = MESSAGETYPEUSERHONOR;
                    myHandler.sendMessage(message);
                }

                @Override
                public void onFailure(int statusCode, Header[] arg1, byte[] arg2, Throwable arg3) {
                    super.onFailure(statusCode, arg1, arg2, arg3);

                    // On failure an empty list is set and the same message is sent, so the grid
                    // still fills with every station badge shown as unearned.
                    userHonorModelList = new ArrayList<UserHonorModel>();

                    Message message = Message.obtain();
                    message.what = MESSAGETYPEUSERHONOR;
                    myHandler.sendMessage(message);
                }
            });

        }
    }


    /**
     * 获取站点勋章的线程
     */
    class getStationHonorThread implements Runnable {

        @Override
        public void run() {
            honorDao.getStationsBadges(new ApiHttpResponseHandler(gContext, true) {
                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                    // Each array element wraps the badge under "badgeLab". That value is read as a
                    // string and parsed by Gson into StationHonorModel.
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(result);

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            //解析每项的 badgeLab 并加入列表

                            StationHonorModel stationHonorModel = gson.fromJson(jsonObject.getString("badgeLab"), StationHonorModel.class);

                            stationHonorsModelList.add(stationHonorModel);
                        }


                        // The message is sent only after the whole array is parsed. A
                        // JSONException skips it, so the user-badge request never starts and the
                        // grid stays empty.
                        Message message = new Message();
                        message.what = MESSAGETYPESTAIONHONOR;
                        myHandler.sendMessage(message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
