/*
 * Shows a two-button screen, opened when a health answer fails. Exit starts SSNotesBeginActivity
 * and closes this screen. Return only closes it, which leaves the question screen beneath it.
 */
package cn.fenrivo.blood.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.app.AppContext;

public class SSNotesHealthyQuestionDialog extends Activity {

    private Button btn_exit;
    private Button btn_return;
    private Context mContext;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_notes_question);

        this.mContext = this;
        this.btn_exit = (Button) findViewById(R.id.dlg_notes_question_exit);
        this.btn_return = (Button) findViewById(R.id.dlg_notes_question_return);

        initActivity();
    }

    /**
     * 初始化
     */
    private void initActivity() {
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The begin screen is started before finish(), so this dialog closes after the
                // jump has been requested.
                AppContext.getInstance().startActivity(mContext, SSNotesBeginActivity.class, null);
                finish();
            }
        });
        btn_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with no result sends the user back to the question activity.
                finish();
            }
        });
    }
}
