/*
 * Searches the stations of the blood map and hands the chosen one back. It borrows the
 * BloodMapViewModel of the open BloodMapActivity and feeds the search box into that view model's
 * text watcher. The layout lists viewModel.searchResultList. Picking an item returns it in the
 * ResultStation extra with RESULT_OK, and the back button returns RESULT_CANCELED.
 */
package cn.fenrivo.blood.activity;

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
import cn.fenrivo.blood.module.common.map.StationPointModel;
import cn.fenrivo.blood.viewmodel.BloodMapViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.google.gson.Gson;

public class BaiduMapSearchActivity extends BaseActivity {
    private BloodMapViewModel viewModel;
    private ActivityBaiduMapSearchBinding binding;
    private EditText baidumap_search_sv;
    private RecyclerView baidumap_search_recyclerview;
    private AppManager appManager;
    private Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityBaiduMapSearchBinding) DataBindingUtil.setContentView(this, R.layout.activity_baidumap_search);
        appManager =AppManager.getAppManager();
        // The search runs over the stations of the map that opened it.
        viewModel = appManager.getActivity(BloodMapActivity.class).getBloodMapViewModel();
        binding.setViewModel(viewModel);
        initView();
        initEvent();
    }

    private void initView() {
        baidumap_search_sv= binding.baidumapSearchSv;
        baidumap_search_recyclerview = binding.baidumapSearchRecyclerview;
    }

    private void initEvent() {
        // 设置监听
        baidumap_search_sv.addTextChangedListener(viewModel.getTextWatcher(BloodMapViewModel.SearchStationType.STATION_NAME_ADDRESS));
        baidumap_search_recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    public void itemClick(View v){
        // The item's position in the list is stored in its view tag and indexes the view model's
        // result list.
        StationPointModel model = viewModel.searchResultList.get((int) v.getTag());
        Intent intent =new Intent();
        // The cast makes the model go through the Serializable overload of putExtra.
        intent.putExtra("ResultStation", (java.io.Serializable) model);
        setResult(RESULT_OK,intent);
        // setResult runs before the page finishes, so the result reaches the map page.
        appManager.finishActivity();
    }

    public void toBack(View v){
        Intent intent =new Intent();
        setResult(RESULT_CANCELED,intent);
        appManager.finishActivity();
    }

    public void clearText(View v){
        // Clears only when there is text, so an empty box is not reset and the text watcher is not
        // triggered again.
        if (!StringUtils.isEmpty(baidumap_search_sv.getText().toString())) {
            baidumap_search_sv.setText("");
        }
    }


    @Override
    public void setHeaderBar() {

    }
}
