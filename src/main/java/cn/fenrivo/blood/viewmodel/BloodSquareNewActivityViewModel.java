/*
 * Keeps an observable list of blood-donation activities that grows page by page, tags each item
 * with its distance from a reference point, and passes taps to a listener.
 * getBloodSquareNewActivity works out the next page from how many items are already held. It
 * appends the parsed items to mData and hands their aggregator models and urls to
 * aggregatorViewModel. setLatLng stores the point used for later pages and recomputes distances
 * for the items already loaded. setNoMoreListener registers the listener that gets both item taps
 * and the signal that the last page arrived.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;
import android.view.View;

import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.NewActivityDao;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class BloodSquareNewActivityViewModel extends BaseViewModel {

    /**
     * Items are only ever appended, so the size of this list also serves as the paging cursor.
     */
    public ObservableList<BloodSquareActivityModel> mData = new ObservableArrayList<>();
    private BloodSquareNewActivityNoMoreListener mNoMoreListener;

    /**
     * Stays null until setLatLng gives a point; while it is null, fetched items get no distance.
     */
    private LatLng mlatLng = null;
    /**
     * Cleared at the start of each successful page and refilled in step with aggregatorModelList,
     * so index i of both lists refers to the same activity.
     */
    private List<String> urls = new ArrayList<>();
    public AggregatorViewModel aggregatorViewModel = new AggregatorViewModel(gContext);

    public BloodSquareNewActivityViewModel (Context _context) {
        super(_context);
    }

    public void setNoMoreListener(BloodSquareNewActivityNoMoreListener listener) {
        this.mNoMoreListener = listener;
    }

    /** A tap on an activity of the list, handed to the listener, which opens its detail. */
    public RecyclerItemClickListener.OnItemClickListener itemOnClick = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public boolean onItemClick(View view, int position) {
            // A missing listener or a position outside mData reports the tap as unhandled, so
            // mData.get is never reached with an invalid index.
            if (mNoMoreListener == null || position < 0 || position >= mData.size()) {
                return false;
            }
            mNoMoreListener.onClick(position, mData.get(position));
            return true;
        }

        @Override
        public void onItemLongClick(View view, int position) {
        }
    };

    /**
     * One listener serves two purposes: onClick opens a tapped item, and noMoreListener fires once
     * a page marked last has been appended.
     */
    public interface BloodSquareNewActivityNoMoreListener {
        void onClick(int position,BloodSquareActivityModel activityModel);
        void noMoreListener();
    }

    private NewActivityDao activityDao = new NewActivityDao();

    public void getBloodSquareNewActivity() {
        Integer pageSize = 10;
        // Integer division turns the loaded count into a page index: 0 items gives page 0, 20
        // gives page 2, and 25 also gives page 2.
        Integer pageNum = mData.size() / pageSize;

        activityDao.getNewActivityDaoData(pageNum, new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                urls.clear();
                ListPagesModel<BloodSquareActivityModel> bloodSquareNewActivitylistModel = JSON.parseObject(result, new TypeReference<ListPagesModel<BloodSquareActivityModel>>() {
                });
                List<AggregatorModel> aggregatorModelList = new ArrayList<>();
                if (bloodSquareNewActivitylistModel.resultList != null && bloodSquareNewActivitylistModel.resultList.size() > 0) {
                    for (BloodSquareActivityModel b : bloodSquareNewActivitylistModel.resultList) {
                        // A distance is computed only when both the reference point and the item's
                        // location exist; otherwise myLocation keeps whatever the parsed model
                        // holds.
                        if (mlatLng != null && b.getPointDonateBlood().pointLocation != null) {
                            b.myLocation = BaiduMapUtils.getDistance(mlatLng, BaiduMapUtils.getLatlng(b.getPointDonateBlood().pointLocation));
                        }
                        // A placeholder keeps every item in both aggregator lists, even one that
                        // has no url, so the two lists stay the same length as the page.
                        if (b.aggregatorModel == null){
                            b.aggregatorModel = new AggregatorModel();
                        }
                        aggregatorModelList.add(b.aggregatorModel);
                        urls.add(b.aggregatorModel.url);
                        mData.add(b);
                    }

                    if (bloodSquareNewActivitylistModel.last) {
                        mNoMoreListener.noMoreListener();
                    }

                    // Only this page's models and urls are sent, because both lists were rebuilt
                    // for this response.
                    aggregatorViewModel.getAggregatorMultiList(aggregatorModelList,urls);

                }
            }
        });

    }

    public void setLatLng(LatLng centerPt){
        mlatLng = centerPt;
        // A null point clears the stored point but leaves the distances already shown unchanged.
        if (centerPt != null) {
            for (BloodSquareActivityModel b : mData) {
                // Reset first so that an item without a location does not keep a distance measured
                // from an earlier point.
                b.myLocation = "";
                if (b.getPointDonateBlood().pointLocation != null) {
                    b.myLocation = BaiduMapUtils.getDistance(centerPt, BaiduMapUtils.getLatlng(b.getPointDonateBlood().pointLocation));
                }
                // Each item is notified so its bound row redraws with the new distance.
                b.notifyChange();
            }
        }
    }


}
