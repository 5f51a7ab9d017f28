/*
 * Supplies a list widget with blood-donation history rows, one per DonateModel, showing place,
 * amount, donation type and date. getView reuses row views through a ViewHolder kept in the view
 * tag, and fills them from the list given to the constructor.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.BloodHistoryModel;

import java.util.List;

public class BloodAllRecordAdapter extends BaseAdapter {

    protected AppContext appContext = null;
    //列表绑定的数据集合
    private List<BloodHistoryModel.DonateModel> bloodAllList;
    private Context mContext = null;
    //布局转换
    private LayoutInflater layoutInflater;

    /**
     * This is the same string as Context.LAYOUT_INFLATER_SERVICE and is used to fetch the system
     * LayoutInflater.
     */
    private final String inflater = "layout_inflater";

    public BloodAllRecordAdapter(Context context, List<BloodHistoryModel.DonateModel> bloodAllList){
        this.mContext = context;
        this.layoutInflater = (LayoutInflater) this.mContext.getSystemService(inflater);
        // The list is held by reference, so the caller's later edits show after
        // notifyDataSetChanged. A null list makes getCount throw.
        this.bloodAllList = bloodAllList;
    }

    @Override
    public int getCount() {
        Log.i("size", bloodAllList.size() + "");
        return bloodAllList.size();
    }

    @Override
    public BloodHistoryModel.DonateModel getItem(int position) {
        return bloodAllList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        //第一次加载
        if (convertView == null){

            holder = new ViewHolder();
            // Inflated without a parent, so the row is attached by the list itself.
            convertView = this.layoutInflater.inflate(R.layout.adapter_blood_all_volume,null);
            holder.bloodAdress = (TextView) convertView.findViewById(R.id.adapter_blood_adress);
            holder.bloodVolume = (TextView) convertView.findViewById(R.id.adapter_blood_volume);
            holder.bloodType = (TextView) convertView.findViewById(R.id.adapter_blood_type);
            holder.bloodDate = (TextView) convertView.findViewById(R.id.adapter_blood_time);
            // Keeping the holder in the tag lets reused rows skip the four findViewById lookups.
            convertView.setTag(holder);

        }else {
            holder = (ViewHolder)convertView.getTag();
        }

        BloodHistoryModel.DonateModel donateModel = this.getItem(position);
        if (donateModel != null){
            //赋值
            holder.bloodAdress.setText(bloodAllList.get(position).donationPlace);
            // Amount and type come from the first collection entry only, so a donation with an
            // empty collections list throws IndexOutOfBoundsException here. The amount is
            // formatted into the my_data_blood_amount string resource.
            holder.bloodVolume.setText(String.format(mContext.getResources().getString(R.string.my_data_blood_amount), bloodAllList.get(position).collections.get(0).amount));
            holder.bloodType.setText(bloodAllList.get(position).collections.get(0).donationType);
            holder.bloodDate.setText(bloodAllList.get(position).donationDate);
        }

        return convertView;
    }

    private static class ViewHolder {

        TextView bloodAdress;
        TextView bloodVolume;
        TextView bloodType;
        TextView bloodDate;
    }
}
