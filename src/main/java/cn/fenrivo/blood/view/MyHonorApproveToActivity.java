/*
 * Shows one honour-medal approval view whose class is picked at run time from the HonorMedalModel
 * passed in the intent extras. onCreate inflates the bound layout, reads the model from the bundle
 * and then calls initActivity. initActivity sets the header title and colour, builds the named
 * view class through its (Context, AttributeSet) constructor and fills it with the model's colour,
 * icon, text and shape. It then adds the view to the body layout. Clicking the view opens the
 * activity class named by getApproveToUrl with the same bundle.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.fenrivo.blood.ActivityHonorApproveToBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.control.MyHonorApproveTo;
import cn.fenrivo.blood.model.HonorMedalModel;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class MyHonorApproveToActivity extends BaseActivity {

    private ActivityHonorApproveToBinding binding;
    private Context mContext;
    private Resources res;
    private LinearLayout ll_body;

    private HonorMedalModel model;

    //传递参数
    Bundle bundle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView inflates the layout, so it has to run before the findViewById call below,
        // or ll_body would be null.
        binding = (ActivityHonorApproveToBinding) DataBindingUtil.setContentView(this, R.layout.activity_my_honor_approve_to);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;

        bundle = getIntent().getExtras();

        res = getResources();

        ll_body = (LinearLayout) findViewById(R.id.activity_my_honor_sub);

        // The intent must carry a serialized "honor_medal_model"; getExtras returns null when the
        // intent has no extras, and this line then throws.
        model = (HonorMedalModel)bundle.getSerializable("honor_medal_model");
        // initActivity reads model, so it can only run after the line above has set it.
        initActivity();

    }

    @Override
    public void setHeaderBar() {

    }

    public void initActivity(){

        headerBarViewModel.setBarTitle(model.getBadgeName());
        headerBarViewModel.setBackColorResourceId(model.getApproveToBackgroundColor());
        String noApproveUrl = model.getNotUrl();
        try {

            // getNotUrl must hold a fully qualified class name; the loaded class also needs a
            // public constructor taking exactly (Context, AttributeSet).
            Class clazz = Class.forName(noApproveUrl);
            Constructor<MyHonorApproveTo> cons = clazz.getConstructor(new Class[]{Context.class, AttributeSet.class});
            // The AttributeSet is passed as null, so the view gets no XML attributes and takes all
            // its look from initView.
            MyHonorApproveTo honorApprove = cons.newInstance(new Object[]{mContext,null});
            honorApprove.initView(model.getApproveToBackgroundColor(),
                    model.getApproveToIcon(),model.getApproveToDescript(),model.getApproveToShape(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                try {
                                        // The bundle received by this page is forwarded as is, so
                                        // the target activity also gets "honor_medal_model".
                                        appContext.startActivity(mContext, Class.forName(model.getApproveToUrl()),bundle);
                                } catch (ClassNotFoundException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            ll_body.addView(honorApprove);

        } catch (ClassNotFoundException e) {
            // Each reflection failure is only printed; nothing is added to ll_body, and the page
            // shows just the header.
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

    }

}
