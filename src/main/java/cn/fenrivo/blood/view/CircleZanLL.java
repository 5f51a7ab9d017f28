/*
 * Shows round avatars for up to six users who liked an item, hides itself when there are none, and
 * reports avatar taps by list index. setLikedUserModelList stores the list and calls initData.
 * initData sets the observable like count, rebuilds the avatar row inside imagesLL and sets this
 * view's visibility. The layout is inflated with data binding, and binding.setView(this) exposes
 * this view, including getTotalLikedCount, to the layout expressions.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.ViewCircleLikedBinding;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.AddLikedUserModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;

import java.util.List;

public class CircleZanLL extends LinearLayout {

    private Context mContext;
    /**
     * Avatar i is built from element i, and that index is what onIconClick reports.
     */
    private List<AddLikedUserModel> likedUserModelList;//赞我的人列表
    private ViewCircleLikedBinding binding;

    private LayoutInflater inflater;
    private Resources res;
    private LinearLayout imagesLL;
    private AppContext appContext;
    /**
     * Observable so the bound layout updates when initData sets it; it holds the full list size,
     * not the number of avatars shown.
     */
    private ObservableInt totalLikedCount = new ObservableInt(0);// 总点赞次数
    private OnClickIconListener mOnClickIconListener;//点头像的回调
    private static final int STATE_SHOW_MAX_PHOTO = 6;//最多显示头像的数量

    /**
     * Can be set before or after avatars are built, because each click lambda reads this field at
     * click time.
     */
    public void setmOnClickIconListener(OnClickIconListener mOnClickIconListener){
        this.mOnClickIconListener = mOnClickIconListener;
    }

    public CircleZanLL(Context context) {
        this(context, null);
    }

    public CircleZanLL(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public CircleZanLL(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;
        inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        res = getResources();
        appContext = AppContext.getInstance();

        initView();
    }

    private void initView() {

        // attachToRoot is true, so the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_circle_like_ll, this, true);
        binding.setView(this);

        imagesLL = binding.idViewCircleImages;

    }

    /**
     * 初始化点赞数据
     */
    public void initData() {
        // A null or empty list counts as zero likes.
        totalLikedCount.set(ObjectUtils.isEmpty(likedUserModelList) ? 0 : likedUserModelList.size());

        addLikedImageView();

        // The whole view is GONE when there are no likes, and VISIBLE otherwise.
        this.setVisibility(totalLikedCount.get() <= 0 ? View.GONE : View.VISIBLE);

    }

    /**
     * Rebuilds immediately; later changes to the same list object appear only after initData is
     * called again.
     */
    public void setLikedUserModelList(List<AddLikedUserModel> likedUserModelList) {
        this.likedUserModelList = likedUserModelList;

        initData();

    }

    /**
     * 添加图片view
     */
    private void addLikedImageView() {
        // Old avatars are removed first so repeated calls do not stack rows.
        imagesLL.removeAllViews();

        // This return comes after the clear, so an empty list leaves no avatars behind.
        if (totalLikedCount.get() <= 0) return;

        int imageWidth = res.getDimensionPixelSize(R.dimen.x50); // 点赞头像宽度
        int imageHeight = res.getDimensionPixelOffset(R.dimen.x50); //点赞头像高度

        LinearLayout.LayoutParams params = new LayoutParams(imageWidth, imageHeight);// 设置图片宽高参数
        int marginRight = res.getDimensionPixelSize(R.dimen.x20); // 图片右侧的距离

        //头像个数超过容量，显示6个
        int maxLikePersonCount = totalLikedCount.get() < STATE_SHOW_MAX_PHOTO ? totalLikedCount.get() : STATE_SHOW_MAX_PHOTO;

        for (int i = 0; i < maxLikePersonCount; i++) {
            /*
                    使用for循环的时候,lambda内部引用的变量要么声明为final,要么当成final用,
                    即只赋值一次.
                    这里需要使用额外的变量保存i的值以便lambda中使用
            */
            final int position = i;
            AddLikedUserModel likedUserModel = likedUserModelList.get(i);

            //新建CircleImageView
            CircleImageView imageView = new CircleImageView(mContext);
            // The default head drawable is set as the background so a placeholder shows behind the
            // loaded photo.
            imageView.setBackground(res.getDrawable(R.drawable.default_head_new)); //设置默认头像背景
            ImageBindAdapter.bindImageViewAll(imageView, likedUserModel.getUserPhoto(), null,
                    ImageBindAdapter.TransformationEnum.CROP_CIRCLE,
                    AppConfig.IMAGE_ZOOM_SUFFIX_BY_CIRCLE_PHOTO,
                    null,null);//设置头像

            imageView.setOnClickListener(view -> {
                if (mOnClickIconListener != null){
                    mOnClickIconListener.onIconClick(position);
                }
            });

            LinearLayout.LayoutParams itemParams = new LayoutParams(imageWidth, imageHeight);
            // Every avatar except the first gets the right margin; with three avatars, the 2nd and
            // 3rd each get x20 on their right.
            if (i != 0) {
                itemParams.rightMargin = marginRight;
            }

            imagesLL.addView(imageView, itemParams);
        }

    }

    public interface OnClickIconListener{
        void onIconClick(int position);
    }

    public List<AddLikedUserModel> getLikedUserModelList() {
        return likedUserModelList;
    }

    public ObservableInt getTotalLikedCount() {
        return totalLikedCount;
    }

    /**
     * 隐藏赞的icon
     */
    public void hideLikeIcon(){
        // Hides only the like icon; the avatar row and this view's visibility are unchanged.
        binding.likeIcon.setVisibility(GONE);
    }
}
