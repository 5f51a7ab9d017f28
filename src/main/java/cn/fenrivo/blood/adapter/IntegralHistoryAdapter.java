/*
 * Builds a flat list of history records with a year header inserted wherever the year changes, and
 * shows it in a RecyclerView. addData appends to two parallel lists: mData holds either a year
 * string or a record, and mItemTypes holds the matching view type at the same index. mYear
 * remembers the last year seen across calls. Both item kinds are bound through data binding as
 * item and index.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.IntegralHistoryItemModel;

import java.util.ArrayList;
import java.util.List;

public class IntegralHistoryAdapter extends RecyclerView.Adapter<IntegralHistoryAdapter.MyViewHolder> {

    private Context mContext;
    private List mData = new ArrayList<>();
    private List<Integer> mItemTypes = new ArrayList<>();

    private String mYear = null;

    public IntegralHistoryAdapter(Context context) {
        mContext = context;
    }

    /**
     * Records must arrive grouped by year to get one header per year. Appending does not notify
     * the RecyclerView, so a notify call has to follow. Example: records with prefixes A, A, B
     * yield YEAR A, DATA, DATA, YEAR B, DATA.
     */
    public void addData(List<IntegralHistoryItemModel> list) {
        for (IntegralHistoryItemModel integralModel : list) {
            String itemModelYear = integralModel.getCreateTimeStr();
            if (isNewYear(itemModelYear)) {
                mData.add(mYear);
                mItemTypes.add(VIEW_TYPE_YEAR);
            }
            mData.add(integralModel);
            mItemTypes.add(VIEW_TYPE_DATA);
        }
    }

    private boolean isNewYear(String timeStr) {
        // The year is the text before the first hyphen of the time string. Because mYear starts
        // null, the first record always opens a header, and a later batch that continues the same
        // year adds none.
        String year = timeStr.split("-")[0];
        if (!year.equals(mYear)) {
            mYear = year;
            return true;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return mItemTypes.get(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_YEAR:
                holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_history_year, parent, false));
                break;
            case VIEW_TYPE_DATA:
                holder = new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_integral_history, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.bind(mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private static final int VIEW_TYPE_YEAR = 10;
    private static final int VIEW_TYPE_DATA = 11;

    class MyViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private T itemBinding;

        MyViewHolder(View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }

        public void bind(@NonNull Object data, int index) {
            itemBinding.setVariable(BR.item, data);
            itemBinding.setVariable(BR.index, index);
        }
    }

}
