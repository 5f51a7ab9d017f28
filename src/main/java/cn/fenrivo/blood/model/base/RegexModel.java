package cn.fenrivo.blood.model.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import java.util.List;

/**
 * Input patterns (without anchors, so they also find matches inside a text) and checks that
 * tell the user what is wrong.
 */
public class RegexModel {
    public static final String REG_TELE_PHONE = "1[3-9]\\d{9}";
    public static final String REG_IDCARD = "\\d{17}[\\dXx]|\\d{15}";
    public static final String REG_USER_NAME = "[\\u4e00-\\u9fa5·]{2,15}|[A-Za-z][A-Za-z ]{1,29}";
    public static final String REG_USER_ALIAS = ".{2,20}";
    public static final String REG_PASSWORD = "[A-Za-z0-9]{6,16}";
    public static final String REG_EMAIL = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
    public static final String REG_DONATION_SERIAL = "[A-Za-z0-9]{6,20}";
    public static final String REG_BLOOD_LINK = "https?://[\\w\\-.]+(:\\d+)?(/[\\w\\-./?%&=#+~:,]*)?";
    public static final String SQUARE_ACTIVITY_THEME = ".{1,30}";
    // names the older pages use
    public static final String REGTELEPHONE = REG_TELE_PHONE;
    public static final String REGIDCARD = REG_IDCARD;
    public static final String REGUSERNAME = REG_USER_NAME;
    public static final String REGVERIFY = "\\d{4,6}";
    public static final String BLOODNUM = REG_DONATION_SERIAL;

    /**
     * Whether the whole text matches; an empty text never does.
     */
    public static boolean checkText(String text, String regex) {
        return !TextUtils.isEmpty(text) && text.matches(regex);
    }

    /**
     * Empty text shows emptyTips; with a pattern, a text that does not match shows errorTips.
     */
    public static boolean checkText(Context context, String text, String regex, String emptyTips, String errorTips) {
        if (TextUtils.isEmpty(text) || text.trim().isEmpty()) {
            showTips(context, emptyTips);
            return false;
        }
        if (regex != null && !text.matches(regex)) {
            showTips(context, errorTips);
            return false;
        }
        return true;
    }

    public static boolean checkText(Context context, String text, String emptyTips) {
        return checkText(context, text, null, emptyTips, null);
    }

    public static boolean checkEditText(EditText editText, String regex) {
        return checkText(editText.getText().toString().trim(), regex);
    }

    /**
     * A choice not yet made (null) shows tips.
     */
    public static boolean checkNumber(Context context, Integer value, String tips) {
        if (value == null) {
            showTips(context, tips);
            return false;
        }
        return true;
    }

    public static boolean checkList(Context context, List<?> list, String tips) {
        if (list == null || list.isEmpty()) {
            showTips(context, tips);
            return false;
        }
        return true;
    }

    private static void showTips(Context context, String tips) {
        if (context != null && !TextUtils.isEmpty(tips)) {
            Toast.makeText(context, tips, Toast.LENGTH_SHORT).show();
        }
    }
}
