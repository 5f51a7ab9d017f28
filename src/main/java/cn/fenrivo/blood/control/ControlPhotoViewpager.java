/*
 * Builds a photo pager from an inflated layout and keeps a row of indicator dots in step with the
 * selected page. The constructor inflates the layout without a parent, so the caller fetches it
 * through getNewsPager and places it. setAdapter fills the pager. setData must run before paging,
 * because it creates the dot list and the page-change listener. Both that listener and
 * setCurrentItem write currentItem, which getCurrentItem reports.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.adapter.BloodSquarHeadViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ControlPhotoViewpager extends View {
	private LinearLayout llContainer;
	private ViewPager viewPager;
	private LayoutInflater layoutInflater;
	private final String inflater = "layout_inflater";
	
	private Context mContext;
	private List<String> newsList;
	private ArrayList<View> dots;
	private TextView tvTitle;
	
	private int currentItem = 0;
	
	public ControlPhotoViewpager(Context context) {
		super(context);
		this.mContext = context;
		// "layout_inflater" is the system service name for LayoutInflater, the same value that
		// Context.LAYOUT_INFLATER_SERVICE holds.
		this.layoutInflater = (LayoutInflater) mContext.getSystemService(inflater);
		this.llContainer = (LinearLayout) layoutInflater.inflate(R.layout.control_photo_viewpager,null);
		this.viewPager = (ViewPager)llContainer.findViewById(R.id.vp);

	}
	public LinearLayout getNewsPager() {
		return llContainer;
	}
	
	public void setAdapter(BloodSquarHeadViewPagerAdapter adapter) {
		viewPager.setAdapter(adapter);
	}

	public void setData(List<String> list) {
		this.newsList = list;
		this.dots = new ArrayList<View>();
		
		LinearLayout lldots = (LinearLayout)llContainer.findViewById(R.id.viewpager_dotcontainer);
		// Makes one dot per list entry by reusing the dot container's first five children in turn:
		// with seven entries, entries 5 and 6 share the views of entries 0 and 1.
		for(int i=0;i<newsList.size();i++) {
			View temp = lldots.getChildAt(i%5);
			temp.setVisibility(View.VISIBLE);
			dots.add(temp);
		}
		viewPager.setOnPageChangeListener(new MyPageChangeListener());
	}
	
	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int item) {
		this.viewPager.setCurrentItem(item);
		this.currentItem = item;
	}

	private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
		private int oldPosition = 0;
		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageSelected(int position) {
			currentItem = position;
			if (tvTitle != null) tvTitle.setText(newsList.get(position));
			// Resets the previously focused dot before marking the new one. oldPosition starts at
			// 0, so the first selection resets dot 0.
			dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
			dots.get(position).setBackgroundResource(R.drawable.dot_focused);
			oldPosition = position;
		}
	}




}
