/*
 * Message-center screen with two tabbed ViewPager pages: a category list built in this class, and
 * the communication-circle notifications. The category fragment reads unread counts and the latest
 * messages from PushMessageManager each time it resumes. It registers each row with its own
 * NotificationManagementViewModel, which maps the row to the list that a tap on it opens.
 */
package cn.fenrivo.blood.module.home.my.notification;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrivo.blood.MessageNotificationListBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.activity.base.BaseActivity;
import cn.fenrivo.blood.broadcast.PushMessageManager;
import cn.fenrivo.blood.enumtype.MessageNotificationType;
import cn.fenrivo.blood.fragment.BaseFragment;
import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.module.common.TabLayoutViewpagerAdapter;

import java.util.ArrayList;

/**
 * 消息中心：“通知”页列出两个消息分类（系统通知、献血提醒），“互动”页是交流圈的通知
 */
public class NotificationManagementActivity extends BaseActivity {

    private MessageNotificationListBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_notification_list);
        // headerBarViewModel comes from BaseActivity; its title is set in setHeaderBar.
        mBinding.setHeaderBarViewModel(headerBarViewModel);
        TabLayoutViewpagerAdapter adapter = new TabLayoutViewpagerAdapter(getSupportFragmentManager());
        // The order of the fragments fixes the page order, and the titles array below must follow
        // it: page 0 gets 通知, page 1 gets 互动.
        adapter.addFragment(new CategoryFragment());
        adapter.addFragment(new CommunicationCircleNotificationFragment());
        mBinding.notifcationFragmentViewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page, so it must run after setAdapter and
        // before the loop that fetches tabs by index.
        mBinding.tabLayout.setupWithViewPager(mBinding.notifcationFragmentViewpager);
        String[] titles = {"通知", "互动"};
        for (int i = 0; i < titles.length; i++) {
            View tab = getLayoutInflater().inflate(R.layout.activity_message_notification_tab_layout, null, false);
            ((TextView) tab.findViewById(R.id.title_text)).setText(titles[i]);
            // getTabAt returns null for an index past the page count, so there must not be more
            // titles than fragments added.
            mBinding.tabLayout.getTabAt(i).setCustomView(tab);
        }
    }

    @Override
    public void setHeaderBar() {
        // Fixed title for the header bar that onCreate binds into the layout.
        headerBarViewModel.setBarTitle("消息");
    }

    /**
     * One row per message category: its latest message and its unread count. Rebuilt on each
     * resume, so counts read in a list are cleared on return.
     */
    public static class CategoryFragment extends BaseFragment {
        private NotificationMessageAdapter mAdapter;
        private NotificationManagementViewModel mViewModel;

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            RecyclerView recyclerView = new RecyclerView(getContext());
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter = new NotificationMessageAdapter(new ArrayList<MessageNotificationModel>());
            // The fragment creates a fresh view model for each view it creates and hands it to the
            // adapter, so a tap on a row can look up the list that row was registered for.
            mViewModel = new NotificationManagementViewModel(getContext());
            mAdapter.setmViewModel(mViewModel);
            recyclerView.setAdapter(mAdapter);
            return recyclerView;
        }

        @Override
        public void onResume() {
            super.onResume();
            ArrayList<MessageNotificationModel> rows = new ArrayList<>();
            // The system row merges the medal, level and tips message types; the reminder row
            // below covers only the blood-donation reminder type.
            rows.add(category("今日献血大总管", MessageNotificationType.SYSTEM, MessageNotificationListActivity.SYSTEM_INFORMATION,
                    PushMessageManager.MEDAL_TYPE, PushMessageManager.LEVEL_TYPE, PushMessageManager.TIPS_TYPE));
            rows.add(category("献血提醒小管家", MessageNotificationType.INTERVAL, MessageNotificationListActivity.INTERVAL_PERIOD_INFORMATION,
                    PushMessageManager.BLOOD_DONATION_REMINDER_TYPE));
            // Clearing before adding keeps exactly two rows, however often the fragment resumes.
            mAdapter.getData().clear();
            mAdapter.addData(rows);
        }

        /**
         * Builds one category row. It starts from placeholder text, then, for each message type,
         * adds the type's count and takes the type's first message if that message is not older
         * than what the row already holds. The row is registered with the view model before it is
         * returned.
         */
        private MessageNotificationModel category(String title, MessageNotificationType icon, int listType, String... types) {
            MessageNotificationModel row = new MessageNotificationModel();
            row.setTitle(title);
            row.setIconType(icon.getCode());
            // The view model keys rows by identity, so only this exact object opens the list; an
            // equal copy would not.
            mViewModel.putCategory(row, listType);
            row.setContent("暂无消息");
            int unread = 0;
            for (String type : types) {
                unread += PushMessageManager.getReadCount(type);
                ArrayList<MessageNotificationModel> messages = PushMessageManager.getMessageNotificationModelMessage(type);
                // Only element 0 of each type is checked, so it stands for that type's newest
                // message, and with >= a tie goes to the later type. E.g. medal's first message at
                // time 100 and tips' first at 200 leave the row with the tips text and time 200.
                if (messages != null && !messages.isEmpty() && messages.get(0).getCreateTime() >= row.getCreateTime()) {
                    row.setContent(messages.get(0).getContent());
                    row.setCreateTime(messages.get(0).getCreateTime());
                }
            }
            // The summed getReadCount values become the row's count, and only a total of zero
            // marks the row read; e.g. counts 2, 0 and 1 give 3.
            row.setReadCount(unread);
            row.setRead(unread == 0);
            return row;
        }
    }
}
