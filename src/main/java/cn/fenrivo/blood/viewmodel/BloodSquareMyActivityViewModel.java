/*
 * Backs the screen that lists the user's own activities and the form for starting a new one.
 * getBloodSquaerInitiate clears mData and loads the activities the user started, and only its
 * success then triggers getBloodSquaerjoin, which appends the joined ones, so the list is always
 * started-then-joined. Each item gets an expiry label, a distance from mlatLng when known, and
 * aggregator data requested per batch. The form side runs removeSamePhoto, then uploadPhoto, with
 * deletePhoto for removals, before commit; photoUrls and photoInfoList are not created here and
 * must be assigned first. getBloodStation fills a two-level district/station picker.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableList;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import cn.fenrivo.blood.activity.BloodSquareStartSuccessActivity;
import cn.fenrivo.blood.adapter.RecyclerItemClickListener;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.dao.AliyunMediaDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.BloodplacesDao;
import cn.fenrivo.blood.dao.NewActivityDao;
import cn.fenrivo.blood.dao.SquareDao;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.BloodSquareActivityModel;
import cn.fenrivo.blood.model.ListPagesModel;
import cn.fenrivo.blood.model.SquareMakeActivityModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.model.base.RegexModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.aliyunoss.AbstractOSSPutObject;
import cn.fenrivo.widget.baidumap.BaiduMapUtils;
import cn.fenrivo.widget.baidumap.StationPlace;
import cn.fenrivo.widget.galleryfinal.model.PhotoInfo;
import cn.fenrivo.widget.utils.ToastUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.http.Header;

/**
 * 我的发起ViewModel
 */
public class BloodSquareMyActivityViewModel extends BaseViewModel {
    /**
     * Stays null until setLatLng supplies a position; until then no distances are computed for
     * loaded items.
     */
    private LatLng mlatLng = null; //记录当前我的位置

    private String accesstoken;
    /**
     * Each list pair stays index-aligned: urls.get(i) is the url of aggregatorModelList.get(i).
     * The second pair belongs to the joined-activities request.
     */
    private List<AggregatorModel> aggregatorModelList = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<AggregatorModel> aggregatorModelList2 = new ArrayList<>();
    private List<String> urls2 = new ArrayList<>();
    private AggregatorViewModel aggregatorViewModel = new AggregatorViewModel(gContext);
    /**
     * Counts photos currently kept in mPhotoList: raised by removeSamePhoto, lowered by
     * deletePhoto, and noSet turns true when it reaches zero.
     */
    public int current_photo_num = 0;
    /**
     * Raised by each successful upload and lowered by each delete made while online.
     */
    public int uploadSuccessCount = 0;
    public List<String> photoUrls;
    public ArrayList<PhotoInfo> mPhotoList;
    public ArrayList<PhotoInfo> photoSameList;
    public ArrayList<PhotoInfo> photoInfoList;
    public List<StationPlace> placeList;
    public ArrayList<String> option_one;
    public ArrayList<ArrayList<String>> option_two;
    public ArrayList<String> tempList;
    public ObservableList<BloodSquareActivityModel> mData = new ObservableArrayList<>();

    private BloodSquareNewActivityViewModel.BloodSquareNewActivityNoMoreListener mNoMoreListener;

    private String testBucket = "sharing8pics";
    /**
     * A photo's public URL is this prefix plus its file name, so "/sdcard/x/a.jpg" maps to prefix
     * + "a.jpg". Both uploadPhoto and deletePhoto build keys this way, which is what lets them
     * find each other's entries in photoUrls.
     */
    private String uploadFilePath = "http://" + testBucket + ".img-cn-shenzhen.aliyuncs.com/";
    public SquareMakeActivityModel squareMakeActivityModel = new SquareMakeActivityModel();
    public ObservableBoolean themeIsValid = new ObservableBoolean(true);
    public ObservableBoolean noSet = new ObservableBoolean(true);
    private AliyunMediaDao uploadDao;
    private NewActivityDao activityDao;
    private SquareDao squareDao;
    private UserModel userModel;

    public BloodSquareMyActivityViewModel(Context _context) {
        super(_context);
        uploadDao = new AliyunMediaDao(gContext);
        activityDao = new NewActivityDao();
        squareDao = new SquareDao();
        userModel = appContext.getUserModel(gContext);
    }

    public void setNoMoreListener(BloodSquareNewActivityViewModel.BloodSquareNewActivityNoMoreListener listener) {
        mNoMoreListener = listener;
    }

