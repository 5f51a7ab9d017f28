/*
 * Drives a RecyclerView whose rows can each use a different data-bound layout. The caller supplies
 * the data list and a map from view type to layout resource, then picks row types with either a
 * parallel observable list of types or an IGetItemViewType callback. Optional activity, fragment
 * and view model references are handed to every row binding. getItemViewType yields -1 when no
 * type can be chosen, and onCreateViewHolder maps that to an empty placeholder layout.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import java.util.List;
import java.util.Map;

/**
 * 多类型RecyclerViewAdapter
 */
public class RecyclerViewTypeAdapter extends RecyclerView.Adapter<RecyclerViewTypeAdapter.ViewHolder> {

    private Context mContext;
    private List dataList;
    /**
     * Every type other than -1 that getItemViewType returns must be a key here; its value is the
     * layout id inflated for that type.
     */
    private Map<Integer, Integer> layoutTypeMap;
    private ObservableList<Integer> obsViewTypeList;

    private BaseActivity activity;
    private BaseFragment fragment;
    private BaseViewModel viewModel;

    public RecyclerViewTypeAdapter(Context context, List dataList, @NonNull Map<Integer, Integer> layoutTypeMap) {
        mContext = context;
        this.dataList = dataList;
        this.layoutTypeMap = layoutTypeMap;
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

    public void setViewTypeList(ObservableList<Integer> viewTypeList) {
        obsViewTypeList = viewTypeList;
    }


    @Override
    public int getItemViewType(int position) {
        // The callback must be set even when the observable type list is used, since its absence
        // alone forces -1 for every row.
        if (iGetItemViewType == null || ObjectUtils.isEmpty(dataList)) {
            return -1;
        } else {
            // obsViewTypeList is indexed by the same positions as dataList, so the two must stay
            // the same length. When it is null or empty, the callback decides the type from the
            // item itself.
            if (ObjectUtils.notEmpty(obsViewTypeList)) {
                //通过可观察集合确定ViewType，每个view对应不同类型
                return obsViewTypeList.get(position);
            } else {
                //通过接口中的方法，自行设置需要创建的ViewType
                return iGetItemViewType.getViewTypeByItem(dataList.get(position));
            }
        }
    }

    @Override
    public RecyclerViewTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // Example: type 2 mapped to a layout inflates that layout, while type -1 or an empty data
        // list inflates view_type_empty.
        if (!ObjectUtils.isEmpty(dataList) && viewType != -1) {
            itemView = LayoutInflater.from(mContext).inflate(layoutTypeMap.get(viewType), parent, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.view_type_empty, parent, false);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerViewTypeAdapter.ViewHolder holder, int position) {
        if (!ObjectUtils.isEmpty(dataList)) {
            holder.bind(dataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    private IGetItemViewType iGetItemViewType;

    public void setiGetItemViewType(IGetItemViewType iGetItemViewType) {
        this.iGetItemViewType = iGetItemViewType;
    }

    public interface IGetItemViewType {
        int getViewTypeByItem(Object item);
    }

    public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private T itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // The binding is created once per holder; bind then only sets variables on it.
            itemBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Variables fragment, activity and viewModel are set only when the matching object was
         * supplied. Data and index are always set.
         */
        public void bind(@NonNull Object data, int index) {
            if (fragment != null) itemBinding.setVariable(BR.fragment, fragment);
            if (activity != null) itemBinding.setVariable(BR.activity, activity);
            if (viewModel != null) itemBinding.setVariable(BR.viewModel, viewModel);
            itemBinding.setVariable(BR.item, data);
            itemBinding.setVariable(BR.index, index);
        }
    }
}
