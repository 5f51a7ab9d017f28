/*
 * Bottom share sheet popup. It inflates a layout holding a three-column grid of channel icons and
 * a cancel button. It wires one ShareAction whose result callbacks record a statistics event, show
 * a toast, credit points through PowerIntegralViewModel on success, and then forward to the
 * caller's IShareCallback. Callers construct it with an activity, call setShareData with the
 * content, optionally call setmShareType and setShareCallback, then call showPopWindow. The
 * statistics map is state shared by every callback and by the item click: setShareData creates it,
 * and a tapped icon adds its channel to it before the share starts.
 */
package cn.fenrivo.blood.control;

import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.common.UMengStatistics;
import cn.fenrivo.blood.enumtype.ShareType;
import cn.fenrivo.blood.model.IconModel;
import cn.fenrivo.blood.viewmodel.PowerIntegralViewModel;
import cn.fenrivo.blood_platform_widget.ShareAction;
import cn.fenrivo.blood_platform_widget.interfaces.IShareCallback;
import cn.fenrivo.blood_platform_widget.model.ShareCallbackModel;
import cn.fenrivo.blood_platform_widget.model.ShareModel;
import cn.fenrivo.blood_platform_widget.type.ChannelEnum;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.ToastUtils;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class ShareBoardPopupWindow extends BasePopupWindow {


    private LayoutInflater mLayoutInflater;

    private View baseView;

    /**
     * 分享组件
     */
    private ShareAction shareAction;

    private BaseActivity activity;

    /**
     * 资源
     */
    private Resources res;


    /**
     * 积分相关
     */
    private PowerIntegralViewModel piViewModel;

    /**
     * Extra attributes sent with share events. It stays null until setShareData runs; while it is
     * null, the callbacks log bare counts and tapping an icon does not share.
     */
    private Map<String, String> umengStatisticMap;

    /**
     * 回调
     */
    private IShareCallback shareCallback;

    /**
     * 展示的分享渠道
     */
    public ChannelEnum[] channelEnumArr = new ChannelEnum[]{
            ChannelEnum.TENCENT_WECHAT_FRIENDS,
            ChannelEnum.TENCENT_WECHAT_CIRCLE,
            ChannelEnum.TENCENT_QQ_FRIENDS,
            ChannelEnum.SINA_SHARE,
            ChannelEnum.TENCENT_QQ_ZONE
    };

    /**
     * Passed to addPowerAndIntegralByShare when a share succeeds, so setmShareType must be called
     * before the share completes to credit a type other than SHARE_CONTENT.
     */
    private ShareType mShareType = ShareType.SHARE_CONTENT;

    public void setmShareType(ShareType shareType) {
        mShareType = shareType;
    }


    /**
     * initView reads baseView, so it depends on onCreatePopupView having run by the time
     * super(activity) returns. piViewModel is created before initView because the success callback
     * uses it.
     */
    public ShareBoardPopupWindow(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        res = activity.getResources();
        piViewModel = new PowerIntegralViewModel(activity);
        initView();
    }

    @Override
    protected Animation initShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    /**
     * Returns the whole inflated root as the tap-to-dismiss view, while initAnimaView limits the
     * show animation to the inner content panel.
     */
    @Override
    public View getClickToDismissView() {
        return baseView;
    }

    @Override
    public View onCreatePopupView() {
        mLayoutInflater = LayoutInflater.from(getContext());
        baseView = mLayoutInflater.inflate(
                R.layout.umeng_socialize_shareboard_popupwindow, null);
        return baseView;
    }

    @Override
    public View initAnimaView() {
        return findViewById(R.id.id_umeng_pw_content);
    }

    private void initView() {
        // Each of the three result paths first records a statistics event. When setShareData has
        // run, the event carries the title, content, URL and channel attributes; otherwise it is a
        // plain count under the same event name.
        shareAction = new ShareAction(activity).setShareCallback(new IShareCallback() {
            @Override
            public void onSuccess(ChannelEnum channelEnum, ShareCallbackModel result) {
                if (umengStatisticMap != null) {
                    UMengStatistics.addEventInfo(
                            activity,
                            "share_success",
                            umengStatisticMap
                    );
                } else {
                    UMengStatistics.addEventCount(activity, "share_success");
                }
                ToastUtils.showToast(activity, "分享成功!", Toast.LENGTH_SHORT);
                LogUtils.e("Share_platform_" + channelEnum.getChannelType() + "--result--" + result);
                // Points are credited only on success. The toast reads piViewModel.tips when the
                // view model invokes this completion callback, not when the share finished.
                piViewModel.addPowerAndIntegralByShare(mShareType, () -> {
                    // 弹出提示
                    ToastUtils.showToast(activity, piViewModel.tips, Toast.LENGTH_LONG);
                });
                // The caller's callback is optional and is notified last, after the built-in toast
                // and the crediting call.
                if (shareCallback != null) {
                    shareCallback.onSuccess(channelEnum, result);
                }
            }

            @Override
            public void onCancel(ChannelEnum channelEnum) {
                if (umengStatisticMap != null) {
                    UMengStatistics.addEventInfo(
                            activity,
                            "share_cancel",
                            umengStatisticMap
                    );
                } else {
                    UMengStatistics.addEventCount(activity, "share_cancel");
                }
                ToastUtils.showToast(activity, "分享取消!", Toast.LENGTH_SHORT);
                if (shareCallback != null) {
                    shareCallback.onCancel(channelEnum);
                }
            }

            // Errors show no toast, unlike success and cancel: only the statistics event and the
            // forwarded callback run.
            @Override
            public void onError(ChannelEnum channelEnum, ShareCallbackModel result) {
                if (umengStatisticMap != null) {
                    UMengStatistics.addEventInfo(
                            activity,
                            "share_error",
                            umengStatisticMap
                    );
                } else {
                    UMengStatistics.addEventCount(activity, "share_error");
                }
                if (shareCallback != null) {
                    shareCallback.onError(channelEnum, result);
                }
            }
        });

        RecyclerView shareContainer = (RecyclerView) baseView.findViewById(R.id.recycler_view);
        // With three columns, the five default channels fill one row of three and a second row of
        // two, in channelEnumArr order.
        shareContainer.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // Built once, from channelEnumArr as it stands at construction, so later changes to that
        // public array do not change the grid.
        List<IconModel> shareData = getShareData();
        ShareBoardAdapter shareBoardAdapter = new ShareBoardAdapter(shareData);
        shareContainer.setAdapter(shareBoardAdapter);

        findViewById(R.id.id_umeng_pw_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    public void setShareData(ShareModel shareModel) {
        // The model is handed to shareAction first. A null model still creates the map, and that
        // alone is enough to enable icon taps.
        shareAction.setShareModel(shareModel);
        if (umengStatisticMap == null) {
            // Created once and reused. Later calls overwrite the same keys, and a share_channel
            // value from an earlier tap stays until the next tap replaces it.
            umengStatisticMap = new HashMap<>();
        }
        if (shareModel != null) {
            umengStatisticMap.put("share_title", shareModel.shareTitle);
            umengStatisticMap.put("share_content", shareModel.shareContent);
            umengStatisticMap.put("share_url", shareModel.shareUrl);
        }
    }

    public void setShareCallback(IShareCallback shareCallback) {
        this.shareCallback = shareCallback;
    }

    public void setActivity(BaseActivity mActivity) {
        // Only the reference used for toasts, statistics and runOnUiThread changes; shareAction
        // and piViewModel keep the activity given to the constructor.
        activity = mActivity;
    }

    public void showPopWindow(View view) {
        // Acts as a toggle: calling it while the sheet is showing hides it.
        if (isShowing()) {
            this.dismiss();
        } else {

            showPopupWindow();
        }
    }

    class ShareBoardAdapter extends DataRecyclerViewAdapter<IconModel, DataViewHolder> {


        public ShareBoardAdapter(@Nullable List<IconModel> data) {
            super(data);
        }

        @Override
        public int getViewType(IconModel iconModel) {
            return 0;
        }

        @Override
        public int getItemViewLayout(int viewType) {
            return R.layout.umeng_socialize_shareboard_popwindow_item;
        }

        @Override
        protected void convert(DataViewHolder helper, IconModel item) {
            helper.setImageDrawable(R.id.umeng_socialize_shareboard_item_image, item.iconId)
                    .setText(R.id.umeng_socialize_shareboard_item__name, item.iconText);

            // The model is stored in the tag so the click handler reads the item bound to that
            // cell at click time.
            helper.itemView.setTag(item);
            helper.itemView.setOnClickListener(v -> {

                ShareBoardPopupWindow.this.dismiss();

                IconModel model = (IconModel) v.getTag();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Without setShareData the map is null, and the tap only closes the sheet.
                        // Otherwise the channel is recorded for the result events and the share
                        // starts on the tapped channel.
                        if (umengStatisticMap != null) {
                            umengStatisticMap.put("share_channel", model.channelEnum.getChannelType());
                            shareAction
                                    .setChannelEnum(model.channelEnum)
                                    .share();
                        }
                    }
                });


            });
        }
    }

    /**
     * Maps each entry of channelEnumArr, in order, to its icon and label; a channel without a case
     * here is skipped. Each call also records one count event per listed channel, so the five
     * defaults log five events each time a sheet is constructed.
     */
    private List<IconModel> getShareData() {
        List<IconModel> modelList = new ArrayList<>();

        for (ChannelEnum channelEnum : channelEnumArr) {
            switch (channelEnum) {
                case TENCENT_QQ_FRIENDS:
                    UMengStatistics.addEventCount(activity, "me_yqhy_qq");
                    IconModel modelQQ = new IconModel(
                            res.getDrawable(R.drawable.share_qq),
                            res.getString(R.string.umeng_socialize_text_qq_key),
                            channelEnum
                    );
                    modelList.add(modelQQ);
                    break;
                case TENCENT_WECHAT_FRIENDS:
                    UMengStatistics.addEventCount(activity, "me_yqhy_wxhy");
                    IconModel modelWechat = new IconModel(
                            res.getDrawable(R.drawable.share_wechat),
                            res.getString(R.string.umeng_socialize_text_weixin_key),
                            channelEnum
                    );
                    modelList.add(modelWechat);
                    break;
                case TENCENT_WECHAT_CIRCLE:
                    UMengStatistics.addEventCount(activity, "me_yqhy_pyq");
                    IconModel modelWechatCircle = new IconModel(
                            res.getDrawable(R.drawable.share_wechat_circle),
                            res.getString(R.string.umeng_socialize_text_weixin_circle_key),
                            channelEnum
                    );
                    modelList.add(modelWechatCircle);
                    break;
                case SINA_SHARE:
                    UMengStatistics.addEventCount(activity, "me_yqhy_wb");
                    IconModel modelSina = new IconModel(
                            res.getDrawable(R.drawable.share_sina_weibo),
                            res.getString(R.string.umeng_socialize_sina),
                            channelEnum
                    );
                    modelList.add(modelSina);
                    break;
                case TENCENT_QQ_ZONE:
                    UMengStatistics.addEventCount(activity, "me_yqhy_qqkj");
                    IconModel modelQQZoom = new IconModel(
                            res.getDrawable(R.drawable.share_qzone),
                            res.getString(R.string.umeng_socialize_text_qq_zone_key),
                            channelEnum
                    );
                    modelList.add(modelQQZoom);
                    break;
            }
        }

        return modelList;
    }
}
