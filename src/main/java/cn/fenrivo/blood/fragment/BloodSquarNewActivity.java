/*
 * Fragment that shows a paged list of blood-square activities in a load-more recycler view, with
 * one view model built in onCreateView supplying all data. The view model fetches the first page
 * at creation and fetches again each time the list's load-more callback fires. Its no-more
 * callback turns paging off and shows an end-of-list footer, and its click callback hands the
 * chosen activity to the app context and opens the detail screen. setLatLng forwards a location to
 * that view model, so it needs onCreateView to have run first or the field is still null.
 */
package cn.fenrivo.blood.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BloodSquareNewActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.view.BloodSquareDetailActivity;
import cn.fenrivo.blood.viewmodel.BloodSquareNewActivityViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

import com.baidu.mapapi.model.LatLng;

public class BloodSquarNewActivity extends BaseFragment{
    private BloodSquareNewActivityBinding bloodsquareNewactivityBinding;
    private BloodSquareNewActivityViewModel bloodSquareNewActivityViewModel;
    private LoadMoreRecyclerView loadMoreRecyclerView;
    private String accesstoken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        accesstoken=appContext.getUserAccessToken(getActivity());
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        bloodsquareNewactivityBinding = DataBindingUtil.inflate(inflater, R.layout.activity_bloodsquare_new, container, false);
        bloodSquareNewActivityViewModel = new BloodSquareNewActivityViewModel(getContext());
        bloodsquareNewactivityBinding.setViewModel(bloodSquareNewActivityViewModel);

        loadMoreRecyclerView = bloodsquareNewactivityBinding.idStickynavlayoutInnerscrollview;
        //设置布局管理器
        loadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        loadMoreRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext()).build());
        loadMoreRecyclerView.setLoadMoreEnable(true);
        loadMoreRecyclerView.setHasFixedSize(true);
        // Connects the view model's item click handler to the list rows through the binding
        // adapter helper.
        BindAdapter.setOnItemClick(loadMoreRecyclerView, bloodSquareNewActivityViewModel.itemOnClick);
        // Requests the first page; every later page comes from this same call inside the load-more
        // callback below.
        bloodSquareNewActivityViewModel.getBloodSquareNewActivity();

        loadMoreRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The fetch is posted to run 500 ms later; refreshCompleted resets the list's
                // loading state as soon as the fetch call returns, not when its data arrives.
                loadMoreRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        bloodSquareNewActivityViewModel.getBloodSquareNewActivity();
                        loadMoreRecyclerView.refreshCompleted();
                    }
                }, 500);
            }
        });

        bloodSquareNewActivityViewModel.setNoMoreListener(new BloodSquareNewActivityViewModel.BloodSquareNewActivityNoMoreListener() {
            @Override
            public void noMoreListener() {
                // Disables load-more on the list and replaces the footer with the end-of-list text
                // from resources.
                loadMoreRecyclerView.setLoadMoreEnable(false);
                loadMoreRecyclerView.setFooter(getString(R.string.load_not_more));
            }

            @Override
            public void onClick(int position, BloodSquareActivityModel curActiviity) {

                // The selected model is handed over through the app context's transport slot,
                // which is why the launch below passes null as its third argument.
                appContext.setTransportData(curActiviity);
                appContext.startActivity(getActivity(),BloodSquareDetailActivity.class,null);
            }
        });
        return bloodsquareNewactivityBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void setLatLng(LatLng mlatLng) {
        bloodSquareNewActivityViewModel.setLatLng(mlatLng);
    }
}
