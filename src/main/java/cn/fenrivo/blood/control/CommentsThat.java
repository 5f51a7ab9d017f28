/*
 * Wraps a DropDownListView of comments from control_comments_that. Every public method forwards to
 * that list. The caller sets the ComemntsAdapter, header views and a bottom listener, then moves
 * the footer through its loading, complete and no-more states as pages arrive.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.adapter.ComemntsAdapter;
import cn.fenrivo.widget.DropDownListView;

/**
 * 详情  评论
 */
public class CommentsThat extends LinearLayout {

    private Context mContext;
    private View baseView;
    private Resources res;

    private DropDownListView comments_that_listview;
    private ComemntsAdapter adapter;

    public CommentsThat(Context context,AttributeSet attrs) {
        super(context,attrs);
        this.mContext = context;
        res = getResources();

        // Attached to this, so inflate returns this control and the list lives inside it.
        baseView = LayoutInflater.from(mContext).inflate(R.layout.control_comments_that, this,true);

        comments_that_listview = (DropDownListView)baseView.findViewById(R.id.comments_that_listview);
        comments_that_listview.setDropDownStyle(false);
        comments_that_listview.setOnBottomStyle(true);
        comments_that_listview.setFooterDividersEnabled(false);


    }

    /**
     * 初始化ListView
     * @param adapter
     */
    public void initCommentsThat(ComemntsAdapter adapter) {
        // A null adapter is ignored: any earlier adapter stays, and getAdapter keeps returning it.
        if(adapter != null){
            this.adapter = adapter;
            comments_that_listview.setAdapter(adapter);
        }
    }
    /**
     * 添加listview的头部view
     * @param headerView
     */
    public void addHeaderView(View headerView){
        if(headerView != null){
            comments_that_listview.addHeaderView(headerView);
        }
    }

    /**
     * 添加底部监听
     * @param onBottomListener
     */
    public void setOnBottomListener(OnClickListener onBottomListener) {
        comments_that_listview.setOnBottomListener(onBottomListener);
    }
    /**
     * 加载中
     */
    public void OnBottomLoading(){
        // Loading state: footer text 正在加载 with the progress-bar flag set to false, which
        // OnBottomComplete sets back to true.
        comments_that_listview.setFooterLoadingText("正在加载");
        comments_that_listview.setShowFooterProgressBar(false);
    }
    /**
     * 是否自动加载下一页
     * @param isAutoLoadOnBottom
     */
    public void setAutoLoadOnBottom(boolean isAutoLoadOnBottom){
        comments_that_listview.setAutoLoadOnBottom(isAutoLoadOnBottom);
    }

    public void clearOnBottomListener(boolean isclear){
        comments_that_listview.clearOnBottomListener(isclear);
    }

    /**
     * 底部加载完成
     */
    public void OnBottomComplete() {
        // Restores the progress-bar flag cleared by OnBottomLoading before ending the bottom load.
        comments_that_listview.setShowFooterProgressBar(true);
        comments_that_listview.onBottomComplete();
    }

    /**
     * 设置无更多显示
     * @param footerMessage 更多的描述
     */
    public void setFootNoMore(String footerMessage){
        // The text and the show-when-no-more flag are set before onBottomComplete, so the
        // completed footer uses them.
        comments_that_listview.setFooterNoMoreText(footerMessage);
        comments_that_listview.setShowFooterWhenNoMore(true);
        comments_that_listview.onBottomComplete();
    }

    /**
     * 是否还存在剩余数据
     */
    public void setHasMore(boolean hasMore){
        comments_that_listview.setHasMore(hasMore);
    }
    /**
     * 设置底部进度条显示
     */
    public void setShowFooterProgressBar(boolean isShowFooterProgressBar){
        comments_that_listview.setShowFooterProgressBar(isShowFooterProgressBar);
    }

    @Override
    public void invalidate() {
        comments_that_listview.invalidate();
    }

    public ComemntsAdapter getAdapter(){
        return adapter;
    }
}
