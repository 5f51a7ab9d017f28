/*
 * Shows the blood donation interval information with a commit button; pressing it opens
 * SSNotesSuccessActivity and passes on the extras this activity received, without changing them.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.fenrivo.blood.ActivitySSNotesBloodIntervalBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;

public class SSNotesBloodIntervalDateActivity extends BaseActivity {
    private Context mContext;
    private ActivitySSNotesBloodIntervalBinding binding;
    private Button btn_commit;
    /**
     * Holds this activity's own intent extras; it may be null if it was started without any.
     */
    private Bundle bun=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ss_notes_blood_interval_date);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        bun = getIntent().getExtras();
        btn_commit = (Button) findViewById(R.id.ss_notes_interval_date_commit);
        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The received bundle is forwarded as-is, so anything set by the previous screen
                // reaches the success screen.
                appContext.startActivity(mContext, SSNotesSuccessActivity.class, bun);
            }
        });
    }

    @Override
    public void setHeaderBar() {
        // Only the title is set here, so the header keeps the base class's default buttons and
        // handlers.
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_interval_date);
    }

}
