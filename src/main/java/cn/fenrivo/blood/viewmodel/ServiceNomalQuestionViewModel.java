/*
 * Loads the service FAQ list page by page into a QuessetionsAdapter and opens a tapped question in
 * WebViewActivity. The adapter holds the paging state: getNexPage supplies the page to request,
 * and each successful response writes the server's page number and total page count back to it
 * before appending rows. A tap builds a WebViewActivity.StateConfigModel that renders the
 * question's detail as inline HTML with sharing turned on.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.fenrivo.blood.activity.WebViewActivity;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NomalQuestionDao;
import cn.fenrivo.blood.model.NomalQuestion;
import cn.fenrivo.blood.module.home.action.QuessetionsAdapter;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;

import org.apache.http.Header;

/**
 * viewModel
 * 服务:常见问题列表
 */
public class ServiceNomalQuestionViewModel extends BaseViewModel {

    public ArrayList<NomalQuestion.QuestionModel> obsQuestionList = new ArrayList<>();
    public static final int NOMORE = 100;
    public static final int SUCCESS = 101;

    private NomalQuestionDao dao;

    public ServiceNomalQuestionViewModel(Context _context) {
        super(_context);
        dao = new NomalQuestionDao();
    }

    /**
     * A negative next page from the adapter ends load-more at once without any request.
     */
    public void getNomalQuestion(final QuessetionsAdapter recyclerViewAdapter) {
        int nexPage = recyclerViewAdapter.getNexPage();
        if (nexPage < 0) {
            recyclerViewAdapter.loadMoreEnd();
        } else {
            // Each request asks for 10 items starting at the adapter's next page.
            dao.getNomalQuestion(nexPage, 10, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                            // An empty body marks load-more as failed only when the adapter
                            // already shows at least one row; for an empty list no adapter call is
                            // made.
                            if (TextUtils.isEmpty(arg2)){
                                if (recyclerViewAdapter.getData().size() >=1)
                                    recyclerViewAdapter.loadMoreFail();
                            }else {
                                NomalQuestion model = JSON.parseObject(arg2, NomalQuestion.class);
                                if (model !=null && model.resultList.size() > 0){
                                    for (NomalQuestion.QuestionModel item:model.resultList){
                                        if (!StringUtils.isEmpty(item.photo) && !item.photo.startsWith("http://") && !item.photo.startsWith("https://"))
                                            item.photo = AppConfig.HOST_URL + item.photo;
                                    }
                                    if (ObjectUtils.isEmpty(model.resultList))
                                        recyclerViewAdapter.loadMoreFail();
                                    else {
                                        // Page number and total pages are handed to the adapter
                                        // before the rows are added and load-more is completed.
                                        recyclerViewAdapter.setmCommentsPageNum(model.number);
                                        recyclerViewAdapter.setmTotalPages(model.totalPages);
                                        recyclerViewAdapter.addData(model.resultList);
                                        recyclerViewAdapter.loadMoreComplete();
                                    }
                                }


                            }

                }

            });
        }

    }

    /**
     * DoubleClickUtils.isClickAllowed drops rapid repeat taps, so only one WebViewActivity is
     * started per tap burst.
     */
    public void itemClick(View v, NomalQuestion.QuestionModel model){
        if (DoubleClickUtils.isClickAllowed()){
            WebViewActivity.StateConfigModel configModel = new WebViewActivity.StateConfigModel();
            configModel.isLoadHtmlBody = true;
            // The detail text is placed into AppConfig.HTML_FORMAT and loaded as an HTML body
            // instead of a URL.
            configModel.htmlBody = String.format(AppConfig.HTML_FORMAT, model.detail);
            String titleStr;
            // Titles are capped at 8 characters plus an ellipsis: a 10-character name shows its
            // first 8 characters followed by "...", and an 8-character name is shown whole.
            if (model.name.length() > 8 ){
                titleStr = model.name.substring(0, 8) + "...";
            }else {
                titleStr = model.name;
            }

            configModel.title = titleStr;
            configModel.isCanShare = true;
            configModel.shareContent = model.name;
            configModel.shareTitle = "这条信息挺有用，分享给你";
            configModel.sharePhoto = model.photo;
            configModel.shareUrl = model.shareLink;
            // The activity is started from AppManager's current activity rather than from the
            // clicked view's context.
            BaseActivity baseActivity = AppManager.getAppManager().currentActivity();
            WebViewActivity.starWebViewActivity(baseActivity,configModel);
        }
    }
}
