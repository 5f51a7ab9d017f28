/*
 * A fragment card that shows one point on the map: its name, address, service hours and photo. The
 * host must call setmData and setmBloodPointMapViewModel before onCreate, because the binding is
 * inflated and filled there and onCreateView only returns the finished root. Data comes either
 * from a nested BloodStationPointModel or from the StationPointModel's own fields. setImage picks
 * a placeholder by point type and loads the photo with Glide.
 */
package cn.fenrivo.blood.module.bloodpoint;

import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.fenrivo.blood.BloodMapFragmentBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.module.bloodpoint.map.BloodPointMapViewModel;
import cn.fenrivo.blood.module.common.map.StationPointModel;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class BloodMapFragment extends BaseFragment {

    private StationPointModel mData;
    private BloodPointMapViewModel mBloodPointMapViewModel;
    private BloodMapFragmentBinding mBloodMapFragmentBinding;


    public void setmData(StationPointModel mData) {
        this.mData = mData;
    }

    public void setmBloodPointMapViewModel(BloodPointMapViewModel mBloodPointMapViewModel) {
        this.mBloodPointMapViewModel = mBloodPointMapViewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated in onCreate with no parent, so the view exists before onCreateView asks for it.
        // Both setters must have run by now, or the binding receives nulls.
        mBloodMapFragmentBinding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.blood_map_fragment_layout, null, false);
        mBloodMapFragmentBinding.setData(mData);
        mBloodMapFragmentBinding.setViewModel(mBloodPointMapViewModel);
        // With no data, the binding holds null and no image is set.
        if (mData == null) {
            return;
        }
        // With no nested station model, the StationPointModel's own fields are used. Passing -1 as
        // the point type falls through to the default placeholder.
        if (mData.getBloodStationPointModel() == null) {
            mBloodMapFragmentBinding.setAddress(mData.getAddress());
            mBloodMapFragmentBinding.setPointName(mData.getPointName());
            mBloodMapFragmentBinding.setService(mData.getService());
            setImage(mData.getFirstPhotoUrl(), -1);
        } else {
            BloodStationPointModel bloodStationPointModel = mData.getBloodStationPointModel();
            mBloodMapFragmentBinding.setAddress(bloodStationPointModel.getPointAddress());
            mBloodMapFragmentBinding.setPointName(bloodStationPointModel.getPointName());
            mBloodMapFragmentBinding.setService(bloodStationPointModel.getServiceTimeOfweek());
            setImage(bloodStationPointModel.getFirstPhotoUrl(), bloodStationPointModel.getPointType());
        }
    }

    /**
     * Types 1, 2 and 3 each have their own placeholder, and any other value uses the default one.
     * An empty URL shows the placeholder directly. Otherwise AppConfig builds the request URL, and
     * Glide shows the placeholder until the photo loads.
     */
    private void setImage(String imageUrl, int pointType) {
        Drawable pointImgUrlDefault = null;
        switch (pointType) {
            case 1:
                pointImgUrlDefault = ContextCompat.getDrawable(gContext, R.drawable.action_xxc_img_normal);
                break;
            case 2:
                pointImgUrlDefault = ContextCompat.getDrawable(gContext, R.drawable.action_xyzx_img_normal);
                break;
            case 3:
                pointImgUrlDefault = ContextCompat.getDrawable(gContext, R.drawable.action_xxw_img_normal);


                break;
            default:
                pointImgUrlDefault = ContextCompat.getDrawable(gContext, R.drawable.action_xz_img_normal);

                break;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            mBloodMapFragmentBinding.adapterDynamicImage.setImageDrawable(pointImgUrlDefault);
        } else {
            String requestImageUrl = AppConfig.getAppRequestUrl(imageUrl);
            DrawableRequestBuilder<String> placeholder = Glide.with(gContext).load(requestImageUrl).placeholder(pointImgUrlDefault);
            placeholder
                    .into(mBloodMapFragmentBinding.adapterDynamicImage);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns the root built in onCreate rather than inflating with the supplied inflater and
        // container.
        return mBloodMapFragmentBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
