/*
 * Shows print records in a ListView, each record a String array whose first three entries fill
 * three TextViews of one row. Rows are inflated only when no recycled view is given, and a holder
 * kept in the view's tag avoids repeated lookups.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.List;

/**
 * 打印记录这里的
 * adapter
 *
 */

public class NotesPrintRecordAdapter extends BaseAdapter{
	
	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;
	/**
	 * Each array needs at least three entries; any beyond the third are not shown.
	 */
	private List<String[]> itemList;
	private Context mContext = null;
	
	public NotesPrintRecordAdapter(Context context, List<String[]> itemList){
		mContext = context;
		layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
		this.itemList = itemList;
	}

	@Override
	public int getCount() {
		return itemList.size();
	}

	@Override
	public String[] getItem(int position) {
		return itemList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ViewHolder viewHolder;
		
		// A new view gets its holder stored as the tag; a recycled view returns it through getTag.
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = layoutInflater.inflate(R.layout.control_three_textview_as_lly, null);
			viewHolder.textview_1 = (TextView)convertView.findViewById(R.id.four_textview_1);
			viewHolder.textview_2 = (TextView)convertView.findViewById(R.id.four_textview_2);
			viewHolder.textview_3 = (TextView)convertView.findViewById(R.id.four_textview_3);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		String[] model = getItem(position);
		// A null array leaves the recycled row showing its previous texts.
		if(model != null){
			// Indices 0, 1 and 2 are read directly, so an array of length 2 throws
			// ArrayIndexOutOfBoundsException here.
			viewHolder.textview_1.setText(model[0]);
			viewHolder.textview_2.setText(model[1]);
			viewHolder.textview_3.setText(model[2]);
		}
		
		
		return convertView;
	}
	
	private static class ViewHolder{
		TextView textview_1, textview_2, textview_3;
	}

}
