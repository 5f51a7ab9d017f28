/*
 * Static feature-description page: it inflates its layout through data binding, binds the
 * inherited header bar view model, and sets the header title in setHeaderBar.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.fenrivo.blood.ActivitysDescriptionBinding;
import cn.fenrivo.blood.R;

public class AppDescriptionActivity extends BaseActivity {

    private ActivitysDescriptionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_app_description);
        binding.setHeaderBarViewModel(headerBarViewModel);
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitle("\u529f\u80fd\u4ecb\u7ecd");
    }
}
