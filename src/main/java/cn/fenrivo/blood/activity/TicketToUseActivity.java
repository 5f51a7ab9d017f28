/*
 * Shows the detail of the ticket chosen on TicketMainActivity, binding to that activity's own
 * TicketViewModel rather than a new one, so it sees the ticket and the detail fetched there.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.TicketToUseBinding;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.viewmodel.TicketViewModel;

/**
 * 纪念券-使用页面
 */
public class TicketToUseActivity extends BaseActivity {
    private TicketToUseBinding binding;
    private TicketViewModel viewModel;//纪念券逻辑处理

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_to_use);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initViewModel();
    }

    private void initViewModel() {
        // Looks up the running ticket list activity through appManager; if it is not running or
        // has no view model, this screen finishes.
        TicketMainActivity _ticketMainActivity = appManager.getActivity(TicketMainActivity.class);
        if (_ticketMainActivity != null) {
            viewModel = _ticketMainActivity.getViewModel();
        }
        if (viewModel == null) finish();
        binding.setViewModel(viewModel);
    }
    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("纪念券详情");
    }
}
