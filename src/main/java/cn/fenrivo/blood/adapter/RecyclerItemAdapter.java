/*
 * Generic RecyclerView adapter in which every row is the data-binding layout layoutId.
 * onCreateViewHolder inflates a binding and the Holder keeps it. onBindViewHolder passes that
 * binding to bind, which sets item and index, then any optional values that are set, and applies
 * them at once. The setters for the optional values do not notify the adapter, so they take effect
 * on rows bound afterwards; setList replaces the data and redraws every row.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import java.util.List;

/**
 * Shows each element of a list in a data-bound item layout. Each item binding gets item and index
 * and, when set, flag, activity, fragment and viewModel.
 */
public class RecyclerItemAdapter extends RecyclerView.Adapter<RecyclerItemAdapter.Holder> {
    private final Context context;
    /**
     * May be null, which shows no rows.
     */
    private List<?> list;
    private final int layoutId;
    private String flag;
    private BaseActivity activity;
    private BaseFragment fragment;
    private BaseViewModel viewModel;

    public RecyclerItemAdapter(Context context, List<?> list, int layoutId) {
        this.context = context;
        this.list = list;
        this.layoutId = layoutId;
    }

    public void setList(List<?> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public ViewDataBinding inflate(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds each row itself.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false);
    }

    public void bind(ViewDataBinding binding, int position) {
        // A layout that does not declare a variable simply refuses it (setVariable returns false),
        // so one adapter serves layouts that lack some of these variables.
        binding.setVariable(BR.item, list.get(position));
        binding.setVariable(BR.index, position);
        // An unset optional value is skipped rather than set to null.
        if (flag != null) {
            binding.setVariable(BR.flag, flag);
        }
        if (activity != null) {
            binding.setVariable(BR.activity, activity);
        }
        if (fragment != null) {
            binding.setVariable(BR.fragment, fragment);
        }
        if (viewModel != null) {
            binding.setVariable(BR.viewModel, viewModel);
        }
        // Applies the new values now, so the row shows its item before it is measured instead of
        // on the next frame.
        binding.executePendingBindings();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(inflate(parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        bind(holder.binding, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        /**
         * The row's binding, reused each time the holder is bound again.
         */
        final ViewDataBinding binding;

        Holder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
