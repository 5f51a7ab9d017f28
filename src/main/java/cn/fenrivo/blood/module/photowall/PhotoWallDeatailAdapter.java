/*
 * Pages through photo-wall posts, one post per page. Each page is a comment list whose header is
 * the enlarged post and whose footer is an empty-state view. The constructor picks the page list
 * from view models shared through ViewModelManager, according to the source type.
 * setmCommentViewModel must be called before pages are built, since instantiateItem binds that
 * view model and loads comments with it. setPrimaryItem points the detail view model at the
 * visible page. instantiateItem loads comments and details, and also more posts when near the end.
 */
package cn.fenrivo.blood.module.photowall;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.CommentDataBinding;
import cn.fenrivo.blood.EmptyViewBinding;
import cn.fenrivo.blood.PhotoWallBigBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.EmptyViewModel;
import cn.fenrivo.blood.model.LoadPhotoModel;
import cn.fenrivo.blood.module.common.CommentListAdapter;
import cn.fenrivo.blood.module.common.CommentViewModel;
import cn.fenrivo.blood.module.common.image.ImageShowActivity;
import cn.fenrivo.blood.view.CircleZanLL;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.welvavik.lib.view.shinebutton.ShineButton;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PhotoWallDeatailAdapter extends PagerAdapter {
  private Context mContext;
  private LayoutInflater mLayoutInflator;
  private List<PhotoWallModel> mListData;
  private PhotoWallDetailViewModel mPhotoWallDetailViewModel;
  private PhotoWallViewModel mPhotoWallViewModel;
  private CommentViewModel mCommentViewModel;
  /**
   * Stays -1 only until the constructor assigns the caller's type. A value other than the two
   * source constants leaves mListData unset.
   */
  private int mType = -1;

  public PhotoWallDeatailAdapter(Context context,int formType) {
    mContext = context;
    mLayoutInflator = LayoutInflater.from(mContext);

    mPhotoWallViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager()
        .getViewModel(PhotoWallViewModel.class.getName());
    mPhotoWallDetailViewModel = (PhotoWallDetailViewModel) ViewModelManager.getViewModelManager()
        .getViewModel(PhotoWallDetailViewModel.class.getName());

    mType = formType;
    switch (mType) {

      case PhotoWallDetailActivity.FROM_PHOTO_WALL:
        // Passes the wall's data into the detail view model's list, then pages over that same
        // resultList object. The adapter shares that list rather than holding a copy.
        mPhotoWallDetailViewModel.getmPhotoWallModels()
            .addData(mPhotoWallViewModel.getmPhotoWallModels());
        mListData = mPhotoWallDetailViewModel.getmPhotoWallModels().resultList;
        break;

      case PhotoWallDetailActivity.FROM_HOME:
        // The home source pages over the wall view model's hot list by reference.
        mListData = mPhotoWallViewModel.mPhotoWallHotList;
        break;

      default:
        break;
    }
  }

  public void setmCommentViewModel(CommentViewModel mCommentViewModel) {
    this.mCommentViewModel = mCommentViewModel;
  }

  @Override public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the comment layout's root as the page key, so each page matches its
    // own root view.
    return view == object;
  }

  /**
   * Removes the root view that instantiateItem added for this page.
   */
  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  /**
   * The pager calls this for the page in front. It makes the detail view model track this page's
   * post and binding, then refreshes the like icon. The size check skips the lookup when the list
   * is empty.
   */
  @Override public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    if (mListData.size() > 0) {
      PhotoWallModel photoWallModel = mListData.get(position);
      mPhotoWallDetailViewModel.setmDetailData(photoWallModel);
      View mView = (View) object;
      mPhotoWallDetailViewModel.setmBinding(
          (CommentDataBinding) DataBindingUtil.findBinding(mView));
      mPhotoWallDetailViewModel.refreshAddIconLike();
    }
  }

  @Override public Object instantiateItem(ViewGroup container, int position) {
    final PhotoWallModel photoWallModel = mListData.get(position);
    // Comment paging counters on the post are reset each time its page is built, before the first
    // comment request further down.
    photoWallModel.setmTotalPages(0);
    photoWallModel.setmCommentsPageNum(0);
    PhotoWallBigBinding dataBinding =
        DataBindingUtil.inflate(mLayoutInflator, R.layout.adapter_photo_wall_big_layout, container,
            false);

    dataBinding.setViewModel(mPhotoWallViewModel);
    dataBinding.setItem(photoWallModel);
    dataBinding.setCommontViewModel(mCommentViewModel);
    dataBinding.setViewTag("VIEW_TYPE_PHOTO_WALL_DEATAIL");

    // Tapping the photo opens the image viewer with a one-entry list holding this post's photo
    // path.
    dataBinding.imageView3.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Bundle bun = new Bundle();
        // 调用自己的图片浏览器
        bun.putInt("STATE", ImageShowActivity.STATE_NOT_MESSAGE_TEXT);
        ArrayList<LoadPhotoModel> loadPhotoModelArrayList = new ArrayList<>();
        LoadPhotoModel loadPhotoModel = new LoadPhotoModel();
        loadPhotoModel.setLink(photoWallModel.getPhotoPath());
        loadPhotoModelArrayList.add(loadPhotoModel);
        bun.putSerializable("data_image_info_list", loadPhotoModelArrayList);
        AppContext.getInstance().startActivity(mContext, ImageShowActivity.class, bun);
      }
    });
    //点赞
    dataBinding.likeLayou.setVisibility(View.VISIBLE);
    ShineButton addLikeImage = dataBinding.addLikeImage;
    BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
    // The like button is checked from the post's flag but made unclickable, so on this page it
    // only shows the state.
    addLikeImage.init(baseActivity, false);
    boolean isLike = photoWallModel.isLike();
    addLikeImage.setChecked(isLike);
    addLikeImage.setClickable(false);

    CircleZanLL idLikedLl = dataBinding.idLikedLl;
    // Shows the avatars of users who liked the post; tapping the row asks the detail view model to
    // list them all.
    idLikedLl.hideLikeIcon();
    idLikedLl.setLikedUserModelList(photoWallModel.getLikeModels());

    idLikedLl.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        mPhotoWallDetailViewModel.showUserIconList();
      }
    });

    // 不显示分享等按钮
    dataBinding.shareText.setVisibility(View.GONE);
    dataBinding.commmentText.setVisibility(View.GONE);
    dataBinding.addLikeText.setVisibility(View.GONE);
    dataBinding.spacingLayout.setVisibility(View.GONE);

    CommentDataBinding commentLayout =
        DataBindingUtil.inflate(mLayoutInflator, R.layout.comment_layout, container, false);

    commentLayout.noData.setVisibility(View.GONE);
    RecyclerView commentList = commentLayout.commentList;
    commentList.setLayoutManager(new LinearLayoutManager(mContext));
    commentList.setItemAnimator(new DefaultItemAnimator());
    commentList.setNestedScrollingEnabled(false);

    // Each page gets its own comment adapter, starting empty. Rows come through
    // getCommentsPageList: once right away, then each time the list scrolls to the load-more view.
    final CommentListAdapter commentListAdapter = new CommentListAdapter(new ArrayList<>());
    commentListAdapter.setCommentViewModel(mCommentViewModel);
    EmptyViewBinding emptyView =
        DataBindingUtil.inflate(mLayoutInflator, R.layout.view_empty, container, false);
    EmptyViewModel model =
        new EmptyViewModel(mContext.getResources(), R.drawable.default_no_data1, R.string.no_data_comment);
    model.setImageMarginTop(R.dimen.x60);
    emptyView.setEmptyModel(model);
    emptyView.idEmptyViewRoot.setVisibility(View.VISIBLE);

    DataLoadMoreView dataLoadMoreView = new DataLoadMoreView();
    commentListAdapter.setLoadMoreView(dataLoadMoreView);

    commentListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override public void onLoadMoreRequested() {
        mCommentViewModel.getCommentsPageList(photoWallModel, commentListAdapter, false);
      }
    }, commentList);

    mCommentViewModel.getCommentsPageList(photoWallModel, commentListAdapter, false);

    // The post view goes in as the header and the empty-state view as the footer, so both scroll
    // with the comments. Both are added before the adapter is attached.
    commentListAdapter.addHeaderView(dataBinding.getRoot());
    commentListAdapter.addFooterView(emptyView.getRoot());
    commentList.setAdapter(commentListAdapter);

    // Only the comment layout root joins the container, because the post view lives inside it as
    // the list header.
    container.addView(commentLayout.getRoot());

    switch (mType) {
      case PhotoWallDetailActivity.FROM_PHOTO_WALL:
        // More posts are fetched when the second-to-last page is built. For example, with 10
        // posts, building index 8 triggers the request, and a 1-post list never matches. The home
        // source never fetches more.
        if (position == (mListData.size() - 2)) {
          mPhotoWallDetailViewModel.getPhotoWallListData();
        }
        break;
      default:
        break;
    }

    // Detail data for the post is requested into this page's comment binding every time the page
    // is built.
    mPhotoWallDetailViewModel.getLYQDetailById(photoWallModel, commentLayout);

    return commentLayout.getRoot();
  }

  @Override public int getCount() {
    return mListData.size();
  }
}
