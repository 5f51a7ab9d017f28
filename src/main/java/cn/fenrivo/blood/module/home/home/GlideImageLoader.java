/*
 * Loads banner images with Glide for the banner library's ImageLoader hook.
 */
package cn.fenrivo.blood.module.home.home;

import android.content.Context;
import android.widget.ImageView;

import cn.fenrivo.blood.app.AppConfig;
import cn.fenrivo.blood.model.ImageLinkModel;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
	@Override
	public void displayImage(Context context, Object path, ImageView imageView) {
		// Any path that is not an ImageLinkModel is ignored, leaving the ImageView unchanged; the
		// image field is turned into a request URL by AppConfig and loaded with the application
		// context.
		if (path instanceof ImageLinkModel){
			ImageLinkModel imagePathBanner = (ImageLinkModel) path;
			String appRequestUrl = AppConfig.getAppRequestUrl(imagePathBanner.getImage());
			Glide.with(context.getApplicationContext()).load(appRequestUrl).into(imageView);

		}

	}


}
