/*
 * Tracks blood-donation intervals. The last donation date and kind, the reminder switch and the
 * last reminder time live in SPUtils, and the new-message flag lives in the core database.
 * calculateQuan and calculateChengFen turn a donation date into a state code plus day counts, and
 * both rest on getDays. getNotifyStatus and setLastNotifyTime work as a pair to limit reminders to
 * one per calendar day. The last two methods only send interval queries to the server.
 */
package cn.fenrivo.blood.dao;

import android.content.Context;

import cn.fenrivo.blood.app.AppContext;
import cn.fenrivo.blood.broadcast.PushMessageManager;
import cn.fenrivo.blood.common.DateTimeUtils;
import cn.fenrivo.blood.common.HttpUtils;
import cn.fenrivo.blood.common.SPUtils;
import cn.fenrivo.blood.model.base.URLs;

import com.welvavik.lib.db.AppDBInfo;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class IntervalDao extends BaseDao {

	private Context mContext;
	private SPUtils spUtils;
	/**
	 * Shared by getDays, getAddDate and both calculate methods, so every date they pass around is
	 * yyyy-MM-dd.
	 */
	private DateFormat dateFormat;
	
	public static final String LAST_DATE = "lastdata";
	public static final String BLOOD_TYPE = "bloodtype";
	public static final String HAS_BLOOD_HISTORY = "has_blood_history";
	public static final String NOTIFY_INTERVAL = "notify_interval";
	public static final String LAST_NOTIFY_TIME = "interval_last_notify_time";
	public static final String DATE_FORMAT = "yyyy-MM-dd";
    private static final int INTERVAL_WHOLE_COMPONENT = 3;//全血和成分血相间隔的月数
    private static final int INTERVAL_WHOLE_WHOLE = 6;//全血间的最短间隔月数
	private static final int INTERVAL_WHOLE_WHOLE_SZ = 3;//深圳地区 全血间的最短间隔月数
    private static final int INTERVAL_COMPONENT_COMPONENT = 14;//成分血间的最短间隔天数
    private static final int INTERVAL_COMPONENT_WHOLE = 28;//成分血和全血相间隔的天数

	public static final String PUSH_NEW_MESSAGE_KEY = "PUSH_NEW_MESSAGE_KEY";//新消息的红点 消息种的一种
	
	/**
	 * All state comes from the application singleton, so an instance can be built anywhere, and
	 * values go to the preferences file named by SPUtils.CACHE_ACCESSTOKEN_INFO.
	 */
	public IntervalDao(){
		mContext = AppContext.getInstance();
		dateFormat = new SimpleDateFormat(DATE_FORMAT);
		spUtils = new SPUtils(mContext, SPUtils.CACHE_ACCESSTOKEN_INFO);
	}

	public void saveDate(String saveValue){
		spUtils.put(mContext, LAST_DATE, saveValue);
	}
	
	public String getDate(){
		String lastDate = "";
		lastDate = spUtils.getString(mContext, LAST_DATE);
		return lastDate;
		
	}
	
	public void saveType(String type){
		try {
			// Only two values are ever stored: text containing 全血 becomes 献全血 and anything else
			// becomes 献成分血. A null type throws inside the try and is stored as 献全血.
			if(type.contains("全血")){
				type = "献全血";
			}else{
				type = "献成分血";
			}
		} catch (Exception e) {
			type = "献全血";
		}	

		spUtils.put(mContext, BLOOD_TYPE, type);
	}
	
	public boolean sameType(String type){
		boolean same = false;
		// True when the given and stored types agree on containing 全血. A null type throws
		// NullPointerException here, since no try surrounds it.
		if(type.contains("全血")){
			same = getType().contains("全血") ? true : false;
		}else{
			same = getType().contains("全血") ? false : true;
		}
		return same;
	}
	
	public String getType(){
		String bloodType = "";
		// When nothing was saved, the fallback contains no 全血, so sameType treats it as component
		// blood.
		bloodType = (String)spUtils.get(mContext, BLOOD_TYPE, "");
		return bloodType;
	}
	
	public int getDays(String Datas) {
	    long days = 0;
	    // Today is formatted and parsed back so both sides fall on midnight and the time of day
	    // drops out. DateFormat.parse ignores text after the date, so 2015-08-31 09:00 counts as
	    // 2015-08-31.
	    String SystemcurrentData = dateFormat.format(new Date());
		try {

		    // Divides by 86,400,000 ms with integer division. For today 2015-07-21 and Datas
		    // 2015-07-01 this gives 20, and a future date gives a negative count. An unparsable
		    // date prints the trace and returns 0, the same as today.
		    days = (dateFormat.parse(SystemcurrentData).getTime() - dateFormat.parse(Datas).getTime()) / (1000 * 60*60*24);


		} catch (ParseException e) {
			e.printStackTrace();
		}
		return (int) days;
	}
	
	
	/**
	 * 用户是否开启提醒
	 * @param enable
	 */
	public void setNotifyStatus( boolean enable ){
		spUtils.put(mContext, NOTIFY_INTERVAL, enable);
	}
	
	/**
	 * 判断当天是否弹出通知
	 * @return  true : 可以发出通知 ； false : 当日已经发过通知
	 */
	public boolean getNotifyStatus(){
		
		boolean canShow = true;
		
		long lastNotifyTime = getLastNotifyTime();
		Calendar lastNotifyDate = Calendar.getInstance();
		lastNotifyDate.setTimeInMillis(lastNotifyTime);
		Calendar now = Calendar.getInstance();
		// Compares calendar fields, not a 24-hour window, so a reminder at 23:59 blocks nothing
		// after midnight.
		boolean sameDay =  lastNotifyDate.get(Calendar.YEAR) == now.get(Calendar.YEAR)
        		&& lastNotifyDate.get(Calendar.MONTH) == now.get(Calendar.MONTH)
        		&& lastNotifyDate.get(Calendar.DAY_OF_MONTH) == now.get(Calendar.DAY_OF_MONTH);
		//开关打开 并且 不是当天发过消息  则发送
		return spUtils.getBoolean(mContext, NOTIFY_INTERVAL) && !sameDay ? true : false;
	}
	
	/**
	 * 是否包含 通知开关状态
	 * @return true contains false 没有
	 */
	public boolean containsNotifyStatus(){
		return spUtils.contains(mContext, NOTIFY_INTERVAL);
	}
	
    /**
     * 设置最后一次提醒的时间
     */
    public void setLastNotifyTime() {
    	// Call after showing a reminder, and getNotifyStatus then returns false until the date
    	// changes.
    	spUtils.put(mContext, LAST_NOTIFY_TIME, System.currentTimeMillis());
    }
    
    /**
     * 获取最后一次通知时间
     * @return
     */
    public long getLastNotifyTime(){
    	return spUtils.getLong(mContext, LAST_NOTIFY_TIME);
    }
	
    /**
     * 消息红点
     * @return true 全部显示红点   false 全部不显示
     */
    public boolean isNewMessage() {
        int isNewMessageType = AppDBInfo.getCoreDB().getIntValue("APP_IS_NEW_MESSAGE_TYPE", PUSH_NEW_MESSAGE_KEY);
        return isNewMessageType == 1;
    }

    /**
     * 消息红点
     */
    public void setNewMessage(boolean isNewMessageType) {
        int value = isNewMessageType ? 1 : 0;
        AppDBInfo.getCoreDB().setIntValue("APP_IS_NEW_MESSAGE_TYPE", PUSH_NEW_MESSAGE_KEY, value);
    }

    public void addMessage(String title) {
        // The message is cached before the red dot is raised, so it already exists when the dot
        // appears.
        PushMessageManager.cacheMessage(title, "BLOOD_DONATION_REMINDER_TYPE");
        setNewMessage(true);
    }
	public  String getAddDate(Date date){
		
		return dateFormat.format(date);
	}
	
	public  boolean isAdd(String Last, String Date){
		boolean isAdd = false;
		int current = 0;
		int last = 0;
		// True when the donation day (Last, e.g. "2015-08-31 09:00") is past the end of the target
		// date's month, so addMonth moved it back to that month's last day. Both dates must be
		// dash-separated with year, month and day; otherwise indexing throws
		// ArrayIndexOutOfBoundsException.
		String[] splitLast = Last.split("[- ]");
		
		String[] splitCurrent = Date.split("-");
		String currentDayOfMonth = DateTimeUtils.getLastDayOfMonth(splitCurrent[0], splitCurrent[1]);
		// isAdd is true when the number from getLastDayOfMonth is below the day in Last. For Last
		// 2015-08-31 that day is 31, so a returned 30 gives true and 31 gives false.
		current = Integer.parseInt(currentDayOfMonth);
		last = Integer.parseInt(splitLast[2]);
		isAdd = current < last ? true : false;
		return isAdd;
		
	}
	public void clearData(){
		saveDate("");
		saveType("");
		setNotifyStatus(false);
	}

    /**
	 * 返回值为一个三元数组{state, QshowDay, CshowDay}
	 * <br>state代表当前是否可献血：
	 * <li>2代表无法献血</li>
	 * <li>1代表可以献成分血</li>
	 * <li>0代表可以献血，可以显示间隔天数</li>
	 * 
	 *  QshowDay 代表剩余可以献血时间</li>
	 *  CshowDay代表成分血剩余时间</li>
	 * @param data  	"2015-06-15" 格式时间
	 * @return int[]{state, QshowDay, CshowDay}
	 */
	public int[] calculateChengFen(String data){
		
		int[] state = new int[3];

		int days = getDays(data);
		// A future donation date returns {0, 0, 0}.
		if ( days < 0 ) {
			state[0] = 0;
		} else {

            // Days left before whole blood (28) and before more component blood (14), counted from
            // the donation.
            long mQshowDays = INTERVAL_COMPONENT_WHOLE - days;
            long mCshowDays = INTERVAL_COMPONENT_COMPONENT - days;

			// For days 10, Q is 18, C is 4 and state is 2. For days 20, Q is 8, C is -6 and state
			// is 1. For days 30, Q is -2 and state is 0. Because C is always Q minus 14, the last
			// branch is reached only with Q > 0 and C <= 0.
			if (mQshowDays <= 0 ) {
				state[0] = 0;
			} else if ( mCshowDays > 0 ){
				state[0] = 2;
			} else if ( mQshowDays >  0 && mCshowDays <= 0) {
				state[0] = 1;
			}

			state[1] = (int) mQshowDays;
			state[2] = (int) mCshowDays;
		}
		
		return state;
	}
	/**
	 * 返回值为一个三元数组{state, QshowDay, CshowDay}
	 * <br>state代表当前是否可献血：
	 * <li>2代表无法献血</li>
	 * <li>1代表可以献成分血</li>
	 * <li>0代表可以献血，可以显示间隔天数</li>
	 * 
	 *  QshowDay 代表剩余可以献血时间</li>
	 *  CshowDay代表成分血剩余时间</li>
	 * @param data  "2015-06-15"
	 * @return int[]{state, QshowDay, CshowDay}
	 */
	public int[] calculateQuan(String data){
		
		int[] state = new int[3];

		int days = getDays(data);
		if (days < 0) {
			state[0] = 0;
		} else {
			Date parse = null;
			try {
				parse = DateTimeUtils.parse(data, DATE_FORMAT);
			} catch (Exception e) {
				e.printStackTrace();
			}
            // The three-month date gates component blood and the six-month date gates whole blood.
            // For users whose city is 深圳, the six-month date is replaced by the three-month one.
            Date threeMonth = DateTimeUtils.addMonth(parse, INTERVAL_WHOLE_COMPONENT);
            Date sixMonth = DateTimeUtils.addMonth(parse, INTERVAL_WHOLE_WHOLE);
			// With the 深圳 interval both target dates match, so three equals six and state 1 cannot
			// occur.
			if (appStates.accessTokenModel != null && "深圳".equals(appStates.accessTokenModel.city)) {
            	sixMonth = DateTimeUtils.addMonth(parse, INTERVAL_WHOLE_WHOLE_SZ);
			}

			String addThree = getAddDate(threeMonth);
			String addSix = getAddDate(sixMonth);

			// These count days since each target date, so they are negative while the date is
			// ahead. Negating them gives the days left: a target 31 days away gives three -31 and
			// mCshowDays 31.
			long three = getDays(addThree);
			long six = getDays(addSix);
			long mQshowDays = -getDays(addSix);
			long mCshowDays = -getDays(addThree);
			/*
			 * 当该日期在三月末 ，六月末
			 */
			if (isAdd(data, addThree)) {
				// One day is added back when addMonth landed on a month's last day below the
				// donation's day number, as isAdd detects.
				mCshowDays = mCshowDays + 1;
			}
			if (isAdd(data, addSix)) {
				mQshowDays = mQshowDays + 1;
			}
			// Once the six-month date is reached the state is 0. If the three-month date is still
			// ahead the state is 2, and otherwise only component blood is open, giving 1.
			if (six >= 0) {
				state[0] = 0;
			} else if (three < 0) {
				state[0] = 2;
			} else if (six < 0 && three >= 0) {
				state[0] = 1;
			}

			state[1] = (int) mQshowDays;
			state[2] = (int) mCshowDays;
		}
		
		return state;
	}
	
	/**
	 * 计算献血间隔
	 * 
	 * @param bloodType
	 *            -- 选项参数
	 * <br>
	 *             APPOINTMENT(1, "预约") --顾名思义<br>
	 *             WHOLE_BLOOD(2,"献全血")<br>
	 *             COMPONENTS(3,"献成份血")<br>
	 * @param currentBloodTime
	 *            -- 当前献血时间（是一个日期 格式即 : 2015-07-21）
	 */
	public void getCountIntervalPeriod(String bloodType, String currentBloodTime, ApiHttpResponseHandler apiHttpResponseHandler) {
        // Both values go into the URL as given, and the server does the interval calculation and
        // answers through the handler.
        String url = String.format(URLs.GET_INTERVAL_PERIOD, bloodType, currentBloodTime);
        HttpUtils.get(headerJsonObject, null, url, apiHttpResponseHandler);
	}

	/**
	 * 计算提前献血
	 * 
	 * @param bloodType
	 *            -- 选项参数
	 * <br>
	 *             APPOINTMENT(1, "预约") --顾名思义<br>
	 *             WHOLE_BLOOD(2,"献全血")<br>
	 *             COMPONENTS(3,"献成份血")<br>
	 * @param days
	 *            -- 几天后（用现在时间加上days 为下次可以献血计算的时间）
	 */
	public void getIntervalRemind(String bloodType, int days, ApiHttpResponseHandler apiHttpResponseHandler) {
        String url = String.format(URLs.GET_INTERVAL_REMIND, bloodType, days);
        HttpUtils.get(headerJsonObject, null, url, apiHttpResponseHandler);
	}
}
