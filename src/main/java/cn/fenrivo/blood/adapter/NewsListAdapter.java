/*
 * Binds news articles into a RecyclerView through data binding, grouping consecutive articles by
 * sectionId. The first row of each run of equal sectionIds is flagged as a section head and is
 * given an ad chosen by counting the section changes before it and matching that count against
 * each ad's sortNum. Click handlers are attached on every bind: the row passes its tag to the
 * registered listener, the ad banner opens its URL in an in-app page or an external browser, and
 * the close image sets the ad model's isAdsShow flag to false.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.databinding.AdapterDynamicItemBinding;
import cn.fenrivo.blood.model.ImageLinkModel;
import cn.fenrivo.blood.model.NewsListModel;
import cn.fenrivo.widget.utils.StringUtils;

import java.util.List;

/**
 * 资讯列表
 */
public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    private List<NewsListModel> list = null;
    // 上下文对象
    private Context mContext;
    /**
     * Overwritten on each bind; it only holds the value for the row being bound at that moment.
     */
    boolean isSectionFirst;

    /**
     * May be null, in which case row clicks do nothing.
     */
    public acticleDetailListener acticleDetailListener;

    /**
     * Stored by reference and read both when finding a section's ad and when the banner is
     * clicked.
     */
    public List<ImageLinkModel> imageLinkModelList;

    public NewsListAdapter(Context mContext, List<NewsListModel> list,List<ImageLinkModel> imageList) {
        this.mContext = mContext;
        this.list = list;

        this.imageLinkModelList = imageList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        AdapterDynamicItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(mContext),
                        R.layout.adapter_dynamic_item, parent, false);
        // The constructor binds itemView on its own, and setBinding then replaces that with the
        // binding returned by inflate.
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewsListModel newsListModel = list.get(position);
        // 判断头部是否要显示
        int sectionid = newsListModel.sectionId;
        isSectionFirst = isSectionFirst(sectionid, position);
        ImageLinkModel adModel = null;
        // Only section heads look up an ad; other rows pass null to bind.
        if (isSectionFirst)
            adModel = getSectionAdModel(position);
        holder.bind(newsListModel, position, isSectionFirst, adModel);
        // 设置item点击事件
        holder.adapter_onItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view's tag is cast to int, so it must hold an Integer; that value is
                // passed to SuccessCallback.
                int tag = (int) v.getTag();
                if (acticleDetailListener != null) {
                    acticleDetailListener.SuccessCallback(tag);

                }
            }
        });
        // 广告条点击事件
        holder.adapter_onAdOnclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every ad whose sortNum equals the banner's tag is opened, because the loop does
                // not stop at the first match; equals requires the tag and sortNum to be the same
                // boxed type.
                for (int i = 0; i < imageLinkModelList.size(); i++) {
                    if(v.getTag().equals(imageLinkModelList.get(i).getSortNum())){
                        ImageLinkModel model = imageLinkModelList.get(i);
                        if (!StringUtils.isEmpty(model.getUrl())) {
                            // A urlType of "inner" after trimming opens an in-app page; any other
                            // value sends the trimmed URL to an ACTION_VIEW intent started from
                            // the current activity.
                            if ("inner".equals(model.getUrlType().trim())) {
                                //打开webview
                                AppContext.getInstance().startActivity(mContext, model.getUrl(), null);
                            } else {
                                //打开浏览器
                                Uri uri = Uri.parse(model.getUrl().trim());
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                AppManager.getAppManager().currentActivity().startActivity(intent);
                            }
                        }
                    }
                }
            }
        });
        // 广告条关闭按钮事件
        holder.adapter_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object object = v.getTag();
                // The close button's tag is acted on only when it is an ImageLinkModel; anything
                // else is ignored.
                if (object instanceof ImageLinkModel) {
                    ((ImageLinkModel) object).isAdsShow.set(false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // one row an article: the footer below them is the LoadMoreRecyclerView's own
        return list.size();
    }

    /**
     * 根据 section_id 判断新的一个头部是否要显示
     */
    public boolean isSectionFirst(int sectionid, int position) {
        // Row 0 always heads a section; any later row heads one when its sectionId differs from
        // the row above, so ids 5,5,7 give heads at 0 and 2.
        return (position != 0) ? (list.get(position - 1).sectionId != sectionid ? true : false) : true;
    }

    /**
     * 得到当前这个section 广告， 多了一个head
     *
     * @param position true position
     */
    public ImageLinkModel getSectionAdModel(int position) {
        // posid starts at 0, so a first section whose id is 0 does not count as a change.
        int posid = 0;
        int adindex = 0;
        // Counts section changes among the rows before position: ids 5,5,7 at position 2 give one
        // change at row 0, so adindex is 1, and a head at position 0 gets adindex 0.
        for (int i = 0; i < position; i++) {
            NewsListModel temp = list.get(i);
            if (posid != temp.sectionId) {
                adindex++;
                posid = temp.sectionId;
            }
        }
        // The first ad whose sortNum equals adindex is returned; with no match the head gets null.
        for (int i = 0; i < imageLinkModelList.size(); i++) {
            if (adindex == imageLinkModelList.get(i).getSortNum()) {
                return imageLinkModelList.get(i);
            }
        }
        return null;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private AdapterDynamicItemBinding binding;
        LinearLayout adapter_onItemClick;
        RelativeLayout adapter_onAdOnclick;
        ImageView adapter_image;


        public ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor makes the three click targets available as soon as the
            // holder exists.
            binding = DataBindingUtil.bind(itemView);
            adapter_onItemClick = binding.adapterOnItemClick;
            adapter_onAdOnclick = binding.adLinearlayout;
            adapter_image = binding.adapterImage;
        }

        public void setBinding(AdapterDynamicItemBinding binding) {
            this.binding = binding;
        }

        public AdapterDynamicItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Passes the model, index, head flag and ad into the layout's binding variables by numeric
         * id; an exception in the last three calls is printed and the variables after it are left
         * unset.
         */
        public void bind(@NonNull Object data, int _index, boolean isSectionFirst, ImageLinkModel model) {
            binding.setVariable(46, data);
            try {
                binding.setVariable(42, _index);
                binding.setVariable(45, isSectionFirst);
                binding.setVariable(10, model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * 实现点击事件信息
     *
     * @param <T>
     */
    public interface acticleDetailListener<T> {
        /**
         * Receives the int tag of the clicked row.
         */
        void SuccessCallback(int tag);
    }

    /**
     * 设置点击事件
     *
     * @param acticleDetailListener
     */
    public void setActicleDetailListener(acticleDetailListener acticleDetailListener) {
        this.acticleDetailListener = acticleDetailListener;
    }
}
