/*
 * A station search screen that reuses the view model of the running BloodMapActivity, which it
 * looks up through AppManager. Because the model is shared, search results land in the same model
 * the map uses. Typed text goes to the view model's watcher for name/address search. Tapping a
 * result returns that StationPointModel under "ResultStation" with RESULT_OK, and the back action
 * returns RESULT_CANCELED.
 */
package cn.fenrivo.blood.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import cn.fenrivo.blood.ActivityBaiduMapSearchBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel;
import cn.fenrivo.widget.baidumap.StationPointModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.google.gson.Gson;

public class BaiduMapSearchActivity extends BaseActivity {

    private ActivityBaiduMapSearchBinding binding;
    private AppManager appManager;
    private BloodMapViewModel viewModel;
    private EditText baidumap_search_sv;
    private RecyclerView baidumap_search_recyclerview;
    private Gson gson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_baidumap_search);
        appManager = AppManager.getAppManager();
        // Requires a BloodMapActivity to be registered with AppManager. The cast and getViewModel
        // call fail without one.
        BloodMapActivity bloodMapActivity = (BloodMapActivity) appManager.getActivity(BloodMapActivity.class);
        viewModel = bloodMapActivity.getViewModel();
        binding.setViewModel(viewModel);
        initView();
        initEvent();

    }

    private void initView() {
        baidumap_search_sv = binding.baidumapSearchSv;
        baidumap_search_recyclerview = binding.baidumapSearchRecyclerview;
    }

    private void initEvent() {
        // Each text change goes through the shared view model, which fills searchResultList.
        baidumap_search_sv.addTextChangedListener(viewModel.getTextWatcher(BloodMapViewModel.SearchStationType.STATION_NAME_ADDRESS));
        baidumap_search_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }


    public void itemClick(View view) {
        // The clicked view's tag must be an Integer index into searchResultList.
        StationPointModel stationPointModel = viewModel.searchResultList.get((Integer) view.getTag());
        Intent intent = new Intent();
        intent.putExtra("ResultStation", stationPointModel);
        this.setResult(Activity.RESULT_OK, intent);
        // The result is set before AppManager is asked to finish, so the caller receives it.
        appManager.finishActivity();
    }

    public void toBack(View view) {
        Intent intent = new Intent();
        this.setResult(Activity.RESULT_CANCELED, intent);
        appManager.finishActivity();
    }

    @Override
    public void setHeaderBar() {

    }

    public void clearText(View view) {
        // Clears the field only when it holds text, so an empty field does not trigger the search
        // watcher again.
        if (!StringUtils.isEmpty(baidumap_search_sv.getText().toString())) {
            baidumap_search_sv.setText("");
        }
    }
}
