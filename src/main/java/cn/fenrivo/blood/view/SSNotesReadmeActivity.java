/*
 * Shows the notes to read before donating, loaded from a raw HTML resource. The button then either
 * returns a result to the caller or moves on to the health questions. The static IS_SUPPORT flag
 * chooses the path. Because it is static, another screen can set it before this one opens, and the
 * click resets it so the next open goes forward by default.
 */
package cn.fenrivo.blood.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.fenrivo.blood.ActivitySSNotesBloodReadmeBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 献血前须知页面
 */
public class SSNotesReadmeActivity extends BaseActivity {

    /**
     * 为 true 时点击按钮返回结果并关闭页面
     */
    public static boolean IS_SUPPORT = false;

    private ActivitySSNotesBloodReadmeBinding binding;
    private Context mContext;
    private TextView tv_readme;
    private Button button_readme;
    private Bundle bun = null;
    private Resources res;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ss_notes_blood_readme);
        binding.setHeaderBarViewModel(headerBarViewModel);

        this.mContext = this;
        this.res = getResources();
        this.tv_readme = (TextView) findViewById(R.id.ss_notes_blood_readme_textview);
        this.button_readme = (Button) findViewById(R.id.ss_notes_blood_readme_button);

        initActivity();
    }

    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_blood_before_readme);
    }

    public void initActivity() {
        String content_readme;
        // The raw resource is read line by line and the lines are joined with no separator, so
        // line breaks in the file have no effect; the layout comes only from the HTML tags.
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                res.openRawResource(R.raw.ss_notes_blood_readme)));
        StringBuilder sb = new StringBuilder();
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null)
                sb.append(line);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                bufferedReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        content_readme = sb.toString();
        // Html.fromHtml turns the joined markup into styled text for the TextView.
        tv_readme.setText(Html.fromHtml(content_readme));
        button_readme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IS_SUPPORT) {
                    // The flag is cleared before the screen closes, so this result mode applies to
                    // one open only.
                    IS_SUPPORT = false;
                    // RESULT_OK reaches whichever activity started this one for a result. The
                    // screen is then closed through AppManager's finishActivity.
                    setResult(Activity.RESULT_OK);
                    AppManager.getAppManager().finishActivity();
                } else {
                    // The extras are read at click time and forwarded unchanged to the question
                    // screen, which passes them on again.
                    bun = getIntent().getExtras();
                    appContext.startActivity(mContext, SSNotesHealthyQuestionActivity.class, bun);
                }
            }
        });
    }
}
