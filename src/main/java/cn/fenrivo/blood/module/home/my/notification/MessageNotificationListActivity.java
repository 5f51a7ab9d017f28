/*
 * Shows the push notifications of one category, chosen by an int in the launch bundle. Type 1
 * merges the medal, level and tips stores, and type 2 shows the blood donation reminder store.
 * Loading marks every shown message as read, writes the list back to its store, resets that
 * store's read count and cancels the interval system notification. Leaving the screen, whether by
 * the back button, the header's back button or its clear button, always returns RESULT_OK with a
 * refresh extra so the caller can reload its counts.
 */
package cn.fenrivo.blood.module.home.my.notification;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.fenrivo.blood.OtherNotificationFragmentBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.app.AppManager;
import cn.fenrivo.blood.broadcast.PushMessageManager;
import cn.fenrivo.blood.common.NotificationUtils;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.viewmodel.base.HeaderBarViewModel;

import com.welvavik.lib.view.recyclerview.DataLoadMoreView;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息分类`跳转界面`
 */
public class MessageNotificationListActivity extends BaseActivity {

    /**
     * Bundle key under which the launcher stores the category; it is read back in initUserData.
     */
    private static final String MESSAGE_TYPE_KEY = "MESSAGE_TYPE_KEY";
    public static final int SYSTEM_INFORMATION = 1;
    public static final int INTERVAL_PERIOD_INFORMATION = 2;

    private OtherNotificationFragmentBinding mBinding;
    private NotificationMessageAdapter mNotificationMessageAdapter;

    /**
     * Launches from whatever activity AppManager reports as current, using request code 10000, so
     * the refresh result goes to that screen.
     */
    public static void startMessageNotificationListActivity(int type) {
        AppContext.getInstance();
        BaseActivity currentActivity = AppManager.getAppManager().currentActivity();
        Bundle b = new Bundle();
        b.putInt(MESSAGE_TYPE_KEY, type);
        currentActivity.startActivityForResult(MessageNotificationListActivity.class,10000,b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.other_notification_fragment_layout);
        mBinding.setHeaderBarViewModel(headerBarViewModel);
        // The adapter must exist before initUserData adds the loaded list to it.
        initRecyclerView();
        initUserData();
    }

