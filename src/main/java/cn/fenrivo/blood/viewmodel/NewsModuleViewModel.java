/*
 * Loads paged news lists from NewsDynamicDao into two observable lists, runs searches, fetches
 * article detail and sends likes, with like data handled by an AggregatorViewModel. allnewslist
 * backs the home feed and dynamiclist backs filtered or searched results. The public paging
 * methods take a timestamp cursor from their target list and pass it to getDynamicNews, which
 * parses the JSON and puts rows at the front or the back. Each parsed page also triggers a batch
 * aggregator request keyed by article URLs. Results reach the UI through the bound lists and
 * through iactionListener and newsOnclickListener callbacks.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.view.View;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewsDynamicDao;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.EnumDynamicType;
import cn.fenrivo.blood.model.ListPagedInfoModel;
import cn.fenrivo.blood.model.NewsDynamicModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 咨讯交互
 */
public class NewsModuleViewModel extends BaseViewModel {
    public ObservableList<NewsDynamicModel> allnewslist = new ObservableArrayList<>();
    public ObservableList<NewsDynamicModel> dynamiclist = new ObservableArrayList<>();//筛选出来的咨讯
    public NewsDynamicModel newModel = new NewsDynamicModel();//咨讯详情
    public ObservableBoolean isclickable = new ObservableBoolean(true);//设置可点赞
    /**
     * Field initializers run after the BaseViewModel constructor returns, so gContext here already
     * holds whatever the super constructor set.
     */
    private AggregatorViewModel aggregatorViewModel = new AggregatorViewModel(gContext);//点赞
    private NewsDynamicDao newsDao = new NewsDynamicDao();
    private Gson gson = new Gson();
    protected NewsOnclickListener newsOnclickListener;


    public NewsModuleViewModel(Context _context) {
        super(_context);
    }

    /**
     * Refreshes the home feed: the first item's create_time is the cursor, or 0 when allnewslist
     * is empty, and "newest" rows are requested so that getDynamicNews prepends them.
     */
    public void getDanmcicHomeNewest(EnumDynamicType type) {
        curType = type; //设置类型
        long time = 0;
        if (allnewslist.size() > 0) {
            time = allnewslist.get(0).create_time;
        }
        getDynamicNews(type, time, "newest", allnewslist);
    }
    /**
     * Load-more for the home feed: the last item's create_time is the cursor for "oldest" rows,
     * and with an empty list no request is made at all.
     */
    public void getDanamicHomeMoreData(EnumDynamicType type) {
        curType = type; //设置类型
        if (allnewslist.size() > 0) {
            long oldtime = allnewslist.get(allnewslist.size() - 1).create_time;
            getDynamicNews(type, oldtime, "oldest", allnewslist);
        }
    }

    public void clearDynamiclist(){
        dynamiclist.clear();
    }

    //刷新
    public void getDanmciNewData(EnumDynamicType type) {
        curType = type;//设置类型
        long time = 0;
        // Same cursor rules as the home-feed methods, but over dynamiclist, so the two feeds keep
        // independent cursors.
        if (dynamiclist.size() > 0) {
            time = dynamiclist.get(0).create_time;
        }
        getDynamicNews(type, time, "newest", dynamiclist);
    }
    //加载更多
    public void getDanamicMoreData(EnumDynamicType type) {
        curType = type;//设置类型
        if (dynamiclist.size() > 0) {
            long oldtime = dynamiclist.get(dynamiclist.size() - 1).create_time;
            getDynamicNews(type, oldtime, "oldest", dynamiclist);
        }
    }

