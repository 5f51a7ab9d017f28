/*
 * Lists the user's favorited articles and lets them select some and remove them on the server.
 * onCreate binds the layout, reuses the NewsViewModel registered in ViewModelManager or builds
 * one, creates the adapter, then asks the view model for the first page; the adapter's load-more
 * callback fetches later pages. The header's right text is the mode flag: "编辑" means browsing,
 * "取消" means selecting, and the delete button and adapter checkboxes follow it. Selected items are
 * kept in the view model's select list, which favoriteRemove reads and which the cancel path and
 * onDestroy empty.
 */
package cn.fenrivo.blood.module.home.my.favorite;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.MyFavoriteActivityBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.UserDao;
import cn.fenrivo.blood.model.NewsModel;
import cn.fenrivo.blood.module.home.home.HomeNewsRecyclerViewAdapter;
import cn.fenrivo.blood.viewmodel.NewsViewModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.blood.viewmodel.base.ViewModelManager;
import cn.fenrivo.widget.utils.ToastUtils;

import com.baidu.mapapi.BMapManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏界面
 */

public class MyFavoriteActivity extends BaseActivity {
    private MyFavoriteActivityBinding mMyFavoriteActivityBinding;
    /**
     * May be an instance shared through ViewModelManager, so its select list can outlive this
     * activity unless it is cleared.
     */
    private NewsViewModel mNewsViewModel;
    private HomeNewsRecyclerViewAdapter mHomeRecyclerViewAdapter;


    //类型 ARTICLE 文章  ESSAY 随笔
    public static final String FAVORITE_TYPE_ARTICLE="ARTICLE";
    /**
     * Type values for the favorite-removal request; this screen only ever sends ARTICLE.
     */
    public static final String FAVORITE_TYPE_ESSAY="ESSAY";

    /**
     * 启动当前Activity
     **/
    public static void startMyFavoriteActivity(){
        AppContext appContext=AppContext.getInstance();
        // The new page is started from whichever activity AppManager reports as current, with no
        // extras.
        BaseActivity activity = AppManager.getAppManager().currentActivity();
        appContext.startActivity(activity,MyFavoriteActivity.class,null);//开启页面
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMyFavoriteActivityBinding= DataBindingUtil.setContentView(this, R.layout.my_favorite_activity_layout);
        mMyFavoriteActivityBinding.setHeaderBarViewModel(headerBarViewModel);
        // Reuse the registered view model if there is one; otherwise build a new one from the
        // BMapManager context.
        mNewsViewModel=(NewsViewModel) ViewModelManager.getViewModelManager().
                getViewModel(NewsViewModel.class.getName());
        if (mNewsViewModel==null){
            mNewsViewModel=new NewsViewModel(BMapManager.getContext());
        }
        mNewsViewModel.setmMyFavoriteActivityBinding(mMyFavoriteActivityBinding);
        // initView must run before the request below, because it creates the adapter passed to
        // getMyFavoriteArticleList; called earlier, the adapter would still be null.
        initView();
        // true is passed here and after a successful delete, false from load-more, so true marks a
        // fresh load and false a following page.
        mNewsViewModel.getMyFavoriteArticleList(mHomeRecyclerViewAdapter,true);
    }

