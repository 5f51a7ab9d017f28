/*
 * Renders a settings-style list of rows, each with an optional icon, a title and a tip text. Rows
 * are divided either by a thin line or, at chosen positions, by a wider margin block. The separate
 * list passed in holds the positions that start a new block; getItemViewType and getView both
 * consult it, and getView reuses a tag-cached holder for the single shared layout.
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
import cn.fenrivo.blood.model.OperationLineModel;

import java.util.List;

/**
 * 设置行Adatper
 */
public class OperationLineAdatper extends BaseAdapter {

	/**
	 * 上下文对象
	 */
	private Context context = null;

	/**
	 * 获取布局
	 */
	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;

	/**
	 * ListView item data modules
	 */
	private List<OperationLineModel> llists;
	
	/**
	 * item type
	 */
	private static final int TYPE_ONE = 0;
	private static final int TYPE_TWO = 1;
	
	private static final int ITEM_LAYOUT_TYPE_COUNT = 2;
	
	/**
	 * 添加分割线的位置 
	 * 不允许item0设置分割线，如想设置item0的分割线请使用公共属性全局设置
	 */
	private List<Integer> separateList = null;
	
	/**
	 * Construction Method
	 * @param context
	 * @param lists
	 * @param separates
	 */
	public OperationLineAdatper(Context context, List<OperationLineModel> lists , List<Integer> separates){
		this.context = context;
		this.layoutInflater = (LayoutInflater) this.context.getSystemService(inflater);
		this.llists = lists;
		this.separateList = separates;
	}

	@Override
	public int getCount() {
		return llists.size();
	}

	@Override
	public Object getItem(int position) {
		return llists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public int getViewTypeCount() {
		return ITEM_LAYOUT_TYPE_COUNT;
	}

	@Override
	public int getItemViewType(int position) {
		// Listed positions report TYPE_ONE and all others TYPE_TWO; a null list makes every row
		// TYPE_TWO.
		return (separateList != null && separateList.contains(position)) ? TYPE_ONE : TYPE_TWO;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// The holder caches the five child views so that a recycled row skips findViewById.
		ViewHoder viewHolder;
		if(convertView == null){
			convertView = layoutInflater.inflate(R.layout.adapter_operation_line, null);
			viewHolder = new ViewHoder();
			viewHolder.ivIcon = (ImageView) convertView.findViewById(R.id.control_operation_line_image);
			viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.control_operation_line_text);
			viewHolder.tvDescript = (TextView) convertView.findViewById(R.id.control_operation_line_tips);
			viewHolder.marginView = convertView.findViewById(R.id.control_operation_separate);
			viewHolder.lineView = convertView.findViewById(R.id.control_operation_separate_line);
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHoder) convertView.getTag();
		}
		
		OperationLineModel lineModel = llists.get(position);
		// icOperation is a drawable resource id; a value of zero or less hides the icon view
		// entirely.
		if(lineModel.icOperation > 0)
		{
			viewHolder.ivIcon.setVisibility(View.VISIBLE);
			viewHolder.ivIcon.setImageResource(lineModel.icOperation);
		}else{
			viewHolder.ivIcon.setVisibility(View.GONE);
		}
		
		viewHolder.tvTitle.setText(lineModel.name);
		viewHolder.tvDescript.setText(lineModel.description);
		// Position 0 never gets the margin block, even when listed. Example: separates [0, 3] over
		// five rows gives the margin only at row 3 and the thin line at rows 0, 1, 2 and 4. Both
		// views are set in each branch because recycled rows keep their previous state.
		if(position !=0 && separateList != null && separateList.contains(position)){
			
			viewHolder.marginView.setVisibility(View.VISIBLE);
			viewHolder.lineView.setVisibility(View.GONE);
		}else{
			viewHolder.marginView.setVisibility(View.GONE);
			viewHolder.lineView.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	
	class ViewHoder{
		ImageView ivIcon;
		TextView  tvTitle;
		TextView  tvDescript;
		View  marginView;
		View lineView;
	}

}
