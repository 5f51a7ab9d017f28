/*
 * Fills a grid of cells, each showing a ServiceItemModel's icon and name in a RelativeLayout.
 * getItem and getItemId return null and 0 for every position, so the list's data is exposed only
 * through getView.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.ServiceItemModel;

import java.util.List;

/**
 * 九宫格gridview适配器
 */
public class SudokuGridViewAdatper extends BaseAdapter {
	
	private   Context context = null;
	private  LayoutInflater layoutInflater;
	private List<ServiceItemModel> llists;
	/**
	 * This string is the value of Context.LAYOUT_INFLATER_SERVICE.
	 */
	private final String inflater ="layout_inflater";
	public SudokuGridViewAdatper(Context context, List<ServiceItemModel> lists) {
			this.context = context;
			layoutInflater = (LayoutInflater) this.context.getSystemService(inflater);
			llists = lists;
	}

	@Override
	public int getCount() {
		return llists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RelativeLayout relativeLayout = null;
		// A new cell is inflated only when no convertView is passed in; icon and name are set
		// for every position.
		if (convertView == null) {
			relativeLayout = (RelativeLayout) layoutInflater.inflate(
					R.layout.adapter_gridview_item, null);
		} else {
			relativeLayout = (RelativeLayout) convertView;
		}
			// Child views are looked up on every call because no holder is cached on the cell.
			ServiceItemModel serviceModel = llists.get(position);
			ImageView iv = (ImageView) relativeLayout.findViewById(R.id.gv_item);
			TextView tv = (TextView) relativeLayout.findViewById(R.id.tv_item);
				// serviceIconId is used as a drawable resource id.
				iv.setImageResource(serviceModel.serviceIconId); //设置item 小图
				tv.setText(serviceModel.serviceName);
			return relativeLayout;

	}
}
