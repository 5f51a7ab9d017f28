/*
 * Gathers device and telephony details and reads a user-agent value from a system properties file.
 * getDeviceInfo builds a small JSON object of MAC address and a device id, while getAllDriverInfo
 * builds a "Key=value;" string, with getValue normalising each value and getDriverInfoBelowSix
 * adding identifiers only on older API levels. getUAFromProperties opens the file via
 * getPropertyStream, reads it whole and cuts out the user_agent_key element with getProperties.
 * Failures are printed or logged and become null or partial results rather than exceptions.
 */
package cn.fenrivo.blood.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.fenrivo.widget.utils.ConvertUtils;
import cn.fenrivo.widget.utils.LogUtils;
import cn.fenrivo.widget.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import org.json.JSONObject;

public class DriverUtils {
	
	
	/**
	 * 获取设备信息
	 * 
	 * @param context
	 * @return
	 */
	@SuppressLint("HardwareIds")
	public static String getDeviceInfo(Context context) {
		// Stays null, and is returned as null, if any step below throws, for example a
		// SecurityException when the phone-state permission is not granted.
		String deviceInfo = null;
		try {
			JSONObject json = new JSONObject();
			
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String device_id = tm.getDeviceId();
			String macAddress = "";

			// 获取MAC地址
			WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			WifiInfo info = wifi.getConnectionInfo();
			macAddress = info.getMacAddress();
			json.put("mac", macAddress);

			// The device id falls back first to the MAC address and then to ANDROID_ID, taking the
			// first non-empty one.
			if (TextUtils.isEmpty(device_id)) {
				device_id = macAddress;
			}

			if (TextUtils.isEmpty(device_id)) {
				device_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			}

			json.put("device_id", device_id);
			deviceInfo = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceInfo;
	}

	/**
	 * 获取手机号码/型号/操作系统/IMEI/漫游等 系统信息
	 */
	public static String getAllDriverInfo(Context mContext) {
		StringBuilder sb = new StringBuilder();
		Build build = new Build();
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// 操作系统
		sb.append("System=Android;");
		// 手机型号
		sb.append("TelephoneModel=" + getValue(build.MODEL));
		// 系统版本
		sb.append("SystemVersion=" + getValue(Build.VERSION.RELEASE));
		// 尺寸 分辨率
		sb.append("Display=" + getValue(ConvertUtils.getWidth(mContext) + "*" + ConvertUtils.getHeight(mContext)));
		// 实际尺寸
		sb.append("PhysicalDimensions=" + getValue(ConvertUtils.getScreenSizeOfDevice(mContext)));
		// Telephony queries sit in their own try block, so if one throws, the fields appended
		// before it are kept and the rest are skipped.
		try {
			// 是否处于漫游状态
			sb.append("IsRoam=" + getValue(tm.isNetworkRoaming()));
			// 运营商名
			sb.append("OperatorName=" + getValue(tm.getSimOperatorName()));
			// 网络号码
			sb.append("NetworkOperator=" + getValue(tm.getNetworkOperator()));
			// 网络运营名
			sb.append("NetworkOperatorName=" + getValue(tm.getNetworkOperatorName()));
			// 当前的网络接入类型
			sb.append("NetworkType=" + getValue(tm.getNetworkType()));
			// 手机类型
			sb.append("PhoneType=" + getValue(tm.getPhoneType()));
			//根据 SDK 获取 设备唯一标识(IMEI, SN, MEID, ESN, DEVICE_ID)
			getDriverInfoBelowSix(tm, sb);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return StringUtils.isEmpty(sb.toString()) ? "" : sb.toString();
	}

	/**
	 * 获取6.0以下的版本的信息
	 * 
	 * @param sb
	 */
	private static void getDriverInfoBelowSix(TelephonyManager tm, StringBuilder sb) {
		// 设备唯一标识(IMEI, SN, MEID, ESN)
		// IMEI：手机串号，即 GSM 手机的国际串号。
		// SN：网络制式，即是 GSM 网络还是 CDMA 网络，此代码为 CDMA 型号。
		// MEID：MEID 电子序列号（MEID Electronic Serial Number）。
		// ESN：ESN 电子序列号（Electronic Serial Number）是中国的CDMA编码，手机在CDMA 系统中的唯一标识。
		if (Build.VERSION.SDK_INT < 23) {
			// IMEI and line number are appended only below API 23 (Android 6.0); on newer versions
			// these keys are absent from the string.
			sb.append("TeleIMEI=" + getValue(tm.getDeviceId()));
			// 手机号码，对应着卡片上的号码
			sb.append("TeleNumber=" + getValue(tm.getLine1Number()));
		}
	}

	/**
	 * 获得手机串号
	 * 
	 * @param mContext
	 * @return
	 */
	public static String getImeiStr(Context mContext) {
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		// 设备唯一标识(IMEI, SN, MEID, ESN)
		// IMEI：手机串号，即 GSM 手机的国际串号。
		// SN：网络制式，即是 GSM 网络还是 CDMA 网络，此代码为 CDMA 型号。
		// MEID：MEID 电子序列号（MEID Electronic Serial Number）。
		// ESN：ESN 电子序列号（Electronic Serial Number）是中国的CDMA编码，手机在CDMA 系统中的唯一标识。
		return tm.getDeviceId();
	}

	/**
	 * 设置系统信息
	 */
	private static String getValue(Object strValue) {

		// Every result ends in ";" so callers just concatenate "Key=" + getValue(x); null or empty
		// strings give "unknown;", strings are trimmed, Integer, Boolean and Double use toString,
		// and any other type, such as Long or Float, also gives "unknown;".
		String value = "unknown;";
		if (strValue == null) {
			return value;
		}
		if (strValue instanceof String) {
			if (StringUtils.isEmpty((String) strValue)) {
				value = "unknown;";
			} else {
				value = ((String) strValue).trim() + ";";
			}
		} else if (strValue instanceof Integer) {
			value = strValue + ";";
		} else if (strValue instanceof Boolean) {
			value = strValue + ";";
		} else if (strValue instanceof Double) {
			value = strValue + ";";
		}
		return value;
	}

	/** 文件键值对方式 存储  UserAgent  key*/
	public static final String	KEYSTRING_USER_AGENT	= "user_agent_key";


	/**
	 * 从properties文件 <br/>
	 * 中获取UA<br/>
	 * 
	 * @Title: getUAFromProperties
	 * @return
	 *         String
	 */
	public static String getUAFromProperties() {
		// Returns null when the file is absent, unreadable or lacks the element: with no file
		// getPropertyStream yields null, the read below throws, and the catch logs it.
		String data = null;
		FileInputStream in = null;
		try {
			in = getPropertyStream();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int byteCount = 0;
			// Reads in 1024-byte chunks until end of stream so the whole file is collected before
			// decoding as UTF-8.
			while ((byteCount = in.read(buffer)) != -1) {// 循环从输入流读取
															// buffer字节
				output.write(buffer, 0, byteCount);// 将读取的输入流数据写入到输出流
			}
			buffer = output.toByteArray();

			data = new String(buffer, "UTF-8");
			data = getProperties(KEYSTRING_USER_AGENT, data);
			return data;
		} catch (Exception e) {
			LogUtils.e("DriverUtils-getUAFromProperties-" + "获取UA信息失败");
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (Exception ignored) {
				}
			}
		}
		return null;

	}


	public static FileInputStream getPropertyStream() {
		FileInputStream in = null;
		try {
			// Tries the main properties file, then the product one, and returns null if neither
			// exists or opening fails.
			File f = new File("/opl/etc/properties.xml");
			if (f.exists()) {
				in = new FileInputStream(new File("/opl/etc/properties.xml"));
			} else {
				File f2 = new File("/opl/etc/product_properties.xml");
				if (f2.exists()) {
					in = new FileInputStream(new File("/opl/etc/product_properties.xml"));
				} else {
					in = null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			in = null;
		}
		return in;
	}

	public static String getProperties(String key, String content) {
		String STARTKEY = "<" + key + ">";
		String ENDKEY = "</" + key + ">";
		// Line breaks are removed first so a tag split across lines still matches; for content
		// "<k>abc</k>" and key "k", start is 0, s is 3, e is 6 and the result is "abc".
		content = content.replace("\r", "");
		content = content.replace("\n", "");
		int start = content.indexOf(STARTKEY);
		int s = start + STARTKEY.length();
		int e = content.indexOf(ENDKEY);
		// Only the first occurrence of each tag is used, and if either tag is missing the result
		// is null.
		if (start > -1 && e > -1) {
			return content.substring(s, e);
		}
		return null;
	}

}
