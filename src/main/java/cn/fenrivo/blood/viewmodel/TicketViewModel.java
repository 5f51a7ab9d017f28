/*
 * Backs the "my service tickets" screen: the available-ticket count, separate paged lists of used
 * and unused tickets, a ticket's QR-code detail, and marking a ticket as used. Each request goes
 * through TicketDao with an ApiHttpResponseHandler, updates observable fields bound to the UI, and
 * then reports the outcome through iactionListener using the string event keys declared at the
 * top. Paging keeps one page counter per ticket type; it advances only after a non-empty response,
 * and a counter of 0 clears that type's list before the request, so setting it to 0 reloads from
 * the start.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ObservableList;

import cn.fenrivo.blood.common.ObjectUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.TicketDao;
import cn.fenrivo.blood.enumtype.TicketUsedType;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.TicketModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * viewModel
 * 我的服务券
 */
public class TicketViewModel extends BaseViewModel {

    /**
     * Event keys passed to iactionListener.successCallback or failCallback, so one listener can
     * tell which request finished and how.
     */
    public static final String GET_USER_TICKET_ABAILABLE_COUNT_SUCCESS = "get_user_ticket_abailable_count_success";
    public static final String GET_USER_TICKET_ABAILABLE_COUNT_FAIL = "get_user_ticket_abailable_count_fail";

    public static final String GET_HAS_USED_TICKETS_PAGE_LIST = "get_has_used_tickets_page_list";
    public static final String GET_HAS_USED_TICKETS_PAGE_LIST_SUCCESS = "get_has_used_tickets_page_list_success";
    public static final String GET_HAS_USED_TICKETS_PAGE_LIST_NOMORE = "get_has_used_tickets_page_list_nomore";
    public static final String GET_HAS_USED_TICKETS_PAGE_LIST_FAIL = "get_has_used_tickets_page_list_fail";

    public static final String GET_NOT_USED_TICKETS_PAGE_LIST = "get_not_used_tickets_page_list";
    public static final String GET_NOT_USED_TICKETS_PAGE_LIST_SUCCESS = "get_not_used_tickets_page_list_success";
    public static final String GET_NOT_USED_TICKETS_PAGE_LIST_NOMORE = "get_not_used_tickets_page_list_nomore";
    public static final String GET_NOT_USED_TICKETS_PAGE_LIST_FAIL = "get_not_used_tickets_page_list_fail";

    public static final String GET_TICKET_DETAIL_SUCCESS = "get_ticket_detail_success";
    public static final String GET_TICKET_DETAIL_FAIL = "get_ticket_detail_fail";

    public static final String TO_USED_TICKET_SUCCESS = "to_used_ticket_success";
    public static final String TO_USED_TICKET_FAIL = "to_used_ticket_fail";

    public static final String FLAG_NOT_USED = "flag_not_used";
    public static final String FLAG_HAS_USED = "flag_has_used";

    /**
     * Web page URLs for each ticket type, built by filling the type's used state into
     * URLs.LOAD_USER_TICKETS_WEB.
     */
    public String hasUsedWebUrl = String.format(URLs.LOAD_USER_TICKETS_WEB, TicketUsedType.HAS_USED.getUsedState());
    public String notUsedWebUrl = String.format(URLs.LOAD_USER_TICKETS_WEB, TicketUsedType.NOT_USED.getUsedState());

    /**
     * Starts on the unused-ticket type.
     */
    public TicketUsedType currentSelectTicketType = TicketUsedType.NOT_USED;


    private TicketDao dao;


    /**
     * Observables bound to the UI: the count is filled by getUserTicketsAvailableCount, the two
     * lists by getUserTicketsPageList, and the detail field must be set by the caller before
     * getTicketDetail.
     */
    public ObservableInt obsAvailableTicketCount = new ObservableInt(0);
    public ObservableList<TicketModel> obsHasUsedTicketList = new ObservableArrayList<>();
    public ObservableList<TicketModel> obsNotUsedTicketList = new ObservableArrayList<>();
    public ObservableField<TicketModel> obsCurrentTicketDetail = new ObservableField<>();

    /**
     * Next page to request for each type; both start at 0 and each rises by 1 after a non-empty
     * page arrives.
     */
    public int hasUsedTicketPageNum = 0;
    public int notUsedTicketPageNum = 0;
    private int pageSize = 10;

    public TicketViewModel(Context _context) {
        super(_context);
        initViewModel();

    }

    private void initViewModel() {
        dao = new TicketDao();
    }

    public void getUserTicketsAvailableCount(){

        dao.getUserTicketsAvailableCount(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                // An empty body counts as a failure, and the count is left unchanged.
                if (StringUtils.isEmpty(arg2)) {
                    iactionListener.failCallback(GET_USER_TICKET_ABAILABLE_COUNT_FAIL);
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(arg2);
                        // A missing "couponNum" key sets the count to 0.
                        obsAvailableTicketCount.set(jsonObject.optInt("couponNum"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The success callback fires even when parsing throws, in which case the count
                    // keeps its previous value.
                    iactionListener.successCallback(GET_USER_TICKET_ABAILABLE_COUNT_SUCCESS);
                }
            }

            @Override
            public void onFailureResult(HttpResultModel httpResultModel) {
                iactionListener.failCallback(GET_USER_TICKET_ABAILABLE_COUNT_FAIL);
            }
        });
    }