    private void initUserData() {
        // Nothing loads unless the user is logged in and a bundle was passed; in that case the
        // list stays empty and the notification is not cancelled.
        if (appContext.isLogin(gContext) && bundleData != null) {
            // A missing key falls back to SYSTEM_INFORMATION. Any value other than 1 or 2 matches
            // no case, so an empty list is added, but the notification is still cancelled.
            int i = bundleData.getInt(MESSAGE_TYPE_KEY, SYSTEM_INFORMATION);

            List<MessageNotificationModel> userIntervalMessageList = new ArrayList<>();

            switch (i) {
                case SYSTEM_INFORMATION:
                    headerBarViewModel.setBarTitle("今日献血大总管").setRightText("清空").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                        @Override
                        public void leftClickListener(View v) {
                            onBackPressed();
                        }

                        @Override
                        public void rightClickListener(View v) {
                            // Clearing removes the medal, level and tips stores, then goes back.
                            PushMessageManager.removedata("MEDAL_TYPE");
                            PushMessageManager.removedata("LEVEL_TYPE");
                            PushMessageManager.removedata("TIPS_TYPE");
                            onBackPressed();
                        }
                    });

                    // The three stores are read separately and appended in medal, level, tips
                    // order, so the list shows all medal messages first.
                    ArrayList<MessageNotificationModel> medalMessages = PushMessageManager.getMessageNotificationModelMessage("MEDAL_TYPE");
                    ArrayList<MessageNotificationModel> levelMessages = PushMessageManager.getMessageNotificationModelMessage("LEVEL_TYPE");
                    ArrayList<MessageNotificationModel> tipsMessage = PushMessageManager.getMessageNotificationModelMessage("TIPS_TYPE");

                    // readData changes the same objects already added to userIntervalMessageList,
                    // so the displayed items are also marked read. A null or empty store is
                    // skipped, and its read count is left untouched.
                    if (medalMessages != null && !medalMessages.isEmpty()) {
                        userIntervalMessageList.addAll(medalMessages);
                        PushMessageManager.updateAllData(readData(medalMessages), "MEDAL_TYPE");
                        PushMessageManager.removeReadCount("MEDAL_TYPE");
                    }

                    if (levelMessages != null && !levelMessages.isEmpty()) {
                        userIntervalMessageList.addAll(levelMessages);
                        PushMessageManager.updateAllData(readData(levelMessages), "LEVEL_TYPE");
                        PushMessageManager.removeReadCount("LEVEL_TYPE");
                    }

                    if (tipsMessage != null && !tipsMessage.isEmpty()) {
                        userIntervalMessageList.addAll(tipsMessage);
                        PushMessageManager.updateAllData(readData(tipsMessage), "TIPS_TYPE");
                        PushMessageManager.removeReadCount("TIPS_TYPE");
                    }

                    break;
                case INTERVAL_PERIOD_INFORMATION:
                    headerBarViewModel.setBarTitle("献血提醒小管家").setRightText("清空").setOnClickListener(new HeaderBarViewModel.HeaderClickListener() {
                        @Override
                        public void leftClickListener(View v) {
                            onBackPressed();
                        }

                        @Override
                        public void rightClickListener(View v) {
                            PushMessageManager.removedata("BLOOD_DONATION_REMINDER_TYPE");
                            onBackPressed();
                        }
                    });
                    // The reminder store is handled the same way as the system stores, and it also
                    // clears IntervalDao's new-message flag, but only when reminders actually
                    // existed.
                    ArrayList<MessageNotificationModel> userIntervalMessages = PushMessageManager.getMessageNotificationModelMessage("BLOOD_DONATION_REMINDER_TYPE");
                    if (userIntervalMessages != null && !userIntervalMessages.isEmpty()) {
                        userIntervalMessageList.addAll(userIntervalMessages);
                        PushMessageManager.updateAllData(readData(userIntervalMessages), "BLOOD_DONATION_REMINDER_TYPE");
                        PushMessageManager.removeReadCount("BLOOD_DONATION_REMINDER_TYPE");
                        new IntervalDao().setNewMessage(false);
                    }
                    break;
            }

            mNotificationMessageAdapter.addData(userIntervalMessageList);
            // The interval notification is cancelled for either category, not only for reminders.
            NotificationUtils.cancelNotification(this, NotificationUtils.INTERVAL_NOTIFICATION_ID);

        }
    }

    /**
     * 已读
     *
     * @param messageByType 消息
     */

    private ArrayList<MessageNotificationModel> readData(ArrayList<MessageNotificationModel> messageByType) {

        // Marks each message read in place and returns the same list, so the result can be passed
        // straight to updateAllData.
        for (MessageNotificationModel item : messageByType) {
            item.setRead(true);
        }
        return messageByType;
    }

    private void initRecyclerView() {
        RecyclerView recycleView = mBinding.recycleView;
        recycleView.setLayoutManager(new LinearLayoutManager(gContext, LinearLayoutManager.VERTICAL, false));
        recycleView.setItemAnimator(new DefaultItemAnimator());
        recycleView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(gContext).colorResId(R.color.main_background).build());

        mNotificationMessageAdapter = new NotificationMessageAdapter(new ArrayList<MessageNotificationModel>());
        LoadMoreView loadMoreView = new DataLoadMoreView();
        mNotificationMessageAdapter.setLoadMoreView(loadMoreView);
        // Rows of this screen display each message's date.
        mNotificationMessageAdapter.setmIsShowDate(true);
        recycleView.setAdapter(mNotificationMessageAdapter);
    }

    @Override
    public synchronized void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("OTHERNOTIFICATIONFRAGMENT_REFRESH_DATA","OTHERNOTIFICATIONFRAGMENT_REFRESH_DATA");
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void setHeaderBar() {
        // Sets only the generic 消息 (messages) title; the per-category title and the clear button
        // are set in initUserData.
        headerBarViewModel.setBarTitle("消息");

    }
}
