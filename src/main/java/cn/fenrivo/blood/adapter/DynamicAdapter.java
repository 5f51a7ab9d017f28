/*
 * Feeds a ListView with news rows in two layouts chosen by each model's articletype: 0 gives a
 * single-image news block, and any other value gives a title over a strip of image slots. Both
 * layouts live in one inflated view, and getView shows one container and hides the other, so a
 * recycled view of either type can be reused. A ViewHolder stored as the view's tag caches child
 * lookups, and updataView reads that same tag to change the like count of an on-screen row without
 * rebinding it.
 */
package cn.fenrivo.blood.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.ImageLoaderLoadingListener;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.model.NewsDynamicModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DynamicAdapter extends BaseAdapter {


	private Context context = null;
	/**
	 * Service name passed to getSystemService in the constructor to obtain the LayoutInflater.
	 */
	private final String inflater = Context.LAYOUT_INFLATER_SERVICE;
	private LayoutInflater layoutInflater;
	private List<NewsDynamicModel> newslist;

	/**
	 * Must match the number of distinct values getItemViewType returns, TYPE_ONE and TYPE_TWO,
	 * since ListView keeps one recycle pool per type.
	 */
	private final int ITEM_LAYOUT_TYPE_COUNT = 2;

	private final int TYPE_ONE = 0;
	private final int TYPE_TWO = 1;

	/**
	 * Leaves context, inflater and list null; getCount and getView dereference them, so working
	 * instances come from the two-argument constructor.
	 */
	public DynamicAdapter() {
	}

	/**
	 * The list is stored by reference, so later changes the caller makes to it are what getCount
	 * and getView read.
	 */
	public DynamicAdapter(Context context, List<NewsDynamicModel> _list) {
		this.context = context;
		layoutInflater = (LayoutInflater) this.context
				.getSystemService(inflater);
		newslist = _list;
	}

	@Override
	public int getCount() {
		return newslist.size();
	}

	@Override
	public Object getItem(int position) {
		return newslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 设置item的有多少种不同样式（类型）
	 */
	@Override
	public int getViewTypeCount() {
		return ITEM_LAYOUT_TYPE_COUNT;
	}

	/**
	 * 此方法会在getView之前调用 用来获取当前的对应的item下标的类型（样式）
	 */
	@Override
	public int getItemViewType(int position) {
		// 当前position 对应的类型

		return newslist.get(position).articletype == 0 ? TYPE_ONE : TYPE_TWO;
	}

	/**
	 * 更新点赞数 不刷新界面
	 * 
	 * @param posi
	 * @param listView
	 * @param likecount
	 */
	public void updataView(int posi, ListView listView, int likecount) {
		// 第一个可见的位置
		int visibleFirstPosi = listView.getFirstVisiblePosition();
		// 最后一个可见的位置
		int visibleLastPosi = listView.getLastVisiblePosition();
		final NewsDynamicModel currentModel = newslist.get(posi);
		// Only rows between the first and last visible positions have a child view, and getChildAt
		// counts from the first visible row: posi 12 with first visible 10 reads child 2. Rows off
		// screen are not touched here.
		if (posi >= visibleFirstPosi && posi <= visibleLastPosi) {
			// 得到要更新的item的view
			View view = listView.getChildAt(posi - visibleFirstPosi);
			ViewHolder holder = (ViewHolder) view.getTag();
			// The count is written as given, without the 999+ cap that getView applies.
			holder.likes.setText(String.valueOf(likecount));

			newslist.set(posi, currentModel);
		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final NewsDynamicModel currentModel = newslist.get(position);
		// Inflation and findViewById run only when no recycled view is supplied; reused views get
		// their holder back from the tag.
		if (convertView == null) {
			ViewHolder viewHolder = new ViewHolder();

			convertView = (LinearLayout) layoutInflater.inflate(
					R.layout.adapter_dynamic, null);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.adapter_dynamic_title);
			viewHolder.description = (TextView) convertView
					.findViewById(R.id.adapter_dynamic_description);
			viewHolder.image = (ImageView) convertView
					.findViewById(R.id.adapter_dynamic_image);

			viewHolder.ptitle = (TextView) convertView
					.findViewById(R.id.adapter_dynamic_photos_title);
			viewHolder.photcontainer = (LinearLayout) convertView
					.findViewById(R.id.adapter_dynamic_photocontainer);
			viewHolder.llnews = (LinearLayout) convertView
					.findViewById(R.id.adapter_dynamic_newscontainer);
			viewHolder.llphotos = (LinearLayout) convertView
					.findViewById(R.id.adapter_dynamic_llphotoscontainer);

			// 点赞
			viewHolder.likes = (TextView) convertView
					.findViewById(R.id.acitivitydynamic_loveImage);

			// 年/月
			viewHolder.yearmonth = (TextView) convertView
					.findViewById(R.id.acitivitydynamic_time);

			// The tag is read back below on every bind and by updataView.
			convertView.setTag(viewHolder);

		}

		ViewHolder viewHolder = (ViewHolder) convertView.getTag();

		// Both containers are made visible first because a recycled view may have had either one
		// hidden by the type it last showed.
		viewHolder.llnews.setVisibility(View.VISIBLE);
		viewHolder.llphotos.setVisibility(View.VISIBLE);
		if (getItemViewType(position) == TYPE_ONE) {
			// 显示新闻 普通的单张图片 + 图文混合
			viewHolder.llphotos.setVisibility(View.GONE);
			viewHolder.title.setText(currentModel.title);

			SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
			sdf.format(new Date());
			String datetime = DateTimeUtils.getDateTime(
					currentModel.create_time, "MM月dd日");

			viewHolder.yearmonth.setText(datetime);

			Log.i("currentModel.lovecount",
					String.valueOf(currentModel.aggregatorModel.getLikeCount()));
			// Counts up to 998 are shown as numbers; 999 and above show "999+", so 1500 becomes
			// "999+".
			if(currentModel.aggregatorModel.getLikeCount()<999){
				viewHolder.likes.setText(String.valueOf(currentModel.aggregatorModel
						.getLikeCount()));
			}else{
				viewHolder.likes.setText(String.valueOf(999)+"+");
			}

			viewHolder.description.setText(currentModel.description);
			final ImageView iv = viewHolder.image;
			// 设置一个默认的图片
			iv.setImageDrawable(context.getResources().getDrawable(
					R.drawable.def_photo));
			// Clearing the tag makes any pending load for the row's previous item fail the tag
			// check in the listener.
			iv.setTag(null);
			// 如果有图片就通过ImageLoader来加载图片

			if (currentModel.getImgUrls().length > 0) {
				// The tag records the URL this row now expects; the listener compares the finished
				// URL against it.
				iv.setTag(currentModel.getImgUrls()[0]);
				ImageLoaderUtils imageUtils = new ImageLoaderUtils(context);
				ImageLoaderLoadingListener listener = new ImageLoaderLoadingListener(
						iv) {
					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// If the row was rebound to a different URL while loading, the tag no
						// longer matches and the bitmap is dropped.
						if (iv != null && imageUri != null && imageUri.equals(iv.getTag())) {
							super.onLoadingComplete(
									imageUri, view, loadedImage);
							Log.i("setScaleType", "setScaleType");
							iv.setScaleType(ImageView.ScaleType.FIT_XY);
							iv.setImageBitmap(loadedImage);

						}
					}

				};
				imageUtils.LoadImage(currentModel.getImgUrls()[0], listener);
			}

		} else {

			// 显示图文 多张
			viewHolder.llnews.setVisibility(View.GONE);

			viewHolder.ptitle.setText(currentModel.title);
			// The number of slots comes from the layout's children, not from the data, so with 3
			// slots and 5 URLs only the first 3 are shown.
			int slotCount = viewHolder.photcontainer.getChildCount();

			int urlCount = currentModel.getImgUrls().length;

			// With no URLs every slot is hidden.
			if (urlCount > 0) {
				for (int i = 0; i < slotCount; i++) {

					ImageView iv = (ImageView) viewHolder.photcontainer
							.getChildAt(i);

					// 设置一个默认的图片
					iv.setImageDrawable(context.getResources().getDrawable(
							R.drawable.def_photo));

					// 多出来的图片位置隐藏
					if (urlCount <= i) {
						// INVISIBLE keeps the slot's space: with 3 slots and 2 URLs, slot index 2
						// is hidden but the first two keep their positions.
						iv.setVisibility(View.INVISIBLE);
					} else {
						iv.setVisibility(View.VISIBLE);
						// 如果有图片就通过ImageLoader来加载图片
						iv.setTag(currentModel.getImgUrls()[i]);
						ImageLoaderUtils imageUtils = new ImageLoaderUtils(context);
						imageUtils.LoadImage(currentModel.getImgUrls()[i], iv, new ImageLoaderLoadingListener(iv));
					}

				}

			} else {
				for (int i = 0; i < slotCount; i++) {
					viewHolder.photcontainer.getChildAt(i).setVisibility(View.INVISIBLE);
				}
			}

		}

		return convertView;
	}

	/**
	 * Holds views of both layouts, since a single inflated layout serves both item types.
	 */
	private static class ViewHolder {
		// 默认 只有图片 + 新闻
		TextView title;
		ImageView image;
		TextView description;

		// 图文 多张图片
		TextView ptitle;
		LinearLayout photcontainer;
		LinearLayout llnews;
		LinearLayout llphotos;
		// 点赞
		TextView likes;
		TextView yearmonth;

	}

}
