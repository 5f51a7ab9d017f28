/*
 * About screen that binds the inherited header bar, shows the version text and routes taps on
 * three rows. The rows lead to the guidance page, the feature description page, or a manual Umeng
 * update check. setHeaderBar sets the title from a string resource and makes the left header
 * button act as Back. The update row configures UmengUpdateAgent and registers a listener that
 * turns the returned status into a dialog or a toast, then forces the check.
 */
package cn.fenrivo.blood.view;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.fenrivo.blood.ActivityAboutBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.control.OperationLineLayout;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;
import cn.fenrivo.widget.utils.ToastUtils;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private OperationLineLayout ollwelcome;
    private OperationLineLayout olldescription;
    private OperationLineLayout ollupdate;


    private TextView version_tv;

    private ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        // headerBarViewModel is inherited from BaseActivity and binds to the header part of this
        // layout.
        binding.setHeaderBarViewModel(headerBarViewModel);

        ollwelcome = binding.activityAboutWelcome;
        olldescription = binding.activityAboutDescription;
        ollupdate=binding.activityAboutUpdate;

        version_tv = binding.activityAboutVersion;

        ollwelcome.setOnClickListener(this);
        olldescription.setOnClickListener(this);
        ollupdate.setOnClickListener(this);

        // This appends the version to the text from the layout, so a layout text of "Version"
        // becomes "Version  V1.0.2".
        version_tv.setText(version_tv.getText() + "  V" + "1.0.2");

    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel
                .setBarTitle(gContext.getResources().getString(R.string.setting_about));
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case id matches one of the three rows given this listener in onCreate.
        switch (v.getId()) {
            case R.id.activity_about_welcome:
                appContext.startActivity(gContext, GuidanceActivity.class, null);
                break;

            case R.id.activity_about_description:
                appContext.startActivity(gContext, AppDescriptionActivity.class, null);
                break;

            case R.id.activity_about_update:
                // setUpdateAutoPopup(false) keeps the SDK from showing its own dialog, so the
                // listener decides what the user sees.
                UmengUpdateAgent.setDefault();
                UmengUpdateAgent.setUpdateAutoPopup(false);
				// The listener is registered before the forced check so it receives this check's
				// result. Status values other than 0 to 3 match no case and give no feedback.
				UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
				@Override
				public void onUpdateReturned(int updateStatus,
											 UpdateResponse updateInfo) {
					switch (updateStatus) {
					case 0: // has update
						// Only status 0 opens the update dialog, which is built from the returned
						// response.
						UmengUpdateAgent.showUpdateDialog(mContext, updateInfo);
						break;
					case 1: // has no update
						ToastUtils
								.showToast(mContext, R.string.tips_umeng_not_update, Toast.LENGTH_SHORT);
						break;
					case 2: // none wifi
						ToastUtils
								.showToast(mContext, R.string.tips_umeng_not_wifi, Toast.LENGTH_SHORT);
						break;
					case 3: // time out
						ToastUtils.showToast(mContext, R.string.tips_umeng_update_err,
								Toast.LENGTH_SHORT);
						break;
					}
				}
				});
				// 手动强制更新
				UmengUpdateAgent.forceUpdate(this);
                break;

            default:
                break;
        }
    }
}
