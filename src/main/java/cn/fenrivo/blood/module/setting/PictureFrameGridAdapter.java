/*
 * Grid adapter that binds each MedalModel to one item layout through data binding and gives every
 * item the shared PictureFrameViewModel, so the layout can send taps back to it. Every item uses
 * view type 0 and the same layout.
 */
package cn.fenrivo.blood.module.setting;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.PictureFrameGridAdapterItemBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.home.my.medal.MedalModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class PictureFrameGridAdapter extends DataRecyclerViewAdapter<MedalModel, DataViewHolder> {
    private PictureFrameViewModel mPictureFrameViewModel;

    public PictureFrameGridAdapter(@Nullable List<MedalModel> data) {
        super(data);
    }

    @Override
    public int getViewType(MedalModel item) {
        return 0;
    }


    /**
     * Must be set before items are bound; convert passes whatever is stored here, including null,
     * into each item binding.
     */
    public void setmPictureFrameViewModel(@Nullable PictureFrameViewModel pictureFrameViewModel) {
        this.mPictureFrameViewModel = pictureFrameViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.picture_frame_grid_adapter_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, MedalModel item) {
        // Binds to the item view each time a row is shown, so a recycled view gets the new item
        // and the current view model.
        PictureFrameGridAdapterItemBinding itemBinding = DataBindingUtil.bind(helper.itemView);
        itemBinding.setItem(item);
        itemBinding.setViewModel(mPictureFrameViewModel);
    }
}
