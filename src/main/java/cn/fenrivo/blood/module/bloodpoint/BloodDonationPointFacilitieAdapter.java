/*
 * Binds the facility entries of a donation point into a RecyclerView list with one layout for
 * every row. Each row receives its model through data binding, and the left divider line is shown
 * only on the row that matches the first element of the backing list.
 */
package cn.fenrivo.blood.module.bloodpoint;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.view.View;

import cn.fenrivo.blood.BloodDonationPointFacilitieItemDataBing;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.BloodStationPointFacilitieModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.util.List;

public class BloodDonationPointFacilitieAdapter extends DataRecyclerViewAdapter<BloodStationPointFacilitieModel, DataViewHolder> {


    public BloodDonationPointFacilitieAdapter(@Nullable List data) {
        super(data);
    }

    @Override
    public int getViewType(BloodStationPointFacilitieModel bloodStationPointFacilitieModel) {
        // Every facility uses the same single view type, so getItemViewLayout ignores its
        // argument.
        return 0;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.blood_donation_point_facilitie_item_layout;
    }

    @Override
    protected void convert(DataViewHolder helper, BloodStationPointFacilitieModel item) {
        BloodDonationPointFacilitieItemDataBing bind = DataBindingUtil.bind(helper.itemView);
        bind.setBloodStationPointFacilitieModel(item);
        // Compares by equals against the first list element instead of using a position. Any item
        // equal to the first one also shows the left line, and every other row hides it.
        BloodStationPointFacilitieModel bloodStationPointFacilitieModel = mData.get(0);
        if (bloodStationPointFacilitieModel.equals(item)) {
            bind.lineLeft.setVisibility(View.VISIBLE);
        } else {
            bind.lineLeft.setVisibility(View.GONE);
        }
    }
}