    /** A tap on an activity of the list, handed to the listener, which opens its detail. */
    public RecyclerItemClickListener.OnItemClickListener itemOnClick = new RecyclerItemClickListener.OnItemClickListener() {
        @Override
        public boolean onItemClick(View view, int position) {
            // Ignores taps with no listener or a position outside mData, such as one from a stale
            // adapter.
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

    public boolean isLogin() {
        return AppContext.getInstance().isLogin(gContext);
    }

    public void getBloodSquaerInitiate(final String accesstoken) {
        this.accesstoken = accesstoken;
        // Only this entry point clears the list; getBloodSquaerjoin appends, so calling it alone
        // would duplicate the joined items.
        mData.clear();
        activityDao.getlaunchDaoData(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                aggregatorModelList.clear();
                urls.clear();
                ListPagesModel<BloodSquareActivityModel> listPagesModel = JSON.parseObject(result,
                        new TypeReference<ListPagesModel<BloodSquareActivityModel>>() {
                        });
                //个人发起的数据不为空
                if (listPagesModel.totalElements != 0) {
                    // Only the first item of each group carries the header type and text, which
                    // the list uses to draw a section title above it.
                    listPagesModel.resultList.get(0).groupTpye = 1;
                    listPagesModel.resultList.get(0).groupText = "我发起的活动";

                    for (BloodSquareActivityModel b : listPagesModel.resultList) {
                        // Compares the activity time with the current date as integers; a strictly
                        // earlier time is labelled expired, and today or later is labelled
                        // approved.
                        if (b.getActivityTime() < DateTimeUtils.getCurDateInt10())
                            b.setPassed("已过期");
                        else
                            b.setPassed("已通过");

                        //计算距离
                        if (mlatLng != null && b.getPointDonateBlood().pointLocation != null)
                            b.myLocation = BaiduMapUtils.getDistance(mlatLng, BaiduMapUtils.getLatlng(b.getPointDonateBlood().pointLocation));

                        // An empty model is substituted so every item adds exactly one entry to
                        // both lists, keeping them aligned.
                        if (b.aggregatorModel == null)
                            b.aggregatorModel = new AggregatorModel();
                        aggregatorModelList.add(b.aggregatorModel);
                        urls.add(b.aggregatorModel.url);
                        mData.add(b);
                    }
                    // Fetches aggregator data for the whole batch in one call, filling the models
                    // the items already reference.
                    aggregatorViewModel.getAggregatorMultiList(aggregatorModelList, urls);
                }
                // Runs even when the user started nothing, so the joined list still loads; it does
                // not run if the first request fails.
                getBloodSquaerjoin(accesstoken);
            }

        });
    }

