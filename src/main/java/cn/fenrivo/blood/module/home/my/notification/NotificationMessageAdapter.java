/*
 * RecyclerView adapter that binds every push-message row into one layout. Each binding gets the
 * item, its position, its day as text, whether to show that day, and the view model for clicks.
 * Whether to show the day is decided per row by comparing its day with the previous row's.
 */
package cn.fenrivo.blood.module.home.my.notification;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;

import cn.fenrivo.blood.AdapterMessageNotificationBinding;
import cn.fenrivo.blood.R;
import cn.fenrivo.blood.model.MessageNotificationModel;

import com.welvavik.lib.view.recyclerview.DataRecyclerViewAdapter;
import com.welvavik.lib.view.recyclerview.DataViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Rows of push messages. With isShowDate set, a row shows its day above it when that day differs
 * from the row before.
 */
public class NotificationMessageAdapter extends DataRecyclerViewAdapter<MessageNotificationModel, DataViewHolder> {

    private boolean mIsShowDate;
    private NotificationManagementViewModel mViewModel;

    public NotificationMessageAdapter(@Nullable List data) {
        super(data);
    }

    public void setmIsShowDate(boolean mIsShowDate) {
        this.mIsShowDate = mIsShowDate;
    }

    public void setmViewModel(NotificationManagementViewModel mViewModel) {
        this.mViewModel = mViewModel;
    }

    @Override
    public int getViewType(MessageNotificationModel item) {
        return 0;
    }

    @Override
    public int getItemViewLayout(int viewType) {
        return R.layout.adapter_message_notification;
    }

    @Override
    protected void convert(DataViewHolder helper, MessageNotificationModel item) {
        AdapterMessageNotificationBinding binding = DataBindingUtil.bind(helper.itemView);
        // indexOf returns the first element equal to the item, so a duplicate gets the earlier
        // position; it also scans the list on every bind.
        int index = getData().indexOf(item);
        String day = dayOf(item.getCreateTime());
        // Index 0, or -1 when the item is not found, always counts as a new day. Otherwise, rows
        // on the same day as the row before get no header, and the first row of a new day gets
        // one.
        boolean newDay = index <= 0 || !day.equals(dayOf(getData().get(index - 1).getCreateTime()));
        binding.setItem(item);
        binding.setIndex(index);
        binding.setShowDate(day);
        // The day shows only when the adapter flag is on; CategoryFragment never sets the flag, so
        // its category rows show no day.
        binding.setIsShowDate(mIsShowDate && newDay);
        binding.setViewModel(mViewModel);
        binding.executePendingBindings();
    }

    private static String dayOf(long time) {
        // A new formatter on each call, in the default time zone, so rows are grouped by local
        // calendar day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
