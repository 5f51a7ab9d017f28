/*
 * Shows a static feature description: it binds the layout, attaches the shared header bar model
 * and sets a fixed header title, with no other logic or click handling.
 */
package cn.fenrivo.blood.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.fenrivo.blood.ActivitysDescriptionBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;

public class AppDescriptionActivity extends BaseActivity {
    private ActivitysDescriptionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_app_description);
        binding.setHeaderBarViewModel(headerBarViewModel);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("功能介绍");
    }

}
