/*
 * Shows the activity-square list. It builds an ImageLinkViewModel with this activity as its action
 * listener, binds it and the header bar, and asks it for activity links. When the view model
 * reports success, SuccessCallback binds obsActivityList to the RecyclerView with the item layout
 * and a no-data view id. itemClick reads the row index from the view's tag. It then opens the link
 * in the app or through an external ACTION_VIEW intent.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitysSquareMainBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.utils.ToastUtils;

public class ActivitysSquareMain extends BaseActivity implements IactionListener{

    private ActivitysSquareMainBinding binding;
    private ImageLinkViewModel viewModel;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activitys_square_main);

        // initViewModel must come first because initData calls the view model. initView sets the
        // layout manager before data can arrive and SuccessCallback binds the list.
        initViewModel();
        initView();
        
        initData();
    }

    private void initView(){
        recyclerView = (RecyclerView) findViewById(R.id.activitys_square_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));
    }

    private void initData(){
        viewModel.getActivitysImageLink();
    }

    private void initViewModel(){
        viewModel = new ImageLinkViewModel(gContext);
        viewModel.setActionListener(this);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    public void itemClick(View v){
        // The handler proceeds only when DoubleClickUtils allows the click.
        if (DoubleClickUtils.isClickAllowed()) {
            // The tag must hold an Integer index into obsActivityList; the cast unboxes it.
            int index = (int) v.getTag();
            // Nothing happens while the list is still empty.
            if (viewModel.obsActivityList.size() > 0) {
                ImageLinkModel model = viewModel.obsActivityList.get(index);

                if (!StringUtils.isEmpty(model.getUrl())) {
                    // A urlType of "inner", ignoring surrounding spaces, opens the URL in the app
                    // with the user-agent extra in a Bundle. Any other value sends the URL to the
                    // system through ACTION_VIEW.
                    if ("inner".equals(model.getUrlType().trim())) {

                        Bundle bun = new Bundle();
                        bun.putString("User-Agent", appContext.getUserAgentExtraInfo());
                        appContext.startActivity(gContext, model.getUrl(), bun);


                    } else {
                        // trim keeps stray spaces out of the parsed Uri.
                        Uri uri = Uri.parse(model.getUrl().trim());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {

                    // This toast appears when the item has an empty URL.
                    ToastUtils.showToast(gContext, "\u8be5\u6d3b\u52a8\u5c1a\u672a\u5f00\u542f", Toast.LENGTH_LONG);
                }
            }
        }
    }


    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setBarTitle("\u6d3b\u52a8\u5e7f\u573a");
    }

    @Override
    public void SuccessCallback(Object o) {
        // The list is bound again on every success callback, using the current contents of
        // obsActivityList.
        BindAdapter.bindRecycleItemLayout(recyclerView, viewModel.obsActivityList, R.layout.adapter_activity_square, R.id.id_tips_list_no_data);
    }

    @Override
    public void FailCallback(String result) {

    }
}
