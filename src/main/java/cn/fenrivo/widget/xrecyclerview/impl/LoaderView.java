/*
 * Draws a load-more footer. init inflates the footer layout and adds it at full width. setState
 * then changes the label text and the progress spinner to match each loader state. The base
 * class's init runs before this one fills the text and progress fields. setState uses those
 * fields, so init must have run before setState is first called.
 */
package cn.fenrivo.widget.xrecyclerview.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.widget.xrecyclerview.base.BaseLoaderView;
import cn.fenrivo.widget.xrecyclerview.base.LoaderStateInterface;

public class LoaderView  extends BaseLoaderView{
    private View loaderView;
    private TextView stateTv;
    private ProgressBar progressBar;
    public LoaderView(Context context) {
        super(context);
    }

    @Override
    public void setState(int state){
        super.setState(state);
        // A code other than the four loader states leaves the label and spinner unchanged.
        switch (state){
            case LoaderStateInterface.IDLE:
                stateTv.setText(context.getString(R.string.load_more));
                progressBar.setVisibility(GONE);
                break;
            case LoaderStateInterface.RELEASE_LOAD_MORE:
                stateTv.setText(context.getString(R.string.load_more_release));
                progressBar.setVisibility(GONE);
                break;
            // Only the loading state shows the spinner, and its text comes from the library
            // module's resources, not the app's.
            case LoaderStateInterface.LOADING_MORE:
                stateTv.setText(context.getString(com.welvavik.lib.R.string.loading));
                progressBar.setVisibility(VISIBLE);
                break;
            case LoaderStateInterface.NO_MORE:
                stateTv.setText(context.getString(R.string.load_more_no_more));
                progressBar.setVisibility(GONE);
                break;
        }
    }

    @Override
    protected void init(Context context){
        super.init(context);
        // The layout is inflated without a parent, so the layout params built below decide how it
        // is sized inside this view.
        loaderView= LayoutInflater.from(context).inflate(R.layout.xrecycleview_loader_layout,null);
        stateTv= (TextView) loaderView.findViewById(R.id.loader_state);
        progressBar= (ProgressBar) loaderView.findViewById(R.id.loader_progressbar);
        // The footer fills the width, and its height wraps its content.
        LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        addView(loaderView,lp);
    }
}
