package cn.fenrivo.blood.module.home.my.notification;

import android.content.Context;

import cn.fenrivo.blood.model.MessageNotificationModel;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * 消息中心：点击一个分类打开它的消息列表
 */
public class NotificationManagementViewModel extends BaseViewModel {

    /**
     * Category rows and the list each one opens (a MessageNotificationListActivity type).
     */
    private final Map<MessageNotificationModel, Integer> mCategoryLists = new IdentityHashMap<>();

    public NotificationManagementViewModel(Context context) {
        super(context);
    }

    public void putCategory(MessageNotificationModel row, int listType) {
        mCategoryLists.put(row, listType);
    }

    /**
     * A category row opens its list; rows inside a list open nothing.
     */
    public void itemClick(MessageNotificationModel item) {
        Integer listType = mCategoryLists.get(item);
        if (listType != null) {
            MessageNotificationListActivity.startMessageNotificationListActivity(listType);
        }
    }
}
