/*
 * Shows the photo wall list as a fragment backed by a PhotoWallViewModel. In onCreate it inflates
 * its layout, reuses the view model registered under that class name or creates a new one, and
 * hands it the binding and this fragment. onCreateView then returns the root of that same binding.
 */
package cn.fenrivo.blood.module.photowall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.PhotoWallFragmentBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;

public class PhotoWallFragment extends BaseFragment {

    public static final String SHOU_FRAGMENT = "SHOU_FRAGMENT";
    public static final String NOT_SHOU_FRAGMENT = "NOT_SHOU_FRAGMENT";

    private PhotoWallFragmentBinding mDataBinding;
    private PhotoWallViewModel mViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated here with no parent, so the view exists before onCreateView,
        // which returns this same root each time.
        mDataBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.fragment_photo_wall_main, null, false);

        // Reusing a registered instance shares one view model with the detail screen and any other
        // code that looks it up by class name.
        mViewModel = (PhotoWallViewModel) ViewModelManager.getViewModelManager().getViewModel(PhotoWallViewModel.class.getName());
        if (mViewModel == null) {
            mViewModel = new PhotoWallViewModel(gContext);
        }
        mViewModel.initPhotoWallFragmentBinding(mDataBinding);
        mDataBinding.setViewModel(mViewModel);
        mViewModel.setmFragment(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return mDataBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityForResult(String requestCode, String data) {
        // Both request codes are accepted, and neither does anything.
        switch (requestCode) {
            case SHOU_FRAGMENT:
                break;

            case NOT_SHOU_FRAGMENT:
                break;
        }
    }
}
