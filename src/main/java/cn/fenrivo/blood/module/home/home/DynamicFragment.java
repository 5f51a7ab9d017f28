/*
 * Inflates a data-bound layout in onCreate and returns its root from onCreateView, so the view is
 * built once per fragment instance. It also obtains a NewsViewModel, preferring one already held
 * by ViewModelManager.
 */
package cn.fenrivo.blood.module.home.home;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.FragmentTodayDynamicBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

public class DynamicFragment extends BaseFragment {
	private FragmentTodayDynamicBinding mTodayDynamicBinding;
	private NewsViewModel mNewsViewModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTodayDynamicBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_today_dynamic_layout, null, false);

		initViewModel();
		initData();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		return mTodayDynamicBinding.getRoot();
	}


	private void initData() {

	}

	private void initViewModel() {
		// Looks the view model up by class name; when none is registered it falls back to a new
		// instance built on gContext.
		mNewsViewModel = (NewsViewModel) ViewModelManager.getViewModelManager()
				.getViewModel(NewsViewModel.class.getName());
		if (mNewsViewModel == null) {
			mNewsViewModel = new NewsViewModel(gContext);
		}
	}


}
