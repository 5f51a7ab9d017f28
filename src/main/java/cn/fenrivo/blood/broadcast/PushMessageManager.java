package cn.fenrivo.blood.broadcast;

import android.text.TextUtils;

import cn.fenrivo.blood.enumtype.MessageNotificationType;
import cn.fenrivo.blood.model.MessageNotificationModel;

import com.welvavik.lib.db.AppDBInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Manages cached push messages by type
 */
public class PushMessageManager {

    /**
     * Each type string is a key under "APP_PUSH_MESSAGE_TYPE". Every type has its own message list
     * and its own unread counter.
     */
    public static final String BLOOD_DONATION_REMINDER_TYPE = "BLOOD_DONATION_REMINDER_TYPE";

    public static final String TIPS_TYPE = "TIPS_TYPE";

    public static final String LEVEL_TYPE = "LEVEL_TYPE";

    public static final String MEDAL_TYPE = "MEDAL_TYPE";

    public static final String COMMUNICATION_CIRCLE_TYPE = "COMMUNICATION_CIRCLE_TYPE";

    /**
     * Save a plain text message
     * @param msg           message text
     * @param type          message type
     */
    public static void cacheMessage(String msg , String type) {
        MessageNotificationModel messageNotificationModel = new MessageNotificationModel();
        messageNotificationModel.setTitle("通知");
        messageNotificationModel.setContent(msg);
        // Only blood donation reminders get the INTERVAL icon. Every other type gets SYSTEM.
        switch (type) {
            case BLOOD_DONATION_REMINDER_TYPE:
                messageNotificationModel.setIconType(MessageNotificationType.INTERVAL.getCode());
                break;
            default:
                messageNotificationModel.setIconType(MessageNotificationType.SYSTEM.getCode());
                break;
        }
        messageNotificationModel.setCreateTime(System.currentTimeMillis());
        messageNotificationModel.setDataType(type);
        cacheMessage(messageNotificationModel, type);
    }

    /**
     * According to data and data types, save message queue
     * @param messageNotificationModel
     * @param type
     * @param <T>
     */
    public static <T> void cacheMessage(MessageNotificationModel<T> messageNotificationModel, String type) {
        ArrayList<MessageNotificationModel<T>> messageNotificationModels
                = new ArrayList<MessageNotificationModel<T>>();
        // The empty list only supplies its runtime class, ArrayList, to getData. Generic element
        // types are erased there.
        messageNotificationModels = (ArrayList<MessageNotificationModel<T>>) AppDBInfo.getCoreDB().getData(
                "APP_PUSH_MESSAGE_TYPE",
                type,
                messageNotificationModels.getClass());
        // No stored list yet for this type, so a new list is started.
        if (messageNotificationModels == null) {
            messageNotificationModels = new ArrayList<>();
        }
        // Newest first. The list has no size cap.
        messageNotificationModels.add(0, messageNotificationModel);
        AppDBInfo.getCoreDB().setData("APP_PUSH_MESSAGE_TYPE", type, messageNotificationModels);
        // The unread count rises by one per cached message, e.g. three calls starting from 0 leave
        // 3 until removeReadCount.
        int oldValue = AppDBInfo.getCoreDB().getIntValue("APP_PUSH_MESSAGE_TYPE", type);
        AppDBInfo.getCoreDB().setIntValue("APP_PUSH_MESSAGE_TYPE", type, oldValue + 1);
    }

    /**
     * Reset the unread count of the data type
     * @param type
     */
    public static void removeReadCount(String type) {
        // Clears only the counter. The stored messages stay.
        AppDBInfo.getCoreDB().setIntValue("APP_PUSH_MESSAGE_TYPE", type, 0L);
    }

    /**
     * According to the data type, return the unread count
     * @param type
     * @return
     */
    public static int getReadCount(String type) {
        return AppDBInfo.getCoreDB().getIntValue("APP_PUSH_MESSAGE_TYPE", type);
    }

    /**
     * According to data type, return MessageNotification Model
     * @param type
     * @return
     */
    public static ArrayList<MessageNotificationModel> getMessageNotificationModelMessage(String type) {
        // The stored bytes are decoded with the platform default charset and parsed as a JSON
        // array. Returns null when nothing is stored or the text is empty.
        byte[] binValue = AppDBInfo.getCoreDB().getBinValue("APP_PUSH_MESSAGE_TYPE", type);
        if (binValue != null) {
            String jsonStr = new String(binValue);
            if (!TextUtils.isEmpty(jsonStr)) {
                Gson gson = new Gson();
                return gson.fromJson(jsonStr, new TypeToken<ArrayList<MessageNotificationModel>>() {
                }.getType());
            }
        }
        return null;
    }

    /**
     * Delete the stored messages of the data type
     * @param type
     */
    public static void removedata(String type) {
        AppDBInfo.getCoreDB().removeBinItem("APP_PUSH_MESSAGE_TYPE", type);
    }

    /**
     * Replace all stored messages of the data type
     * @param messageNotificationModels
     * @param type
     */
    public static void updateAllData(ArrayList<MessageNotificationModel> messageNotificationModels, String type) {
        // Overwrites the list for this type. The unread counter is not changed.
        AppDBInfo.getCoreDB().setData("APP_PUSH_MESSAGE_TYPE", type, messageNotificationModels);
    }
}
