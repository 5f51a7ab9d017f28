/*
 * Feeds a looping image carousel to a ViewPager. With more than one image, the pager is told it
 * has Integer.MAX_VALUE pages and each position is mapped onto the list by modulo, so paging in
 * either direction cycles through the images. The start position defaults to the middle of that
 * range and is exposed for the caller to apply. Each page is a data-bound layout that loads its
 * picture through Glide, falling back to the model's default drawable.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BR;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewPagerImagesBinding;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 为了实现无限滑动，应重写getCount方法，设置int最大值，这样就能实现无限滑动，
 * 但是在初始化的时候应规定初始化图片显示哪一项
 */
public class ViewPagerImageAdapter extends PagerAdapter {

    public static final int IMAGE_ADAPTER_COUNT = (Integer.MAX_VALUE);

    /**
     * Half of Integer.MAX_VALUE is 1073741823, which is divisible by 3, so with three images this
     * start shows image 0 and leaves room to page far in both directions.
     */
    private int imageAapterCountPosition = (IMAGE_ADAPTER_COUNT) / 2;

    public int getImageAapterCountPosition() {
        return imageAapterCountPosition;
    }

    public void setImageAapterCountPosition(int imageAapterCountPosition) {
        this.imageAapterCountPosition = imageAapterCountPosition;
    }

    public void setmIsSupplement(boolean mIsSupplement) {
        this.mIsSupplement = mIsSupplement;
    }

    private Context mContext;
    private LayoutInflater layoutInflator;
    private List<ImageLinkModel> imageLinkModelList;
    private boolean mIsSupplement;


    private BaseViewModel viewModel;

    public void setViewModel(BaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public ViewPagerImageAdapter(Context context, List<ImageLinkModel> imageLinkModelList) {
        mContext = context;
        this.layoutInflator = LayoutInflater.from(context);
        this.imageLinkModelList = imageLinkModelList;
    }

    @Override
    public View instantiateItem(ViewGroup container, int position) {

        // Inflating with attachToParent set to true already places the page in the container, and
        // destroyItem later removes it.
        ViewPagerImagesBinding binding = DataBindingUtil.inflate(layoutInflator, R.layout.viewpager_images, container, true);
        View view;
        // An empty list still yields one page through getCount, shown as the bare layout with no
        // item bound.
        if (0 == this.imageLinkModelList.size()) {
            //这种情况是有布局图片，但是图片还没返回
            view = binding.getRoot();
        } else {
            if (viewModel != null) {
                binding.setVariable(BR.viewModel, viewModel);
            }
            // Example: with three images, position 1073741825 reads index 1073741825 % 3 = 2.
            final ImageLinkModel imageLinkModel = imageLinkModelList.get(position % imageLinkModelList.size());
            binding.setItem(imageLinkModel);

            final String image = imageLinkModel.getImage();
            if (TextUtils.isEmpty(image)) {
                binding.image.setImageDrawable(imageLinkModel.getDefImage());
            } else {
                // A non-empty image path is resolved into a full request URL, and the default
                // drawable serves as the placeholder while Glide loads it.
                String imageUrl = AppConfig.getAppRequestUrl(image);
                DrawableTypeRequest drawableTypeRequest = Glide.with(mContext).load(imageUrl);
                DrawableRequestBuilder drawableRequestBuilder = drawableTypeRequest.placeholder(imageLinkModel.getDefImage());
                drawableRequestBuilder.into(binding.image);
            }


            view = binding.getRoot();
        }
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public List<ImageLinkModel> getImageLinkModelList() {
        return imageLinkModelList;
    }

    @Override
    public int getCount() {
        //返回真实的图片个数,为了实现无限滑动，应重写该方法，设置int最大值，这样就能实现无限滑动
        int count = ObjectUtils.isEmpty(imageLinkModelList) ? 1 : imageLinkModelList.size();
        // Zero or one image gives a single page that does not loop.
        return count > 1 ? IMAGE_ADAPTER_COUNT : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison matches
        // a page to its view.
        return view == object;
    }


}
