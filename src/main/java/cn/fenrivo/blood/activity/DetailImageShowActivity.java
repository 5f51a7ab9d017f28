/*
 * Full-screen image viewer that pages through a list of image URLs passed in the Intent under
 * "infos", starting at "loadEssayIndex". A counter label shows the current page as position/total
 * and is updated on every page change. Tapping any image finishes the activity. With no URLs, no
 * adapter is set.
 */
package cn.fenrivo.blood.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import cn.fenrivo.blood.ActivityDetailImageShowBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.widget.imageshow.ImagePagerAdapter;
import cn.fenrivo.widget.imageshow.ImageShowViewPager;

import java.util.ArrayList;

public class DetailImageShowActivity extends BaseActivity {
	private ActivityDetailImageShowBinding binding;
	private ImagePagerAdapter mAdapter;
	private  ImageShowViewPager image_pager;// 图片容器
	private ArrayList<String> imgsUrl;// 图片的url的集合
	private TextView page_number;// 图片的索引
	private int index;// 图片游标
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_imageshow);
		binding=DataBindingUtil.setContentView(this, R.layout.activity_detail_imageshow);
		binding.setHeaderBarViewModel(this.headerBarViewModel);
		
		// Order matters: initView fetches page_number, which initData writes, and initViewPager
		// needs the imgsUrl and index loaded by initData.
		initView();
		initData();
		initViewPager();
	}

	@Override
	public void setHeaderBar() {}
	
	/**
	 * 初始化view
	 */
	private void initView() {
		image_pager = binding.detailImagePager;// 图片的pager
		page_number = binding.pageNumber;// 处于第几张图片
		image_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Positions are zero-based, so the first of 5 images shows "1/5".
				page_number.setText((position + 1) + "/" + imgsUrl.size());// 设置image第几页

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}
	
	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent intent = getIntent();
		imgsUrl = intent.getStringArrayListExtra("infos");
		// The start index defaults to 0 when the extra is missing; it is not checked against the
		// list size.
		index = intent.getIntExtra("loadEssayIndex", 0);
		// When no URL list was passed, the counter keeps its layout text.
		if (imgsUrl != null) {
			page_number.setText((index + 1) + "/" + imgsUrl.size());// 设置image第几页
		}

	}

	/**
	 * 初始化viewPager
	 */
	private void initViewPager() {
		if (imgsUrl != null && imgsUrl.size() != 0) {
			// The adapter gets the application context, and its click listener closes the viewer
			// from any page.
			mAdapter = new ImagePagerAdapter(getApplicationContext(), imgsUrl, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					DetailImageShowActivity.this.finish();
				}
			});
			image_pager.setAdapter(mAdapter);
			image_pager.setCurrentItem(index);
		}
	}
}
