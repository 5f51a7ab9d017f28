/*
 * Displays a push notification's title and alert text, which arrive as JPush extras in the
 * launching intent, and closes when the header's back area is tapped. The title is routed through
 * headerBarViewModel and then read back for the title view.
 */
package cn.fenrivo.blood.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;

public class JPushReceiverActivity extends BaseActivity {

    private LinearLayout go_back;
    private TextView txt_msg;
    private TextView txt_title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receiver);
        go_back = (LinearLayout) findViewById(R.id.header_go_back);
        txt_msg = (TextView) findViewById(R.id.activity_context_msg);
        txt_title = (TextView) findViewById(R.id.activity_context_title);

        Intent intent = getIntent();
        // Extras are expected to be present; the title and the content are read under JPush's
        // notification-title and alert keys.
        Bundle bundle = intent.getExtras();
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);//标题
        String content = bundle.getString(JPushInterface.EXTRA_ALERT);//内容

        headerBarViewModel.setBarTitle(title);
        // Reads the title back from the header model, so the header and the title view show the
        // same text.
        txt_title.setText(headerBarViewModel.getTitle());
        txt_msg.setText(content);


        go_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPushReceiverActivity.this.finish();
            }
        });
    }

    /**
     * Left empty because the title comes from the notification in onCreate, not from a resource.
     */
    @Override
    public void setHeaderBar() {
    }
}
