/*
 * Shows a popup that steps through a list of tip images one at a time. Callers queue images with
 * addTipImage and then call showPopupWindow(View), which shows the first image and sets up its
 * click handling. Each tap runs the listener registered for the current image, then shows the next
 * image, or dismisses the popup after the last one.
 */
package cn.fenrivo.blood.module.common;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.fenrivo.blood.CommontTipPopupWindowDataBinding;
import cn.fenrivo.blood.R;

import com.welvavik.lib.view.popupwindow.BasicPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;

public class CommonTipPopupWindow extends BasicPopupWindow{

	/**
	 * Holds the images in the order they are shown; the same resource id may appear more than
	 * once.
	 */
	private ArrayList<Integer> mImageList = new ArrayList<Integer>();
	/**
	 * Maps each image resource id to its listener. Adding an id again replaces its listener, so
	 * every place that id appears in the list runs the latest listener; a null listener is simply
	 * skipped.
	 */
	private HashMap<Integer, View.OnClickListener> mImageTipList = new HashMap<Integer, View.OnClickListener>();
	private CommontTipPopupWindowDataBinding mCommontTipPopupWindowDataBinding;
	private LayoutInflater mInflater;
	
	public CommonTipPopupWindow(Activity context) {
		super(context);
	}
	
	public CommonTipPopupWindow(Activity context, int w, int h) {
		super(context, w, h);
	}
	
	@Override
	public View getClickToDismissView() {
		return null;
	}
	
	public void addTipImage(int imageId, final View.OnClickListener onClickListener){
		mImageTipList.put(imageId, onClickListener);
		mImageList.add(imageId);
	}
	
	@Override
	public void showPopupWindow() {
		super.showPopupWindow();
	}
	
	@Override
	public void showPopupWindow(View v) {
		super.showPopupWindow(v);
		// At least one image must be queued first, because get(0) throws on an empty list. The
		// binding created in onCreatePopupView must also already exist.
		mCommontTipPopupWindowDataBinding.tipImage.setImageResource(mImageList.get(0));
		// The current index is kept in the view tag, so the handler needs no extra field, and it
		// goes back to 0 each time this overload shows the popup.
		mCommontTipPopupWindowDataBinding.tipImage.setTag(R.id.common_tip_popup_window_tag_id, 0);
		mCommontTipPopupWindowDataBinding.tipImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ImageView imageView = (ImageView)v;
				int tag = (Integer)imageView.getTag(R.id.common_tip_popup_window_tag_id);
				View.OnClickListener onClickListener = mImageTipList.get(mImageList.get(tag));
				if(onClickListener != null){
					onClickListener.onClick(v);
				}
				// The index advances only after the listener runs. With three images, taps move it
				// from 0 to 1 to 2, and the third tap makes it 3, which dismisses the popup.
				tag ++ ;
				if (tag >= mImageList.size()) {
					dismiss();
				} else {
					Integer resid = mImageList.get(tag) ;
					imageView.setImageResource(resid);
					imageView.setTag(R.id.common_tip_popup_window_tag_id, tag);
				}
			}
		});
	}
	
	@Override
	public View onCreatePopupView() {
		mInflater = LayoutInflater.from(getContext());
		mCommontTipPopupWindowDataBinding = DataBindingUtil.inflate(mInflater, R.layout.common_tip_popup_window_layout, null, false);
		return mCommontTipPopupWindowDataBinding.getRoot();
	}

	@Override
	public View initAnimaView() {
		return mCommontTipPopupWindowDataBinding.tipImage;
	}

}
