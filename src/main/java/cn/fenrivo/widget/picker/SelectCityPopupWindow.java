/*
 * Popup window that lists name and coordinate pairs in a ListView and reports the tapped row to a
 * listener. The constructor sizes the window from the given layout params and inflates its layout.
 * It binds the adapter through initView before setting the content view. Each row is a TextView
 * created once and then recycled. The row's ViewHolder tag records the position currently bound to
 * it, so the single click handler per view reads the right item. A click dismisses the popup
 * first, then calls the listener if one is set.
 */
package cn.fenrivo.widget.picker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fenrivo.widget.R;
import cn.fenrivo.widget.model.ObjectModel;
import cn.fenrivo.widget.utils.StringUtils;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/**
 * 一个PopupWindow，显示网点列表
 */
public class SelectCityPopupWindow extends PopupWindow {
	private Context mContext;
	private List<ObjectModel> stationNameList;
	private View rootView;
	private ListView city_listview;// 列表
	private OnSelectListener onSelectListener;

	public SelectCityPopupWindow(Context context, ViewGroup.LayoutParams params, List<ObjectModel> mStationList) {
		super(context);
		this.mContext = context;
		this.stationNameList = mStationList;
		setWidth(params.width);
		setHeight(params.height);
		// A background drawable set together with outside-touchable lets a touch outside the
		// window dismiss it.
		setBackgroundDrawable(new BitmapDrawable());
		setOutsideTouchable(true);
		setAnimationStyle(R.style.timepopwindow_anim_style_toleft);
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);// 创建layoutinflater
		rootView = mLayoutInflater.inflate(R.layout.control_pw_city_options, null);
		initView();
		setContentView(rootView);
	}

	private void initView() {
		city_listview = (ListView) rootView.findViewById(R.id.city_listview);
		// The adapter reads the constructor's list directly, so it must not be null. Each key must
		// be a String and each value a LatLng, or the casts below throw.
		city_listview.setAdapter(new CityAdapter(stationNameList));
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		update();
		super.showAtLocation(parent, gravity, x, y);
	}
	
	public void setOnSelectListener(OnSelectListener listener) {
		this.onSelectListener = listener;
	}

	/**
	 * 适配器
	 * 列出站点名字
	 */
	public class CityAdapter extends BaseAdapter {
		private List<ObjectModel> cityLatLng;
		public CityAdapter(List<ObjectModel> cityLatLng) {
			this.cityLatLng = cityLatLng;
		}

		@Override
		public int getCount() {
			return cityLatLng.size();
		}

		@Override
		public ObjectModel getItem(int position) {
			return cityLatLng.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, so ids follow list order rather than staying fixed
			// per item.
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				TextView tv = new TextView(mContext);
				tv.setBackgroundDrawable(null);
				tv.setGravity(Gravity.CENTER_HORIZONTAL);
				tv.setTextColor(mContext.getResources().getColor(R.color.white));
				tv.setTextSize(18);
				// The listener is attached only when the view is created, not on every bind. It
				// must therefore read the position from the tag instead of capturing it.
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dismiss();
						if(onSelectListener != null) {
							// 复用的view会显示别的行，按当前绑定的位置取数据
							ObjectModel city = getItem(((ViewHolder) v.getTag()).position);
							onSelectListener.onCitySelected((String) city.key, (LatLng) city.value);
						}
					}
				});
				convertView = tv;
				holder.tv = tv;
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// This is set on every bind, new or recycled, so a click on a reused view selects its
			// current row. For example, a view first built for row 0 and rebound to row 7 reports
			// row 7.
			holder.position = position;

			String city = (String) getItem(position).key;
			// A null or empty name renders as blank text rather than keeping a recycled row's old
			// label.
			if (!StringUtils.isEmpty(city)) {
				holder.tv.setText(city);
			} else {
				holder.tv.setText("");
			}
			return convertView;
		}
	}

	/**
	 * Cached as the view's tag so recycled rows skip rebuilding and keep their bound position.
	 */
	private static class ViewHolder {
		TextView tv;
		int position;
	}
	
	/**
	 * Receives the tapped row's key as the name and its value as the coordinates.
	 */
	public interface OnSelectListener {
		void onCitySelected(String cityName, LatLng point);
	}

}
