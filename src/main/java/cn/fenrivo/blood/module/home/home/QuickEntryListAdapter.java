/*
 * Adapter for quick-entry tiles that binds each QuickEntryModel and a shared ImageLinkViewModel
 * into one item layout, with every item using view type 0, and sizes each tile so four fit across
 * the screen.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import cn.fenrivo.blood.QuickEntryListAdapterBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;

import com.welvavik.lib.utils.DeviceUtils;
import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class QuickEntryListAdapter extends DataRecyclerViewAdapter<QuickEntryModel, DataViewHolder> {
    private ImageLinkViewModel mImageLinkViewModel;

    public QuickEntryListAdapter(@Nullable List data) {
        super(data);
    }

    /**
     * Must be set before items are bound; convert passes whatever is held, so items bound earlier
     * get a null view model.
     */
    public void setmImageLinkViewModel(ImageLinkViewModel mImageLinkViewModel) {
        this.mImageLinkViewModel = mImageLinkViewModel;
    }

    @Override
    public int getViewType(QuickEntryModel quickEntryModel) {
        return 0;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.home_quick_entry_adapter_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, QuickEntryModel item) {
        QuickEntryListAdapterBinding bind = DataBindingUtil.bind(helper.itemView);
        // Width is (screen width - 40dp) / 4 with integer division; for a 1080px screen where
        // dip2px gives 120px for 40dp, each tile is 240px. Screen size comes from AppManager's
        // current activity.
        DisplayMetrics screenPix = DeviceUtils.getScreenPix(AppManager.getAppManager().currentActivity());
        int width = screenPix.widthPixels;
        int dpLineWidth = DeviceUtils.dip2px(mContext,40);
        width = (width - dpLineWidth)/4;
        ViewGroup.LayoutParams itemViewLayoutParams = bind.getRoot().getLayoutParams();
        itemViewLayoutParams.width = width;
        bind.getRoot().setLayoutParams(itemViewLayoutParams);
        bind.setItem(item);
        bind.setViewModel(mImageLinkViewModel);
    }
}
