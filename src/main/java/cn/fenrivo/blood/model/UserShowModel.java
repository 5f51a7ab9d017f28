package cn.fenrivo.blood.model;

import android.text.TextUtils;

import cn.fenrivo.blood.model.base.BaseModel;

/**
 * 用户信息的展示形式：手机号、身份证号中间部分以星号隐藏。
 */
public class UserShowModel extends BaseModel {

    private String userPhone = "";
    private String userIdentityCard = "";

    public void initUserData(UserModel userModel) {
        // A null user leaves both fields at their previous values, which are empty on a new
        // instance.
        if (userModel == null) {
            return;
        }
        // The phone keeps 3 leading and 4 trailing characters; the ID card keeps 4 and 4, so an
        // 18-character number shows 10 stars.
        userPhone = mask(userModel.userPhone, 3, 4);
        userIdentityCard = mask(userModel.userIdentityCard, 4, 4);
    }

    /**
     * 保留前 head 位与后 tail 位，中间换成星号，例如 13812345678 得 138****5678
     */
    private static String mask(String value, int head, int tail) {
        // Values no longer than head plus tail come back unmasked, e.g. a 7-digit phone with 3 and
        // 4; null becomes empty.
        if (TextUtils.isEmpty(value) || value.length() <= head + tail) {
            return value == null ? "" : value;
        }
        StringBuilder sb = new StringBuilder(value.substring(0, head));
        // The loop appends length minus head minus tail stars: 11 minus 3 minus 4 gives the 4
        // stars of the example.
        for (int i = head; i < value.length() - tail; i++) {
            sb.append('*');
        }
        return sb.append(value.substring(value.length() - tail)).toString();
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getUserIdentityCard() {
        return userIdentityCard;
    }
}
