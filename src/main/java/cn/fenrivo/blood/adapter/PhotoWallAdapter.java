/*
 * Builds one ViewPager page for each AiliuyingModel in the list, where each page is a comment
 * RecyclerView with a separately inflated header placed above the comments. Each page creates its
 * own LyqDetailViewModel. Load-more, comment-posted and like handlers all call into that view
 * model, and its success callback sets the list footer through setFooter. instantiateItem adds the
 * page's root view to the container and returns that same view as the key. destroyItem removes it,
 * and isViewFromObject matches pages to keys by identity.
 */
package cn.fenrivo.blood.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.LyqDeailHeaderviewBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.HorizontalDividerItemDecoration;
import cn.fenrivo.blood.control.CommentsDialog;
import cn.fenrivo.blood.databinding.AdapterLyqDetailBinding;
import cn.fenrivo.blood.model.AggregatorModel;
import cn.fenrivo.blood.model.AiliuyingModel;
import cn.fenrivo.blood.viewmodel.IactionListener;
import cn.fenrivo.blood.viewmodel.LyqDetailViewModel;
import cn.fenrivo.widget.loadmorerecyclerview.LoadMoreRecyclerView;

import java.util.List;

@SuppressLint("UseSparseArrays")
public class PhotoWallAdapter extends PagerAdapter {



    private Context mContext;
    private LayoutInflater layoutInflator;
    private List<AiliuyingModel> modelList;


    /**
     * The list is kept by reference, so getCount and instantiateItem always read the caller's
     * current list.
     */
    public PhotoWallAdapter(Context context, List<AiliuyingModel> _mlist) {
        this.mContext = context;
        this.modelList = _mlist;

        layoutInflator = LayoutInflater.from(mContext);
    }

    /**
     * 滑到新的位置
     */

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Both bindings are inflated without a parent: the body root goes into the pager container
        // and the header root is added to the comment list as its header view.
        final AdapterLyqDetailBinding binding = DataBindingUtil.inflate(layoutInflator, R.layout.adapter_lyq_detail, null, false);
        final LyqDeailHeaderviewBinding headerbinding = DataBindingUtil.inflate((layoutInflator), R.layout.activity_lyq_detail_headerview, null, false);


        // A fresh view model per page keeps each page's comments and likes separate, and every
        // listener below captures this page's instance.
        final LyqDetailViewModel lyqDetailViewModel = new LyqDetailViewModel(mContext);
        binding.adapterLyqDetailCommentlist.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        binding.adapterLyqDetailCommentlist.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).build());
        binding.adapterLyqDetailCommentlist.setLoadMoreEnable(true);
        binding.adapterLyqDetailCommentlist.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // UPDATESTYLE is static on LoadMoreRecyclerView, so the value is shared by every
                // page: 1 is set before paging in more comments, 2 before refreshing after a
                // posted comment.
                LoadMoreRecyclerView.UPDATESTYLE = 1;
                lyqDetailViewModel.getPageComments();
            }
        });

        headerbinding.lyqCommentsTo.setOnCommentSuccess(new CommentsDialog.IOnCommentSuccess() {
            @Override
            public void onCommentSuccess() {
                LoadMoreRecyclerView.UPDATESTYLE = 2;
                lyqDetailViewModel.refreshComments();
            }
        });
        lyqDetailViewModel.setActionListener(new IactionListener() {
            @Override
            public void SuccessCallback(Object o) {
                // An AggregatorModel result updates the header's comment count, passing detailUrl
                // in a Bundle under "url", and then sets the footer. A List result only sets the
                // footer.
                if (o instanceof AggregatorModel) {
                    Bundle bun = new Bundle();
                    bun.putString("url", lyqDetailViewModel.detailUrl);
                    headerbinding.lyqCommentsTo.setCommentsText(lyqDetailViewModel.aggregatorModel.getCommentCount(), bun);
                    setFooter(binding.adapterLyqDetailCommentlist, lyqDetailViewModel);
                }
                if (o instanceof List) {
                    setFooter(binding.adapterLyqDetailCommentlist, lyqDetailViewModel);
                }
            }

            @Override
            public void FailCallback(String result) {

            }
        });
        // position indexes modelList directly, so it must stay below getCount().
        AiliuyingModel ailiu = modelList.get(position);
        lyqDetailViewModel.setAiliuyingModel(ailiu);
        binding.setLyqDetailViewModel(lyqDetailViewModel);
        headerbinding.setLyqDetailViewModel(lyqDetailViewModel);

        headerbinding.lyqDetailLikecontainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the like container also runs addFavor(null) on it, while the lyqLlyLike
                // tap below only adds the like.
                headerbinding.lyqDetailLikecontainer.addFavor(null);
                lyqDetailViewModel.addLikes(1);
            }
        });
        headerbinding.lyqLlyLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyqDetailViewModel.addLikes(1);
            }
        });
        binding.adapterLyqDetailCommentlist.addHeaderView(headerbinding.getRoot());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }
    /**
     * Picks the footer from the total comment count and the number of comments loaded, with 50
     * loaded as the cap. Total 0 shows "暂无评论". Total 30 with 30 loaded shows load_not_more. Total
     * 50 with 50 loaded fails the "< 50" test and shows "评论加载完成". Total 120 with 20 loaded
     * re-enables loading more.
     */
    private void setFooter(LoadMoreRecyclerView loadMoreRecyclerView, LyqDetailViewModel viewModel) {

        if (viewModel.aggregatorModel.oCommentCount.get() <= 0) {
            loadMoreRecyclerView.setLoadMoreEnable(false);
            loadMoreRecyclerView.setFooter("暂无评论");
        } else if (viewModel.aggregatorModel.oCommentCount.get() == viewModel.aggregatorModel.oLastComments.size() && viewModel.aggregatorModel.oCommentCount.get() < 50) {
            loadMoreRecyclerView.setLoadMoreEnable(false);
            loadMoreRecyclerView.setFooter(mContext.getString(R.string.load_not_more));
        } else if (viewModel.aggregatorModel.oLastComments.size() >= 50) {
            loadMoreRecyclerView.setLoadMoreEnable(false);
            loadMoreRecyclerView.setFooter("评论加载完成");
        } else {
            loadMoreRecyclerView.refreshCompleted();
            loadMoreRecyclerView.setLoadMoreEnable(true);
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    /**
     * 删除之前的卡片
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewGroup) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The default PagerAdapter result keeps existing pages as they are when the data set
        // changes.
        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return modelList.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem returns the page's root view as its
        // key.
        return arg0 == arg1;
    }

}
