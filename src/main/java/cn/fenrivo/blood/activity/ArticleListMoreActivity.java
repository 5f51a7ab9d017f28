/*
 * Shows the article list of one news section. The section name comes from the SECTION_NAME extra
 * and is used as the bar title. A NewsViewModel reports its results as action strings to
 * successCallback. That callback updates the load-more footer and, when a top photo link arrives,
 * adds a header image. Tapping a type 2 item opens a photo gallery and any other item opens a web
 * view; the header image opens its article in a web view.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.fenrivo.blood.ActivityArticleListMoreBinding;
import cn.fenrivo.blood.ImageTopBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.databinding.AdapterNewsMoreBinding;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.IactionListener;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;
import cn.fenrivo.widget.utils.StringUtils;

public class ArticleListMoreActivity extends BaseActivity implements IactionListener<String>{

    private ActivityArticleListMoreBinding binding;
    private LoadMoreRecyclerView recyclerView;
    private String sectionName;
    private NewsViewModel viewModel;


    /**
     * Key for the section name extra; a caller must supply extras, because initState reads them
     * without a null check.
     */
    public static String SECTION_NAME = "sectionName";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityArticleListMoreBinding) DataBindingUtil.setContentView(this, R.layout.activity_article_list_more);

        initState();
        initViewModel();
        initView();
        initData();
    }

    private void initState() {
        Bundle bun = getIntent().getExtras();
        sectionName = bun.getString(SECTION_NAME);
        // The bar title is the section name.
        headerBarViewModel.setBarTitle(sectionName);
    }

    private void initView() {
        recyclerView = binding.articleListRv;

        // Load more starts off and is switched on only by a page_success callback.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL_LIST));
    }

    private void initData() {
        if (!StringUtils.isEmpty(sectionName)) {
        }
    }

    private void initViewModel() {
        viewModel = new NewsViewModel(gContext);
        // The listener is set before any request, so callbacks from the first load reach
        // successCallback.
        viewModel.setActionListener(this);
        binding.setHeaderBarViewModel(headerBarViewModel);
        binding.setViewModel(viewModel);
    }

    public void itemClick(View v) {
        if (DoubleClickUtils.isClickAllowed()) {
            // The adapter stores the position in the view tag, and the article itself is read from
            // the item's binding.
            int index = (int) v.getTag();
            NewsModel model = ((AdapterNewsMoreBinding) DataBindingUtil.findBinding(v)).getItem();
            // 2 图集，其余为普通文章
            if (model.type == 2) {
                // The gallery page gets the article through the app's transport data, plus a STATE
                // extra that names where it came from.
                appContext.setTransportData(model);
                Bundle bun = new Bundle();
                bun.putString("STATE", "is_from_news_photo_detail");
                appContext.startActivity(gContext, ImageShowActivity.class, bun);
            } else {
                toWebView(model);
            }
            // The local hint count goes up by one after either branch opens the article.
            model.setHints(model.getHints() + 1);
        }
    }

    private void toWebView(NewsModel model) {
        // Without a share link, nothing opens.
        if (!StringUtils.isEmpty(model.shareLink)) {
            WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();

            // The article's own link is both loaded and shared, with comments and image clicks
            // enabled in the web view.
            configModel.isLoadImageClickJS = true;// 图片连接点击事件
            configModel.title = model.sectionName;
            configModel.url = model.shareLink;
            configModel.isCommentEdit = true;
            configModel.newsId = model.id;
            configModel.isCanShare = true;
            configModel.sharePhoto = model.photo;
            configModel.shareTitle = model.name;
            configModel.shareContent = model.description;
            configModel.shareUrl = model.shareLink;

            WebViewActivity.starWebViewActivity(this, configModel);
        }
    }


    /**
     * 点击头部图片
     *
     * @param view
     */
    public void topImageClick(View view) {
        if (viewModel.topNewsModel != null) {
            toWebView(viewModel.topNewsModel);
        }
    }


    @Override
    public void setHeaderBar() {

    }


    @Override
    public void successCallback(String action) {
        switch (action) {
            case "page_success":
                // More pages may follow, so load more stays on; page_success_nomore below switches
                // it off.
                recyclerView.setUpdateState(LoadMoreRecyclerView.LoadMoreRVUpdateState.UPDATE_INSERT);
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(true);
                recyclerView.setFooter("加载完成");
                break;
            case "page_success_nomore":
                recyclerView.refreshCompleted();
                recyclerView.setLoadMoreEnable(false);
                recyclerView.setFooter("没有更多了");
                break;
            // 获取头部图片链接成功，添加头部图片
            case "get_top_photo_link_success":

                // Inflated without a parent and added as a list header, so the image scrolls with
                // the articles.
                ImageTopBinding imageTopBinding= DataBindingUtil.inflate(inflater, R.layout.include_image_top_link,null,false);
                imageTopBinding.setPhotoUrl(viewModel.topNewsModel.topPhoto);

                recyclerView.addHeaderView(imageTopBinding.getRoot());
                break;
        }
    }

    @Override
    public void failCallback(String s) {

    }
}
