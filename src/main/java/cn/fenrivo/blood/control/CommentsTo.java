/*
 * Comment bar for a detail screen. It shows a count such as 评论(3) and, once given a Bundle holding
 * url, opens CommentsDialog on tap. Taps are throttled through DoubleClickUtils, and logged-out
 * users are sent to LoginActivity. For logged-in users, the first tap fetches the item's access
 * token through AggregatorViewModel and caches it in loginAccessToken. Before opening the dialog
 * it writes name and accesstoken into the caller's own Bundle.
 */
package cn.fenrivo.blood.control;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.DoubleClickUtils;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.view.LoginActivity;
import cn.fenrivo.blood.viewmodel.AggregatorViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

/**
 * 详情  评论
 */
public class CommentsTo extends LinearLayout {

    private Context mContext;
    private View baseView;
    private Resources res;

    private AppContext appContext = null;// 全局Context
    private TextView comments_to_count;
    private ImageView comments_to_image;
    private LinearLayout comments_to_ll;
    private long exitTime = 0;
    /**
     * Cached after the first detail fetch; later taps reuse it and skip the network call.
     */
    private String loginAccessToken = null;
    /** 评论成功监听器 **/
    private CommentsDialog.IOnCommentSuccess iOnCommentSuccess;
    public CommentsTo(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.mContext = context;
        res = getResources();
        appContext = AppContext.getInstance();
        baseView = LayoutInflater.from(mContext).inflate(R.layout.control_comments_to, this,true);

        comments_to_count = (TextView)baseView.findViewById(R.id.comments_to_count);
        // Found from this rather than from baseView; both name the same view, because the inflate
        // attached to this returns this.
        comments_to_ll = (LinearLayout)findViewById(R.id.comments_to_ll);
        comments_to_image = (ImageView)baseView.findViewById(R.id.comments_to_image);

    }



    /**
     * 初始化评论数量
     * @param commentsCount
     */
    public void setCommentsText(int commentsCount,final Bundle bun){
        // For example, commentsCount 3 shows 评论(3). With a null bun only the text changes and no
        // click listener is installed.
        comments_to_count.setText("评论("+commentsCount+")");
        if(bun != null){
            comments_to_ll.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog path runs only when DoubleClickUtils.isClickAllowed returns
                    // true.
                    if(DoubleClickUtils.isClickAllowed()){
                        if(appContext.isLogin(mContext)){

                            if(loginAccessToken==null){
                                AggregatorViewModel viewModel = new AggregatorViewModel(mContext);
                                // The fetch is asynchronous, so the dialog opens inside onSuccess.
                                // If the result is not an AggregatorModel, loginAccessToken stays
                                // null, the dialog gets a null token, and the next tap fetches
                                // again.
                                viewModel.getAggregatorDetail(null, bun.getString("url"), new AggregatorViewModel.IAggregatorListener() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        if (object instanceof AggregatorModel) {
                                            AggregatorModel model = (AggregatorModel) object;
                                            loginAccessToken = model.accessToken;
                                        }
                                        bun.putString("accesstoken",loginAccessToken);
                                        // The stored user's userName becomes the name the dialog
                                        // posts.
                                        UserModel model = appContext.getUserModel(mContext);
                                        bun.putString("name",model.userName);
                                        // iOnCommentSuccess is read when the tap happens, so
                                        // setOnCommentSuccess may be called after setCommentsText.
                                        CommentsDialog dlg_comments_to = new CommentsDialog(mContext, bun,iOnCommentSuccess);
                                        dlg_comments_to.show();
                                    }
                                });
                            }
                            else{
                                // Cached-token path: the same Bundle updates are made, and the
                                // dialog opens without a fetch.
                                UserModel model = appContext.getUserModel(mContext);
                                bun.putString("name",model.userName);
                                bun.putString("accesstoken",loginAccessToken);
                                CommentsDialog dlg_comments_to = new CommentsDialog(mContext, bun,iOnCommentSuccess);
                                dlg_comments_to.show();
                            }

                        }else {
                            //未登录去去登陆
                            appContext.startActivity(mContext, LoginActivity.class, null);
                            ((Activity) mContext).overridePendingTransition(R.anim.push_up_in, R.anim.push_no_move);//切换未上下切换
                            ToastUtils.showToast(mContext, R.string.tips_comments_no_login, Toast.LENGTH_SHORT);
                        }
                    }

                }
            });
        }

    }

    /**
     * 用于评论成功后回调接口
     * @param _iOnCommentSuccess
     */
    public void setOnCommentSuccess(CommentsDialog.IOnCommentSuccess _iOnCommentSuccess){
        this.iOnCommentSuccess = _iOnCommentSuccess;
    }



    public void setCommentsCount(int count){
        // Changes only the text; the click listener from setCommentsText is left as it is.
        comments_to_count.setText("评论("+count+")");
    }

    /**
     * 设置评论的icon
     * @param imageId
     */
    public void setCommentsToImage(int imageId){
        comments_to_image.setImageResource(imageId);
    }
}
