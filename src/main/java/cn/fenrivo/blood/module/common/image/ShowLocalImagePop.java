/*
 * Full-screen pager over the grid's images (camera entry excluded), each page with a check toggle.
 * The activity builds it with its image list, sets the header, config and start index, and then
 * calls showPopupWindow. Each page loads its image through the config's loader. A check tap flips
 * the shared model's flag and reports it back through the activity's selectImage, which enforces
 * the count shown in both headers.
 */
package cn.fenrivo.blood.module.common.image;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ShowLocalImageActivityBinding;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.popupwindow.BasicPopupWindow;
import com.bm.library.PhotoView;
import com.yancy.imageselector.ImageConfig;

import java.util.ArrayList;

public class ShowLocalImagePop extends BasicPopupWindow {

    public static final String PATH_DATA_TYPE = "PATH_DATA_TYPE";
    private ShowLocalImageListActivity mShowLocalImageListActivity;

    private ViewPager mImagePager;
    private int mIndex = 0;
    private ShowLocalImageActivityBinding mShowLocalImageBinding;
    private HeaderBarViewModel headerBarViewModel;
    /**
     * The activity's copy of the adapter list, so pages and grid cells share the same model
     * objects.
     */
    private ArrayList<DataImageModel> mPathList = new ArrayList<>();

    private ImageConfig mImageConfig;

    public ShowLocalImagePop(ShowLocalImageListActivity showLocalImageListActivity, ArrayList<DataImageModel> pathList) {
        super(showLocalImageListActivity);
        mShowLocalImageListActivity = showLocalImageListActivity;
        mPathList = pathList;
    }

    public void setmImageConfig(ImageConfig mImageConfig) {
        this.mImageConfig = mImageConfig;
    }

    public ViewPager getmImagePager() {
        return mImagePager;
    }

    public void setHeaderBarViewModel(HeaderBarViewModel headerBarViewModel) {
        this.headerBarViewModel = headerBarViewModel;
    }

    public void setmIndex(int mIndex) {
        this.mIndex = mIndex;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        return null;
    }

    @Override
    public View onCreatePopupView() {
        mShowLocalImageBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.show_local_image_activity_layout, null, false);
        return mShowLocalImageBinding.getRoot();
    }

    @Override
    public View initAnimaView() {
        return null;
    }

    @Override
    public void showPopupWindow() {
        // Uses the binding made in onCreatePopupView and the header, index and config set by the
        // caller, so those setters must run before this.
        mImagePager = mShowLocalImageBinding.imagePager;
        ImageAdapter imageAdapter = new ImageAdapter();
        mImagePager.setAdapter(imageAdapter);
        mShowLocalImageBinding.setHeaderBarViewModel(headerBarViewModel);
        // Called after setAdapter, because a ViewPager without an adapter ignores setCurrentItem.
        mImagePager.setCurrentItem(mIndex);
        super.showPopupWindow();
    }


    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPathList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated page itself as its key, so identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = LayoutInflater.from(mShowLocalImageListActivity).inflate(R.layout.fragment_image_show, container, false);
            final PhotoView imageView = (PhotoView) view.findViewById(R.id.iv_photo);
            imageView.setVisibility(View.VISIBLE);
            imageView.enable();
            // Position indexes the list passed to the constructor, where page 0 is the first image
            // after the camera entry.
            final DataImageModel image = mPathList.get(position);
            view.findViewById(R.id.image_loading).setVisibility(View.GONE);
            view.findViewById(R.id.photo_check_layout).setVisibility(View.VISIBLE);

            final ImageView checkImage = (ImageView) view.findViewById(R.id.photo_check);
            checkImage.setImageResource(image.isSelect() ? R.mipmap.imageselector_select_checked : R.mipmap.imageselector_select_uncheck);
            checkImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int size = mShowLocalImageListActivity.getmPathList().size();
                    // Only a new selection is blocked at the limit: with a maximum of 9 and 9
                    // chosen, an unchecked page shows a toast, while a checked page can still be
                    // unchecked, leaving 8.
                    if(!image.isSelect() && size == mImageConfig.getMaxSize()){
                        ToastUtils.showToast("最多选择" + mImageConfig.getMaxSize() + "张");
                    }else{
                        // The model is the same object held by the grid adapter, so the flag flips
                        // there too before selectImage records it.
                        image.setSelect(!image.isSelect());
                        mShowLocalImageListActivity.selectImage(image, image.isSelect());
                        checkImage.setImageResource(image.isSelect() ? R.mipmap.imageselector_select_checked : R.mipmap.imageselector_select_uncheck);
                    }
                }
            });
            // Loading is delegated to the loader held in the config, so the config must be set
            // before the first page is built.
            mImageConfig.getImageLoader()
                    .displayImage(getContext(), image.path, imageView);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view added in instantiateItem, so removing it frees that page.
            container.removeView((View) object);
        }
    }

}
