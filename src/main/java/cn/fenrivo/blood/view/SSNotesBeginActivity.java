/*
 * Shows the user's blood note card and, if the card is still usable, lets them enter a four-digit
 * print code. On each resume, NotesThread decides where the card comes from. A logged-in user gets
 * it from the server through MyAsyncHttpResponseHandler, and a guest gets it from the card stored
 * by SSNotesDao. Each result reaches the handler as a message code, and the handler sets hasNotes
 * and isUseful and then calls hasNotes() to rebuild the screen. When the code is entered, it is
 * sent to the server. On success, a guest's card is saved locally as no longer useful and the
 * print screen opens.
 */
package cn.fenrivo.blood.view;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.fenrivo.blood.ActivitySSNotesBeginBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.control.GridKeyboard;
import cn.fenrivo.blood.control.GridTextviewFour;
import cn.fenrivo.blood.control.SSNotesMyNote;
import cn.fenrivo.blood.dao.ApiHttpResponseHandler;
import cn.fenrivo.blood.dao.SSNotesDao;
import cn.fenrivo.blood.model.SSBloodNoteCard;
import cn.fenrivo.blood.model.UserModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.apache.http.Header;

public class SSNotesBeginActivity extends BaseActivity {
    private Context mContext;
    private LinearLayout activity_no_notes;
    private RelativeLayout activity_yes_notes;
    private LinearLayout activity_notes_mycard;
    private LinearLayout activity_notes_printcode;
    private LinearLayout activity_print_ll;
    private LinearLayout activity_notes_keyboard;
    private ActivitySSNotesBeginBinding binding;
    private Resources res = null;
    private Button btn_create_notes;
    private Button btn_notes_renote;
    /**
     * Static, so these two flags outlive an instance and are shared across instances; hasNotes()
     * reads them, so they must be set before it runs.
     */
    private static boolean hasNotes = false;
    private static boolean isUseful = false;
    private GridKeyboard.IEnterNumListener enterNumListener;
    private GridTextviewFour.IInputListener inputListener;
    private GridTextviewFour textviewFour;
    private GridKeyboard keyboard = null;
    private Gson gson = new Gson();
    private List<SSBloodNoteCard> bloodNoteCardModelList;
    /**
     * Positive codes tag HTTP requests in MyAsyncHttpResponseHandler, and their negatives are the
     * success messages the handler acts on; 3 and -3 are the local-storage results for a guest.
     */
    private final int GET_BLOOD_CARD = 1;
    private final int GET_BLOOD_CARD_SUCCESS = -1;
    private final int SEND_PRINTCODE = 2;
    private final int SEND_PRINTCODE_SUCCESS = -2;
    private final int LOCAL_BLOOD_CARD_HAS = 3;
    private final int LOCAL_BLOOD_CARD_HASNOT = -3;
    private SSNotesDao notesDao = null;
    /**
     * Only filled for a guest, when the LOCAL_BLOOD_CARD_HAS message arrives; it stays empty for a
     * logged-in user.
     */
    private String cardId = "";
    private String addDate = "";
    /**
     * Null means no one is logged in; NotesThread sets it on each resume, and several branches
     * below choose local or server data by testing it.
     */
    private UserModel userModel = null;
    /**
     * The first card from the server list; it is only set for a logged-in user, and hasNotes()
     * reads its addDate and id in that case.
     */
    private SSBloodNoteCard bloodNoteCardModel = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.ss_activity_notes_begin);
        binding.setHeaderBarViewModel(headerBarViewModel);
        res = getResources();
        mContext = this;
        notesDao = new SSNotesDao();
        activity_no_notes = (LinearLayout) findViewById(R.id.activity_no_notes);
        activity_yes_notes = (RelativeLayout) findViewById(R.id.activity_yes_notes);
    }

    @Override
    public void setHeaderBar() {
        // The right header image opens the print record screen.
        headerBarViewModel.setBarTitleResourceId(R.string.ss_notes).setRightImgResourceId(R.drawable.ss_notes_record);
        headerBarViewModel.setOnClickListener(new HeaderBarViewModel.headerclickListener() {
            @Override
            public void leftClickListener(View v) {
                ((BaseActivity) gContext).onBackPressed();
            }

            @Override
            public void rightClickListener(View v) {
                if (appContext.isNetworkConnected()) {
                    if (bloodNoteCardModelList != null) {
                        // If the server list has already been loaded, it is handed on as JSON
                        // under "allNoteCard"; otherwise the record screen starts with no extras.
                        String allNoteCard = gson.toJson(bloodNoteCardModelList);
                        Bundle bun = new Bundle();
                        bun.putString("allNoteCard", allNoteCard);
                        appContext.startActivity(mContext, SSNotesPrintRecordActivity.class, bun);
                    } else {
                        appContext.startActivity(mContext, SSNotesPrintRecordActivity.class, null);
                    }
                } else {
                    appContext.displayNotConnectedNetwork();
                }
            }
        });
    }

    // 创建Handler
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case LOCAL_BLOOD_CARD_HAS:
                    cardId = notesDao.getBloodCardId(mContext);
                    addDate = notesDao.getBloodCardDate(mContext);
                    hasNotes = true;
                    // For a guest, usability is whatever flag was stored with the local card.
                    if (notesDao.getBloodCardIsUseful(mContext))
                        isUseful = true;
                    else
                        isUseful = false;
                    hasNotes();
                    break;
                case LOCAL_BLOOD_CARD_HASNOT:
                    hasNotes = false;
                    isUseful = false;
                    hasNotes();
                    break;
                case GET_BLOOD_CARD_SUCCESS:
                    if (bloodNoteCardModelList != null && bloodNoteCardModelList.size() > 0) {
                        hasNotes = true;
                        bloodNoteCardModel = bloodNoteCardModelList.get(0);
                        // A server card is usable only when its status is 0 and isValidityDate
                        // returns false for its addDate with the arguments 6 and 15.
                        if (bloodNoteCardModel.status == 0 && !DateTimeUtils.isValidityDate(bloodNoteCardModel.addDate, 6, 15))
                            isUseful = true;
                        else
                            isUseful = false;
                    } else
                        hasNotes = false;
                    hasNotes();
                    break;
                case SEND_PRINTCODE_SUCCESS: {
                    // 未登录，本地保存
                    if (userModel == null) {
                        // An empty cardId means no local card, so nothing is saved; otherwise the
                        // same id and date are stored again with the useful flag false.
                        if (!"".equals(cardId))
                            notesDao.saveBloodCard(mContext, cardId, addDate, false);
                    }
                    appContext.startActivity(mContext, SSNotesPrintActivity.class, null);
                }
                break;
            }
        }
    };

    /**
     * Despite the name, onResume calls run directly, so this runs on the main thread and no new
     * thread is started.
     */
    class NotesThread implements Runnable {
        public void run() {
            if (appContext.isNetworkConnected()) {
                // This local cardId shadows the field; the field is only assigned later, in the
                // LOCAL_BLOOD_CARD_HAS branch.
                String cardId = notesDao.getBloodCardId(mContext).trim();
                if (appContext.isLogin(mContext)) {
                    userModel = appContext.getUserModel(mContext);
                    if (!"".equals(cardId))
                        notesDao.saveBloodCard(mContext, "", "", false);
                    notesDao.getNoteCardInfo(userModel, new MyAsyncHttpResponseHandler(GET_BLOOD_CARD));
                } else {
                    userModel = null;
                    Message message = new Message();
                    // A non-empty stored id counts as having a card; the message makes the handler
                    // load the id, date and flag from storage.
                    if (!"".equals(cardId)) {
                        message.what = LOCAL_BLOOD_CARD_HAS;
                        handler.sendMessage(message);
                    } else {
                        message.what = LOCAL_BLOOD_CARD_HASNOT;
                        handler.sendMessage(message);
                    }
                }
            } else {
                // With no network, the card panel is hidden and hasNotes() is not called.
                activity_yes_notes.setVisibility(View.GONE);
                appContext.displayNotConnectedNetwork();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        new NotesThread().run();
    }

    private void hasNotes() {
        // The card view is cleared and rebuilt each time, so repeated resumes do not stack cards.
        AppManager.getAppManager().finishOldActivity(SSNotesBeginActivity.class);
        if (hasNotes) {
            activity_yes_notes.setVisibility(View.VISIBLE);
            activity_no_notes.setVisibility(View.GONE);
            activity_notes_mycard = (LinearLayout) findViewById(R.id.activity_notes_mycard);
            activity_print_ll = (LinearLayout) findViewById(R.id.activity_print_ll);
            btn_notes_renote = (Button) findViewById(R.id.activity_notes_renote);
            activity_notes_mycard.removeAllViews();

            SSNotesMyNote card = new SSNotesMyNote(mContext, null);
            card.initControl("上海市血液中心", "NO.010 000000001", userModel, isUseful);
            // A guest's date comes from local storage, and a logged-in user's from the server
            // card.
            if (userModel == null)
                card.setValidityDate(addDate);
            else
                card.setValidityDate(bloodNoteCardModel.addDate);
            activity_notes_mycard.addView(card);

            if (isUseful) {
                activity_notes_printcode = (LinearLayout) findViewById(R.id.activity_notes_printcode);
                activity_notes_keyboard = (LinearLayout) findViewById(R.id.activity_notes_keyboard);

                activity_print_ll.setVisibility(View.VISIBLE);
                // A usable card shows the code entry area and hides the button for making a new
                // card.
                btn_notes_renote.setVisibility(View.GONE);

                enterNumListener = new GridKeyboard.IEnterNumListener() {
                    @Override
                    public void getNumber(int i) {
                        // Digits are passed to textviewFour only once the keyboard exists; both
                        // are created together below.
                        if (keyboard != null)
                            textviewFour.setNum(i);
                    }

                    @Override
                    public void deleteNum() {
                        textviewFour.deleteNum();
                    }
                };

                inputListener = new GridTextviewFour.IInputListener() {
                    @Override
                    public void inputComplete() {
                        // 未登录时使用本地保存的卡号
                        if (userModel == null && cardId != null) {
                            // A guest sends the locally stored card id; a logged-in user sends the
                            // server card's numeric id as a string.
                            notesDao.sendPrintCode(userModel, textviewFour.getViewInfo(), cardId, new MyAsyncHttpResponseHandler(SEND_PRINTCODE));
                        } else {
                            notesDao.sendPrintCode(userModel, textviewFour.getViewInfo(), String.valueOf(bloodNoteCardModel.id), new MyAsyncHttpResponseHandler(SEND_PRINTCODE));
                        }
                    }
                };

                // The input view and its keyboard are created once per instance, so later calls never
                // add them twice. They keep the listeners passed on first creation.
                if (textviewFour == null) {
                    textviewFour = new GridTextviewFour(mContext, null);
                    textviewFour.setInputInit(inputListener);
                    activity_notes_printcode.addView(textviewFour);
                    keyboard = new GridKeyboard(mContext, null);
                    keyboard.setEnterNumListener(enterNumListener);
                    activity_notes_keyboard.addView(keyboard);
                }

            } else {
                activity_print_ll.setVisibility(View.GONE);
                btn_notes_renote.setVisibility(View.VISIBLE);
                // For an unusable card, this replaces the date set above with null, and the renote
                // button opens the form for a new card.
                card.setValidityDate(null);
                btn_notes_renote.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        appContext.startActivity(mContext, SSNotesFormActivity.class, null);
                    }
                });
            }
        } else {
            activity_yes_notes.setVisibility(View.GONE);
            activity_no_notes.setVisibility(View.VISIBLE);
            btn_create_notes = (Button) findViewById(R.id.activity_create_notes);
            btn_create_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no card, the create button opens the same form screen.
                    AppContext.getInstance().startActivity(mContext, SSNotesFormActivity.class, null);
                }
            });
        }
    }

    private class MyAsyncHttpResponseHandler extends ApiHttpResponseHandler {
        /**
         * Chooses which branch handles the success or failure of the request this instance was
         * made for.
         */
        private int request_code = 0;

        public MyAsyncHttpResponseHandler(int requestCode) {
            super(mContext, true);
            request_code = requestCode;
        }

        @Override
        public void onSuccessEvent(int statusCode, Header[] headers, String json) {
            switch (request_code) {
                case GET_BLOOD_CARD: {
                    // A TypeToken is needed because Gson cannot recover the List element type from
                    // a plain class at runtime.
                    bloodNoteCardModelList = gson.fromJson(json, new TypeToken<List<SSBloodNoteCard>>() {
                    }.getType());
                    // The result goes to the handler instead of updating views here, so the screen
                    // is rebuilt in handleMessage.
                    Message message = new Message();
                    message.what = GET_BLOOD_CARD_SUCCESS;
                    handler.sendMessage(message);
                }
                break;
                case SEND_PRINTCODE: {
                    Message message = new Message();
                    message.what = SEND_PRINTCODE_SUCCESS;
                    handler.sendMessage(message);
                }
                break;
            }
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            hideDialog();
            switch (request_code) {
                case GET_BLOOD_CARD: {
                    // A failed card lookup is shown as having no card.
                    hasNotes = false;
                    hasNotes();
                }
                break;
                case SEND_PRINTCODE: {
                    Toast.makeText(mContext, res.getString(R.string.error_print_code), Toast.LENGTH_SHORT).show();
                    // After a failed print code, the four entered digits are cleared so the user
                    // can type them again.
                    textviewFour.clearNum();
                }
                break;
                default:
                    // Request codes other than the two above fall back to the base handler's
                    // failure handling.
                    super.onFailure(statusCode, headers, responseBody, error);
                    break;
            }
        }
    }
}
