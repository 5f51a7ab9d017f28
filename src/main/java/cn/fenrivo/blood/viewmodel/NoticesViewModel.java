/*
 * Loads notices page by page from MessageDao into noticeModellist, which the UI observes, using
 * the access token of the user read once in the constructor. Each getNotices call works out the
 * page number and offset from how many notices are already held, so repeated calls continue where
 * the list stops.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.MessageDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.NoticeModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.apache.http.Header;

public class NoticesViewModel extends BaseViewModel {
    public ObservableList<NoticeModel> noticeModellist=new ObservableArrayList<>();
    private final int PAGESIZE=10;
    private UserModel userModel;
    public NoticesViewModel(Context context)
    {
        super(context);
        // The user is read only once here, so later requests keep using this token even if it
        // changes after construction.
        userModel=appContext.getUserModel(gContext);
    }
    public void getNotices()
    {
        MessageDao messageDao=new MessageDao();
        // With 10 per page, 23 held notices give pageNum 3 and heldOnPage 3, so page 3 is
        // requested and its first 3 rows, already in the list, are skipped; 20 held notices give
        // page 3 and offset 0.
        int pageNum=(noticeModellist.size()/PAGESIZE)+1;
        final int heldOnPage=noticeModellist.size()%PAGESIZE;
        messageDao.getMessages(pageNum, PAGESIZE,userModel.accessToken, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                ListPagesModel<NoticeModel> resultModel = JSON.parseObject(result, new TypeReference<ListPagesModel<NoticeModel>>() {
                });
                // A null result or one with no rows beyond those already held fires FailCallback("").
                // Failed requests are ignored, because onFailureResult is empty.
                if(resultModel!=null&&resultModel.resultList.size()>heldOnPage) {
                    noticeModellist.addAll(resultModel.resultList.subList(heldOnPage, resultModel.resultList.size()));
                }else{
                    if(iactionListener!=null)
                    {
                        iactionListener.failCallback("");
                    }
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
            }

        });
    }
}
