/*
 * Binds each comment of the detail screen to one row layout through data binding, setting the
 * comment, its layout position and the shared detail view model. It also makes the comment text
 * copyable with a long press. The activity creates it with an empty list and sets the view model
 * on it before attaching it to the RecyclerView.
 */
package cn.fenrivo.blood.module.circle;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.CircleComment;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class CommunicationCircleDetailAdapter extends DataRecyclerViewAdapter<CircleComment,DataViewHolder> {
    private CommunicationCircleDetailViewModel mCircleDetailViewModel;
    public CommunicationCircleDetailAdapter(@Nullable List<CircleComment> data) {
        super(data);
    }

    /**
     * Every comment gets view type 0, so getItemViewLayout always returns the same row layout.
     */
    @Override
    public int getViewType(CircleComment circleComment) {
        return 0;
    }

    public void setmCircleDetailViewModel(CommunicationCircleDetailViewModel mCircleDetailViewModel) {
        this.mCircleDetailViewModel = mCircleDetailViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_communication_circle_detail_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, CircleComment item) {
        // The row's position is stored on the comment model itself before the binding variables
        // are set.
        item.setPosition(getItemPositon(helper));
        try {
            // Data binding variable ids: item, position, view model
            ViewDataBinding bind = DataBindingUtil.bind(helper.itemView);
            // These ids must be variables of this layout's binding. A failure is only logged,
            // leaving the row unbound.
            bind.setVariable(BR.item, item);
            // The layout position counts the header view that the activity adds, so the first
            // comment is bound with index 1.
            bind.setVariable(BR.index, helper.getLayoutPosition());
            bind.setVariable(BR.viewModel, mCircleDetailViewModel);
        } catch (Throwable throwable) {
            LogUtils.e(this.getClass().getName(), throwable);
        }

        // The long-click listener is set again on every bind and replaces the one on a recycled
        // row. It copies that row's trimmed text, shows a toast and consumes the long press.
        final TextView contentTextView = (TextView) helper.itemView.findViewById(R.id.id_content_text);
        contentTextView.setTextIsSelectable(true);
        contentTextView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) AppContext.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("今日献血", contentTextView.getText().toString().trim());
                cmb.setPrimaryClip(clipData);
                ToastUtils.showToast("已复制到粘贴板");
                return true;
            }
        });
    }
}
