/*
 * Universal Image Loader listener that, on success, puts the bitmap into the ImageView given at
 * construction and then notifies an optional OnLoadingCompleteListener.
 */
package cn.fenrivo.blood.common;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoaderLoadingListener extends SimpleImageLoadingListener {

	ImageView				iv						= null;
	private OnLoadingCompleteListener	onLoadingCompleteListener;

	public ImageLoaderLoadingListener(ImageView image) {
		this.iv = image;
	}


	public void setOnLoadingCompleteListener(OnLoadingCompleteListener onLoadingCompleteListener) {
		this.onLoadingCompleteListener = onLoadingCompleteListener;
	}


	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// The view argument is ignored: the superclass call and setImageBitmap both use iv, and
		// with a null iv no bitmap is shown though the callback below still runs.
		if (iv != null) {
			super.onLoadingComplete(imageUri, iv, loadedImage);
			iv.setImageBitmap(loadedImage);
		}
		if (onLoadingCompleteListener != null) {
			onLoadingCompleteListener.loadingComplete();
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		// Failure only reaches the superclass; the completion callback is not invoked.
		super.onLoadingFailed(imageUri, view, failReason);
	}

	public interface OnLoadingCompleteListener {

		void loadingComplete();
	}

}