    /**
     * A null type returns without any request or callback.
     */
    public void getUserTicketsPageList(final TicketUsedType ticketUsedType){
        if (ticketUsedType != null){
            int pageNum;
            if (ticketUsedType == TicketUsedType.HAS_USED){
                pageNum = hasUsedTicketPageNum;
            }else {
                pageNum = notUsedTicketPageNum;
            }
            // Page 0 clears that type's list before the request is sent, so a fresh load replaces
            // the old rows rather than appending to them.
            if (pageNum == 0){
                if (ticketUsedType == TicketUsedType.HAS_USED){
                    obsHasUsedTicketList.clear();
                }else if (ticketUsedType == TicketUsedType.NOT_USED){
                    obsNotUsedTicketList.clear();
                }
            }
            dao.getUserTicketsPageList(ticketUsedType, pageNum, pageSize, new ApiHttpResponseHandler(gContext, true) {

                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                    // A TypeReference keeps the generic TicketModel element type, so resultList is
                    // parsed into TicketModel objects.
                    ListPagesModel<TicketModel> ticketList = JSON.parseObject(arg2, new TypeReference<ListPagesModel<TicketModel>>(){});
                    if (ObjectUtils.notEmpty(ticketList)){
                        if (ticketUsedType == TicketUsedType.HAS_USED){
                            // With pageSize 10, the first call requests page 0, adds up to 10
                            // tickets and moves the counter to 1; the next call requests page 1
                            // and appends. A failed call leaves the counter as it was, so a retry
                            // asks for the same page.
                            hasUsedTicketPageNum ++;
                            obsHasUsedTicketList.addAll(ticketList.resultList);
                        }else if (ticketUsedType == TicketUsedType.NOT_USED){
                            notUsedTicketPageNum ++;
                            obsNotUsedTicketList.addAll(ticketList.resultList);
                        }
                        // The server's last flag selects the NOMORE key, which tells the listener
                        // to stop loading more; otherwise the SUCCESS key is sent.
                        if (ticketList.last){
                            if (ticketUsedType == TicketUsedType.HAS_USED){
                                iactionListener.successCallback(GET_HAS_USED_TICKETS_PAGE_LIST_NOMORE);
                            }else if (ticketUsedType == TicketUsedType.NOT_USED){
                                iactionListener.successCallback(GET_NOT_USED_TICKETS_PAGE_LIST_NOMORE);
                            }
                        }else {
                            if (ticketUsedType == TicketUsedType.HAS_USED){
                                iactionListener.successCallback(GET_HAS_USED_TICKETS_PAGE_LIST_SUCCESS);
                            }else if (ticketUsedType == TicketUsedType.NOT_USED){
                                iactionListener.successCallback(GET_NOT_USED_TICKETS_PAGE_LIST_SUCCESS);
                            }
                        }
                    }else {
                        // An empty parse result reports failure and leaves both the counter and
                        // the list unchanged.
                        if (ticketUsedType == TicketUsedType.HAS_USED){
                            iactionListener.failCallback(GET_HAS_USED_TICKETS_PAGE_LIST_FAIL);
                        }else if (ticketUsedType == TicketUsedType.NOT_USED){
                            iactionListener.failCallback(GET_NOT_USED_TICKETS_PAGE_LIST_FAIL);
                        }
                    }
                }
                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    if (ticketUsedType == TicketUsedType.HAS_USED){
                        iactionListener.failCallback(GET_HAS_USED_TICKETS_PAGE_LIST_FAIL);
                    }else if (ticketUsedType == TicketUsedType.NOT_USED){
                        iactionListener.failCallback(GET_NOT_USED_TICKETS_PAGE_LIST_FAIL);
                    }
                }
            });
        }
    }

    /**
     * Needs obsCurrentTicketDetail to be set first; when it is null, nothing is requested and no
     * callback fires.
     */
    public void getTicketDetail(){
        final TicketModel detailModel = obsCurrentTicketDetail.get();
        if (detailModel != null){
            dao.getTicketDetail(detailModel.getId(),new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                    TicketModel updateModel = JSON.parseObject(arg2, TicketModel.class);
                    if (updateModel != null && !StringUtils.isEmpty(updateModel.getQrcode())){
                        // Only the QR code is copied onto the model already held by
                        // obsCurrentTicketDetail, and the observable is not replaced, so the
                        // screen learns of the change from GET_TICKET_DETAIL_SUCCESS. A response
                        // without a QR code is treated as a failure.
                        detailModel.setQrcode(updateModel.getQrcode());
                        iactionListener.successCallback(GET_TICKET_DETAIL_SUCCESS);
                    }else {
                        iactionListener.failCallback(GET_TICKET_DETAIL_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    // The base handler's failure handling runs before the listener is told; the
                    // count and page-list failure handlers above override it without calling
                    // super.
                    super.onFailureResult(httpResultModel);
                    iactionListener.failCallback(GET_TICKET_DETAIL_FAIL);
                }
            });
        }
    }

    /**
     * A null ticket id returns without any request or callback.
     */
    public void toUsedTicket(Integer ticketId){
        if (ticketId != null){
            dao.toUsedTicket(ticketId,new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int arg0, Header[] arg1, String arg2) {
                    // Success is decided only by whether the body contains the text "success", so
                    // any non-empty body holding that word counts.
                    if (!StringUtils.isEmpty(arg2) && arg2.contains("success")){
                        iactionListener.successCallback(TO_USED_TICKET_SUCCESS);
                    }else {
                        iactionListener.failCallback(TO_USED_TICKET_FAIL);
                    }
                }

                @Override
                public void onFailureResult(HttpResultModel httpResultModel) {
                    super.onFailureResult(httpResultModel);
                    iactionListener.failCallback(TO_USED_TICKET_FAIL);
                }
            });
        }
    }
}
