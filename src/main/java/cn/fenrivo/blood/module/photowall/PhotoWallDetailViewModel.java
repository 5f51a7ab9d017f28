/*
 * Holds the state behind the photo wall detail screen and fetches its data through AiliuyingDao.
 * It keeps the current detail item, the comment list binding and a paged list of items.
 * getLYQDetailById reloads one item and copies the result into the caller's model object.
 * getPhotoWallListData appends the next page and refreshes the pager only while the detail
 * activity is in front. haveReported starts a report check whose outcome comes back through
 * successCallback or failCallback as a string code, and other view models are reached by class
 * name through ViewModelManager.
 */
package cn.fenrivo.blood.module.photowall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityPhotoWallDetailBinding;
import cn.fenrivo.blood.CommentDataBinding;
import cn.fenrivo.blood.PhotoWallBigBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.ReportActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.dao.AiliuyingDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.module.common.UserIconListActivity;
import cn.fenrivo.blood.view.CircleZanLL;
import cn.fenrivo.blood.viewmodel.ReportViewModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.welvavik.lib.data.BasisListData;
import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;

import org.apache.http.Header;

public class PhotoWallDetailViewModel extends BaseViewModel implements IactionListener<String> {

    private ActivityPhotoWallDetailBinding mDetailBinding;
    private AiliuyingDao mAiliuyingDao = new AiliuyingDao();
    /**
     * getPhotoWallListData appends pages to this list, and its next page number decides whether
     * another request is made.
     */
    private BasisListData<PhotoWallModel> mPhotoWallModels = new BasisListData<>();
    private PhotoWallModel mDetailData;
    private CommentDataBinding mBinding;
    /**
     * Field initializers run after the super constructor, so this gets gContext as BaseViewModel's
     * constructor left it; this class's constructor then registers itself for the report
     * callbacks.
     */
    private ReportViewModel mReportViewModel = new ReportViewModel(gContext);

    public PhotoWallModel getmDetailData() {
        return mDetailData;
    }


    public BasisListData<PhotoWallModel> getmPhotoWallModels() {
        return mPhotoWallModels;
    }

    public CommentDataBinding getmBinding() {
        return mBinding;
    }

    public void setmDetailBinding(ActivityPhotoWallDetailBinding mDetailBinding) {
        this.mDetailBinding = mDetailBinding;
    }

    public PhotoWallDetailViewModel(Context mContext) {
        super(mContext);
        mReportViewModel.setActionListener(this);
    }

    public void setmDetailData(PhotoWallModel mDetailData) {
        this.mDetailData = mDetailData;
    }

    public void setmBinding(CommentDataBinding mBinding) {
        this.mBinding = mBinding;
    }

