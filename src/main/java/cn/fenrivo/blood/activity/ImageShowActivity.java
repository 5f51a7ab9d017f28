/*
 * Displays a list of image URLs in a swipeable pager, in one of three modes picked by the "STATE"
 * intent extra: a news photo album with captions, a post-edit preview whose header shows the
 * position and can delete images, or a plain gallery. onCreate binds views, then initState reads
 * the extras into imgsUrlList and index and sets the counter and header, initEvents keeps them in
 * step with page changes, and initViewPager builds the adapter and jumps to index. initView has to
 * run first because initState already writes to the caption container and counter.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityImageShowBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.imageshow.ImagePagerAdapter;
import cn.fenrivo.widget.imageshow.ImageShowViewPager;
import cn.fenrivo.widget.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ImageShowActivity extends BaseActivity {

    /**
     * 传递图片URL集合数据
     */
    public static final String DATA_IMAGE_URL_LIST = "data_image_url_list";
    /**
     * 传递启动图片索引
     */
    public static final String DATA_IMAGE_START_INDEX = "data_image_start_index";
    /**
     * 传递图片设置数据
     */
    public static final String DATA_IMAGE_START_RECT_LIST = "data_image_start_rect_list";
    /**
     * 从新闻详情跳转
     */
    public static final String IS_FROM_NEWS_DETAIL = "is_from_news_detail";
    /**
     * 从新闻图片详情跳转
     */
    public static final String IS_FROM_NEWS_PHOTO_DETAIL = "is_from_news_photo_detail";
    /**
     * 从发布帖子 图片编辑界面跳转
     */
    public static final String IS_FROM_CIRCLE_POST_EDIT = "is_from_circle_post_edit";

    private ActivityImageShowBinding binding;
    /**
     * Kept because initViewPager hands these extras to non-album adapters through
     * setFirstImageAnimBundle; when the intent has none, imgsUrlList stays null and no adapter is
     * set.
     */
    private Bundle bundle;
    /**
     * 图片URL集合列表
     */
    private List<String> imgsUrlList;
    /**
     * 启动图片索引
     */
    private int index;
    /**
     * 是否显示标题描述
     */
    private boolean isShowText = true;
    /**
     * 标题描述容器
     */
    private ScrollView imageshow_sv;
    /**
     * 图片ViewPager
     */
    private ImageShowViewPager image_pager;
    /**
     * 页码
     */
    private TextView page_number;

    /**
     * 图片详情
     */
    private NewsModel newsModel;
    /**
     * 当前屏幕状态
     */
    private String activityState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imageshow);
        binding.setHeaderBarViewModel(headerBarViewModel);
        initView();
        initState();
        initEvents();
        initViewPager();
    }

    private void initEvents() {
        image_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The counter is the 1-based page over the list size plus four spaces, e.g.
                // position 2 of 5 gives "3/5    "; album mode adds the caption of the album photo
                // at the same position, which lines up because imgsUrlList was built from that
                // album list.
                String value = (position + 1) + "/" + imgsUrlList.size() + "    ";
                if (ImageShowActivity.IS_FROM_NEWS_PHOTO_DETAIL.equals(activityState)) {
                    List<NewsModel.AlbumPhoto> modelList = newsModel.getAlbumPhotoList();
                    page_number.setText(value + modelList.get(position).description);
                } else if (ImageShowActivity.IS_FROM_CIRCLE_POST_EDIT.equals(activityState)) {
                    // Post-edit mode shows the position in the header title instead, taking the
                    // total from the pager adapter.
                    headerBarViewModel.setBarTitle((position + 1) + "/" + image_pager.getAdapter().getCount());
                } else {
                    page_number.setText(value);
                }
            }
        });
    }

    private void initState() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            activityState = bundle.getString("STATE");
            if (IS_FROM_NEWS_PHOTO_DETAIL.equals(activityState)) {
                // The news item comes from the app context's transport data, not the intent, and
                // each album photo's "filePath" becomes one URL.
                newsModel = (NewsModel) appContext.getTransportData();
                imgsUrlList = DataUtils.getFieldList(newsModel.getAlbumPhotoList(), "filePath");

                //处理返回的URL地址有问题
                for (int i = 0; i < imgsUrlList.size(); i++) {
                    String imageUrl = imgsUrlList.get(i);
                    if (!imageUrl.contains("http://") && !imageUrl.contains("https://")) {
                        imgsUrlList.set(i, AppConfig.HOST_URL + imageUrl);
                    }
                }

                // Needs at least one album photo, whose caption follows the "1/n" counter; the
                // header title is the news item's name.
                page_number.setText("1/" + imgsUrlList.size()
                        + "    " + newsModel.getAlbumPhotoList().get(0).description);
                headerBarViewModel.setBarTitle(newsModel.name);
            } else if (ImageShowActivity.IS_FROM_CIRCLE_POST_EDIT.equals(activityState)) {
                // A missing start index means page 0; INVISIBLE hides the captions but keeps their
                // layout space.
                imgsUrlList = bundle.getStringArrayList(DATA_IMAGE_URL_LIST);
                index = bundle.getInt(DATA_IMAGE_START_INDEX, 0);
                imageshow_sv.setVisibility(View.INVISIBLE);
                headerBarViewModel.setBarTitle((index + 1) + "/" + imgsUrlList.size())
                        .setBackColor(Color.parseColor("#151419"))
                        .setRightDrawableId(R.drawable.ic_delete_image)
                        .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                            @Override
                            public void leftClickListener(View v) {
                                onBackPressed();
                            }

                            @Override
                            public void rightClickListener(View v) {
                                // Deleting the only image returns an empty list as the result and
                                // closes the viewer.
                                if (DoubleClickUtils.isClickAllowed()) {
                                    if (imgsUrlList.size() == 1) {
                                        imgsUrlList.clear();
                                        setActivityResult();
                                        finish();
                                    } else {
                                        int currentPos = image_pager.getCurrentItem();
                                        if (currentPos < imgsUrlList.size()) {
                                            imgsUrlList.remove(currentPos);
                                            image_pager.getAdapter().notifyDataSetChanged();
                                            // After removing the current page the title uses the
                                            // new size: deleting position 2 of 3 leaves size 2, so
                                            // currentPos equals size and the title is "2/2", while
                                            // deleting position 0 gives "1/2".
                                            if (currentPos == imgsUrlList.size()) {
                                                headerBarViewModel.setBarTitle(currentPos + "/"
                                                        + imgsUrlList.size());
                                            } else {
                                                headerBarViewModel.setBarTitle((currentPos + 1) + "/"
                                                        + imgsUrlList.size());
                                            }
                                        }
                                    }
                                }
                            }
                        });
            } else {
                // Default mode reads "infos" and "loadEssayIndex"; a single image hides the
                // captions, and start index 2 of 5 shows "3/5".
                imgsUrlList = bundle.getStringArrayList("infos");
                if (ObjectUtils.notEmpty(imgsUrlList) && imgsUrlList.size() == 1) {
                    imageshow_sv.setVisibility(View.GONE);
                }
                index = bundle.getInt("loadEssayIndex", 0);
                page_number.setText((index + 1) + "/" + imgsUrlList.size());
                headerBarViewModel.setLeftDisable();
            }
        }
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBackColorResourceId(R.color.black);
    }

    private void setActivityResult() {
        Intent data = new Intent();
        // The cast holds because post-edit mode filled imgsUrlList from getStringArrayList, which
        // returns an ArrayList.
        data.putStringArrayListExtra(ImageShowActivity.DATA_IMAGE_URL_LIST, (ArrayList<String>) imgsUrlList);
        setResult(RESULT_OK, data);
    }

    private void initView() {
        image_pager = binding.imagePager;
        page_number = binding.pageNumber;
        imageshow_sv = binding.imageshowSv;
    }

    private void initViewPager() {
        if (imgsUrlList != null && imgsUrlList.size() > 0) {
            if (IS_FROM_NEWS_PHOTO_DETAIL.equals(activityState)) {//新闻图片详情
                image_pager.setAdapter(new ImagePagerAdapter(gContext, imgsUrlList, view -> {
                    // In album mode a tap toggles caption visibility, gated by isClickAllowed.
                    // In the other modes a tap closes the viewer.
                    if (DoubleClickUtils.isClickAllowed()) {
                        // The flag starts true, so the first tap hides the captions with GONE and
                        // the next shows them.
                        isShowText = !isShowText;
                        imageshow_sv.setVisibility(isShowText ? View.VISIBLE : View.GONE);
                    }
                }));
            } else {
                ImagePagerAdapter adapter = new ImagePagerAdapter(gContext, imgsUrlList, view -> onBackPressed());
                adapter.setFirstImageAnimBundle(bundle);
                image_pager.setAdapter(adapter);
            }
            // Keeps up to four pages on each side of the current one, so nearby images are not
            // rebuilt when swiping back.
            image_pager.setOffscreenPageLimit(4);
            // Album mode never sets index, so it opens at page 0.
            image_pager.setCurrentItem(index);
        }
    }

}
