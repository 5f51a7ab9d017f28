/*
 * Shows a list of hot topics. ImageLinkViewModel fetches them. On success, this activity attaches
 * an adapter that reads the view model's obsHottopicList directly. Tapping a row passes that
 * topic's URL to AppContext.startActivity. initView must have run before SuccessCallback, because
 * the adapter is attached to mRecyclerView.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityHotTopicBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.DividerItemDecoration;

public class HotTopicActivity extends BaseActivity implements IactionListener{

    private ActivityHotTopicBinding binding;
    private ImageLinkViewModel imageLinkViewModel;

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.hot_topic_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_topic);
        binding.setHeaderBarViewModel(headerBarViewModel);

        imageLinkViewModel = new ImageLinkViewModel(gContext);

        // Setting the listener before getHotTopicImageLink ensures the result reaches
        // SuccessCallback.
        imageLinkViewModel.setActionListener(this);
        binding.setViewModel(imageLinkViewModel);

        // Starts the load. The list only appears once SuccessCallback runs.
        imageLinkViewModel.getHotTopicImageLink();

        initView();
    }

    /**
     * Set in initView and used only by SuccessCallback to attach the adapter.
     */
    private RecyclerView mRecyclerView;
    private void initView()
    {
        mRecyclerView = (RecyclerView) findViewById(R.id.test_recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A vertical divider decoration between rows, to match the vertical LinearLayoutManager.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    public void SuccessCallback(Object result) {
        // A new adapter is attached on every success. It reads obsHottopicList directly, so rows
        // reflect the list at bind time. The layout's own binding of the list is run first, so
        // that this adapter is the one that stays.
        binding.executePendingBindings();
        mRecyclerView.setAdapter(new MyTestAdapter());
    }

    @Override
    public void FailCallback(String result) {

    }

    /**
     * 适配器 在这个地方进行数据的绑定与显示
     */
    private class MyTestAdapter extends RecyclerView.Adapter<MyTestAdapter.MyViewHolder>
    {
        @Override
        public MyTestAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new MyTestAdapter.MyViewHolder(
                    LayoutInflater.from(HotTopicActivity.this).inflate(R.layout.item_hot_top,
                            parent, false));
        }

        /**
         * position is final so the click listener can capture it. The topic is looked up again at
         * click time, so the URL comes from the list as it is at that moment.
         */
        @Override
        public void onBindViewHolder(MyTestAdapter.MyViewHolder holder, final int position)
        {
            holder.tv.setText(imageLinkViewModel.obsHottopicList.get(position).getTitle());
            holder.rv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the topic's URL with no extras. Tapping anywhere in the row layout
                    // triggers this.
                    AppContext.getInstance().startActivity(gContext,imageLinkViewModel.obsHottopicList.get(position).getUrl(),null);
                }
            });
        }

        @Override
        public int getItemCount()
        {
            // A null list gives zero rows, so the adapter is safe to attach before any data
            // exists.
            return imageLinkViewModel.obsHottopicList != null ? imageLinkViewModel.obsHottopicList.size() : 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv;
            RelativeLayout rv;

            public MyViewHolder(View view)
            {
                super(view);
                // The text view shows the topic title, and the whole hot_R layout receives the
                // tap.
                tv = (TextView) view.findViewById(R.id.id_num);
                rv =(RelativeLayout) view.findViewById(R.id.hot_R);
            }

        }

    }
}