    private void initView(){
        RecyclerView recycleView=mMyFavoriteActivityBinding.recycleView;
        recycleView.setLayoutManager(new LinearLayoutManager(gContext));
        // The adapter starts empty and is given the same view model whose select list
        // favoriteRemove later reads.
        mHomeRecyclerViewAdapter=new HomeNewsRecyclerViewAdapter(new ArrayList<NewsModel>(),mNewsViewModel);
        mHomeRecyclerViewAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recycleView.setAdapter(mHomeRecyclerViewAdapter);
        mHomeRecyclerViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mNewsViewModel.getMyFavoriteArticleList(mHomeRecyclerViewAdapter,false);
            }
        },recycleView);

        //删除按钮
        mMyFavoriteActivityBinding.deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the confirm button gets a listener; cancel passes null and just closes the
                // dialog.
                appContext.displayDialog(gContext, "提示", "确定要删除收藏么？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Edit mode is left before the request is sent, so the screen returns to
                        // browsing even if nothing was selected or the removal fails.
                        UMengStatistics.addEventCount(gContext,"me_sc_sc");
                        //删除网络请求
                        //设置右侧文字为编辑
                        headerBarViewModel.setRightText("编辑");
                        mHomeRecyclerViewAdapter.setmIsShow(false);
                        mMyFavoriteActivityBinding.deleteBtn.setVisibility(View.GONE);
                        favoriteRemove();
                    }
                }, null);
            }
        });
    }

    /**
     * Turns each selected model's id into a string, e.g. ids 12 and 7 become ["12", "7"], and
     * sends them in one ARTICLE removal request. An empty selection only shows a toast and sends
     * nothing.
     */
    private void favoriteRemove(){
        ArrayList<NewsModel> newsModels= mNewsViewModel.getmSelectList();
        if (newsModels.isEmpty()){
            ToastUtils.showToast("请选择");
        }else {
            ArrayList<String> ids=new ArrayList<>();
            for (NewsModel model:newsModels){
                ids.add(""+model.id);
            }
            UserDao mUserDao=new UserDao(gContext);
            mUserDao.getUserFavoriteRemove(MyFavoriteActivity.FAVORITE_TYPE_ARTICLE, ids, new ApiHttpResponseHandler() {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // An empty response body counts as a failure.
                    if (TextUtils.isEmpty(result)){
                        ToastUtils.showToast("删除失败");
                    }else {
                        try {
                            JSONObject jsonObject=new JSONObject(result);
                            // getBoolean throws JSONException when "result" is missing or not a
                            // boolean, which the catch below reports as a failure.
                            if (jsonObject.getBoolean("result")){
                                ToastUtils.showToast("删除成功");
                                //刷新页面请求新的数据
                                mNewsViewModel.getMyFavoriteArticleList(mHomeRecyclerViewAdapter,true);
                            }else {
                                ToastUtils.showToast("删除失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils.showToast("删除失败");
                        }
                    }
                }
            });
        }
    }


    @Override
    public void setHeaderBar() {
        // The right text starts as "编辑", which puts the screen in browsing mode.
        headerBarViewModel.setBarTitle("我的收藏")
                .setRightText("编辑")
                .setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                    @Override
                    public void leftClickListener(View view) {
                        onBackPressed();
                    }

                    @Override
                    public void rightClickListener(View view) {
                        // The right text is read back as the current mode; any text other than the
                        // two cases leaves everything unchanged.
                        String text=headerBarViewModel.rightText.get();
                        switch (text){
                            // Enter selection mode: the adapter shows its selection state and the
                            // delete button appears.
                            case "编辑":
                                headerBarViewModel.setRightText("取消");
                                mHomeRecyclerViewAdapter.setmIsShow(true);
                                mMyFavoriteActivityBinding.deleteBtn.setVisibility(View.VISIBLE);
                                break;
                            case "取消":
                                UMengStatistics.addEventCount(gContext,"me_sc_bj");
                                headerBarViewModel.setRightText("编辑");
                                mHomeRecyclerViewAdapter.setmIsShow(false);
                                mMyFavoriteActivityBinding.deleteBtn.setVisibility(View.GONE);
                                //清除选择
                                List<NewsModel> models=mHomeRecyclerViewAdapter.getData();
                                for (NewsModel model:models){
                                    model.setSelect(false);
                                }
                                mNewsViewModel.getmSelectList().clear();
                             break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The view model may be reused on a later visit, so stale selections are dropped before
        // the activity is destroyed.
        mNewsViewModel.getmSelectList().clear();
        super.onDestroy();
    }
}
