/*
 * Shows the result page after a notes form is submitted. onCreate binds the layout, reads the form
 * JSON from the intent extras and runs NotesThread, which asks SSNotesDao to create a blood card.
 * NotesThread.run() is called directly, so its work happens on the calling thread inside onCreate
 * rather than on a new thread. On success, the card id is stored on the device for users who are
 * not logged in. createCardSuccess then switches the header back button from a plain back step to
 * opening SSNotesBeginActivity.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.fenrivo.blood.ActivitySSNotesSuccessBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.ActivityEffectUtils;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.SSNotesDao;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SSNotesSuccessActivity extends BaseActivity {
    private ActivitySSNotesSuccessBinding binding;
    private Context mContext;
    private Button btn_see_notes;
    private Bundle bun = null;
    private SSNotesDao dao = null;
    private UserModel userModel = null;
    /**
     * Only the create-card success callback sets this, and only the header back button reads it,
     * to decide where to go.
     */
    private boolean createCardSuccess = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ss_notes_success);
        binding.setHeaderBarViewModel(headerBarViewModel);
        mContext = this;
        bun = getIntent().getExtras();
        dao = new SSNotesDao();
        btn_see_notes = (Button)findViewById(R.id.ss_notes_success_button);
        btn_see_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.startActivity(mContext, SSNotesBeginActivity.class, null);
            }
        });

        new NotesThread().run();
    }

    @Override
    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_success);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                if (createCardSuccess) {
                    appContext.startActivity(mContext, SSNotesBeginActivity.class, null);
                } else {
                    AppManager.getAppManager().currentActivity().onBackPressed();
                    ActivityEffectUtils.setActivityEffect(null,1);
                }
            }

            @Override
            public void rightClickListener(View v) {

            }
        });

    }

    class NotesThread implements Runnable{

        @Override
        public void run() {
            if (appContext.isNetworkConnected()) {
                if (appContext.isLogin(mContext)) {
                    // For a guest, userModel stays null and is passed to createBloodCard as null.
                    userModel = AppContext.getInstance().getUserModel(mContext);
                }
                // The extras must hold a notesFormModel string. If it is not valid JSON, the
                // exception is only printed and queryJsonObject is sent as null.
                String dataModel = bun.getString("notesFormModel");
                JSONObject queryJsonObject = null;
                try {
                    queryJsonObject = new JSONObject(dataModel);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dao.createBloodCard(userModel, queryJsonObject, new ApiHttpResponseHandler(mContext, true) {
                    @Override
                    public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                        // The card id is the last '/'-separated segment of the response with
                        // double quotes removed. For a response of /cards/42 wrapped in quotes,
                        // the last segment is 42 plus a closing quote, and the replace leaves 42.
                        String[] arr = result.split("/");
                        String cardId = arr[arr.length-1].replace("\"","");
                        createCardSuccess = true;
                        // Only guests keep the card on the device, saved with today's date in
                        // yyyy-MM-dd form. For logged-in users nothing is saved here.
                        if (!appContext.isLogin(mContext)) {
                            String date = DateTimeUtils.getCurDateTime("yyyy-MM-dd");
                            dao.saveBloodCard(mContext, cardId, date, true);
                        }
                    }
                });
            }else{
                // Without a network no request is made, so createCardSuccess stays false and the
                // back button keeps its plain back behaviour.
                appContext.displayNotConnectedNetwork();
            }

        }
    }
}