    public void getBloodSquaerjoin(final String accesstoken) {
        activityDao.getjoinData(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {

                aggregatorModelList2.clear();
                urls2.clear();
                ListPagesModel<BloodSquareActivityModel> listPagesModel = JSON.parseObject(result,
                        new TypeReference<ListPagesModel<BloodSquareActivityModel>>() {
                        });
                //参加活动数据不为空
                if (listPagesModel.totalElements > 0) {
                    listPagesModel.resultList.get(0).groupTpye = 1;
                    listPagesModel.resultList.get(0).groupText = "我参加的活动";
                    for (BloodSquareActivityModel b : listPagesModel.resultList) {
                        if (b.getActivityTime() < DateTimeUtils.getCurDateInt10())
                            b.setPassed("已过期");
                        else
                            b.setPassed("已通过");

                        //计算距离
                        if (mlatLng != null && b.getPointDonateBlood().pointLocation != null)
                            b.myLocation = BaiduMapUtils.getDistance(mlatLng, BaiduMapUtils.getLatlng(b.getPointDonateBlood().pointLocation));

                        if (b.aggregatorModel == null)
                            b.aggregatorModel = new AggregatorModel();
                        aggregatorModelList2.add(b.aggregatorModel);
                        urls2.add(b.aggregatorModel.url);
                        mData.add(b);
                    }
                    aggregatorViewModel.getAggregatorMultiList(aggregatorModelList2, urls2);
                }
            }

        });
    }

    public void uploadPhoto() {

        // Marks that photos are set before any upload finishes.
        noSet.set(false);
        //如果网络好
        if (appContext.isNetworkConnected()) {
            uploadDao.setProgressListener(new AbstractOSSPutObject.IOSSPutObjectListener() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {

                    uploadSuccessCount++;
                }

                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException, Exception ex) {
                    // Rebuilds the same prefix-plus-file-name key added before the upload, so the
                    // failed photo's URL drops out of photoUrls and is not committed.
                    String failedPath = request.getUploadFilePath();
                    photoUrls.remove(uploadFilePath + failedPath.substring(failedPath.lastIndexOf("/") + 1));
                }
            });

            // Iterates only the new selection, which removeSamePhoto has already stripped of
            // photos chosen earlier.
            for (int i = 0; i < photoInfoList.size(); i++) {
                String photoPath = photoInfoList.get(i).getPhotoPath();
                //获取文件名
                String fileName = photoPath.substring(photoPath.lastIndexOf("/") + 1);
                photoUrls.add(uploadFilePath + fileName);

                // Uploads run asynchronously. A failed upload removes the URL added above.
                uploadDao.uploadMedia(testBucket, photoPath, true);

            }
        } else {
            appContext.displayNotConnectedNetwork();
        }
    }

    public void deletePhoto(String photoUrl, int position) {
        // The count and local URL list change even offline; only the remote delete and
        // uploadSuccessCount wait for a connection.
        current_photo_num--;
        noSet.set((current_photo_num == 0));

        //获取文件名
        String fileName = photoUrl.substring(photoUrl.lastIndexOf("/") + 1);
        photoUrls.remove(uploadFilePath + fileName);

        //如果网络好
        if (appContext.isNetworkConnected()) {
            uploadDao.deleteFile(testBucket, fileName);
            uploadSuccessCount--;
        } else {
            appContext.displayNotConnectedNetwork();
        }
    }

    public void removeSamePhoto() {
        if (mPhotoList == null)
            mPhotoList = new ArrayList<>();

        if (photoSameList == null)
            photoSameList = new ArrayList<>();

        // With nothing chosen before, there is nothing to compare, and the whole selection is
        // kept.
        if (mPhotoList.size() > 0) {
            Iterator<PhotoInfo> it = photoInfoList.iterator();
            while (it.hasNext()) {
                PhotoInfo model = it.next();
                if (mPhotoList.contains(model)) {
                    photoSameList.add(model);
                }
            }
            // Duplicates are removed from the new selection only, so mPhotoList keeps its single
            // copy.
            photoInfoList.removeAll(photoSameList);

            if (photoSameList.size() > 0) {
                // The toast is posted rather than shown inline, and photoSameList is emptied only
                // when it runs, so its count covers every duplicate gathered until then.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showToast(gContext, "已自动为您过滤" + photoSameList.size() + "张相同图片", Toast.LENGTH_SHORT);
                        photoSameList.clear();
                    }
                });
            }
        }

        // Appends only the deduplicated photos. For example, 3 chosen with 1 already present adds
        // 2 and raises current_photo_num by 2.
        mPhotoList.addAll(photoInfoList);
        current_photo_num += photoInfoList.size();
    }

    public void commit() {
        if (photoUrls.size() > 0) {
            String path;
            String commitUrl = "";
            // Joins the URLs with commas and no trailing comma: ["a","b","c"] becomes "a,b,c".
            // With no URLs, pictureUrls is left as it was.
            for (int i = 0; i < photoUrls.size() - 1; i++) {
                path = photoUrls.get(i);
                commitUrl += path + ",";
            }

            commitUrl += photoUrls.get(photoUrls.size() - 1);
            squareMakeActivityModel.setPictureUrls(commitUrl);
        }

        // The trimmed theme must match the regex; otherwise only themeIsValid is lowered and
        // nothing is sent.
        if (squareMakeActivityModel.getTheme().trim().matches(RegexModel.SQUARE_ACTIVITY_THEME)) {
            themeIsValid.set(true);
            squareDao.makeActivity(userModel, squareMakeActivityModel, new ApiHttpResponseHandler(gContext) {
                @Override
                public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                    // A successful submission moves straight to the start-success screen.
                    appContext.startActivity(gContext, BloodSquareStartSuccessActivity.class, null);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseBody, throwable);
                    ToastUtils.showToast(gContext, "发起活动失败", Toast.LENGTH_SHORT);
                }
            });
        } else
            themeIsValid.set(false);
    }

    public void getBloodStation() {
        new BloodplacesDao().getBloodPlaces(new ApiHttpResponseHandler(gContext) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // Sorting comes first because grouping below starts a new district only when the
                // name changes between neighbours.
                placeList = JSON.parseObject(result, new TypeReference<List<StationPlace>>() {
                });

                //排序
                Collections.sort(placeList, new BloodMapViewModel.StationPlacesCompare());

                //按区县分组站点名称
                if (option_one == null)
                    option_one = new ArrayList<>();
                if (option_two == null)
                    option_two = new ArrayList<>();
                tempList = new ArrayList<>();

                StationPlace stationModel;
                String districtName, districtTempName = null;

                // Groups stations by consecutive district names. Areas A, A, B with stations p1,
                // p2, p3 give option_one [A, B] and option_two [[p1, p2], [p3]]; the two lists
                // stay index-aligned. Existing lists are appended to, so a repeat call adds groups
                // again.
                for (int i = 0; i < placeList.size(); i++) {
                    stationModel = placeList.get(i);
                    districtName = stationModel.areaName.trim();

                    if (!districtName.equals(districtTempName)) {
                        districtTempName = districtName;
                        option_one.add(districtName);

                        if (tempList.size() > 0)
                            option_two.add(tempList);

                        tempList = new ArrayList<>();
                    }

                    tempList.add(stationModel.pointName);
                }

                // Adds the final group, which the loop never closes; an empty placeList adds one
                // empty list with no district.
                option_two.add(tempList);

                if (iactionListener != null)
                    iactionListener.successCallback(placeList);
            }
        });
    }

    /**
     * Recomputes distances for loaded items and calls notifyChange so bound rows redraw; a null
     * position only clears mlatLng.
     */
    public void setLatLng(LatLng latLng) {
        this.mlatLng = latLng;
        if (latLng != null) {
            for (BloodSquareActivityModel b : mData) {
                if (b.getPointDonateBlood().pointLocation != null) {
                    b.myLocation = BaiduMapUtils.getDistance(latLng, BaiduMapUtils.getLatlng(b.getPointDonateBlood().pointLocation));
                    b.notifyChange();
                }
            }
        }
    }
}
