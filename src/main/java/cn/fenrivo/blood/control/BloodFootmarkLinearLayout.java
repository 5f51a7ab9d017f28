/*
 * Builds a personal-info panel from control_blood_footmark: avatar, nickname, blood type, a
 * donation sentence, a support count and a wave animation. The layout is inflated with no parent
 * and is never added to this LinearLayout, so callers place it themselves after fetching it with
 * getPeronInfoLinearLayout. The constructor looks up the wave, support-count and support-text
 * views, and setPersonInfo looks up the rest. setPersonInfo must therefore run before
 * setPeronInfoUserName, which uses the name view that setPersonInfo assigns.
 */
package cn.fenrivo.blood.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.view.CircleImageView;
import cn.fenrivo.widget.utils.StringUtils;
import cn.fenrivo.widget.view.WaveView;

import com.bumptech.glide.Glide;

/**
 * 个人信息LinearLayout
 */
public class BloodFootmarkLinearLayout extends LinearLayout {

    private Context context = null;
    private LayoutInflater layoutInflater;
    private TextView tvuserName;
    private TextView tvuserBloodTime;
    private TextView tvuserBloodType;
    private TextView supportText;
    private WaveView mWaveView;
    private TextView tvuserSupportCount;
    private LinearLayout personInfoLayout;
    /**
     * Equals the value of Context.LAYOUT_INFLATER_SERVICE and is used as the system-service name.
     */
    private final String inflater = "layout_inflater";

    public BloodFootmarkLinearLayout(Context context) {
        super(context);
        this.context = context;
        layoutInflater = (LayoutInflater) this.context.getSystemService(inflater);
        personInfoLayout = (LinearLayout) layoutInflater.inflate(R.layout.control_blood_footmark, null);

        mWaveView = (WaveView) personInfoLayout.findViewById(R.id.bat_wave);
        tvuserSupportCount = (TextView) personInfoLayout.findViewById(R.id.blood_foot_support);
        supportText = (TextView) personInfoLayout.findViewById(R.id.support_text);
    }

    /**
     * 设置用户信息。
     * @param usermodel
     */
    public void setPersonInfo(UserModel usermodel){

        CircleImageView headimg = (CircleImageView) personInfoLayout.findViewById(R.id.my_head_icon);
        tvuserName = (TextView) personInfoLayout.findViewById(R.id.my_username);
        tvuserBloodTime = (TextView) personInfoLayout.findViewById(R.id.my_desc);
        tvuserBloodType = (TextView)personInfoLayout.findViewById(R.id.my_user_blood);
        // A null model leaves every field as the layout set it, although the four lookups above
        // have already run.
        if (usermodel != null){
            //设置头像
            if(!StringUtils.isEmpty(usermodel.userPhoto)){
                // Glide loads the photo URL with no animation and shows default_head until it
                // arrives; with no URL, default_head is set directly.
                Glide.with(headimg.getContext()).load(usermodel.userPhoto)
                        .dontAnimate()
                        .placeholder(context.getDrawable(R.drawable.default_head))
                        .into(headimg);
            } else {
                headimg.setImageResource(R.drawable.default_head);
            }
            //设置献血次数
            // TODO 显示文字 userPhone 显示为 用户献血次数
            tvuserBloodTime.setText("在过去一年里，共献血救人"+usermodel.userPhone + "次!");
            //设置昵称
            if(usermodel.userAlias!=null && usermodel.userAlias.length()>0){
                tvuserName.setText(usermodel.userAlias);
            }else{
                tvuserName.setText("去设置昵称");
            }

            //设置血型
            if(usermodel.userBloodType!=null && usermodel.userBloodType.length()>0){
                // For example, userBloodType "A" renders as "(A型)"; null or empty shows a
                // question-mark placeholder.
                tvuserBloodType.setText("(" + usermodel.userBloodType + "型)");
            }else{
                tvuserBloodType.setText("？血型");
            }
        }
    }

    /**
     * 支持数量
     * @param supportNum
     */
    public void setSupportNum (String supportNum){
        // supportNum is inserted unchanged; for example, "12" reads 已获得12人支持.
        tvuserSupportCount.setText("已获得" + supportNum + "人支持");
    }

    public void setSupportText (String text){
        supportText.setText(text);
    }

    public void setPeronInfoUserName(String username){
        tvuserName.setText(username);
    }

    public LinearLayout getPeronInfoLinearLayout(){
        return  this.personInfoLayout;
    }

    public void startWave(){
        // The null check turns start and stop into no-ops when the layout has no bat_wave view.
        if(mWaveView != null){
            mWaveView.startWaveLine();
        }
    }

    public void stopWave(){
        if(mWaveView != null){
            mWaveView.stopWaveLine();
        }
    }

}
