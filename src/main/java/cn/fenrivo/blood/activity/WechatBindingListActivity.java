/*
 * Shows the user's bound WeChat accounts and lets them unbind one account at a time. onCreate sets
 * up the header, creates a UserViewModel that reports back through successCallback and
 * failCallback, prepares the RecyclerView and then requests the list. The adapter is built only
 * when the view model reports "get_binding_wechat_list_success". An unbind click stores the row
 * position and sets a guard flag, and either callback clears the flag. On success the row is
 * removed, and when no rows remain the user's binding flag is cleared and saved, and the page goes
 * back.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.WechatListBinding;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.adapter.RecyclerItemAdapter;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.WechatBindingModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

/**
 * The view model reports results as string codes, which the two callbacks below switch on.
 */
public class WechatBindingListActivity extends BaseActivity implements IactionListener<String>{
    private WechatListBinding binding;
    private UserViewModel viewModel;
    private RecyclerView recyclerView;
    private RecyclerItemAdapter adapter;
    /**
     * Holds the row whose unbind request is in flight; the success callback reads it back. Further
     * clicks are ignored until the reply arrives.
     */
    private int unBindingPosition;
    private boolean unBindingInFlight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wechat_binding_list);
        // headerBarViewModel is created in BaseActivity.onCreate, which also calls setHeaderBar,
        // so the title is already set when it is bound here.
        binding.setHeaderBarViewModel(headerBarViewModel);
        initViewModel();
        initRecyclerView();
        // Must follow initViewModel because it calls the view model; the list itself arrives later
        // through successCallback.
        initData();
    }

    private void initData() {
        viewModel.getWechatBindingList();
    }

    private void initViewModel() {
        viewModel = new UserViewModel(this);
        viewModel.setActionListener(this);
    }

    private void initRecyclerView() {
        recyclerView = binding.idWechatBindingRv;
        recyclerView.setLayoutManager(new LinearLayoutManager(gContext));
        // Divider between rows using the main_background color, x2 thickness and x20/x1 margins;
        // index 0 puts this decoration first.
        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .color(R.color.main_background).sizeResId(R.dimen.x2).marginResId(R.dimen.x20, R.dimen.x1).build(), 0);

    }

    private void initAdapter(){
        // Built from viewModel.wechatBindingModelList; the unbind success path removes from that
        // same list by position and then notifies this adapter.
        adapter = new RecyclerItemAdapter(gContext, viewModel.wechatBindingModelList, R.layout.adapter_wechat_binding);
        adapter.setActivity(this);
        adapter.setViewModel(viewModel);

        recyclerView.setAdapter(adapter);
    }

    /**
     * While a request is pending, further clicks are logged but ignored, so the stored position
     * cannot change before the reply uses it.
     */
    public synchronized void unBindingWechatClick(View v, int position, WechatBindingModel wechatBindingModel){
        LogUtils.i("wechat_unbinding_" + position);
        if (unBindingInFlight) {
            return;
        }
        unBindingInFlight = true;
        unBindingPosition = position;

        viewModel.unBindingWechat(wechatBindingModel);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("微信绑定");
    }

    @Override
    public void successCallback(String result) {
        // Any result code not listed falls through to default and is ignored.
        switch (result){
            case "get_binding_wechat_list_success":
                // Runs on every list success, so a repeated success builds and sets a new adapter.
                initAdapter();
                break;
            case "post_unbinding_wechat_success":
                unBindingInFlight = false;
                ToastUtils.showToast(gContext, "解绑成功", Toast.LENGTH_SHORT);
                // Calls remove(int), removing by index: with rows [A, B, C] and position 1, B is
                // removed and C moves to index 1.
                viewModel.wechatBindingModelList.remove(unBindingPosition);
                adapter.notifyItemRemoved(unBindingPosition);
                if (ObjectUtils.isEmpty(viewModel.wechatBindingModelList)){
                    viewModel.userModel.wechatBinding = false;
                    viewModel.saveUserModel();
                    // Goes through BaseActivity.onBackPressed, which first dismisses a showing
                    // registered popup and returns if there is one.
                    onBackPressed();
                }else {
                    // Rebinds the rows after the removed one so their click positions stay
                    // current. With 3 rows left and position 1 removed, it refreshes 2 rows
                    // starting at position 1.
                    adapter.notifyItemRangeChanged(unBindingPosition, adapter.getItemCount() - unBindingPosition);
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void failCallback(String result) {
        switch (result){
            // A failed list load does nothing, so no adapter is set and the list stays empty.
            case "get_binding_wechat_list_fail":

                break;
            case "post_unbinding_wechat_fail":
                // Clears the guard so the user can retry the same row.
                unBindingInFlight = false;
                ToastUtils.showToast(gContext, "解绑失败", Toast.LENGTH_SHORT);
                break;
            default:
                break;
        }
    }
}
