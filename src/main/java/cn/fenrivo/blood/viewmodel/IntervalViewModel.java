/*
 * Works out the wait before the next blood donation from the last donation date and type, and
 * exposes the result as bindable text and flags. The constructor loads any saved date and type
 * from IntervalDao; when both exist it calculates at once, otherwise it shows prompt strings.
 * Callers set a new date and type through the setters and then call calculateInterval. That method
 * picks the dao calculation by type, maps the result array to the display fields through showDays,
 * and saves the date and type back.
 */
package cn.fenrivo.blood.viewmodel;

import android.content.Context;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import cn.fenrivo.blood.R;
import cn.fenrivo.blood.dao.IntervalDao;
import cn.fenrivo.blood.viewmodel.base.BaseViewModel;

public class IntervalViewModel extends BaseViewModel {

    public ObservableField<String> lastDonateDate = new ObservableField<String>("");
    public ObservableField<String> lastDonateType = new ObservableField<String>("");
    public ObservableField<String> compositionDays = new ObservableField<String>("");
    public ObservableField<String> allDays = new ObservableField<String>("");
    // 献血类型选择状态
    public ObservableBoolean noSet = new ObservableBoolean(true);
    public ObservableBoolean qBlood = new ObservableBoolean(true);
    public ObservableBoolean cBlood = new ObservableBoolean(true);

    /**
     * Compared by exact text with lastDonateType: only this value uses calculateChengFen, and
     * every other type uses calculateQuan.
     */
    private static String CONSTITUENT = "献成分血";
    private static String ANYTIME = "随时";
    private long mCshowDays;// 显示天数
    private long mQshowDays;

    private IntervalDao intervalDao;
    private Context mContext;

    public IntervalViewModel(Context _context) {
        super(_context);
        mContext = _context;
        init();
    }

    /**
     * 初始化数据
     */
    private void init() {
        // The dao has to exist before the saved values are read; if either saved value is empty,
        // it counts as nothing saved.
        intervalDao = new IntervalDao();
        lastDonateDate.set(intervalDao.getDate());
        lastDonateType.set(intervalDao.getType());
        if (lastDonateDate.get().equals("") || lastDonateType.get().equals("")) {
            noSet.set(true);
            lastDonateDate.set(getString(R.string.operation_interval_lasttime));
            lastDonateType.set(getString(R.string.operation_interval_type));
        } else {
            noSet.set(false);
            calculateInterval();
        }
    }

    /**
     * Neither setter recalculates; calculateInterval has to be called afterwards to refresh the
     * days and save the values.
     */
    public void setLastDonateDate(String _date) {
        lastDonateDate.set(_date);
    }

    public void setLastDonateType(String _type) {
        lastDonateType.set(_type);
    }

    /**
     * 计算间隔时间
     */
    public void calculateInterval() {
        // Returns while the date or type is still empty or still shows the prompt string set in
        // init, so placeholders are never calculated or saved.
        if (lastDonateDate.get().equals("") || lastDonateDate.get().equals(getString(R.string.operation_interval_lasttime))
                || lastDonateType.get().equals("")
                || lastDonateType.get().equals(getString(R.string.operation_interval_type))) {
            return;
        }
        noSet.set(false);
        int x[];
        if (lastDonateType.get().equals(CONSTITUENT)) {
            x = intervalDao.calculateChengFen(lastDonateDate.get());
        } else {
            x = intervalDao.calculateQuan(lastDonateDate.get());
        }
        // x[0] picks the display mode, x[1] goes to allDays and x[2] to compositionDays. For
        // example, {2, 30, 10} shows allDays "30" and compositionDays "10" with both flags true,
        // while {0} shows the ANYTIME text in both.
        if (x != null) {
            switch (x[0]) {
                case 0:
                    showDays(0);
                    break;
                case 1:
                    mQshowDays = x[1];
                    showDays(1);
                    break;
                case 2:
                    mQshowDays = x[1];
                    mCshowDays = x[2];
                    showDays(2);
                    break;
                default:
                    break;
            }
        }
        // The date and type are saved even when x is null, so the next init calculates from them
        // again.
        intervalDao.saveDate(lastDonateDate.get());
        intervalDao.saveType(lastDonateType.get());
    }

    /**
     * 显示不同的天数
     *
     * @param type 显示类型
     */
    private void showDays(int type) {
        switch (type) {
            case 0:
                qBlood.set(false);
                cBlood.set(false);
                compositionDays.set(ANYTIME);
                allDays.set(ANYTIME);
                break;
            case 1:
                qBlood.set(true);
                cBlood.set(false);
                compositionDays.set(ANYTIME);
                allDays.set(mQshowDays + "");
                break;
            case 2:
                qBlood.set(true);
                cBlood.set(true);
                compositionDays.set(mCshowDays + "");
                allDays.set(mQshowDays + "");
                break;
            default:
                break;
        }
    }
}
