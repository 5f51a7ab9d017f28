/*
 * Fragment listing the blood-square activities the signed-in user started, with a tips panel whose
 * button sends signed-out users to login. onCreateView builds the binding, view model, list layout
 * and tips panel. Each time the fragment is logged in when it starts, onStart reads the access
 * token, sets a static update style on LoadMoreRecyclerView, asks the view model for the user's
 * initiated activities and installs a listener that opens the detail screen through the app
 * context. A new UserViewModel is bound on every start, logged in or not. setLatLng forwards a
 * location to the view model and needs onCreateView to have run.
 */
package cn.fenrivo.blood.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BloodSquareMyActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.control.BaseTipsControl;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.view.BloodSquareDetailActivity;
import cn.fenrivo.blood.view.LoginActivity;
import cn.fenrivo.blood.viewmodel.BloodSquareMyActivityViewModel;
import cn.fenrivo.blood.viewmodel.BloodSquareNewActivityViewModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.BindAdapter;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

import com.baidu.mapapi.model.LatLng;

public class BloodSquareMyActivity extends BaseFragment {
    private BloodSquareMyActivityBinding bloodSquareMyActivityBinding;
    private BloodSquareMyActivityViewModel bloodSquareMyActivityViewModel;
    private BaseTipsControl baseTipsControl;
    /**
     * Typed as a plain RecyclerView even though the layout field is the load-more view; no
     * load-more listener is set on it here.
     */
    private RecyclerView loadMoreRecyclerView;
    private String accesstoken;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bloodSquareMyActivityBinding = DataBindingUtil.inflate(inflater, R.layout.activity_blood_square_my, container, false);
        bloodSquareMyActivityViewModel=new BloodSquareMyActivityViewModel(getContext());
        bloodSquareMyActivityBinding.setViewModel(bloodSquareMyActivityViewModel);
        baseTipsControl = bloodSquareMyActivityBinding.myjonactivityLinear;
        loadMoreRecyclerView = bloodSquareMyActivityBinding.idStickynavlayoutInnerscrollview;

        //设置布局管理器
        loadMoreRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        loadMoreRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL_LIST));
        loadMoreRecyclerView.setHasFixedSize(true);
        BindAdapter.setOnItemClick(loadMoreRecyclerView, bloodSquareMyActivityViewModel.itemOnClick);
        Resources re =getResources();
        // The tips panel gets its drawable and two strings from resources; its button listener
        // opens LoginActivity.
        baseTipsControl.setViewText(re.getDrawable(R.drawable.no_login), re.getString(R.string.tips_no_login), null, re.getString(R.string.tips_login),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(getActivity(), LoginActivity.class);
                        startActivity(it);
                        ActivityEffectUtils.setActivityEffect(null, 2);
                    }
                });
        return bloodSquareMyActivityBinding.getRoot();
    }

    public void setLatLng(LatLng curLng){
        bloodSquareMyActivityViewModel.setLatLng(curLng);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Nothing is fetched while logged out; the list is requested only after login is
        // confirmed.
        if (appContext.isLogin(getContext())){
            accesstoken=appContext.getUserAccessToken(getActivity());
            // UPDATESTYLE is a static field, so this assignment affects every LoadMoreRecyclerView
            // in the process, not only this list.
            LoadMoreRecyclerView.UPDATESTYLE=2;

            // Runs on every start, so returning from the login or detail screen refetches the
            // user's activities.
            bloodSquareMyActivityViewModel.getBloodSquaerInitiate(accesstoken);
            // Reuses the listener interface declared in BloodSquareNewActivityViewModel; the
            // no-more callback is left empty because this fragment keeps no paging footer.
            bloodSquareMyActivityViewModel.setNoMoreListener(new BloodSquareNewActivityViewModel.BloodSquareNewActivityNoMoreListener() {
                @Override
                public void noMoreListener() {
                }

                @Override
                public void onClick(int position, BloodSquareActivityModel model) {
                    appContext.setTransportData(model);
                    appContext.startActivity(getActivity(),BloodSquareDetailActivity.class,null);
                }
            });
        }
        // Rebinding a fresh UserViewModel on each start rebuilds the layout's user bindings from
        // the current state.
        UserViewModel userViewModel = new UserViewModel(getContext());
        bloodSquareMyActivityBinding.setUserViewModel(userViewModel);
    }
}
