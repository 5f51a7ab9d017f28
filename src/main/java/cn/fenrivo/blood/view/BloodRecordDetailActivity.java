/*
 * Shows one donation's details, filled from the launching Intent's extras in one of two ways
 * chosen by the "tag" extra. With "tag", "value" holds a check-result JSON from the query screen,
 * and every field is filled at once from a BloodCheckResultModel. With "allblood", "result" holds
 * a DonateModel JSON from the history list. In that case the name, the age derived from the stored
 * ID card, the sample type and the date come from local data, while the check result and blood
 * groups arrive later from BloodCheckDao. initItem must run before initActivity, since
 * initActivity uses the views and usermodel that initItem sets.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityBloodRecordItemBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ImageLoaderLoadingListener;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodCheckDao;
import cn.fenrivo.blood.model.BloodCheckResultModel;
import cn.fenrivo.blood.model.BloodHistoryModel;
import cn.fenrivo.blood.model.UserModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;

import org.apache.http.Header;

public class BloodRecordDetailActivity extends BaseActivity {

    private ImageView item_image;
    private TextView item_username;
    private TextView item_age;
    private TextView item_name;
    private TextView item_sample;
    private TextView item_blood_date;
    private TextView item_check_result;
    private TextView item_blood_type;
    private TextView item_Rh_type;
    private LinearLayout item_ll_name;
    private LinearLayout blood_name_layout;
    private BloodHistoryModel.DonateModel donatemodel;
    private Context mContext;
    private UserModel usermodel;
    private Resources res;
    private String accesstoken;
    ImageLoaderUtils imageUtils;

    private ActivityBloodRecordItemBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bloodhistory_detail);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initItem();//初始化
        initActivity();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_check_query_result);
    }

    //初始化控件
    public void initItem() {
        mContext = this;
        res = getResources();
        // usermodel is read once here, and initActivity and getBloodFormThread rely on it for the
        // photo, name and ID card, so a null user model throws there.
        usermodel = appContext.getUserModel(mContext);
        accesstoken = appContext.getUserAccessToken(mContext);
        item_image = (ImageView) findViewById(R.id.blood_all_record_item_image);//头像
        item_username = (TextView) findViewById(R.id.blood_all_record_item_username);//姓名
        item_age = (TextView) findViewById(R.id.blood_all_record_item_age);//年龄
        item_ll_name = (LinearLayout) findViewById(R.id.blood_all_record_item_ll_name);//姓名
        item_name = (TextView) findViewById(R.id.blood_all_record_item_name);//姓名
        item_sample = (TextView) findViewById(R.id.blood_all_record_item_sample);//标本类型
        item_blood_date = (TextView) findViewById(R.id.blood_all_record_item_blood_date);//献血时间
        item_check_result = (TextView) findViewById(R.id.blood_all_record_item_check_result);//检查结果
        item_blood_type = (TextView) findViewById(R.id.blood_all_record_item_blood_type);//血型ABO正反定型
        item_Rh_type = (TextView) findViewById(R.id.blood_all_record_item_Rh_type);//血型Rh定型
        blood_name_layout = (LinearLayout) findViewById(R.id.blood_name_linearlayout);
        blood_name_layout.setBackgroundResource(R.color.background_color);
    }

    public void initActivity() {
        //单独取出数据
        Bundle bundle = this.getIntent().getExtras();
        // Extras must be present and carry "tag", because equals is called on it directly and a
        // missing tag throws. Any other value matches neither branch, and only the photo is
        // loaded.
        String tag = bundle.getString("tag");
        // Loads the user photo with Glide, with def_photo as placeholder and animation turned off.
        Glide.with(gContext).load(usermodel.getUserPhoto()).dontAnimate()
                .placeholder(R.drawable.def_photo).into(item_image);
        //如果是查询页面传过来的
        if (tag.equals("tag")) {
            String value = bundle.getString("value");
            BloodCheckResultModel bloodmodel = new BloodCheckResultModel();
            Gson gson = new Gson();
            bloodmodel = gson.fromJson(value, BloodCheckResultModel.class);
            item_name.setText(bloodmodel.donorName);
            item_sample.setText(bloodmodel.donationType);
            item_blood_date.setText(bloodmodel.donationDate);
            item_check_result.setText(bloodmodel.donationResult);
            item_blood_type.setText(bloodmodel.aboBloodGroup);
            item_Rh_type.setText(bloodmodel.rhBloodGroup);
            // The query branch shows the item_ll_name row holding donorName and hides
            // blood_name_layout; the history branch does the reverse.
            item_ll_name.setVisibility(View.VISIBLE);
            //献血人姓名进行隐藏或显示
            blood_name_layout.setVisibility(View.GONE);
        }
        //如果是献血记录页面传过来的
        if (tag.equals("allblood")) {
            String result = bundle.getString("result");
            Gson gson = new Gson();
            donatemodel = gson.fromJson(result,
                    new TypeToken<BloodHistoryModel.DonateModel>() {
                    }.getType());
            imageUtils = new ImageLoaderUtils(mContext);
            imageUtils.LoadImage(usermodel.getUserPhoto(), new ImageLoaderLoadingListener(item_image));
            Calendar mycalendar = Calendar.getInstance();
            String nowyear = String.valueOf(mycalendar.get(Calendar.YEAR));
            Calendar birthday = Calendar.getInstance();
            Calendar now = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;
            // The birth date is cut from the ID card. With 18 characters, the year is at 6-10, the
            // month at 10-12 and the day at 12-14. With 15 characters, a two-digit year at 6-8 has
            // 1900 added, then month and day follow. Non-digits at those positions make parseInt
            // throw. Any other length shows a toast and leaves year, month and day at 0.
            if (usermodel.userIdentityCard.length() == 18) {
                year = Integer.parseInt(usermodel.userIdentityCard.substring(6, 10));
                month = Integer.parseInt(usermodel.userIdentityCard.substring(10, 12));
                day = Integer.parseInt(usermodel.userIdentityCard.substring(12, 14));
            } else if (usermodel.userIdentityCard.length() == 15) {
                year = Integer.parseInt(usermodel.userIdentityCard.substring(6, 8)) + 1900;
                month = Integer.parseInt(usermodel.userIdentityCard.substring(8, 10));
                day = Integer.parseInt(usermodel.userIdentityCard.substring(10, 12));
            } else {
                Toast.makeText(mContext, "身份证号码不存在!", Toast.LENGTH_SHORT).show();
            }
            // 身份证中的月份从1开始，Calendar的月份从0开始
            birthday.set(year, month - 1, day);
            // Age counts whole years from year and month only; the day is set but never compared.
            // Example: y = 30 and m = -3 give (360 - 3) / 12 = 29, while m = 2 gives 362 / 12 =
            // 30.
            int m = mycalendar.get(Calendar.MONTH) - birthday.get(Calendar.MONTH);
            int y = mycalendar.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
            int ageInYears = (y * 12 + m) / 12;
            String age = String.valueOf(ageInYears);
            item_username.setText(usermodel.userName);
            // year stays 0 only when the ID length was unsupported, so the age label is left unset
            // in that case; the name is still shown.
            if (year != 0) {
                item_age.setText(age);
            }
            // Requires at least one entry in collections. The first entry's donationType is shown,
            // and get(0) throws on an empty list.
            item_sample.setText(donatemodel.collections.get(0).donationType);
            item_blood_date.setText(donatemodel.donationDate);
            //获取献血结果等信息
            new getBloodFormThread().run();
            //献血人姓名进行隐藏或显示
            blood_name_layout.setVisibility(View.VISIBLE);
            item_ll_name.setVisibility(View.GONE);
        }
    }

    //获取献血结果等信息
    class getBloodFormThread implements Runnable {
        /**
         * Invoked directly from initActivity on the calling thread, after donatemodel has been
         * assigned. The response fills only the check result and the two blood group fields;
         * offline, only the not-connected notice is shown.
         */
        public void run() {
            if (appContext.isNetworkConnected()) {
                String identityid = usermodel.userIdentityCard;
                // The ID card from usermodel and the donation serial are the two keys sent to
                // getBloodResult.
                String bloodseries = donatemodel.donationSerial;
                Log.i("bloodseries", bloodseries);
                BloodCheckDao booBloodCheckDao = new BloodCheckDao();
                booBloodCheckDao.getBloodResult(identityid, bloodseries, new ApiHttpResponseHandler(mContext, true) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        BloodCheckResultModel bloodresmodel = new BloodCheckResultModel();
                        Gson gson = new Gson();
                        // Parsed with Gson into BloodCheckResultModel, the same model the query
                        // branch reads; it replaces the empty instance created just above.
                        bloodresmodel = gson.fromJson(result, BloodCheckResultModel.class);
                        item_check_result.setText(bloodresmodel.donationResult);
                        item_blood_type.setText(bloodresmodel.aboBloodGroup);
                        item_Rh_type.setText(bloodresmodel.rhBloodGroup);
                    }
                });
            } else {
                appContext.displayNotConnectedNetwork();
            }
        }
    }
}