    /**
     * Makes the pager rebuild its pages after the item list grows; it expects the pager to have an
     * adapter already, which the activity sets in initView.
     */
    public void refreshPagerAdapter() {
        if (mDetailBinding != null) {
            ViewPager mLyqDetailViewpager = mDetailBinding.lyqDetailViewpager;
            PagerAdapter adapter = mLyqDetailViewpager.getAdapter();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * Needs mBinding set and a comment list adapter that is a DataRecyclerViewAdapter whose
     * header's first child carries a PhotoWallBigBinding. The like row is redrawn from the current
     * detail item's like list.
     */
    public void refreshAddIconLike() {
        if (mDetailData != null) {
            DataRecyclerViewAdapter recyclerViewAdapter = (DataRecyclerViewAdapter) mBinding.commentList.getAdapter();
            View childAt = recyclerViewAdapter.getHeaderLayout().getChildAt(0);
            PhotoWallBigBinding openBinding = (PhotoWallBigBinding) DataBindingUtil.findBinding(childAt);
            CircleZanLL idLikedLl = openBinding.idLikedLl;
            idLikedLl.hideLikeIcon();
            idLikedLl.setLikedUserModelList(mDetailData.getLikeModels());
        }
    }

    public void showUserIconList() {
        // gContext must be a BaseActivity here, and mDetailData must already be set.
        UserIconListActivity.startUserIconListActivity((BaseActivity) gContext, mDetailData.getLikeModels());
    }

    public void haveReported() {
        if (mDetailData != null) {
            // The outcome arrives later through successCallback or failCallback below.
            mReportViewModel.haveReported(mDetailData.getId(), URLs.LYQ_HAVE_REPORTED);
        }
    }

    @Override
    public void successCallback(String s) {
        // Only "have_reported" is acted on; any other code is ignored.
        switch (s) {
            case "have_reported":
                ToastUtils.showToast(gContext, R.string.have_reported, Toast.LENGTH_LONG);
                break;
        }
    }

    @Override
    public void failCallback(String s) {
        // "have_not_reported" opens the report screen with the item id and the report endpoint;
        // nothing happens if no detail item is set.
        if ("have_not_reported".equals(s)) {
            if (mDetailData != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("objectId", mDetailData.getId());
                bundle.putString("reportUrl", URLs.LYQ_REPORT);
                appContext.startActivity(gContext, ReportActivity.class, bundle);
            }
        }
    }

    public void getLYQDetailById(final PhotoWallModel model, final CommentDataBinding binding) {
        // Works on the caller's model object rather than a new one, so any view bound to that same
        // object sees the reloaded fields.
        mAiliuyingDao.getLYQDetailById(model.getId(), new ApiHttpResponseHandler(gContext) {

            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String resultValue) {
                PhotoWallModel photoWallModel = JSON.parseObject(resultValue, PhotoWallModel.class);
                if (photoWallModel != null) {
                    model.setCity(photoWallModel.getCity());
                    model.setCommentCount(photoWallModel.getCommentCount());
                    model.setCreateTime(photoWallModel.getCreateTime());
                    model.setId(photoWallModel.getId());
                    model.setIsLike(photoWallModel.getIsLike());
                    model.setLikeModels(photoWallModel.getLikeModels());
                    model.setLikeTimes(photoWallModel.getLikeTimes());
                    model.setOpenId(photoWallModel.getOpenId());
                    model.setPhotoPath(photoWallModel.getPhotoPath());
                    model.setPhotoText(photoWallModel.getPhotoText());
                    model.setPhotoVoicePath(photoWallModel.getPhotoVoicePath());
                    model.setPrintTime(photoWallModel.getPrintTime());
                    model.setShareCount(photoWallModel.getShareCount());
                    model.setShareLink(photoWallModel.getShareLink());
                    model.setStationId(photoWallModel.getStationId());
                    model.setUserId(photoWallModel.getUserId());
                    model.setWatchCount(photoWallModel.getWatchCount());
                    model.setWxUserNickName(photoWallModel.getWxUserNickName());
                    model.setWxUserPhoto(photoWallModel.getWxUserPhoto());
                    // Tags the reloaded model as belonging to the detail view.
                    model.setBelongsTo("VIEW_TYPE_PHOTO_WALL_DEATAIL");

                    // The like state is fetched only for a logged-in user, and only if the list
                    // view model is registered.
                    if (AppContext.getInstance().isLogin(gContext)) {
                        PhotoWallViewModel photoWallViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
                        if (photoWallViewModel != null) {
                            photoWallViewModel.haveLiked(model);
                        }
                    }
                } else {
                    // When the body parses to null, only the local watch count goes up, for
                    // example from 5 to 6, and the other fields are kept.
                    model.setWatchCount(model.getWatchCount() + 1);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel resultModel) {
                // On failure the item is removed from the list at its stored position, its data is
                // cleared and the empty state is shown; if the list view model or its adapter is
                // missing, nothing changes.
                PhotoWallViewModel photoWallViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
                PhotoWallAdapter mPhotoWallAdapter = photoWallViewModel != null ? photoWallViewModel.getmPhotoWallAdapter() : null;
                if (mPhotoWallAdapter != null) {
                    mPhotoWallAdapter.remove(model.getmPosition());
                    model.clear();
                    binding.noData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void getPhotoWallListData() {
        int nexPage = mPhotoWallModels.getNexPage();
        // A negative next page means no further page is requested.
        if (nexPage >= 0) {
            final PhotoWallViewModel photoWallViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
            // Asks for up to 20 items of that page, with -1 as the city argument.
            mAiliuyingDao.getLYQSelectCityList(-1, nexPage, 20, new ApiHttpResponseHandler(gContext) {

                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String resultValue) {
                    // An empty body leaves the list unchanged.
                    if (!TextUtils.isEmpty(resultValue)) {
                        BasisListData<PhotoWallModel> photoWallModelBasisListData = JSON.parseObject(resultValue, new TypeReference<BasisListData<PhotoWallModel>>() {
                        });
                        mPhotoWallModels.addData(photoWallModelBasisListData);
                        PhotoWallDetailViewModel photoWallDetailViewModel = (PhotoWallDetailViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallDetailViewModel.class.getName());
                        BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
                        // The pager is refreshed only when the detail view model is still
                        // registered and the foreground activity is PhotoWallDetailActivity.
                        boolean isDetailActivity = baseActivity instanceof PhotoWallDetailActivity;
                        if (photoWallDetailViewModel != null && isDetailActivity) {
                            photoWallDetailViewModel.refreshPagerAdapter();
                        }
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel resultModel) {

                }
            });
        }
    }
}
