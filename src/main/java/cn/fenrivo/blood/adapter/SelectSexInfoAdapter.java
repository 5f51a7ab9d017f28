/*
 * Lists KeyValueModel values and shows a marker image on the selected row. mSelect holds the
 * selected index, and 2 means no row has been marked. The constructor preselects a row by key
 * through returnPosition, and changeSelected moves the mark and redraws the list.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.model.KeyValueModel;

import java.util.List;

//选择性别用的adapter
public class SelectSexInfoAdapter extends BaseAdapter{

	protected  AppContext appContext = null;
	private Context mContext = null;
	private LayoutInflater layoutInflater;
	private List<KeyValueModel> selectinfoList;//选择的信息表
	private final String inflater ="layout_inflater";
	/**
	 * While mSelect is 2, getView leaves the image visibility as the layout or the recycled row
	 * already has it.
	 */
	private Integer mSelect = 2;

	public SelectSexInfoAdapter(Context context,List<KeyValueModel> selectInfo,String key) {
		mContext = context;
		layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
		selectinfoList = selectInfo;
		// key must be non-null; an empty key skips the lookup and leaves mSelect at 2.
		if (!key.equals("")) {
			returnPosition(key);//默认设置下。
		}
	}
	@Override
	public int getCount() {
		return selectinfoList.size();
	}

	@Override
	public KeyValueModel getItem(int position) {
		return selectinfoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Redraws only when the index actually changes.
	 */
	public void changeSelected(int positon){
		if(positon != mSelect){
			mSelect = positon;
			notifyDataSetChanged();
		}
	}

	/**
	 * Scans every entry, so the last entry with a matching key wins. With no match, mSelect is
	 * unchanged and is returned as is. For keys "0","1" and key "1", the result is 1.
	 */
	public int returnPosition(String key){
		KeyValueModel keyvalue = new KeyValueModel();
		for(int i=0; i<selectinfoList.size(); i++){
			keyvalue = selectinfoList.get(i);
			if (key.equals(keyvalue.key)) {
				mSelect = i;
			}
		}
		return mSelect;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// The holder caches the two child views in the row's tag, so recycled rows skip
		// findViewById.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.adapter_selectinfo_sex, null);
			viewHolder.selectSex = (TextView) convertView.findViewById(R.id.adapter_selecinfo_Textview);
			viewHolder.selectImage = (ImageView) convertView.findViewById(R.id.adapter_selecinfo_image);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		if (mSelect !=2) {
			// Visibility is set on both branches because recycled rows may still show another
			// row's marker.
			if (mSelect == position) {
				viewHolder.selectImage.setVisibility(View.VISIBLE);
			}else {
				viewHolder.selectImage.setVisibility(View.GONE);
			}
		}
		viewHolder.selectSex.setText(selectinfoList.get(position).value);
		return convertView;
	}

	private static class ViewHolder {
		TextView selectSex;
		ImageView selectImage;
	}
}
