/*
 * Shows one note card: a hospital name and number, the user's photo and name, and a validity-date
 * line, on a background that marks the card as usable or not. The constructor inflates the layout
 * and looks up the child views, so initControl and setValidityDate can be called any time after
 * construction. initControl fills the views and sets the usable flag, while setValidityDate
 * computes and keeps the date string that getValidityDate later returns.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.ImageLoaderLoadingListener;
import cn.fenrivo.blood.common.ImageLoaderUtils;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.blood.view.SSNotesFormActivity;

public class SSNotesMyNote extends RelativeLayout{
    private Context mContext;
    private Resources res;
    private ImageLoaderUtils imageUtils;
    private RelativeLayout baseView;

    private TextView tv_hospital_name;
    private TextView tv_hospital_number;
    private CircleImageView iv_my_photo;
    private TextView tv_my_name;
    private TextView tv_validity_date;

    /**
     * Mirrors the last background choice made by setIsUseful; starts true because the constructor
     * applies the usable background.
     */
    private boolean isUseful = true;

    /**
     * Last computed validity date; stays empty until setValidityDate receives a non-null value.
     */
    private String date = "";

    public SSNotesMyNote(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        res = this.getResources();
        imageUtils = new ImageLoaderUtils(mContext);
        LayoutInflater.from(mContext).inflate(R.layout.control_notes_my_note, this, true);

        baseView = (RelativeLayout) this.findViewById(R.id.my_note_baseview);
        tv_hospital_name = (TextView) this.findViewById(R.id.my_note_hospital_name);
        tv_hospital_number = (TextView) this.findViewById(R.id.my_note_hospital_number);
        iv_my_photo = (CircleImageView) this.findViewById(R.id.my_note_my_photo);
        tv_my_name = (TextView) this.findViewById(R.id.my_note_my_name);
        tv_validity_date = (TextView) this.findViewById(R.id.my_note_validity_date);

        setIsUseful(true);
    }

    /**
     * A null name, number or model leaves the earlier text in place, so the method can be called
     * again with partial data.
     */
    public void initControl(String hospitalName, String hospitalNum, UserModel userModel, boolean isUserful){
        if(hospitalName != null){
            tv_hospital_name.setText(hospitalName);
        }
        if(hospitalNum != null){
            tv_hospital_number.setText(hospitalNum);
        }
        if(userModel != null && !"".equals(userModel.userPhoto)){
            // Loads the bitmap off the calling thread and sets it once loaded. A failed load
            // leaves the current image in place.
            imageUtils.LoadImage(userModel.userPhoto, new ImageLoaderLoadingListener(iv_my_photo));
        }
        // The click handler is set on every call, replacing any earlier one; tapping the photo
        // opens SSNotesFormActivity.
        iv_my_photo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppContext.getInstance().startActivity(mContext, SSNotesFormActivity.class, null);
            }
        });
        if(userModel != null && !"".equals(userModel.userName)){
            tv_my_name.setText(userModel.userName);
        }
        setIsUseful(isUserful);
    }

    /**
     * Stores the flag and swaps the whole card background between the two drawables.
     */
    private void setIsUseful(boolean isUseful){
        this.isUseful = isUseful;
        if(isUseful){
            baseView.setBackgroundDrawable(res.getDrawable(R.drawable.my_note_useful));
        }else{
            baseView.setBackgroundDrawable(res.getDrawable(R.drawable.my_note_useless));
        }
    }

    /**
     * A null date clears the label but keeps the date field from the previous call.
     */
    public void setValidityDate(String addCardDate){
        if(addCardDate != null){
            date = DateTimeUtils.getDateAffterTime(addCardDate, "yyyy/MM/dd", 6, 15);
            tv_validity_date.setText("有效期至：" + date);
        }else{
            tv_validity_date.setText("");
        }
    }

    public String getValidityDate(){
        return date;
    }
    public boolean getIsUseful(){
        return isUseful;
    }
}
