/*
 * Lists chosen image paths as data-bound thumbnails and, while fewer than the maximum are chosen,
 * adds one add-image cell at the end. getItemCount and getItemViewType apply the same
 * size-versus-maximum test, so the extra cell exists exactly when the add type is reported for the
 * index equal to the list size.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.CircleViewModel;

import java.util.List;

public class ImageSelectorAdapter extends RecyclerView.Adapter<ImageSelectorAdapter.MyViewHolder> {

    private static final int TYPE_THUMB = 1;
    private static final int TYPE_ADD_BTN = 2;
    private Context mContext;
    private List<String> mImageList;
    private int mMaxSize;
    private CircleViewModel mViewModel;

    public ImageSelectorAdapter(Context context, List<String> imageList, int maxSize) {
        mContext = context;
        mImageList = imageList;
        mMaxSize = maxSize;
    }

    public void setmViewModel(CircleViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        if (viewType == TYPE_ADD_BTN) {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_add_image, parent, false);
        } else {
            itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_thumbnail, parent, false);
        }
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only thumbnails are bound; the add cell's binding receives no variables.
        if (getItemViewType(position) == TYPE_THUMB) {
            holder.bind(mImageList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Example: a maximum of 9 with 3 images gives 4 cells, with index 3 as the add cell; with
        // 9 images there are 9 cells and no add cell.
        return mImageList.size() < mMaxSize ? mImageList.size() + 1 : mImageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mImageList.size() < mMaxSize && position == mImageList.size()) {
            return TYPE_ADD_BTN;
        } else {
            return TYPE_THUMB;
        }
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding mBinding;

        MyViewHolder(View itemView) {
            super(itemView);
            // DataBindingUtil.bind attaches a binding to the inflated view once, so each rebind
            // only swaps variables.
            mBinding = DataBindingUtil.bind(itemView);
        }

        /**
         * Passes the path and its position to the binding as the item and index variables.
         */
        public void bind(Object data, int index) {
            mBinding.setVariable(BR.item, data);
            mBinding.setVariable(BR.index, index);
        }
    }

}
