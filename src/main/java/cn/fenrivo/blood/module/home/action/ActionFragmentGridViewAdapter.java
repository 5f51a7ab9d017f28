/*
 * Feeds the action tiles into a RecyclerView through a single item layout. Each row is bound to
 * its UIModel, the shared FragmentServiceViewModel and its layout position. The view model is
 * given after construction by setmServiceViewModel, so it must be set before rows bind, or they
 * receive null.
 */
package cn.fenrivo.blood.module.home.action;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.FragmentServiceViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class ActionFragmentGridViewAdapter extends DataRecyclerViewAdapter<UIModel, DataViewHolder> {


    private FragmentServiceViewModel mServiceViewModel;


    public ActionFragmentGridViewAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(UIModel bloodZoneModel) {
        return 0;
    }

    public void setmServiceViewModel(FragmentServiceViewModel mServiceViewModel) {
        this.mServiceViewModel = mServiceViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.fragment_action_grid_view_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, UIModel item) {
        View v = helper.itemView;
        // Binds through generic variable ids, so the row layout must declare item, viewModel and
        // index variables. Any Throwable from setVariable is caught and only printed.
        ViewDataBinding b = DataBindingUtil.bind(v);
        try {
            // generated binding variable ids: item model, view model, position
            b.setVariable(BR.item, item);
            b.setVariable(BR.viewModel, mServiceViewModel);
            b.setVariable(BR.index, helper.getLayoutPosition());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
