/*
 * Renders the list of donation points. For each BloodPointDetailModel, convert binds the item and
 * its position, attaches the shared click listener, and shows the appointment label when the point
 * can be booked. It then picks a list icon and a photo placeholder by point type, loads the first
 * photo, and shows a recent-appointment line when the last booking falls within three days.
 * Finally it fills a tag flow with the facility names and turns on the coffee or photo badges.
 * setmAccessTokenViewModel must be called before any row is bound.
 */
package cn.fenrivo.blood.module.bloodpoint;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.fenrivo.blood.BloodPointListItemBinding;
import cn.fenrivo.blood.BloodPointListTagItemBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.model.BloodPointDetailModel;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;
import cn.fenrivo.blood.viewmodel.base.AccessTokenViewModel;

import com.welvavik.lib.utils.DateUitls;
import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.Date;
import java.util.List;

public class BloodPointListAdapter extends DataRecyclerViewAdapter<BloodPointDetailModel, DataViewHolder> {

    /**
     * One listener is shared by all rows, and it is attached only when set.
     */
    private View.OnClickListener mOnClickListener;
    private AccessTokenViewModel mAccessTokenViewModel;

    public void setmAccessTokenViewModel(AccessTokenViewModel mAccessTokenViewModel) {
        this.mAccessTokenViewModel = mAccessTokenViewModel;
    }

