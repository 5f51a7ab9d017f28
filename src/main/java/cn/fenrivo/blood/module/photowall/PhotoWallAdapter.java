/*
 * Shows photo-wall posts as rows in a recycler list, one data-binding layout per row. convert runs
 * for each bound row. It stores the row's adapter position on the model, and asks the shared view
 * model to check the like state when a user is logged in. It then gives the row's binding the
 * item, that view model, a fixed view tag and a new comment view model. setViewModel must be
 * called before rows are bound, because convert uses that view model.
 */
package cn.fenrivo.blood.module.photowall;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.View;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.module.common.CommentViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class PhotoWallAdapter extends DataRecyclerViewAdapter<PhotoWallModel, DataViewHolder> {

  private PhotoWallViewModel mModel;

  public PhotoWallAdapter(List<PhotoWallModel> rows) {
    super(rows);
  }

  /**
   * Each call creates a new CommentViewModel, and a logged-in user triggers haveLiked again for
   * the same item on every rebind.
   */
  @Override protected void convert(DataViewHolder helper, PhotoWallModel item) {
    View itemView = helper.itemView;
    ViewDataBinding mBinding = DataBindingUtil.bind(itemView);
    item.setmPosition(helper.getAdapterPosition());

    boolean isLogin = AppContext.getInstance().isLogin(mContext);
    if (isLogin) {
      mModel.haveLiked(item);
    }
    // Any failure while setting variables is printed and swallowed, so the row stays partly bound
    // instead of breaking the list.
    try {
      // generated binding variable ids: item, view model, view tag, comment view model
      mBinding.setVariable(BR.item, item);
      mBinding.setVariable(BR.viewModel, mModel);
      mBinding.setVariable(BR.viewTag, "VIEW_TYPE_PHOTO_WALL_HOME");
      mBinding.setVariable(BR.commontViewModel, new CommentViewModel(mContext));
    } catch (Throwable throwable) {
      throwable.printStackTrace();
    }
  }

  public void setViewModel(PhotoWallViewModel mModel) {
    this.mModel = mModel;
  }

  /**
   * Every row reports type 0, so getItemViewLayout takes its default branch and every row uses the
   * small layout.
   */
  @Override public int getViewType(PhotoWallModel photoWallModel) {
    return 0;
  }

  @Override public int getItemViewLayout(int viewType) {
    int itemViewLayout = 0;

    switch (viewType) {
      case -2:
        itemViewLayout = R.layout.adapter_photo_wall_small;
        break;
      default:
        itemViewLayout = R.layout.adapter_photo_wall_small;
        break;
    }

    return itemViewLayout;
  }
}
