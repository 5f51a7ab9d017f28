/*
 * Fetches the user's health question groups from the server and shows them as a scrollable form,
 * then checks the answers when the button is tapped. The network check and request run from
 * onCreate. The success callback turns each group into a NotesQuestionBody that holds one
 * NotesQuestionSmall per question, and adds it both to the screen and to bodyList. The click
 * listener set in initActivity reads bodyList and opens either the next step or a warning dialog.
 * The intent extras pass through unchanged to the next step.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.fenrivo.blood.ActivitySSNotesHealthyQuestionBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.control.NotesQuestionBody;
import cn.fenrivo.blood.control.NotesQuestionSmall;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.SSNotesDao;
import cn.fenrivo.blood.model.SSNotesHealthQuestionModel;
import cn.fenrivo.blood.model.UserModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class SSNotesHealthyQuestionActivity extends BaseActivity {

    private AppContext appContext = AppContext.getInstance();

    private ScrollView scrollview;
    private LinearLayout ll_body;
    private Button button;
    private Context mContext;
    private ActivitySSNotesHealthyQuestionBinding binding;
    private UserModel userModel;
    private Bundle bun = null;
    private Gson gson = new Gson();

    /**
     * One entry per group view added to ll_body, in display order; the click listener reads it, so
     * it has to match what the user sees.
     */
    private List<NotesQuestionBody> bodyList = null;
    private List<SSNotesHealthQuestionModel> questionList = null;
    private SSNotesDao noteDao = null;
    /**
     * Scratch holders reused across loop iterations; each new view is attached before the next one
     * overwrites the field.
     */
    private NotesQuestionSmall small = null;
    private NotesQuestionBody itemBody = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ss_notes_healthy_question);
        binding.setHeaderBarViewModel(headerBarViewModel);

        this.mContext = this;
        // Kept only so it can be forwarded to the interval-date screen once every answer passes.
        this.bun = getIntent().getExtras();
        this.scrollview = (ScrollView) findViewById(R.id.notes_healthy_question_scrollview);
        this.ll_body = (LinearLayout) findViewById(R.id.notes_healthy_question_body);
        this.button = (Button) findViewById(R.id.notes_healthy_question_button);
        this.bodyList = new ArrayList<NotesQuestionBody>();
        this.noteDao = new SSNotesDao();

        // 滚动条滚到顶部
        scrollview.smoothScrollTo(0, 0);

        // run() is called directly, so the connectivity check and the request start synchronously
        // inside onCreate, before the button listener exists.
        new ConnectThread().run();

        initActivity();
    }

    public void setHeaderBar() {
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes_healthy_question);
    }

    class ConnectThread implements Runnable {

        @Override
        public void run() {
            if (appContext.isNetworkConnected()) {
                // When the user is not logged in, userModel stays null and setData still passes it
                // to the request.
                if (appContext.isLogin(mContext)) {
                    userModel = appContext.getUserModel(mContext);
                }
                setData();
            } else {
                appContext.displayNotConnectedNetwork();
            }
        }
    }


    /**
     * 设置数据
     */
    private void setData() {
        noteDao.getHealthQuestion(userModel, new ApiHttpResponseHandler(this.mContext, true) {
            @Override
            public void onSuccessEvent(int statusCode, Header[] headers, String result) {
                // The button is revealed only after a successful response, so validation cannot
                // run before bodyList is filled.
                button.setVisibility(View.VISIBLE);
                questionList = new ArrayList<SSNotesHealthQuestionModel>();
                // The response body is read as a JSON array of question groups.
                questionList = gson.fromJson(result, new TypeToken<List<SSNotesHealthQuestionModel>>() {
                }.getType());
                for (int i = 0; i < questionList.size(); i++) {
                    SSNotesHealthQuestionModel model = questionList.get(i);
                    String content = model.content;
                    // The group header comes from the group's content: null or empty content gets
                    // a fixed header, three exact phrases are reused as the header, and any other
                    // text falls through to the checks below.
                    if (model.content == null || content.equals("")) {
                        itemBody = new NotesQuestionBody(mContext, null, "在过去您是否");
                        setSmallItem(model, itemBody);
                    } else if (content.equals("今日/现时您是否")) {
                        itemBody = new NotesQuestionBody(mContext, null, "今日/现时您是否");
                        setSmallItem(model, itemBody);
                    } else if (content.equals("在过去2 周内您是否")) {
                        itemBody = new NotesQuestionBody(mContext, null, "在过去2 周内您是否");
                        setSmallItem(model, itemBody);
                    } else if (content.equals("过去4周")) {
                        itemBody = new NotesQuestionBody(mContext, null, "过去4周");
                        setSmallItem(model, itemBody);
                    } else if (content.contains("过去1年")) {
                        itemBody = new NotesQuestionBody(mContext, null, "过去1年");
                        setSmallItem(model, itemBody);
                    } else {
                        itemBody = new NotesQuestionBody(mContext, null, "您是否有以下情况");
                        setSmallItem(model, itemBody);
                    }
                }
            }
        });
    }


    /**
     * Adds one NotesQuestionSmall per question to the body's inner layout, then adds the body to
     * the screen and records it. For three questions the flag is true, true, false.
     */
    private void setSmallItem(SSNotesHealthQuestionModel model, NotesQuestionBody body) {
        List<SSNotesHealthQuestionModel.Question> questionList = model.questions;
        for (int j = 0; j < questionList.size(); j++) {
            // The third constructor argument is false only for the last question of the group. The
            // fourth is always false.
            if (j == (questionList.size() - 1)) {
                small = new NotesQuestionSmall(mContext, null, false, false, questionList.get(j).question);
            } else {
                small = new NotesQuestionSmall(mContext, null, true, false, questionList.get(j).question);
            }
            body.getLLBody().addView(small);
        }
        // The body goes into the layout and into bodyList in the same call, which keeps the two in
        // step.
        ll_body.addView(body);
        bodyList.add(body);
    }


    /**
     * 初始化
     */
    private void initActivity() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing is the default, so an empty bodyList also passes. The first body whose
                // getViewInfo() returns true stops the scan.
                boolean isPass = true;
                for (NotesQuestionBody bodyItem : bodyList) {
                    if (bodyItem.getViewInfo()) {
                        isPass = false;
                        break;
                    }
                }
                if (isPass) {
                    //问答全否，跳转
                    appContext.startActivity(mContext, SSNotesBloodIntervalDateActivity.class, bun);
                } else {
                    //问答有是，返回提示
                    appContext.startActivity(mContext, SSNotesHealthyQuestionDialog.class, null);
                }
            }
        });
    }
}
