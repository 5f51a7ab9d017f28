/*
 * A filter bar with two drop-down lists, one for areas and one for times, plus a map button; it
 * reports choices through OnSpinnerSelectorListener. setListOne attaches the click handlers and
 * builds the area popup, and setListTwo builds the time popup. A tap on either bar reads both
 * popups, so both setters must have run before the user taps. Opening one popup closes the other.
 * Picking an entry updates that bar's label, notifies the listener and dismisses the popup.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.AreaListModel;
import cn.fenrivo.widget.picker.DownSpinnerPopupWindow;
import cn.fenrivo.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

// 下拉框控件 City - 地址 Time - 时间
public class DownSpinner extends LinearLayout {

	private Context mContext;

	private DownSpinnerPopupWindow mOne;
	private DownSpinnerPopupWindow mTwo;

	private LinearLayout mLLcity;
	private LinearLayout mLLtime;
	private LinearLayout mLLlocation;

	private LinearLayout gone_layout;

	private TextView mTvCity;
	private TextView mTvTime;

	/**
	 * Shared handler for the city, time and map bars; it is attached only when setListOne calls
	 * setEvens.
	 */
	private LLOnClickListener mListener;

	private OnSpinnerSelectorListener mSpinnerSelectorListener;

	public void setOnSpinnerSelectorListener(OnSpinnerSelectorListener onSpinnerSelectorListener) {
		this.mSpinnerSelectorListener = onSpinnerSelectorListener;
	}

	/**
	 * Receives the area id, which is null for the whole-city entry, and the time text, which is
	 * empty for the whole-day entry.
	 */
	public interface OnSpinnerSelectorListener {
		public void onSpinnerSelector(Integer areaId);
		public void onSpinnerTimeSelector(String time);
	}

	private List<AreaListModel> mOneList = null;
	private List<String> mTwoList = null;

	public DownSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public DownSpinner(Context context) {
		this(context, null);
	}

	private void init(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.control_downspinner, this, true);
		this.mContext = context;
		mListener = new LLOnClickListener();
		findViews();
	}

	private void findViews() {
		mLLcity = (LinearLayout) findViewById(R.id.spinner_city_ll);
		mLLtime = (LinearLayout) findViewById(R.id.spinner_time_ll);
		gone_layout = (LinearLayout) findViewById(R.id.gone_linearlayout);

		mLLlocation = (LinearLayout) findViewById(R.id.spinner_location);

		mTvCity = (TextView) findViewById(R.id.spinner_city_tv);
		mTvTime = (TextView) findViewById(R.id.spinner_time_tv);
	}

	private void setEvens() {
		if (mListener != null) {
			mLLcity.setOnClickListener(mListener);
			mLLtime.setOnClickListener(mListener);
			mLLlocation.setOnClickListener(mListener);
		}
	}

	public void setListOne(final List<AreaListModel> areaList) {
		setEvens();
		mOneList = areaList;
		// Popup entries are the area names in list order with "全市" inserted first, so popup
		// position n corresponds to areaList entry n-1.
		List<String> mList = new ArrayList<String>();
		for (int i = 0; i < areaList.size(); i++) {
			mList.add(areaList.get(i).areaName);
		}
		mList.add(0, "全市");
		mOne = new DownSpinnerPopupWindow(mContext, mList, R.layout.downspinner_popupwindow);
		mOne.setOnPopSpinnerSelectorListener(new DownSpinnerPopupWindow.OnPopSpinnerSelectorListener() {
			@Override
			public void onSpinnerSelector(String areaName) {
				mTvCity.setText(areaName);
				if (mSpinnerSelectorListener != null) {
					if (areaName.equals("全市")) {
						mSpinnerSelectorListener.onSpinnerSelector(null);
					} else {
						// Looks the chosen name back up in areaList. With duplicate names the
						// first matching id is sent; with no match the listener is not called.
						for (int i = 0; i < areaList.size(); i++) {
							if (areaName.equals(areaList.get(i).areaName)) {
								mSpinnerSelectorListener.onSpinnerSelector(areaList.get(i).id);
								break;
							}
						}
					}
				}
				mOne.dismiss();
			}
		});
	}

	public void setListTwo(List<String> list) {
		mTwoList = list;
		// Inserts "全天" into the caller's list itself rather than into a copy.
		mTwoList.add(0, "全天");
		mTwo = new DownSpinnerPopupWindow(mContext, mTwoList, R.layout.downspinner_popupwindow_x);
		mTwo.setOnPopSpinnerSelectorListener(new DownSpinnerPopupWindow.OnPopSpinnerSelectorListener() {
			@Override
			public void onSpinnerSelector(String name) {
				mTvTime.setText(name);
				if (mSpinnerSelectorListener != null) {
					if(name.equals("全天")){ // 如果选择全天则的字符串为空
						name = "";
					}
					mSpinnerSelectorListener.onSpinnerTimeSelector(name);
				}
				mTwo.dismiss();
			}
		});
	}

	public void allDismiss() {
		// Dismisses only when both popups exist; if only one has been built, neither is closed.
		if (mOne != null && mTwo != null) {
			mOne.dismiss();
			mTwo.dismiss();
		}
	}

	// 监听事件，主要实现下拉框 的显示和隐藏
	private class LLOnClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.spinner_city_ll:
					if (mOne.isShowing()) {
						mOne.dismiss();
					} else {
						if (mTwo.isShowing())
							mTwo.dismiss();
						// Shows the popup one pixel right of and below the tapped bar.
						mOne.showAsDropDown(v, 1, 1);
					}
					break;
				case R.id.spinner_time_ll:
					if (mTwo.isShowing())
						mTwo.dismiss();
					else {
						if (mOne.isShowing())
							mOne.dismiss();
						mTwo.showAsDropDown(v, 1, 1);
					}
					break;
				case R.id.spinner_location:
					// Without a map listener, the tap shows a toast saying booking data is loading
					// or absent.
					if (mapClickListener != null) {
						mapClickListener.onClick(null);
					} else {
						ToastUtils.showToast(mContext, "预约数据正在加载或暂无预约数据！", Toast.LENGTH_LONG);
					}

					break;
				default:
					break;
			}
		}
	}

	/** 地图模式的监听事件 */
	private View.OnClickListener mapClickListener = null;

	/** 切换地图模式 */
	public void setBloodMapClick(View.OnClickListener clickListener) {
		this.mapClickListener = clickListener;
	}
}
