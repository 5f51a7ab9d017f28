/*
 * RecyclerView adapter for a list of UIHomeEntranceModel entries, all of one view type and drawn
 * with the adapter_page_entrance layout. Each row binds three variables: the item, the shared
 * MyViewModel and the row position. setmMyViewModel must be called before rows are bound, or the
 * viewModel variable is set to null.
 */
package cn.fenrivo.blood.module.home.my;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.UIHomeEntranceModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class MyRecycleViewAdapter extends DataRecyclerViewAdapter<UIHomeEntranceModel,DataViewHolder> {

    private MyViewModel mMyViewModel;

    public MyRecycleViewAdapter(@Nullable List<UIHomeEntranceModel> data) {
        super(data);
    }

    @Override
    public int getViewType(UIHomeEntranceModel model) {
        return 0;
    }

    public void setmMyViewModel(MyViewModel mMyViewModel) {
        this.mMyViewModel = mMyViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_page_entrance;
    }

    @Override
    protected void convert(DataViewHolder helper, UIHomeEntranceModel item) {
        // DataBindingUtil.bind returns the binding already attached to a recycled row view, or
        // creates one.
        ViewDataBinding viewDataBinding = DataBindingUtil.bind(helper.itemView);
        // If binding fails, for example a null binding, the row is left unbound and only a stack
        // trace is printed.
        try {
            // data binding variable ids of the item layout
            viewDataBinding.setVariable(BR.item,item);
            viewDataBinding.setVariable(BR.viewModel,mMyViewModel);
            viewDataBinding.setVariable(BR.index,getItemPositon(helper));
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
