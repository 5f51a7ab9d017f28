/*
 * Lets the user report an item with a chosen reason. initData builds one ReportTypeModel per
 * reason string, each tagged with the reported object's id, for the view to list. The view stores
 * the chosen entry in selectReportModel, and report sends it along with the media URL.
 * haveReported asks the server whether this item was already reported, and results reach
 * iactionListener as the string constants below.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.ReportDao;
import cn.fenrivo.blood.model.HttpResultModel;
import cn.fenrivo.blood.model.ReportTypeModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import com.alibaba.fastjson.JSON;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportViewModel extends BaseViewModel {
    private ReportDao reportDao;

    public static final String REPORT_SUCCESS = "report_success";
    public static final String HAVE_REPORTED = "have_reported";
    public static final String HAVE_NOT_REPORTED = "have_not_reported";
    public ObservableList<ReportTypeModel> reportTypesList = new ObservableArrayList<>();
    /**
     * Must be set from reportTypesList before report is called, since report serialises exactly
     * this object.
     */
    public ReportTypeModel selectReportModel;

    public ReportViewModel(Context _context) {
        super(_context);
        reportDao = new ReportDao();
    }

    /**
     * Appends one entry per reason in array order; calling it twice lists every reason twice.
     */
    public void initData(String[] resources, long objectId) {
        for (String reportReason : resources) {
            ReportTypeModel model = new ReportTypeModel();
            model.reason = reportReason;
            model.objectId = objectId;
            reportTypesList.add(model);
        }
    }

    public void haveReported(long id, String mediaUrl) {
        reportDao.haveReported(id, mediaUrl, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                // Only a body exactly equal to "true" counts as already reported; any other body,
                // such as "false" or "TRUE", goes to failCallback.
                if ("true".equals(s))
                    iactionListener.successCallback(HAVE_REPORTED);
                else
                    iactionListener.failCallback(HAVE_NOT_REPORTED);
            }

            @Override
            public void onFailureResult(HttpResultModel model) {
                // A failed request is treated the same as not yet reported.
                iactionListener.failCallback(HAVE_NOT_REPORTED);
            }
        });
    }


    public void report(String mediaUrl) {
        JSONObject jsonObject = null;
        // If the JSON conversion throws, jsonObject stays null and is still passed to
        // reportDao.report.
        try {
            jsonObject = new JSONObject(JSON.toJSONString(selectReportModel));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        reportDao.report(jsonObject, mediaUrl, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                if (iactionListener != null)
                    iactionListener.successCallback(REPORT_SUCCESS);
            }

            @Override
            public void onFailureResult(HttpResultModel model) {
                iactionListener.successCallback(REPORT_SUCCESS);
            }
        });
    }


}