    public void setmOnClickListener(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public BloodPointListAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(BloodPointDetailModel bloodPointDetailModel) {
        return 0;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_appointment_list;
    }

    @Override
    protected void convert(DataViewHolder helper, BloodPointDetailModel item) {
        BloodPointListItemBinding bloodPointListItemBinding = DataBindingUtil.bind(helper.itemView);
        bloodPointListItemBinding.setItem(item);


        // The position is bound into the row's data so the layout and any listener can tell rows
        // apart.
        bloodPointListItemBinding.setIndex(getItemPositon(helper));
        if (mOnClickListener != null)
            bloodPointListItemBinding.getRoot().setOnClickListener(mOnClickListener);

        // Dereferences mAccessTokenViewModel for every row, so rows can only be bound after it has
        // been set. Whether a point can be booked depends on the current authority flag.
        boolean canAppoint = item.canAppoint(mAccessTokenViewModel.obsHasCurrentAuthority.get());

        if (canAppoint) {
            bloodPointListItemBinding.appointmentText.setVisibility(View.VISIBLE);
        } else {
            bloodPointListItemBinding.appointmentText.setVisibility(View.GONE);

        }
        Drawable iconDrawable = null;
        Drawable pointImgUrlDefault = null;
        // Type 1 and type 2 have matching icon and placeholder pairs. Type 3 and the default case
        // share the list icon but have different placeholders.
        switch (item.getPointType()) {
            case 1:
                iconDrawable = ContextCompat.getDrawable(mContext, R.drawable.action_icon_xxc_list);
                pointImgUrlDefault = ContextCompat.getDrawable(mContext, R.drawable.action_xxc_img_normal);
                break;
            case 2:
                iconDrawable = ContextCompat.getDrawable(mContext, R.drawable.action_icon_xyzx_list);
                pointImgUrlDefault = ContextCompat.getDrawable(mContext, R.drawable.action_xyzx_img_normal);
                break;
            case 3:
                iconDrawable = ContextCompat.getDrawable(mContext, R.drawable.action_icon_xz_list);
                pointImgUrlDefault = ContextCompat.getDrawable(mContext, R.drawable.action_xxw_img_normal);


                break;
            default:
                iconDrawable = ContextCompat.getDrawable(mContext, R.drawable.action_icon_xz_list);
                pointImgUrlDefault = ContextCompat.getDrawable(mContext, R.drawable.action_xz_img_normal);

                break;
        }

        String pointImgUrls = item.getFirstPhotoUrl();


        // With no photo the placeholder is shown directly. Otherwise Glide shows it until the
        // remote image arrives.
        if (TextUtils.isEmpty(pointImgUrls)) {
            bloodPointListItemBinding.adapterDynamicImage.setImageDrawable(pointImgUrlDefault);
        } else {
            String requestImageUrl = AppConfig.getAppRequestUrl(pointImgUrls);

            DrawableRequestBuilder<String> placeholder = Glide.with(mContext).load(requestImageUrl).placeholder(pointImgUrlDefault);

            placeholder
                    .into(bloodPointListItemBinding.adapterDynamicImage);
        }


        // The model holds seconds, so the value is multiplied by 1000 for Date and for the
        // comparison with currentTimeMillis. The window is 3 × 24 × 60 × 60 × 1000 = 259,200,000
        // ms, which fits in an int. A time of 0 is far older than that and hides the line. A
        // future time gives a negative difference and passes the check.
        long recendly = item.getLatelyAppointmentTime() * 1000L;
        String showTime = DateUitls.friendlyTimeDate(new Date(recendly));

        long now = System.currentTimeMillis();
        // show the latest appointment only if it lies within the last three days
        if (!TextUtils.isEmpty(showTime) && now - recendly <= 3 * 24 * 60 * 60 * 1000) {
            bloodPointListItemBinding.setIcon(iconDrawable);
            bloodPointListItemBinding.setIconText(showTime + "有人预约");
            bloodPointListItemBinding.latelyAppointmentTimeText.setVisibility(View.VISIBLE);
        } else {
            bloodPointListItemBinding.latelyAppointmentTimeText.setVisibility(View.GONE);
        }

        List<BloodStationPointFacilitieModel> bloodStationPointFacilitieModels = item.getBloodStationPointFacilitieModels();
        // Each visibility is set on both branches, because a bound row view may still carry state
        // from an earlier item.
        if (bloodStationPointFacilitieModels != null && !bloodStationPointFacilitieModels.isEmpty()) {


            TagAdapter<BloodStationPointFacilitieModel> stringTagAdapter = new TagAdapter<BloodStationPointFacilitieModel>(bloodStationPointFacilitieModels) {
                @Override
                public View getView(FlowLayout parent, int position, BloodStationPointFacilitieModel s) {


                    BloodPointListTagItemBinding bloodPointListTagItemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.blood_point_list_tag_item_layout, null, false);
                    bloodPointListTagItemBinding.text.setText(s.getFacilitieName());

                    return bloodPointListTagItemBinding.getRoot();
                }


            };
            bloodPointListItemBinding.idFlowlayout.setVisibility(View.VISIBLE);
            bloodPointListItemBinding.idFlowlayout.setAdapter(stringTagAdapter);
            // Both badges are reset before the loop, so each one shows only when at least one
            // facility in this item has the matching type code: 18 for coffee and 6 for photos.
            bloodPointListItemBinding.coffeeText.setVisibility(View.GONE);
            bloodPointListItemBinding.photoText.setVisibility(View.GONE);
            for (BloodStationPointFacilitieModel bloodStationPointFacilitieModel : bloodStationPointFacilitieModels) {
                int facilitiesType = bloodStationPointFacilitieModel.getFacilitiesType();
                if (facilitiesType == BloodStationPointFacilitieType.FACILITE_18.getType()) {
                    bloodPointListItemBinding.coffeeText.setVisibility(View.VISIBLE);
                }
                if (facilitiesType == BloodStationPointFacilitieType.FACILITE_6.getType()) {
                    bloodPointListItemBinding.photoText.setVisibility(View.VISIBLE);
                }
            }
        } else {
            bloodPointListItemBinding.idFlowlayout.setVisibility(View.GONE);
            bloodPointListItemBinding.coffeeText.setVisibility(View.GONE);
            bloodPointListItemBinding.photoText.setVisibility(View.GONE);
        }


    }
}
