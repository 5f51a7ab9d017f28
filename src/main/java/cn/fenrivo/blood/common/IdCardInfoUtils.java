/*
 * Derives birthday, age and sex from a Chinese ID card number, handling the 15-character form and
 * treating any other length as the 18-character form. getAge builds on getBirthday, and all three
 * assume digits at fixed positions, with trimming as the only cleanup.
 */
package cn.fenrivo.blood.common;

import cn.fenrivo.widget.utils.DateUtils;
import cn.fenrivo.widget.utils.StringUtils;

public class IdCardInfoUtils {
	/**
	 * 根据身份证 获得生日
	 * 
	 * @param idcard身份证
	 * @param split分隔符 (-,/,空等等)
	 * @return XXXX-XX-XX
	 */
	public static String getBirthday(String idcard, String split) {
		idcard = idcard.trim();
		String birthday = "";
		// The 15-character form stores a two-digit year, so "19" is prefixed and the YYMMDD block
		// at index 6 is copied in pairs; "YYMMDD" with split "-" becomes "19YY-MM-DD".
		if (idcard.length() == 15) {
			birthday = "19";
			char[] tmpStr = StringUtils.copyStringToLength(idcard, 6, 6).toCharArray();
			for (int i = 0; i < tmpStr.length; i++) {
				birthday += tmpStr[i];
				i++;
				birthday += tmpStr[i];
				// The separator goes after each pair except the last, since i + 1 equals the
				// length only after the final pair.
				if (i + 1 != tmpStr.length) {
					birthday += split;
				}
			}
		} else {
			// The 18-character form has a four-digit year at index 6, month at 10 and day at 12.
			birthday = StringUtils.copyStringToLength(idcard, 6, 4) + split + StringUtils.copyStringToLength(idcard, 10, 2)
					+ split + StringUtils.copyStringToLength(idcard, 12, 2);
		}
		return birthday;
	}

	/**
	 * 根据身份证 获得年龄
	 * 
	 * @param idcard身份证
	 * @return 年龄
	 */
	public static int getAge(String idcard) {
		String now = DateUtils.getCurrentDate();
		// With an empty separator the birthday is compact YYYYMMDD, so offsets 0, 4 and 6 read
		// both it and now; a year difference of 39 with month difference 0 and day difference -2
		// gives 38, as this year's birthday has not yet come.
		String birthday = getBirthday(idcard, "");
		int year = Integer.parseInt(StringUtils.copyStringToLength(now, 0, 4))
				- Integer.parseInt(StringUtils.copyStringToLength(birthday, 0, 4));
		int month = Integer.parseInt(StringUtils.copyStringToLength(now, 4, 2))
				- Integer.parseInt(StringUtils.copyStringToLength(birthday, 4, 2));
		int day = Integer.parseInt(StringUtils.copyStringToLength(now, 6, 2))
				- Integer.parseInt(StringUtils.copyStringToLength(birthday, 6, 2));
		if (month < 0 || (month == 0 && day < 0)) {
			year = year - 1;
		}
		return year;
	}

	/**
	 * 根据身份证 获得性别 0 女 ,1 男
	 * 
	 * @param idcard身份证
	 * @return 0 女 ,1 男
	 */
	public static Integer getSex(String idcard) {
		idcard = idcard.trim();
		Character sexC = null;
		// The sex digit is the last of a 15-character number or index 16 of an 18-character one;
		// odd gives 1 (male), even gives 0 (female), and a non-digit there throws
		// NumberFormatException.
		if (idcard.length() == 15) {
			sexC = idcard.charAt(14);
		} else {
			sexC = idcard.charAt(16);
		}
		return	Integer.parseInt(sexC.toString())%2==0?0:1;
	}
}