    //动态资讯
    private void getDynamicNews(EnumDynamicType enumType, long time, final String type, final ObservableList<NewsDynamicModel> _list) {
        newsDao.getDynamicNews(enumType, time, type, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagedInfoModel<NewsDynamicModel> resultModel = gson.fromJson(result,
                        new TypeToken<ListPagedInfoModel<NewsDynamicModel>>() {
                        }.getType());
                List<String> urls = new ArrayList<String>();
                if (resultModel.rows.size() > 0) {
                    // The direction string decides where rows land: "newest" inserts the whole
                    // page at index 0 in its received order, and anything else appends it.
                    if (type.equals("newest"))
                        _list.addAll(0, resultModel.rows);
                    else
                        _list.addAll(resultModel.rows);

                    // urls and aggregatorModelList are built in step, so index i of one pairs with
                    // index i of the other in getAggregatorMultiList; each URL is URLs.NEWDETAIL
                    // formatted with the row id.
                    List<AggregatorModel> aggregatorModelList = new ArrayList<>();

                    // 先获取点赞数据
                    for (int i = 0; i < resultModel.rows.size(); i++) {
                        // 获取点赞列表
                        urls.add(String.format(URLs.NEWDETAIL, resultModel.rows.get(i).id));
                        aggregatorModelList.add(resultModel.rows.get(i).aggregatorModel);
                    }
                    aggregatorViewModel.getAggregatorMultiList(aggregatorModelList, urls);
                    // Success hands the listener only the newly received rows, not the whole list;
                    // an empty page instead reports failCallback with the direction string, so a
                    // finished refresh can be told apart from a finished load-more.
                    if (iactionListener != null) {
                        iactionListener.successCallback(resultModel.rows);
                    }

                } else {
                    if (iactionListener != null)
                        iactionListener.failCallback(type);
                }
            }
        });
    }

    /**
     * Holds the last type passed to any paging method, and searchText reads it, so a search made
     * before any paging call sends a null type.
     */
    private EnumDynamicType curType;//类型
    //点击的咨讯
    public RecyclerItemClickListener.OnItemClickListener onClick=new RecyclerItemClickListener.OnItemClickListener() {

        @Override
        public void onItemLongClick(View view, int position) {

        }

        @Override
        public boolean onItemClick(View view, int position) {
            // Position 0 never fires; position p maps to allnewslist index p-1, and the size check
            // keeps that in range, e.g. with 5 items positions 1 to 5 select indexes 0 to 4.
            // Returning true marks the click as handled.
            if (position != 0) {
                if (newsOnclickListener != null && allnewslist.size()>=position) {
                    newsOnclickListener.SuccessCallback(allnewslist.get(position-1));
                    return true;
                }
            }
            return false;
        }
    };

    public RecyclerItemClickListener.OnItemClickListener NewslistonClick=new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {

        }

        @Override
        public boolean onItemClick(View view, int position) {
            // No offset here: position is the dynamiclist index itself, and the strict size check
            // rejects a position equal to the size.
            if (newsOnclickListener != null && dynamiclist.size()>position) {
                newsOnclickListener.SuccessCallback(dynamiclist.get(position));
                return true;
            }
            return false;
        }
    };



    /**
     * 搜索
     */
    //搜索后的列表
    public void searchText(String icet_search) {
        String searchtext = null;
        // Clearing before the request means results replace earlier ones rather than extend them,
        // and the list stays empty while the request is pending.
        dynamiclist.clear();
        try {
            // The text is URL-decoded as UTF-8; if that throws, the trace is printed and null is
            // sent as the search text.
            searchtext= URLDecoder.decode(icet_search,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        newsDao.getSearchNews(curType, searchtext, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagedInfoModel<NewsDynamicModel> resultModel = gson.fromJson(result,
                        new TypeToken<ListPagedInfoModel<NewsDynamicModel>>() {
                        }.getType());
               List<String> urls = new ArrayList<String>();
                // Unlike the paging path, a non-empty result sends no success callback, so the UI
                // sees it only through dynamiclist; an empty result reports failCallback with an
                // empty string.
                if (resultModel.rows.size() > 0) {
                    dynamiclist.addAll(resultModel.rows);

                        List<AggregatorModel> aggregatorModelList = new ArrayList<>();

                        // 先获取点赞数据
                        for (int i = 0; i < resultModel.rows.size(); i++) {
                            // 获取点赞列表
                            urls.add(String.format(URLs.NEWDETAIL, resultModel.rows.get(i).id));
                            aggregatorModelList.add(resultModel.rows.get(i).aggregatorModel);
                        }
                        aggregatorViewModel.getAggregatorMultiList(aggregatorModelList, urls);

                } else {
                    if (iactionListener != null)
                        iactionListener.failCallback("");
                }

            }
        });
    }



    /**
     * 获取咨讯详情
     */
    public void getNewsDetail(NewsDynamicModel _newModel) {
        if (_newModel!=null)
        {
            try{
                // The argument object itself becomes newModel, so the detail fields filled in
                // below also change the caller's instance.
                newModel=_newModel;
                String artiaclUrl = String.format(URLs.NEWDETAIL, newModel.id);
                String s = AppConfig.STATIONID;
                // The like-data request and the detail request are started one after the other
                // without waiting on each other; both use the article URL built the same way as in
                // the list loaders.
                aggregatorViewModel.getAggregatorDetail(newModel.aggregatorModel, artiaclUrl, null);

                newsDao.getNewsDetail(newModel.id, new ApiHttpResponseHandler(gContext) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        NewsDynamicModel newsDynamicModel = gson.fromJson(result, NewsDynamicModel.class);
                        // Only content and description are copied into newModel; the listener gets
                        // the freshly parsed object, not newModel.
                        newModel.setContent(newsDynamicModel.getContent());
                        newModel.description=newsDynamicModel.description;

                        if (iactionListener != null) {
                            iactionListener.successCallback(newsDynamicModel);
                        }
                    }
                });
            }
            catch(Exception ex){
                ex.printStackTrace();
            }
        }


    }

    /***
     * 点赞
     */
    public void setlike() {
        // A like needs an article with a non-zero id; otherwise the call does nothing.
        if(newModel!=null&&newModel.id!=0) {
            // Disables the like control before sending; this class never sets isclickable back to
            // true.
            isclickable.set(false);
            String artiaclUrl = String.format(URLs.NEWDETAIL, newModel.id);
            aggregatorViewModel.addLikes(newModel.aggregatorModel, artiaclUrl);
        }
    }
    public void setNesOnclickListener(NewsOnclickListener _listener) {
        this.newsOnclickListener = _listener;
    }
    /**
     * Receives the item chosen by either click listener above.
     */
    public interface NewsOnclickListener<T> {
        public void SuccessCallback(NewsDynamicModel _model);

    }
}
