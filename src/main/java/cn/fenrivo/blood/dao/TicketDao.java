/*
 * Reads and uses the user's tickets: the number available, a page list filtered by used state, one
 * ticket's details, and marking a ticket as used. Each call formats a URL template and sends a GET
 * with the inherited header object.
 */
package cn.fenrivo.blood.dao;

import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.enumtype.TicketUsedType;
import cn.fenrivo.blood.model.base.URLs;

import com.loopj.android.http.AsyncHttpResponseHandler;

public class TicketDao extends BaseDao {


    /**
     * 获取用户票数
     * @param handle
     */
    public void getUserTicketsAvailableCount(AsyncHttpResponseHandler handle){
        HttpUtils.get(headerJsonObject,null, URLs.GET_USER_TICKET_ABAILABLE_COUNT,handle);
    }

    /**
     * 用户自己的红包分页
     * @param ticketState
     * @param pageNum
     * @param pageSize
     */
    public void getUserTicketsPageList(TicketUsedType ticketState,int pageNum,int pageSize,AsyncHttpResponseHandler handle){
         // A null state sends nothing at all, so the handler is never called and the caller gets
         // no reply.
         if(ticketState != null){
             // The state's getUsedState() value, pageNum and pageSize fill the template in that
             // order.
             String url = String.format(URLs.GET_USER_TICKETS_PAGE_LIST,ticketState.getUsedState() , pageNum, pageSize);
             HttpUtils.get(headerJsonObject,null, url ,handle);
         }
    }


    /**
     * 查看用户小票详情
     * @param ticketId
     * @param handler
     */
    public void getTicketDetail(int ticketId,AsyncHttpResponseHandler handler){
        String url = String.format(URLs.GET_TICKET_DETAIL,ticketId);
        HttpUtils.get(headerJsonObject,null, url,handler);
    }


    /**
     * 立即使用
     * @param ticketId 红包id
     * @param handler
     */
    public void toUsedTicket(int ticketId,AsyncHttpResponseHandler handler){
        // Marking a ticket as used is a plain GET; the ticket id is its only parameter.
        String url = String.format(URLs.TO_USED_TICKET,ticketId);
        HttpUtils.get(headerJsonObject,null, url,handler);
    }
}
