package cn.fenrivo.blood.adapter;

import android.content.Context;

import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import java.util.List;

/**
 * The item adapter of an NRecyclerView: each element of the list in a data-bound item layout,
 * whose binding gets item, index and, when given, viewModel and flag.
 */
public class NRecyclerViewAdapter extends RecyclerItemAdapter {

    public NRecyclerViewAdapter(Context context, List<?> list, int layoutId, BaseViewModel viewModel, String flag) {
        super(context, list, layoutId);
        setViewModel(viewModel);
        setFlag(flag);
    }
}
