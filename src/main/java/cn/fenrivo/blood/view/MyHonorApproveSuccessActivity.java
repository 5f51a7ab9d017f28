/*
 * Shows the success screen for a medal, using the HonorMedalModel passed in under
 * "honor_medal_model". onCreate loads the model, then sets the header's title and color, then
 * builds a MyHonorApproveSuccess view and adds it to the body layout. Its button opens
 * MyHonorActivity, which loads the medal list again.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivityHonorApproveSuccessBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.MyHonorApproveSuccess;
import cn.fenrivo.blood.model.HonorMedalModel;

public class MyHonorApproveSuccessActivity extends BaseActivity {

    private ActivityHonorApproveSuccessBinding binding;

    Bundle bundle = null;

    private Resources res;
    private Context mContext;

    private HonorMedalModel model;

    //控件
    private LinearLayout ll_context;

    private LinearLayout ll_body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_honor_approve_success);
        binding.setHeaderBarViewModel(headerBarViewModel);

        mContext = this;
        bundle = getIntent().getExtras();
        res = getResources();

        ll_context = (LinearLayout) findViewById(R.id.activity_my_honor_approve_success_context);
        ll_body = (LinearLayout) findViewById(R.id.activity_my_honor_approve_success);

        // Must be read before setHeaderBar and initActivity, both of which use the model.
        model = (HonorMedalModel) bundle.getSerializable("honor_medal_model");
        setHeaderBar();

        initActivity();
    }


    /**
     * Reads model: BaseActivity's call comes before onCreate has loaded the extra and does nothing,
     * and onCreate calls it again once the model is loaded.
     */
    @Override
    public void setHeaderBar() {
        if (model == null) {
            return;
        }
        headerBarViewModel.setBarTitle(this.model.getBadgeName());
        headerBarViewModel.setBackColorResourceId(this.model.getApproveToBackgroundColor());
    }

    /**
     * Needs model to be set; its call is placed after the extras are read.
     */
    public void initActivity() {


        MyHonorApproveSuccess view = new MyHonorApproveSuccess(mContext, null);
        view.initView(model.getApproveSuccessHead(), model.getApproveSuccessDescript(), model.getBadgeHasIcon(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Starts a new MyHonorActivity rather than returning to an earlier one, so
                        // the medal list is requested again.
                        Intent intent = new Intent(MyHonorApproveSuccessActivity.this, MyHonorActivity.class);
                        startActivity(intent);
                    }
                });

        // The content background uses the success color, while the header uses the approve-to
        // color set in setHeaderBar.
        ll_context.setBackgroundResource(model.getApproveSuccessBackgroundColor());
        ll_body.addView(view);
    }

}
