/*
 * Binds photo-wall items into one fixed layout for a RecyclerView, passing each row its item, its
 * index and a PhotoWallViewModel set through setModel.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.AdapterHomeHotAlyImageBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.module.photowall.PhotoWallModel;
import cn.fenrivo.blood.module.photowall.PhotoWallViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class HotPhotoAdapter extends DataRecyclerViewAdapter<PhotoWallModel, DataViewHolder> {
	private PhotoWallViewModel model;

	public HotPhotoAdapter(@Nullable List data) {
		super(data);
	}

	public void setModel(PhotoWallViewModel model) {
		this.model = model;
	}

	@Override
	public int getViewType(PhotoWallModel photoWallModel) {
		// Every item shares view type 0, so all rows use the same layout.
		return 0;
	}

	@Override
	public int getItemViewLayout(int viewType) {
		return R.layout.adapter_home_hot_aly_image;
	}

	@Override
	protected void convert(DataViewHolder helper, PhotoWallModel item) {
		AdapterHomeHotAlyImageBinding homeHotAlyImageBinding =
				(AdapterHomeHotAlyImageBinding) DataBindingUtil.bind(helper.itemView);
		// The line view is shown only on rows whose id equals the first item's id; with ids 7, 3,
		// 9 only the row for 7 shows it, and any later item with id 7 would show it too.
		PhotoWallModel photoWallModel = mData.get(0);
		if (photoWallModel.getId() == item.getId()) {
			homeHotAlyImageBinding.line.setVisibility(View.VISIBLE);
		} else {
			homeHotAlyImageBinding.line.setVisibility(View.GONE);
		}
		homeHotAlyImageBinding.setItem(item);
		homeHotAlyImageBinding.setIndex(item.getIndex());
		homeHotAlyImageBinding.setViewModel(model);
	}
}
