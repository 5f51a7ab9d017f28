/*
 * Shows a full-screen popup listing strings from an inflated layout and reports the tapped string
 * to an optional listener. The layout must contain the ids down_spinner_pop_listview and
 * gone_linearlayout. A touch on gone_linearlayout dismisses the popup; that layer is made visible
 * by showAsDropDown and hidden again by dismiss, so when opened as a drop-down the list and the
 * touch layer appear and close together.
 */
package cn.fenrivo.widget.picker;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.fenrivo.blood.R;

import java.util.List;

public class DownSpinnerPopupWindow extends PopupWindow {
	private ListView mListView;
	private Context mContext;
	private View rootView;
	private List<String> mContant = null;
	private LinearLayout gone_layout;
	private OnPopSpinnerSelectorListener mSpinnerSelectorListener;

	public DownSpinnerPopupWindow(Context context, List<String> contant,
								  int xmlID) {
		super(context);
		this.mContext = context;
		mContant = contant;
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(false);
		setBackgroundDrawable(new BitmapDrawable());
		// This later call wins, so touches outside the window are allowed.
		setOutsideTouchable(true);
		LayoutInflater mLayoutInflater = LayoutInflater.from(context);
		rootView = mLayoutInflater.inflate(xmlID, null);
		// initView needs only rootView, so it can run before setContentView.
		initView();
		setContentView(rootView);

	}

	public void setOnPopSpinnerSelectorListener(
			OnPopSpinnerSelectorListener mSpinnerSelectorListener) {
		this.mSpinnerSelectorListener = mSpinnerSelectorListener;
	}

	private void initView() {
		mListView = (ListView) rootView.findViewById(R.id.down_spinner_pop_listview);
		gone_layout = (LinearLayout) rootView.findViewById(R.id.gone_linearlayout);
		gone_layout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismiss();
				// Returning false leaves the touch unconsumed after dismissing.
				return false;
			}

		});
		// With a null list no adapter is attached, so the list stays empty and no item click can
		// fire.
		if (mContant != null) {
			mListView.setAdapter(new MyAdapter());
		}
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The listener receives the item's string, as DownSpinner reads it.
				if (mSpinnerSelectorListener != null) {
					mSpinnerSelectorListener.onSpinnerSelector(mContant.get(position));
				}
			}

		});
	}

	private class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// The adapter is only attached for a non-null list, so this returns its size, 0 for an
			// empty list.
			return mContant == null && mContant.isEmpty() ? 0 : mContant
					.size();
		}

		@Override
		public Object getItem(int position) {
			// Item data is not served here; the click listener reads mContant directly by
			// position.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// A recycled row reuses the TextView held in its tag instead of searching again.
			if (convertView == null) {
				convertView = View.inflate(mContext,
						R.layout.downspinner_pop_adatper, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
				holder.mTv = (TextView) convertView
						.findViewById(R.id.downspinner_tv);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.mTv.setText(mContant.get(position));
			return convertView;
		}

	}

	private class ViewHolder {
		TextView mTv;
	}

	@Override
	public void dismiss() {
		// Hides the touch layer first so it is gone the next time the popup opens through
		// showAtLocation, which does not restore it.
		hideTouchLayer();
		super.dismiss();
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		update();
		super.showAtLocation(parent, gravity, x, y);
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {
		showTouchLayer();
		super.showAsDropDown(anchor, xoff, yoff);
	}

	private void showTouchLayer() {
		if (gone_layout.getVisibility() == View.GONE) {
			gone_layout.setVisibility(View.VISIBLE);
		}
	}

	private void hideTouchLayer() {
		if (gone_layout.getVisibility() == View.VISIBLE) {
			gone_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Receives the string at the tapped position.
	 */
	public interface OnPopSpinnerSelectorListener {

		public void onSpinnerSelector(String item);

	}

}
