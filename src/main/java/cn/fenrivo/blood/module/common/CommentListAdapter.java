/*
 * Binds each comment row to one layout through data binding, passing the comment and a shared
 * CommentViewModel. It stores the row's position on the comment so that deletion can later remove
 * the row by index.
 */
package cn.fenrivo.blood.module.common;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CommentModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

/**
 * Title:图墙评论列表Adapter
 */

public class CommentListAdapter extends DataRecyclerViewAdapter<CommentModel, DataViewHolder> {

    /**
     * Set through setCommentViewModel before rows are bound; until then rows receive null as their
     * viewModel variable.
     */
    private CommentViewModel mCommentViewModel;

    public CommentListAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(CommentModel CommentModel) {
        // All rows share a single view type.
        return 0;
    }

    public void setCommentViewModel(CommentViewModel mCommentViewModel) {
        this.mCommentViewModel = mCommentViewModel;
    }


    @Override
    protected void convert(DataViewHolder helper, CommentModel item) {
        View rootView = helper.itemView;
        // Refreshed on every bind, so deletion uses the index from the row's most recent bind.
        item.setPosition(getItemPositon(helper));
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(rootView);
        try {
            // 数据绑定变量 id：评论条目与评论ViewModel
            viewDataBinding.setVariable(BR.item, item);
            viewDataBinding.setVariable(BR.viewModel, mCommentViewModel);
        } catch (Throwable tr) {
            Log.e(getClass().getName(), tr.getMessage());
        }
    }

    @Override
    public int getItemViewLayout(int type) {
        return R.layout.adapter_photo_wall_comment;
    }

}
