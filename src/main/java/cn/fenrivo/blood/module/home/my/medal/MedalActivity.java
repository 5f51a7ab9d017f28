/*
 * Shows a medal wall in a three-column grid below a header, either for the current user or for
 * another user. The two static starters put a mode string in the bundle: the own-wall starter adds
 * the medal count, the other-user starter adds a UserSimpleInfoModel serialized as JSON with Gson.
 * onCreate binds the page and a detached header, gets or creates the MedalViewModel, builds the
 * grid adapter with that header attached, then reads bundleData to choose the mode. In each mode
 * it fills the header, sets the title and asks the view model for the medals, passing it the
 * adapter and the header's count text view.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.ActivityMedalBinding;
import cn.fenrivo.blood.ActivityMedalHeaderBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.UserSimpleInfoModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 徽章墙
 */
public class MedalActivity extends BaseActivity {


    /**
     * Bundle keys: the medal count, the mode, and the other user's JSON.
     */
    private static final String MEDAL_COUNT_TYPE="MEDAL_COUNT_TYPE";//徽章总数
    private static final String MEDAL_REQUEST_TYPE="MEDAL_REQUEST_TYPE";
    private static final String MEDAL_REQUEST_ID_TYPE="MEDAL_REQUEST_ID_TYPE";

    /**
     * The two values stored under MEDAL_REQUEST_TYPE.
     */
    private static final String MEDAL_MY_TYPE="MEDAL_MY_TYPE";//我的勋章墙
    private static final String MEDAL_OTHER_TYPE="MEDAL_OTHER_TYPE";//其他人勋章墙

    private ActivityMedalBinding mMedalBinding;
    private ActivityMedalHeaderBinding mMedalHeaderBinding;

    private MedalViewModel mMedalViewModel;
    private UserViewModel mUserViewModel;
    private MedalActivityAdapter.MedalActivityGridAdapter mMedalActivityAdapter;


    /**
     * 启动当前Activity
     **/
    public static void startMedalActivity(int medalCount){
        AppContext appContext=AppContext.getInstance();
        BaseActivity activity=AppManager.getAppManager().currentActivity();
        Bundle bundle=new Bundle();
        // The count is shown in the header as soon as the page opens, before any medal request
        // returns.
        bundle.putInt(MEDAL_COUNT_TYPE,medalCount);
        bundle.putString(MEDAL_REQUEST_TYPE,MEDAL_MY_TYPE);
        appContext.startActivity(activity,MedalActivity.class,bundle);
    }

    public static void startOtherMedalActivity(UserSimpleInfoModel model){
        AppContext appContext=AppContext.getInstance();
        BaseActivity activity=AppManager.getAppManager().currentActivity();
        Bundle bundle=new Bundle();
        bundle.putString(MEDAL_REQUEST_TYPE,MEDAL_OTHER_TYPE);
        // The user model travels as a JSON string in the bundle and is parsed back with Gson in
        // onCreate.
        String jsonData=new Gson().toJson(model);
        bundle.putString(MEDAL_REQUEST_ID_TYPE,jsonData);
        appContext.startActivity(activity,MedalActivity.class,bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMedalBinding= DataBindingUtil.setContentView(this, R.layout.activity_medal_layout);
        // The header is inflated without a parent because the adapter adds it as its header view;
        // it must exist before initRecycleView reads its root.
        mMedalHeaderBinding=DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_medal_header_layout,null,false);
        mMedalBinding.setHeaderBarViewModel(headerBarViewModel);
        // Same reuse pattern as other screens: take the registered view model, or build one if
        // none is registered.
        mMedalViewModel=(MedalViewModel) ViewModelManager.getViewModelManager().getViewModel(MedalViewModel.class.getName());
        if (mMedalViewModel==null){
            mMedalViewModel=new MedalViewModel(gContext);
        }
        mMedalHeaderBinding.setViewModel(mMedalViewModel);
        mUserViewModel=new UserViewModel(gContext);
        // Runs after the header binding and view model exist, since it attaches both, and before
        // the mode switch, which uses the adapter.
        initRecycleView();
        if (bundleData!=null){
            // A missing mode falls back to the user's own wall.
            String request=bundleData.getString(MEDAL_REQUEST_TYPE,MEDAL_MY_TYPE);
            switch (request){
                case MEDAL_MY_TYPE:
                    // Defaults to 0 when no count was passed.
                    int medalCount=bundleData.getInt(MEDAL_COUNT_TYPE,0);
                    mMedalHeaderBinding.centerText.setText(""+medalCount);
                    mMedalViewModel.getBadgeAll(mMedalActivityAdapter,mMedalHeaderBinding.centerText);//请求徽章所有类型的数据
                    mMedalHeaderBinding.setUserViewModel(mUserViewModel);
                    mMedalHeaderBinding.userIconLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the avatar is only wired up on the user's own wall.
                            mMedalViewModel.toPictureFrameActivityClick();
                        }
                    });
                    headerBarViewModel.setBarTitle("我的勋章墙");
                    break;
                case MEDAL_OTHER_TYPE:
                    String requestId=bundleData.getString(MEDAL_REQUEST_ID_TYPE);
                    // A missing or empty JSON string, or a null parse result, leaves the grid
                    // empty and the title unset.
                    if (!TextUtils.isEmpty(requestId)){
                        UserSimpleInfoModel simpleInfoModel=new Gson().fromJson(requestId,UserSimpleInfoModel.class);
                        if (simpleInfoModel!=null){
                            mMedalHeaderBinding.setOtherData(simpleInfoModel);
                            // Set before the request so every cell bound for this wall is marked
                            // as another user's.
                            mMedalActivityAdapter.setmIsOther(true);
                            mMedalViewModel.getBadgeOtherAll(mMedalActivityAdapter,mMedalHeaderBinding.centerText,simpleInfoModel.getId());//请求徽章所有类型的数据
                            headerBarViewModel.setBarTitle("TA的勋章墙");
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Left empty because each mode sets its own title in onCreate.
     */
    @Override
    public void setHeaderBar() {

    }


    /**
     * RecycleView 数据刷新初始化
     */
    private void initRecycleView() {
        RecyclerView mRecyclerView = mMedalBinding.recyclerView;
        mRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // The page uses the inner per-medal grid adapter directly, starting from an empty list.
        mMedalActivityAdapter = new MedalActivityAdapter.MedalActivityGridAdapter(new ArrayList<MedalModel>());
        mMedalActivityAdapter.addHeaderView(mMedalHeaderBinding.getRoot());
        mMedalActivityAdapter.setmMedalViewModel(mMedalViewModel);
        mRecyclerView.setAdapter(mMedalActivityAdapter);
    }
}
