/*
 * Shows the full list of circle topics under the title "交流圈", using the CircleViewModel shared
 * through ViewModelManager when one exists and making its own otherwise. It requests all topics on
 * creation and, 300 ms later, refreshes the list adapter if it already holds items.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.fenrivo.blood.ActivityCircleTopicMoreBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.viewmodel.CircleViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

public class CircleTopicMoreActivity extends BaseActivity implements IactionListener<String> {

    private ActivityCircleTopicMoreBinding binding;
    private CircleViewModel viewModel;
    private int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_circle_topic_more);

        initState();
        initViewModel();
        initData();
        // Runs after a 300 ms delay and does nothing if the RecyclerView has no adapter yet or the
        // adapter is empty.
        AppContext.handler.postDelayed(() -> {
            RecyclerView.Adapter adapter = binding.idCircleTopicMoreRv.getAdapter();
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.notifyDataSetChanged();
            }
        }, 300);
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        // A missing "STATE" extra leaves state at 0.
        if (bun != null && bun.containsKey("STATE")) {
            state = bun.getInt("STATE");
        }
    }

    private void initData() {
        viewModel.getAllTopicList();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void initViewModel() {
        binding.setHeaderBarViewModel(headerBarViewModel);
        // Takes over the shared CircleViewModel by setting this activity as its action listener.
        viewModel = (CircleViewModel) ViewModelManager.getViewModelManager().getViewModel(CircleViewModel.class.getName());
        if (viewModel == null) {
            viewModel = new CircleViewModel(gContext);
        }
        binding.setViewModel(viewModel);
        viewModel.setActionListener(this);
    }

    @Override
    public void successCallback(String result) {
    }

    @Override
    public void failCallback(String result) {
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("交流圈");
    }
}
