/*
 * Fills a separately inflated profile card with a user's avatar, name, blood type and label. The
 * card is inflated without a parent and is not added to this layout, so callers fetch it with
 * getPeronInfoLinearLayout and place it themselves. setPersonInfo sets all fields from a
 * UserModel. The two setPeronInfo methods overwrite only the name or the description text.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.common.ImageLoaderLoadingListener;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.view.CircleImageView;

public class PersonInfoLinearLayout extends LinearLayout {

	private Context context = null;
	private LinearLayout personInfoLayout;
	private LayoutInflater layoutInflater;

	private final String inflater = "layout_inflater";

	public PersonInfoLinearLayout(Context context) {
		super(context);
		this.context = context;
		this.layoutInflater = (LayoutInflater)this.context.getSystemService(this.inflater);
		this.personInfoLayout = (LinearLayout)this.layoutInflater.inflate(R.layout.control_my_info,null);
	}

	public void setPersonInfo(UserModel usermodel){
		// Views are looked up again on every call rather than cached.
		CircleImageView headimg = (CircleImageView)personInfoLayout.findViewById(R.id.my_head_icon);
		TextView tvuserName = (TextView)personInfoLayout.findViewById(R.id.my_username);
		TextView tvusertele = (TextView)personInfoLayout.findViewById(R.id.my_desc);

		RelativeLayout tag=(RelativeLayout) personInfoLayout.findViewById(R.id.my_info_tag);

		ImageView myInfoOther=(ImageView) personInfoLayout.findViewById(R.id.my_info_other_blood);
		TextView myInfoBloodtypetv=(TextView) personInfoLayout.findViewById(R.id.my_info_bloodtype);
		TextView myInfoTagword=(TextView)personInfoLayout.findViewById(R.id.my_info_tagword);
		TextView myInfoBloodType=(TextView)personInfoLayout.findViewById(R.id.my_info_bloodtype);
		RelativeLayout bloodShow=(RelativeLayout) personInfoLayout.findViewById(R.id.my_info_bloodtype_show);

		//加载头像
		ImageLoaderUtils imageUtils = new ImageLoaderUtils(context);

		// A null user leaves the card unchanged.
		if (usermodel != null) {
			if(usermodel.userPhoto != null && usermodel.userPhoto.length() > 0){
				imageUtils.LoadImage(usermodel.userPhoto, new ImageLoaderLoadingListener(headimg));//网络加载
			}
			// The description line is hidden whenever a user is given.
			tvusertele.setVisibility(View.GONE);
			if (usermodel.userAlias!=null && usermodel.userAlias.length() > 0){
				tvuserName.setText(usermodel.userAlias);
			}else{
				// With no alias, the user name is copied into the model's userAlias field, so the
				// caller's model changes as well as the label.
				usermodel.userAlias = usermodel.userName;
				tvuserName.setText(usermodel.userAlias);
			}
			if (usermodel.userBloodType != null && usermodel.userBloodType.length() > 0){
				// "其他" swaps the text for the other-blood icon; any other type is shown with "型"
				// removed, so "AB型" becomes "AB". myInfoBloodtypetv and myInfoBloodType are found
				// by the same id, so they refer to one view.
				if (usermodel.userBloodType.equals("其他")) {
					myInfoBloodtypetv.setVisibility(View.GONE);
					myInfoOther.setVisibility(View.VISIBLE);
				}else {
					myInfoBloodType.setText(usermodel.userBloodType.replace("型", "").replace("其他", ""));
				}
				bloodShow.setVisibility(View.VISIBLE);
			}else {
				// INVISIBLE rather than GONE keeps the area's space, so the card's layout does not
				// shift; the label area below follows the same rule.
				bloodShow.setVisibility(View.INVISIBLE);
			}
			if (usermodel.userLabel != null && usermodel.userLabel.length() > 0){
				myInfoTagword.setText(usermodel.userLabel);
				tag.setVisibility(View.VISIBLE);
			}else {
				tag.setVisibility(View.INVISIBLE);
			}
		}

	}

	public void setPeronInfoUserName(String username){
		TextView tvuserName = (TextView)personInfoLayout.findViewById(R.id.my_username);
		tvuserName.setText(username);
	}

	public void setPeronInfoUserDesc(String desc){
		TextView tvuserdesc = (TextView)personInfoLayout.findViewById(R.id.my_desc);
		tvuserdesc.setText(desc);
	}

	public LinearLayout getPeronInfoLinearLayout(){
		return this.personInfoLayout;
	}

}
