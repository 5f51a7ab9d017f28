/*
 * A circular avatar with a user name, inflated into this layout, that routes taps by login state.
 * When initMyInfo gets no user, a tap on the avatar opens login. With a user, it loads the photo,
 * makes the avatar open the profile screen and shows the name.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.ImageLoaderLoadingListener;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.view.LoginActivity;
import cn.fenrivo.blood.module.setting.MydataActivity;

public class MyInfoCircle extends LinearLayout {

	private Context mContext;
	private View baseView;
	private CircleImageView person_image;
	private ImageLoaderUtils imageUtils;
	private TextView person_username;

	public MyInfoCircle(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		// inflate with attach set to true returns this view, so baseView lookups search this
		// layout's own children.
		baseView = ((LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.control_my_info_circle, this, true));
		imageUtils = new ImageLoaderUtils(mContext);
		person_image=(CircleImageView) baseView.findViewById(R.id.person_info_circle_image);
		person_username=(TextView) baseView.findViewById(R.id.person_info_username);
	}

	public void initMyInfo(UserModel userModel) {
		if (userModel == null) {
			MyInfoCircle.this.person_image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					AppContext.getInstance().startActivity(mContext, LoginActivity.class, null);
				}
			});
		} else {
			// A photo value of exactly "" skips both loading and setting the click handler, so any
			// listener set by an earlier call stays on the avatar.
			if (!"".equals(userModel.getUserPhoto())) {
				imageUtils.LoadImage(userModel.getUserPhoto(), new ImageLoaderLoadingListener(person_image));//网络加载
				MyInfoCircle.this.person_image.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						AppContext.getInstance().startActivity(mContext, MydataActivity.class, null);
					}
				});
			}
			person_username.setText(userModel.userName);
		}
	}
}
