/*
 * Modal, untitled dialog for writing a comment. The caller's Bundle supplies url, name and
 * accesstoken. On commit the text must pass the edit control's validity check; it is then posted
 * through AggregatorDao.makeComment, and the dialog closes without waiting for the reply. A
 * successful reply notifies the optional IOnCommentSuccess.
 */
package cn.fenrivo.blood.control;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.dao.AggregatorDao;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.widget.limitededittext.LimitedEditTextControl;
import cn.fenrivo.widget.utils.ToastUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentsDialog extends Dialog {
    /**
     * Fired from the response handler's success event, not when the dialog closes.
     */
    public interface IOnCommentSuccess{
        public void onCommentSuccess();
    }

    private Context mContext;
    private Bundle bun;
    private IOnCommentSuccess onCommentSuccess;
    // dlg 布局
    private TextView dlg_lyq_cancle_tv, dlg_lyq_commit_tv;
    private AggregatorDao dao;
    private LimitedEditTextControl dlg_lyq_comments_content;

    /**
     * 某人下面的评论
     */
    public CommentsDialog(Context context,Bundle bun,IOnCommentSuccess onCommentSuccess) {
        super(context);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.bun = bun;
        this.mContext = context;
        this.onCommentSuccess = onCommentSuccess;
        this.dao = new AggregatorDao();
        View baseView = LayoutInflater.from(mContext).inflate(R.layout.dlg_lyq_comments_to, null);

        this.setContentView(baseView);
        // The back key and outside touches do not close it; only the two buttons dismiss it.
        this.setCancelable(false);
        initView();
        initData();
        // Focus is requested here and again 600 ms later by the runnable posted in initView.
        dlg_lyq_comments_content.setEditFocus(true);

    }

    /**
     * 初始化布局
     */
    private void initView(){
        dlg_lyq_cancle_tv = ((TextView)findViewById(R.id.dlg_lyq_cancle_tv));
        dlg_lyq_commit_tv = ((TextView)findViewById(R.id.dlg_lyq_commit_tv));
        dlg_lyq_comments_content = (LimitedEditTextControl)findViewById(R.id.dlg_lyq_comments_content);
        dlg_lyq_comments_content.setEmotionEnable(true);
        dlg_lyq_comments_content.postDelayed(new Runnable() {
            @Override
            public void run() {
                dlg_lyq_comments_content.setEditFocus(true);
            }
        },600);

    }

    /**
     * 初始化数据
     */
    private void initData(){

        dlg_lyq_commit_tv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Invalid text keeps the dialog open and shows a limit warning. Valid text is
                // committed and the dialog dismissed at once, before the request completes.
                if(dlg_lyq_comments_content.isValid()){
                    commit();
                    dismiss();
                }
                else{
                    ToastUtils.showToast(mContext,R.string.tips_text_outof_setting,Toast.LENGTH_SHORT);
                }
            }
        });
        dlg_lyq_cancle_tv.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * 提交评论
     */
    private void commit(){
        JSONObject _data = new JSONObject();
        try {
            // A JSONException is only printed, and the request is still sent with whichever fields
            // were set.
            _data.put("url",this.bun.get("url"));
            _data.put("comment",this.dlg_lyq_comments_content.getText().trim());
            _data.put("name",this.bun.get("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The token goes as a separate argument, not in the JSON body; only the success event is
        // overridden.
        this.dao.makeComment(this.bun.getString("accesstoken"),_data,new ApiHttpResponseHandler(this.mContext){
            @Override
            public void onSuccessEvent(int i, Header[] headers, String s) {
                // The null check lets callers pass no callback.
                if(CommentsDialog.this.onCommentSuccess != null){
                    CommentsDialog.this.onCommentSuccess.onCommentSuccess();
                }
            }
        });


    }
}
