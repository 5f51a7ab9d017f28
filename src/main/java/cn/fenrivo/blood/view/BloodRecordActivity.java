/*
 * Shows the logged-in donor's full donation history: totals for whole blood, plasmapheresis and
 * donation count, above a list of donations. initView looks up the views and runs getDonorsThread.
 * That thread checks the network and login, fetches the history through DonorsDao, and fills the
 * views from the Gson-parsed BloodHistoryModel in the success callback. Tapping a row serializes
 * that DonateModel back to JSON and opens BloodRecordDetailActivity with tag "allblood"; a failed
 * request shows a toast.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityBloodRecordBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.BloodAllRecordAdapter;
import cn.fenrivo.blood.control.ListViewForScrollView;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.DonorsDao;
import cn.fenrivo.blood.model.BloodHistoryModel;

import com.google.gson.Gson;

import java.util.List;

import org.apache.http.Header;

public class BloodRecordActivity extends BaseActivity {

    private Context mContext;
    private ListViewForScrollView listView;
    private ScrollView scrollView;
    private BloodAllRecordAdapter adapter;
    private String accesstoken;
    private TextView total;
    private TextView cells;
    private TextView times;

    private ActivityBloodRecordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bloodhistory);
        binding.setHeaderBarViewModel(headerBarViewModel);
        // initView runs after the content view is set, since its findViewById calls need the
        // inflated layout.
        initView();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.blood_all_record);
    }

    private void initView() {
        mContext = this;
        accesstoken = appContext.getUserAccessToken(mContext);
        scrollView = (ScrollView) findViewById(R.id.activity_blood_all_record_scrollview);
        total = (TextView) findViewById(R.id.activity_blood_all_record_total);
        cells = (TextView) findViewById(R.id.activity_blood_all_record_cells);
        times = (TextView) findViewById(R.id.activity_blood_all_record_times);
        listView = (ListViewForScrollView) findViewById(R.id.activity_blood_all_record_listview);
        // Kept non-focusable so the list, a ListView subclass nested inside the ScrollView, does
        // not take focus from it.
        listView.setFocusable(false);

        //获取献血记录
        new getDonorsThread().run();
    }

    //获取献血记录
    class getDonorsThread implements Runnable {
        /**
         * Called directly from initView, so this runs on the calling UI thread rather than a new
         * one. Offline, it only shows the not-connected notice. When logged out, it shows a toast,
         * closes this screen and opens LoginActivity.
         */
        public void run() {
            if (appContext.isNetworkConnected()) {
                if (!appContext.isLogin(mContext)) {
                    Toast.makeText(mContext, getResources().getString(R.string.tips_please_login), Toast.LENGTH_LONG).show();
                    finish();
                    appContext.startActivity(mContext, LoginActivity.class, null);
                } else {
                    DonorsDao donorsDao = new DonorsDao();
                    donorsDao.getDonorsHistory(new ApiHttpResponseHandler(mContext, true) {
                        @Override
                        public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                            // The content is revealed only after a successful response, then
                            // scrolled to offset (0, 20).
                            scrollView.setVisibility(View.VISIBLE);
                            scrollView.smoothScrollTo(0, 20);
                            // Gson, as the other readers of this model: fastjson can't make its inner
                            // CollectionModel inside a DonateModel.
                            BloodHistoryModel bloodModel =
                                    new Gson().fromJson(result, BloodHistoryModel.class);
                            if (bloodModel != null) {
                                total = (TextView) findViewById(R.id.activity_blood_all_record_total);
                                cells = (TextView) findViewById(R.id.activity_blood_all_record_cells);
                                times = (TextView) findViewById(R.id.activity_blood_all_record_times);
                                // Each resource string is a format template with one placeholder,
                                // filled from the matching model field.
                                String wholeBloodAmount = String.format(getResources().getString(R.string.my_data_blood), bloodModel.wholeBloodAmount);
                                String plasmapheresisAmount = String.format(getResources().getString(R.string.my_data_blood_amount), bloodModel.plasmapheresisAmount);
                                String donationCount = String.format(getResources().getString(R.string.my_data_blood_my_data_blood), bloodModel.donationCount);
                                total.setText(wholeBloodAmount);
                                cells.setText(plasmapheresisAmount);
                                times.setText(donationCount);
                                List<BloodHistoryModel.DonateModel> bloodlist = bloodModel.donations;
                                //献血列表
                                adapter = new BloodAllRecordAdapter(mContext, bloodlist);
                                listView.setAdapter(adapter);
                            }
                            // This listener is attached even when the model is null; in that case
                            // no adapter is set, so there are no rows to click.
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    BloodHistoryModel.DonateModel model = adapter.getItem(position);
                                    Gson gson = new Gson();
                                    // The row is turned back into JSON with Gson so it fits in a
                                    // Bundle string. BloodRecordDetailActivity parses "result"
                                    // back into a DonateModel when tag is "allblood".
                                    String result = gson.toJson(model);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("result", result);
                                    bundle.putString("tag", "allblood");
                                    appContext.startActivity(mContext, BloodRecordDetailActivity.class, bundle);
                                }
                            });
                        }//onSuccessEvent

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                            // Closes the dialog before showing the no-record toast.
                            hideDialog();
                            Toast.makeText(mContext, getResources().getString(R.string.tips_not_blood_title), Toast.LENGTH_LONG).show();
                        }//onFailure
                    });
                }//else
            } else {
                appContext.displayNotConnectedNetwork();
            }//else
        }//run
    }//获取所有献血列表
}
