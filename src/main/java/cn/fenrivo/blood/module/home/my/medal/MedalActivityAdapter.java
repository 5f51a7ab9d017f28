/*
 * Two RecyclerView adapters for medals. The outer one binds one series per row and fills that
 * row's own three-column grid with the series' medals. It orders them earned first, then unearned,
 * each group in its original order, and appends a placeholder with id -1. The inner grid adapter
 * binds one medal per cell: a positive id shows the medal image, anything else shows the dot view;
 * unread medals show the tips text; on another user's wall every medal is forced to read.
 */
package cn.fenrivo.blood.module.home.my.medal;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.blood.MedalActivityAdapterItemBinding;
import cn.fenrivo.blood.MedalActivityGridAdapterBinding;
import cn.fenrivo.blood.R;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;
import com.welvavik.lib.view.recyclerview.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的徽章第一层
 */
public class MedalActivityAdapter  extends DataRecyclerViewAdapter<MedalSeriesModel ,DataViewHolder>{
    private MedalViewModel mMedalViewModel;

    /**
     * Takes a raw List, which should hold MedalSeriesModel items.
     */
    public MedalActivityAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(MedalSeriesModel item) {
        return 0;
    }


    public void setmMedalViewModel(MedalViewModel mMedalViewModel) {
        this.mMedalViewModel = mMedalViewModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.activity_medal_adapter_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, MedalSeriesModel item) {
        // Binds the existing row view on every convert call and sets the view model and series
        // item.
        MedalActivityAdapterItemBinding itemBinding=DataBindingUtil.bind(helper.itemView);
        itemBinding.setViewModle(mMedalViewModel);
        itemBinding.setItem(item);
        ArrayList<MedalModel> list=item.getBadgeModels();
        // A null or empty medal list skips building the inner grid.
        if (list!=null && !list.isEmpty()){
            ArrayList<MedalModel> isGetList=new ArrayList<>();
            ArrayList<MedalModel> isGetNo=new ArrayList<>();
            for (MedalModel model:list){
                if (model.isGet()){
                    isGetList.add(model);
                }else {
                    isGetNo.add(model);
                }
            }
            // Example: [A unearned, B earned, C earned] becomes [B, C, A], then the placeholder is
            // added at the end.
            isGetList.addAll(isGetNo);
            // The placeholder has id -1, so the grid shows the dot view instead of an image, and
            // it is marked read, so no tips text appears.
            MedalModel more=new MedalModel();
            more.setId(-1);
            more.setBadgeName("更多勋章\n敬请期待");
            more.setGet(true);
            more.setRead(true);
            isGetList.add(more);
            RecyclerView recyclerView=itemBinding.recyclerView;
            MedalActivityGridAdapter adapter=new MedalActivityGridAdapter(isGetList);
            // A new adapter and layout manager are set on every bind.
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
            GridItemDecoration mGridItemDecoration=new GridItemDecoration();
            // The decoration is only added while the recycler has no adapter yet, that is on the
            // first bind of this row view; rebinding a recycled row would otherwise stack spacing.
            if (recyclerView.getAdapter()==null){
                recyclerView.addItemDecoration(mGridItemDecoration);
            }
            recyclerView.setAdapter(adapter);
        }
    }


    public static class MedalActivityGridAdapter extends DataRecyclerViewAdapter<MedalModel ,DataViewHolder>{

        /**
         * Set for another user's wall; convert then marks each bound medal as read and as other.
         */
        private boolean mIsOther;//是否为别人的勋章墙
        private MedalViewModel mMedalViewModel;

        public MedalActivityGridAdapter(@Nullable List data) {
            super(data);
        }

        @Override
        public int getViewType(MedalModel item) {
            return 0;
        }


        public void setmMedalViewModel(MedalViewModel mMedalViewModel) {
            this.mMedalViewModel = mMedalViewModel;
        }

        public void setmIsOther(boolean mIsOther) {
            this.mIsOther = mIsOther;
        }

        @Override
        public int getItemViewLayout(int viewType) {
            return R.layout.activity_medal_grid_adapter_item_layout;
        }

        @Override
        protected void convert(DataViewHolder helper, MedalModel item) {
            MedalActivityGridAdapterBinding itemBinding=DataBindingUtil.bind(helper.itemView);
            itemBinding.setViewModle(mMedalViewModel);
            itemBinding.setItem(item);
            // This changes the model itself, so the flags stay on the item after the cell is
            // rebound.
            if (mIsOther){
                item.setRead(true);
                item.setOther(true);
            }
            // Only a positive id shows the image; 0 and negative ids, such as the -1 placeholder,
            // show the dot view.
            if (item.getId()>0){
                itemBinding.medalImage.setVisibility(View.VISIBLE);
                itemBinding.medalImageDot.setVisibility(View.GONE);
            }else {
                itemBinding.medalImage.setVisibility(View.INVISIBLE);
                itemBinding.medalImageDot.setVisibility(View.VISIBLE);
            }
            // The tips text shows only for unread medals.
            itemBinding.userBadgeTipsText.setVisibility(item.isRead()? View.GONE:View.VISIBLE);
        }
    }
}
