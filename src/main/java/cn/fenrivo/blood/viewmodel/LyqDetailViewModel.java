/*
 * Backs a photo detail screen. setAiliuyingModel fills the bindable photo fields, builds the share
 * link and asks AggregatorViewModel to load comment and like data into aggregatorModel.
 * refreshComments repeats that load, getPageComments pages in further comments, and addLikes posts
 * likes. Each finished load is reported to iactionListener: aggregatorModel after a full load, and
 * its last comments after a page.
 */
package cn.fenrivo.blood.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.AiliuyingModel;
import cn.fenrivo.blood.model.base.URLs;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;
import cn.fenrivo.widget.utils.UMengUtils;

import com.umeng.socialize.media.UMImage;

public class LyqDetailViewModel extends BaseViewModel {

    public ObservableField<String> oPhotoUrl = new ObservableField<String>("");
    public ObservableField<String> oUserName = new ObservableField<String>("");
    public ObservableField<String> oDescription = new ObservableField<String>("");
    public ObservableField<String> oUserPhoto = new ObservableField<String>("");
    public ObservableField<String> oPhotoTime = new ObservableField<String>("");
    // 显示数据
    public AggregatorModel aggregatorModel = new AggregatorModel();
    // 分享链接
    public String detailUrl = "";
    // 留影详情
    private AiliuyingModel ailiuyingModel = new AiliuyingModel();
    private AggregatorViewModel aggregatorViewModel;
    // 评论数据当前页码
    private int commentPageNum = 1;
    // 评论数据每页条数
    private final int commentPageSize = 10;

    public LyqDetailViewModel(Context _context) {
        super(_context);
        aggregatorViewModel = new AggregatorViewModel(_context);
    }

    /**
     * 分享
     */
    public View.OnClickListener share = new View.OnClickListener() {
        // The share text comes from the model set by setAiliuyingModel and the link from
        // detailUrl, so that call must come first. gContext is cast to Activity, so this view
        // model needs an Activity context.
        @Override
        public void onClick(View v) {
            // 分享内容
            String title = ailiuyingModel.PhotoText;
            String content = ailiuyingModel.Aly_WeixinUserInfo.nickname + "留影";
            // 分享参数
            UMengUtils.share((Activity) gContext, title, content, detailUrl, new UMImage(gContext, AppConfig.APPICON));
        }
    };


    /***
     * 设置详情实体类
     */
    public void setAiliuyingModel(AiliuyingModel _model) {
        ailiuyingModel = _model;
        // aggregatorModel now refers to the same object held by the photo model, so updates made
        // through AggregatorViewModel are visible from both.
        aggregatorModel = ailiuyingModel.aggregatorModel;
        // The URL template receives StationID first and PK_ID second; the same detailUrl is later
        // used for sharing, comment paging and likes.
        detailUrl = String.format(URLs.LYQ_DETAIL_URL, _model.StationID, _model.PK_ID);
        oPhotoUrl.set(_model.PhotoPath);
        oUserName.set(_model.Aly_WeixinUserInfo.nickname);
        oDescription.set(_model.PhotoText);
        oUserPhoto.set(_model.Aly_WeixinUserInfo.headimgpath);
        oPhotoTime.set(DateTimeUtils.getDateTime(_model.PrintTime, null));
        aggregatorViewModel.getAggregatorDetail(aggregatorModel, detailUrl, new AggregatorViewModel.IAggregatorListener() {

            @Override
            public void onSuccess(Object result) {
                // A full reload resets paging, so the next getPageComments call asks for page 1
                // again.
                commentPageNum = 1;
                if (iactionListener != null)
                    iactionListener.successCallback(aggregatorModel);
            }
        });
    }

    /**
     * 刷新评论数据
     */
    public void refreshComments() {
        aggregatorViewModel.getAggregatorDetail(aggregatorModel, detailUrl, new AggregatorViewModel.IAggregatorListener() {

            @Override
            public void onSuccess(Object result) {
                commentPageNum = 1;
                if (iactionListener != null)
                    iactionListener.successCallback(aggregatorModel);
            }
        });
    }

    /**
     * 获取分页评论
     */
    public void getPageComments() {
        // Paging runs only while the total comment count exceeds the number of comments loaded so
        // far; once the two are equal, the call does nothing.
        if (aggregatorModel.getCommentCount() > aggregatorModel.oLastComments.size()) {
            // commentPageNum is post-incremented when the request is sent, not when it succeeds.
            // After a reload, the first call asks for page 1 and leaves the counter at 2.
            aggregatorViewModel.getPageComments(
                    aggregatorModel,
                    commentPageNum++,
                    commentPageSize,
                    detailUrl,
                    new AggregatorViewModel.IAggregatorListener() {

                        @Override
                        public void onSuccess(Object result) {
                            if (iactionListener != null)
                                iactionListener.successCallback(aggregatorModel.getLastComments());
                        }
                    }
            );
        }
    }

    /**
     * 增加点赞数据
     *
     * @param likecount 增加点赞数量
     */
    public void addLikes(int likecount) {
        aggregatorViewModel.addLikes(likecount, aggregatorModel, detailUrl);
        // The liked flag is set straight away, without waiting for the request started above.
        aggregatorModel.oisLiked.set(true);
    }
}
