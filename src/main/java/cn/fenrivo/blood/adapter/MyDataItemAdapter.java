/*
 * Shows a fixed two-cell block of personal stats whose cell count comes from the two built-in tip
 * labels, not from the values. With a null value list each cell shows a button with an icon and
 * its label; otherwise it shows the value, coloured by position, above its label. Tips, colours
 * and icons are parallel lists indexed by position.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.ArrayList;
import java.util.List;

public class MyDataItemAdapter extends BaseAdapter {

	/**
	 * 仅仅支持两列，数据为一个List
	 * 
	 */

	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;
	private List<String> listValue;
	private List<String> listtips;
	private List<Integer> listicons;
	private List<Integer> listcolor;

	private Resources resource;

	/**
	 * lsvalue may be null, which switches getView to button mode; colours are resolved once here
	 * from resources.
	 */
	public MyDataItemAdapter(Context context, List<String> lsvalue) {
		layoutInflater = (LayoutInflater) context
				.getSystemService(inflater);
		resource=context.getResources();
		this.listValue = lsvalue;
		// Index 0 and 1 of listtips, listcolor and listicons describe the same cell, so the three
		// lists must stay the same length.
		listtips = new ArrayList<>();
		listtips.add("爱心积分");
		listtips.add("献血次数");
		listcolor = new ArrayList<>();
		listcolor.add(resource.getColor(R.color.font_mydata_blood));
		listcolor.add(resource.getColor(R.color.font_mydata_jicai));
		listicons = new ArrayList<>();
		listicons.add(R.drawable.blood_amount);
		listicons.add(R.drawable.blood_count);

	}

	@Override
	public int getCount() {
		// Always 2 here, whatever listValue holds, so a non-null listValue needs at least two
		// entries.
		return listtips.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(R.layout.adapter_my_data_item, null);
		}
		
		Button btn_data=(Button) convertView.findViewById(R.id.adapter_btn_data);
		TextView tv_value=(TextView) convertView.findViewById(R.id.adapter_tv_data_value);
		TextView tv_tips=(TextView) convertView.findViewById(R.id.adapter_tv_data_tips);
		// All three views are reset to visible because a recycled view may come from either mode.
		btn_data.setVisibility(View.VISIBLE);
		tv_value.setVisibility(View.VISIBLE);
		tv_tips.setVisibility(View.VISIBLE);
		
		if(listValue==null){
			btn_data.setVisibility(View.VISIBLE);
			
			Drawable listicon = resource.getDrawable(listicons.get(position));
			// setCompoundDrawables draws using the drawable's own bounds, so they are set here to
			// its minimum size before attaching it above the text.
			listicon.setBounds(0, 0, listicon.getMinimumWidth(), listicon.getMinimumHeight());
			btn_data.setCompoundDrawables(null,listicon, null, null);
			btn_data.setText(listtips.get(position));
			
			tv_value.setVisibility(View.GONE);
			tv_tips.setVisibility(View.GONE);
		}else{
			btn_data.setVisibility(View.GONE);
			tv_value.setVisibility(View.VISIBLE);
			tv_tips.setVisibility(View.VISIBLE);
			// position picks both the colour and the value, e.g. cell 1 uses the second colour and
			// listValue.get(1).
			tv_value.setTextColor(listcolor.get(position));
			tv_value.setText(listValue.get(position));
			tv_tips.setText(listtips.get(position));
		}

		return convertView;
	}

}
