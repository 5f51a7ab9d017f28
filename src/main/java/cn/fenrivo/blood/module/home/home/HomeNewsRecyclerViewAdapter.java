/*
 * Adapts news items to a RecyclerView, picking one of two layouts by item type and filling each
 * through data binding with the item, a shared NewsViewModel and a display flag.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.viewmodel.NewsViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class HomeNewsRecyclerViewAdapter extends DataRecyclerViewAdapter<NewsModel, DataViewHolder> {

	private NewsViewModel mNewsViewModel;

	/**
	 * Changing the flag redraws every row, since each bind passes mIsShow into its binding.
	 */
	public void setmIsShow(boolean mIsShow) {
		this.mIsShow = mIsShow;
		notifyDataSetChanged();
	}

	private boolean mIsShow;

	public HomeNewsRecyclerViewAdapter(@Nullable List data, NewsViewModel newsViewModel) {
		super(data);
		this.mNewsViewModel = newsViewModel;
	}



	@Override
	public int getViewType(NewsModel newsModel) {
		// Types 0 and 1 map to view type 100 and type 2 to 101; any other type keeps the default
		// 100, so getItemViewLayout only sees values that match its two cases.
		int itemType = 100;
		switch (newsModel.type) {
			case 0:
			case 1:
				itemType = 100;
				break;
			case 2:
				itemType = 101;
				break;

		}
		return itemType;
	}

	@Override
	public int getItemViewLayout(int viewType) {
		int itemLayoutId = 0;
		switch (viewType) {
			case 100:
				itemLayoutId = R.layout.adapter_news_item;
				break;
			case 101:
				itemLayoutId = R.layout.adapter_news_photo_item;
				break;

		}
		return itemLayoutId;
	}

	@Override
	protected void convert(DataViewHolder helper, NewsModel item) {
		View itemView = helper.itemView;
		ViewDataBinding bind = DataBindingUtil.bind(itemView);
		try {
			// 按绑定变量 id 传入条目、视图模型与显示开关
			bind.setVariable(BR.item, item);
			bind.setVariable(BR.viewModel, mNewsViewModel);
			bind.setVariable(BR.isShow, mIsShow);

		} catch (Throwable throwable) {
			throwable.printStackTrace();
		}
	}
}
