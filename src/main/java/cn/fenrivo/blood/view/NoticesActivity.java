/*
 * Shows a paged list of notices in a RecyclerView that can load more. NoticesViewModel fetches the
 * first page at creation and another each time the list reaches its end. It reports back through
 * IactionListener, and a failed fetch turns off load-more and shows an end-of-list footer.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.fenrivo.blood.ActivityNoticesBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.model.NoticeModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.NoticesViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

public class NoticesActivity extends BaseActivity implements IactionListener<NoticeModel> {

    private ActivityNoticesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notice);
        binding.setHeaderBarViewModel(headerBarViewModel);
        final NoticesViewModel noticesViewModel = new NoticesViewModel(gContext);
        binding.setNoticesViewModel(noticesViewModel);
        // The listener is registered before the first getNotices call, so even the first failure
        // reaches FailCallback.
        noticesViewModel.setActionListener(this);
        noticesViewModel.getNotices();
        binding.acitivityNoticeRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.acitivityNoticeRecycler.setLoadMoreEnable(true);
        binding.acitivityNoticeRecycler.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Each scroll to the bottom asks the view model for the next batch of notices.
                noticesViewModel.getNotices();
            }
        });
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.operation_notice);
    }

    @Override
    public void SuccessCallback(NoticeModel noticeModel) {

    }

    @Override
    public void FailCallback(String result) {
        // Load-more is disabled on failure so the list stops requesting further pages; only this
        // callback switches it off.
        binding.acitivityNoticeRecycler.setLoadMoreEnable(false);
        binding.acitivityNoticeRecycler.setFooter(getString(R.string.load_not_more));
    }
}
