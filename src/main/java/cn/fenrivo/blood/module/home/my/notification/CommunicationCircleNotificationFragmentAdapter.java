/*
 * Binds each CircleMessageModel to one adapter_circle_message row through data binding. Each row
 * gets the shared view model, the item and its position. setmViewModel must be called before rows
 * are bound, or the bindings receive a null view model.
 */
package cn.fenrivo.blood.module.home.my.notification;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.AdapterCircleMessageDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CircleMessageModel;
import cn.fenrivo.blood.module.circle.CommunicationCircleViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class CommunicationCircleNotificationFragmentAdapter extends DataRecyclerViewAdapter<CircleMessageModel,DataViewHolder> {

    private CommunicationCircleViewModel mViewModel;

    public CommunicationCircleNotificationFragmentAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(CircleMessageModel circleMessageModel) {
        // Every item uses view type 0, so getItemViewLayout can ignore its argument and always
        // return the same layout.
        return 0;
    }

    public void setmViewModel(CommunicationCircleViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_circle_message;
    }

    @Override
    protected void convert(DataViewHolder helper, CircleMessageModel item) {
        // Binds the existing item view instead of inflating a new one; the index comes from the
        // base adapter's getItemPositon for this holder.
        AdapterCircleMessageDataBinding bind = DataBindingUtil.bind(helper.itemView);
        bind.setViewModel(mViewModel);
        bind.setItem(item);
        bind.setIndex(getItemPositon(helper));

    }



}
