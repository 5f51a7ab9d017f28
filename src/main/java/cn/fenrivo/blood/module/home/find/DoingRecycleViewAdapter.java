/*
 * Binds each DoingModel to one row layout through data binding, handing the row both the item and
 * the shared ImageLinkViewModel. It also turns the item's comma-separated label into colored tags
 * in a TagFlowLayout. getViewType always returns 0 and getItemViewLayout always returns the same
 * layout, so every row has one form. setmImageLinkModel must be called before rows are bound,
 * because convert passes the stored model to each binding.
 */
package cn.fenrivo.blood.module.home.find;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.FragmentTodayDoingItemDataBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.viewmodel.ImageLinkViewModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class DoingRecycleViewAdapter extends DataRecyclerViewAdapter<DoingModel, DataViewHolder> {
    private ImageLinkViewModel mImageLinkModel;

    public DoingRecycleViewAdapter(@Nullable List<DoingModel> data) {
        super(data);
    }

    @Override
    public int getViewType(DoingModel item) {
        return 0;
    }

    public void setmImageLinkModel(ImageLinkViewModel mImageLinkModel) {
        this.mImageLinkModel = mImageLinkModel;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.fragment_today_doing_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, DoingModel item) {
        View itemView = helper.itemView;
        // Binds the recycled row view on every convert and sets both variables again, so no data
        // is left over from the row's last item.
        FragmentTodayDoingItemDataBinding bind = DataBindingUtil.bind(itemView);
        bind.setItem(item);
        bind.setViewModel(mImageLinkModel);
        TagFlowLayout idFlowlayout = bind.idFlowlayout;
        // A null or empty label hides the tag row. Otherwise the row is shown again, because a
        // recycled row may have been hidden.
        if (TextUtils.isEmpty(item.getLabel())) {
            idFlowlayout.setVisibility(View.GONE);
        } else {
            idFlowlayout.setVisibility(View.VISIBLE);
            // "a,b,c" gives three tags. split drops trailing empty strings, so "a,b," gives two.
            String[] split = item.getLabel().split(",");
            TagAdapter<String> mTagAdapter = new TagAdapter<String>(split) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.fragment_today_doing_tag_layout, null, false);
                    TextView textView = (TextView) inflate.findViewById(R.id.text);
                    textView.setText(o);
                    // The first three tags get red, orange and blue. From the fourth tag on no
                    // case matches, and the tag keeps the color and background of its layout.
                    switch (position) {
                        case 0:
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.red_f54d4d));
                            textView.setBackgroundResource(R.drawable.background_circle_red_f54d4d);
                            break;
                        case 1:
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.orange_f78c00));
                            textView.setBackgroundResource(R.drawable.background_circle_orange_f78c00);
                            break;
                        case 2:
                            textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_4c5f97));
                            textView.setBackgroundResource(R.drawable.background_circle_blue_4c5f97);
                            break;
                    }
                    return inflate;
                }
            };
            idFlowlayout.setAdapter(mTagAdapter);
        }
    }
}
