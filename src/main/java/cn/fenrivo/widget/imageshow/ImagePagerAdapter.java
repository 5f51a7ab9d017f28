/*
 * Supplies ViewPager pages, one zoomable PhotoView per image URL, created in instantiateItem and
 * removed in destroyItem. The page at the start index given by an optional Bundle fades in once;
 * after that the Bundle is dropped.
 */
package cn.fenrivo.widget.imageshow;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 图片浏览的适配器：每页一张可缩放的网络图片，点击图片回调 onClickListener
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> imgsUrl;
    private final View.OnClickListener onClickListener;
    /** 启动参数，首张图片据此做进入动画 */
    private Bundle firstImageAnimBundle;

    public ImagePagerAdapter(Context context, List<String> imgsUrl, View.OnClickListener onClickListener) {
        this.context = context;
        this.imgsUrl = imgsUrl;
        this.onClickListener = onClickListener;
    }

    public void setFirstImageAnimBundle(Bundle bundle) {
        this.firstImageAnimBundle = bundle;
    }

    @Override
    public int getCount() {
        return imgsUrl == null ? 0 : imgsUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so comparing identity is enough.
        return view == object;
    }

    /**
     * Returning POSITION_NONE makes ViewPager discard and rebuild every page on
     * notifyDataSetChanged, so no page is left showing a removed entry.
     */
    @Override
    public int getItemPosition(Object object) {
        // 删除图片后重建所有页
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView imageView = new PhotoView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.enable();
        imageView.setOnClickListener(onClickListener);
        // dontAnimate stops Glide's own transition, leaving the alpha fade below as the only
        // animation.
        Glide.with(context).load(imgsUrl.get(position)).dontAnimate().fitCenter().into(imageView);
        // The start index defaults to 0 when the key is absent. The Bundle is nulled once the fade
        // runs, so a page recreated later, such as returning to page 2, does not fade again.
        if (firstImageAnimBundle != null
                && position == firstImageAnimBundle.getInt("data_image_start_index", 0)) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(300);
            imageView.startAnimation(fadeIn);
            firstImageAnimBundle = null;
        }
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
