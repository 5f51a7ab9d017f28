/*
 * Fetches page statistics (visits, likes, comments and recent comments) from AggregatorDao and
 * copies them into AggregatorModel objects supplied by the caller. Each public method starts an
 * asynchronous request; the result arrives in onSuccessEvent of an ApiHttpResponseHandler, where
 * Gson parses the body and the values are written back into the model that was passed in. Callers
 * keep hold of that model, because updates land there rather than being returned. An
 * IAggregatorListener, where accepted, is notified after the model is updated.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;

import cn.fenrivo.blood.dao.AggregatorDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.model.AggregatorCommentModel;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.Header;

public class AggregatorViewModel extends BaseViewModel {
    private Gson gson = new Gson();
    private AggregatorDao aggregatorDao = new AggregatorDao();
    private UserViewModel userViewModel;
    private String accesstoken;

    public static final int MAX_COMMENT_COUNT = 50;

    public AggregatorViewModel(Context _context) {
        super(_context);
        userViewModel = new UserViewModel(_context);
    }


    /**
     * Copies the token, the three counts and the last comments into _aggregatorModel when it is
     * non-null, then passes the freshly parsed model, not the updated one, to the listener. A null
     * model is allowed and still yields the callback.
     */
    public void getAggregatorDetail(final AggregatorModel _aggregatorModel, String _url, final IAggregatorListener listener) {
        aggregatorDao.getAggregatorDetail(_url, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                AggregatorModel model = gson.fromJson(result, new TypeToken<AggregatorModel>() {
                }.getType());
                if (_aggregatorModel != null) {
                    _aggregatorModel.accessToken = model.accessToken;
                    _aggregatorModel.setVisitCount(model.getVisitCount());
                    _aggregatorModel.setLikeCount(model.getLikeCount());
                    _aggregatorModel.setCommentCount(model.getCommentCount());
                    _aggregatorModel.setLastComments(model.getLastComments());
                }
                if (null != listener) {
                    listener.onSuccess(model);
                }
            }
        });
    }

    /**
     * aggregatorList and urls must be index-aligned, because urls.get(i) decides which response
     * entry updates aggregatorList.get(i). Each list item is compared against every response
     * entry.
     */
    public void getAggregatorMultiList(final List<AggregatorModel> aggregatorList, final List<String> urls) {
        aggregatorDao.getMultiAggregatorDetails(urls, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                List<AggregatorModel> aggregatorModelList = gson.fromJson(result, new TypeToken<List<AggregatorModel>>() {
                }.getType());
                for (int i = 0; i < aggregatorList.size(); i++) {
                    for (int j = 0; j < aggregatorModelList.size(); j++) {
                        AggregatorModel pModel = aggregatorModelList.get(j);
                        String tempurl = urls.get(i).replace("http://" , "");
                        if (pModel.url.equals(tempurl)) {
                            aggregatorList.get(i).setLikeCount(pModel.getLikeCount());
                            aggregatorList.get(i).setVisitCount(pModel.getVisitCount());
                            // Only the first matching entry is used. A list item with no match
                            // keeps its old counts.
                            break;
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a like amount of 1.
     */
    public void addLikes(final AggregatorModel _aggregatorModel, String _url) {
        addLikes(1, _aggregatorModel, _url);
    }

    /**
     * Uses _aggregatorModel.accessToken, which getAggregatorDetail fills in. The like count
     * returned by the server replaces the local value; it is not added to it on the client.
     */
    public void addLikes(int likeCount, final AggregatorModel _aggregatorModel, String _url) {
        aggregatorDao.setLikes(_aggregatorModel.accessToken, _url, likeCount, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                AggregatorModel model = gson.fromJson(result, new TypeToken<AggregatorModel>() {
                }.getType());
                _aggregatorModel.setLikeCount(model.getLikeCount());
            }
        });
    }

    /**
     * Appends the page to both getLastComments() and oLastComments instead of replacing them.
     * Calls with rising pageNum therefore accumulate comments, and fetching the same page twice
     * duplicates it. _aggregatorModel must be non-null.
     */
    public void getPageComments(final AggregatorModel _aggregatorModel, int pageNum, int pageSize, String url, final IAggregatorListener listener) {

        aggregatorDao.getComments(pageNum, pageSize, url, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String result) {
                List<AggregatorCommentModel> comments = gson.fromJson(result, new TypeToken<List<AggregatorCommentModel>>() {
                }.getType());
                _aggregatorModel.getLastComments().addAll(comments);
                _aggregatorModel.oLastComments.addAll(comments);
                if (listener != null) listener.onSuccess(comments);
            }
        });
    }

    /**
     * dataModel is an AggregatorModel when it comes from getAggregatorDetail and a
     * List<AggregatorCommentModel> when it comes from getPageComments, so receivers cast it
     * according to the call they made.
     */
    public interface IAggregatorListener {
        void onSuccess(Object dataModel);
    }

}
