/*
 * Shows the logged-in user's avatar frames in a three-column grid and marks the frame currently
 * worn. onCreate binds the layout, reuses or creates the user and frame view models, and links the
 * frame view model to the binding and the user view model. It then builds an empty adapter and
 * requests the list. The request callback parses the JSON array, flags the entry whose id equals
 * the stored user's badgeId, appends the list to the adapter and writes its size into the header
 * text. Taps on a frame are handled by PictureFrameViewModel, which the adapter hands to each
 * item's binding.
 */
package cn.fenrivo.blood.module.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import cn.fenrivo.blood.ActivityPictureFrameBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.module.home.my.medal.MedalModel;
import cn.fenrivo.blood.viewmodel.UserViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.apache.http.Header;

public class PictureFrameActivity extends BaseActivity {


    private PictureFrameGridAdapter mPictureFrameGridAdapter;
    private PictureFrameViewModel mPictureFrameViewModel;
    private UserViewModel mUserViewModel;
    private ActivityPictureFrameBinding mPictureFrameBinding;

    /**
     * Starts this screen from whichever activity AppManager reports as current, passing no extras.
     */
    public static void startPictureFrameActivity() {
        BaseActivity bActivity = AppManager.getAppManager().currentActivity();
        AppContext.getInstance().startActivity(bActivity, PictureFrameActivity.class,
                null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPictureFrameBinding = DataBindingUtil.setContentView(this, R.layout.activity_picture_frame_layout);
        // Reuses a user view model registered with ViewModelManager when one exists, otherwise
        // creates a fresh one for this context.
        mUserViewModel = (UserViewModel) ViewModelManager.getViewModelManager()
                .getViewModel(UserViewModel.class.getName());
        if (mUserViewModel == null) {
            mUserViewModel = new UserViewModel(gContext);
        }
        // Loads the logged-in user into the view model before asking for the detailed profile, so
        // the binding set below has user data to show.
        mUserViewModel.setUserModelByLogin();
        mUserViewModel.getUserInfoDetail();
        mPictureFrameBinding.setUserViewModel(mUserViewModel);
        mPictureFrameBinding.setHeaderBarViewModel(headerBarViewModel);
        mPictureFrameViewModel = (PictureFrameViewModel) ViewModelManager.getViewModelManager()
                .getViewModel(PictureFrameViewModel.class.getName());
        if (mPictureFrameViewModel == null) {
            mPictureFrameViewModel = new PictureFrameViewModel(gContext);
        }
        mPictureFrameBinding.setViewModel(mPictureFrameViewModel);
        // Both setters run before initRecycleView because selection handling in
        // PictureFrameViewModel reaches the grid adapter through this binding and sends updates
        // through the user view model.
        mPictureFrameViewModel.setmPictureFrameBinding(mPictureFrameBinding);
        mPictureFrameViewModel.setmUserViewModel(mUserViewModel);
        initRecycleView();
        initData();
    }

    private void initRecycleView() {
        // Starts with an empty list; the real items arrive asynchronously in initData and are
        // appended with addData.
        mPictureFrameGridAdapter = new PictureFrameGridAdapter(new ArrayList<MedalModel>());
        mPictureFrameGridAdapter.setmPictureFrameViewModel(mPictureFrameViewModel);
        RecyclerView gridViewRecycle = mPictureFrameBinding.gridViewRecycle;
        // Three columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        gridViewRecycle.setLayoutManager(staggeredGridLayoutManager);
        gridViewRecycle.setAdapter(mPictureFrameGridAdapter);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("我的头像框");
    }

    private void initData() {
        mUserViewModel.getUserPictureFrame(new ApiHttpResponseHandler() {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String resultString) {
                // An empty body leaves the grid empty, and a failed request is ignored by the
                // empty onFailureResult below.
                if (!TextUtils.isEmpty(resultString)) {
                    Gson gson = new Gson();
                    ArrayList<MedalModel> mMedalModelList = gson.fromJson(resultString,
                            new TypeToken<ArrayList<MedalModel>>() {
                            }.getType());
                    if (mMedalModelList != null && !mMedalModelList.isEmpty()) {
                        //改变选中状态
                        for (MedalModel medalModel : mMedalModelList) {
                            UserModel userModel = appContext.getUserModel(gContext);
                            // Ids are compared with ==; for example a stored badgeId of 5 marks
                            // only the frame with id 5, and if no frame has a matching id then no
                            // cell starts selected.
                            if (medalModel.getId() == userModel.badgeId) {
                                medalModel.setSelect(true);
                            }
                        }

                        mPictureFrameGridAdapter.addData(mMedalModelList);
                        // Shows the count the adapter holds after the append, for example "4" when
                        // four frames were returned.
                        mPictureFrameBinding.centerText.setText(mPictureFrameGridAdapter.getData().size() + "");
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {

            }
        });
    }

}
