/*
 * Pager adapter whose pages come from the LyqViewModel of the running LiuyingqiangActivity. flag
 * "country" selects countryDataList, and any other value selects cityDataList. The constructor
 * registers a data-changed callback that calls notifyDataSetChanged, so the page count follows the
 * view model's lists. instantiateItem binds one item per page, requests that item's detail, and
 * asks for more items as the end of the list nears.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.LyqDeailForViewpagerBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.model.LYQModel;
import cn.fenrivo.blood.view.LiuyingqiangActivity;
import cn.fenrivo.blood.viewmodel.LyqViewModel;

import java.util.List;

/**
 * city和country的数据绑定方式一样
 */
public class ViewPagerALYItemAdapter extends PagerAdapter{


	private List<LYQModel.AiLiuYingModel> dataList;
	private Context mContext;
	private LayoutInflater layoutInflator;
	private String flag;//判断是城市还是国家
	private LyqViewModel viewModel;
	public ViewPagerALYItemAdapter(Context context, String flag) {
		this.mContext = context;
		this.flag = flag;
		layoutInflator = LayoutInflater.from(mContext);
		// The returned activity is dereferenced without a check, so LiuyingqiangActivity must
		// already be registered with AppManager before this adapter is built.
		LiuyingqiangActivity activity = AppManager.getAppManager().getActivity(LiuyingqiangActivity.class);
		viewModel = activity.getViewModel();
		viewModel.setIDataHasChanged(new LyqViewModel.IDataHasChanged() {
			@Override
			public void dataHasChanged() {
				//数据变化后刷新页面
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * 滑到新的位置
	 */

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LyqDeailForViewpagerBinding binding = DataBindingUtil.inflate(layoutInflator, R.layout.lyq_detail_for_viewpager, null, false);
		// flag must be non-null, and the same "country" test is repeated in getCount so both
		// methods read the same list.
		if (flag.equals("country")) { //国家柳影墙
			viewModel.getLYQDetailModel(viewModel.countryDataList.get(position));
			binding.setItem(viewModel.countryDataList.get(position));
			// Reaching the second-to-last page triggers the next load: with 10 items, building
			// position 8 calls getCountryList.
			if (position == viewModel.countryDataList.size() - 2) {
				viewModel.getCountryList();
			}
		} else {
			viewModel.getLYQDetailModel(viewModel.cityDataList.get(position));
			binding.setItem(viewModel.cityDataList.get(position));
			if (position == viewModel.cityDataList.size() - 2) {
				viewModel.getCityList();
			}
		}
		// The page position is passed to the layout along with the item.
		binding.setIndex(position); // 设置卡片的位置
		container.addView(binding.getRoot());
		return binding.getRoot();
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		super.setPrimaryItem(container, position, object);
	}

	@Override
	public void destroyItem(View container, int position, Object object)
	{
		((ViewGroup) container).removeView((View) object);
	}

	@Override
	public int getItemPosition(Object object) {
		// The default PagerAdapter result means notifyDataSetChanged changes the count but leaves
		// existing pages bound to their old items.
		return super.getItemPosition(object);
	}

	@Override
	public int getCount() {
		return flag.equals("country")? viewModel.countryDataList.size() : viewModel.cityDataList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// Identity comparison works because instantiateItem returns the binding's root view as the
		// key.
		return arg0 ==arg1;
	}

}
