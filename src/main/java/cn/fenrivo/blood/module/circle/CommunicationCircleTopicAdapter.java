/*
 * Binds topic rows for the topic list. Every item uses view type 0 and the same layout. convert
 * attaches a data binding to the row view, then sets the shared view model, the topic and the row
 * position. setmCircleViewModel must be called before rows bind, or each row gets a null view
 * model.
 */
package cn.fenrivo.blood.module.circle;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.CommunicationCircleTopicAdapterBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.CircleTopicModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class CommunicationCircleTopicAdapter extends DataRecyclerViewAdapter<CircleTopicModel, DataViewHolder> {

    private CommunicationCircleViewModel mCircleViewModel;

    public CommunicationCircleTopicAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(CircleTopicModel item) {
        // Every item returns type 0, so getItemViewLayout can ignore viewType.
        return 0;
    }

    public void setmCircleViewModel(CommunicationCircleViewModel pCircleViewModel) {
        this.mCircleViewModel = pCircleViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_circle_topic_more;
    }

    @Override
    protected void convert(DataViewHolder helper, CircleTopicModel item) {
        // The binding is taken from the recycled row view on each bind, so the view model, item
        // and index are set again for whatever row is shown.
        CommunicationCircleTopicAdapterBinding mCommunicationCircleTopicAdapterBinding = DataBindingUtil.bind(helper.itemView);
        mCommunicationCircleTopicAdapterBinding.setViewModel(mCircleViewModel);
        mCommunicationCircleTopicAdapterBinding.setItem(item);
        mCommunicationCircleTopicAdapterBinding.setIndex(getItemPositon(helper));
    }


}
