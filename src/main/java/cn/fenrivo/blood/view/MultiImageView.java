/*
 * Lays out a list of photo models, either as one image sized to its own shape or as a grid of
 * square tiles three per row, and loads each image through ImageBindAdapter with a resize query
 * appended to its link. setUrlList stores the list and rebuilds the child views. Until a width is
 * known it adds only an empty View. onMeasure then records the width in MAX_WIDTH and calls
 * setUrlList again to build the real layout. Each rebuild refills a list of ImageViews and a list
 * of LoadPhotoModels in position order, and taps are reported with their position.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.CirclePhotoModel;
import cn.fenrivo.blood.model.LoadPhotoModel;
import cn.fenrivo.blood.viewmodel.base.ImageBindAdapter;
import cn.fenrivo.widget.utils.ConvertUtils;
import cn.fenrivo.widget.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class MultiImageView extends LinearLayout {
    //图片最大上限
    public int MAX_WIDTH = 0;
    //多图时每张照片的边长
    private int imageWidth = 0;
    //单图宽度
    private int onePhotoWidth;
    /**
     * Gap in pixels between tiles: a left margin inside a row and top padding on every row after
     * the first.
     */
    private int pxImagePadding = ConvertUtils.dip2px(getContext(), 5);
    private int MAX_PER_ROW_COUNT = 3;//每行照片数

    private int MAX_SHOW_HEIGHT = 1280;

    private OnItemClickListener mOnItemClickListener;

    private LinearLayout.LayoutParams onePhotoLp;
    /**
     * Shared by every tile and rebuilt for each width; the first tile of a row has no left margin,
     * the others get pxImagePadding.
     */
    private LinearLayout.LayoutParams morePhotoColumnFirstLp;
    private LinearLayout.LayoutParams morePhotoNoFirstLp;
    private LinearLayout.LayoutParams lineRowLp;

    private List<? extends CirclePhotoModel> imagesList;

    private List<ImageView> imageViewList;

    private ArrayList<LoadPhotoModel> loadPhotoModelList;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null or empty list is ignored and the current views stay. Example: with MAX_WIDTH 300 and
     * a 15px gap, tiles are (300 - 30) / 3 = 90px square and a single photo may be 300 * 2 / 3 =
     * 200px wide.
     */
    public void setUrlList(List lists) {
        LogUtils.i("setUrlList_setUrlList");
        if (!ObjectUtils.isEmpty(lists)) {
            this.imagesList = lists;

            // New list objects on each call, so lists fetched earlier through the getters no
            // longer match the views shown.
            imageViewList = new ArrayList<>();
            loadPhotoModelList = new ArrayList<>();
            if (MAX_WIDTH > 0) {
                imageWidth = (MAX_WIDTH - (pxImagePadding * 2)) / 3;

                onePhotoWidth = MAX_WIDTH * 2 / 3;
                initImageLayoutParams();
            }
            initView();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rebuild runs before super.onMeasure, so the new children are measured in this same
        // pass.
        int width = measureWidth(widthMeasureSpec);
        if (width > MAX_WIDTH) {
            MAX_WIDTH = width;
            if (ObjectUtils.notEmpty(imagesList)) {
                setUrlList(imagesList);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so an unconstrained
     * parent never sets a width.
     */
    private int measureWidth(int measureSpec) {
        int result = 0;
        // Decode the measurement specifications.
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            // Use the exact size.
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Respect AT_MOST value if that was what is called for by
            // measureSpec
            result = specSize;
        }
        return result;
    }

    //初始化 照片们 布局参数
    private void initImageLayoutParams() {
        onePhotoLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        morePhotoColumnFirstLp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        morePhotoNoFirstLp = new LinearLayout.LayoutParams(imageWidth, imageWidth);
        morePhotoNoFirstLp.setMargins(pxImagePadding, 0, 0, 0);
        lineRowLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private void initView() {
        this.setOrientation(VERTICAL);
        this.removeAllViews();
        // With no width yet, an empty View is added so the layout still gets measured and
        // onMeasure can supply MAX_WIDTH.
        if (MAX_WIDTH == 0) {
            addView(new View(getContext()));
            return;
        }
        if (ObjectUtils.isEmpty(imagesList)) {
            return;
        }
        if (imagesList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int allCount = imagesList.size();
            // Ceiling of count / 3: 5 images give 1 + 1 = 2 rows, and 6 give exactly 2.
            int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);//行数

            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(lineRowLp);
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                int columnCount;//列数
                // Every row but the last holds three, and the last holds the remainder, so 5
                // images give rows of 3 and 2.
                if (allCount % MAX_PER_ROW_COUNT == 0) {
                    columnCount = MAX_PER_ROW_COUNT;//正好每行3个
                } else {
                    columnCount = allCount % MAX_PER_ROW_COUNT; //每行不够3个
                }

                if (rowCursor != rowCount - 1) {//不是最后一行 都一定是3个
                    columnCount = MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);
                // Positions run row by row, so they match the list index and the order of
                // imageViewList.
                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;//position偏移量
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    int position = columnCursor + rowOffset;
                    rowLayout.addView(createImageView(position, true));
                }
            }
        }
    }


    /**
     * Builds the view for one list item, records it in both lists and starts loading; isMultiImage
     * picks a fixed square tile or the single-photo sizing below.
     */
    private ImageView createImageView(int position, boolean isMultiImage) {
        CirclePhotoModel photoInfo = imagesList.get(position);
        LoadPhotoModel loadPhotoModel = new LoadPhotoModel(photoInfo);
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(R.drawable.def_photo);
        imageView.setId(photoInfo.hashCode());

        String aliOss;

        imageView.setOnClickListener(new ImageOnClickListener(position));

        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position % 3 == 0 marks the first tile of a row, which takes no left margin.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? morePhotoColumnFirstLp : morePhotoNoFirstLp);
            // Asks the image server to fill-crop to the tile size, so the download matches the
            // square view.
            aliOss = String.format("?x-oss-process=image/resize,m_fill,h_%d,w_%d", imageWidth, imageWidth);
            ImageBindAdapter.bindImageViewAll(imageView, photoInfo.getLink(), null, null, aliOss, null, null);
        } else {
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

            // Fits the photo into onePhotoWidth: wider photos shrink to it, photos under half of
            // it grow to half, and any result taller than onePhotoWidth is capped at that height.
            // With onePhotoWidth 200, 1000x500 becomes 200x100, 50x50 becomes 100x100, 400x600
            // becomes 200x300 then 133x200, and 300x900 (ratio 3) becomes 100x200, center-cropped.
            int photoWidth = photoInfo.getMaxWidth();
            int photoHeight = photoInfo.getMaxHeight();
            if (photoWidth != 0 && photoHeight != 0) {
                int lastW = photoWidth, lastH = photoHeight;
                float ratio = ((float) photoHeight) / ((float) photoWidth);

                if (photoWidth > onePhotoWidth) {
                    lastW = onePhotoWidth;
                    lastH = (int) (lastW * ratio);
                } else if (photoWidth < onePhotoWidth / 2) {
                    lastW = onePhotoWidth / 2;
                    lastH = (int) (lastW * ratio);
                }
                if (lastH > onePhotoWidth) {
                    // Photos more than twice as tall as wide get a fixed 1:2 box and a crop
                    // instead of keeping their ratio.
                    if (ratio > 2) {
                        lastW = onePhotoWidth / 2;
                        lastH = onePhotoWidth;
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        lastH = onePhotoWidth;
                        lastW = (int) (lastH / ratio);
                    }
                    aliOss = String.format("?x-oss-process=image/resize,m_fill,w_%d,h_%d", lastW, lastH);
                } else {
                    aliOss = String.format("?x-oss-process=image/resize,m_mfit,w_%d,h_%d,limit_1/auto-orient,0/quality,q_90", lastW, lastH);
                }
                imageView.setLayoutParams(new LayoutParams(lastW, lastH));
                ImageBindAdapter.bindImageViewAll(imageView, photoInfo.getLink(), null, null, aliOss, null, null);
            } else {
                // Without stored dimensions the single photo is shown as one square tile of
                // imageWidth.
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(morePhotoColumnFirstLp);
                aliOss = String.format("?x-oss-process=image/resize,m_fill,h_%d,w_%d", imageWidth, imageWidth);
                ImageBindAdapter.bindImageViewAll(imageView, photoInfo.getLink(), null, null, aliOss, null, null);
            }

        }
        // Appended in creation order, so index i in both lists is position i.
        loadPhotoModelList.add(loadPhotoModel);
        imageViewList.add(imageView);
        return imageView;
    }

    public List<ImageView> getImageViewList() {
        return imageViewList;
    }

    public ArrayList<LoadPhotoModel> getLoadPhotoModelList() {
        return loadPhotoModelList;
    }

    private class ImageOnClickListener implements OnClickListener {
        private int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Taps with no listener registered are dropped; the listener is read at click time, so
            // it can be set before or after setUrlList.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
