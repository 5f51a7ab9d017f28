/*
 * Carries a short public view of a user: avatar, level, sex, role, alias, explanation text and
 * blood type. The level and blood type getters build display strings from the raw fields. The
 * explanation setter substitutes a fixed default text for empty input.
 */
package cn.fenrivo.blood.model;

import android.text.TextUtils;

import cn.fenrivo.blood.model.base.BaseModel;
import cn.fenrivo.widget.utils.StringUtils;

public class UserSimpleInfoModel extends BaseModel {
    private int id;
    private String avatar;
    private int sex;
    private String levelIcon;
    private int currentLevel;
    private String avatarBox;
    private String userExplain;
    private long roleIdentity;
    private String userAlias;
    private String bloodType;

    /**
     * Covers only avatar, userExplain, sex, roleIdentity and userAlias; the other fields are left
     * out of the output.
     */
    @Override
    public String toString() {
        return "UserSimpleInfoModel{" +
                "avatar='" + avatar + '\'' +
                ", userExplain='" + userExplain + '\'' +
                ", sex=" + sex +
                ", roleIdentity=" + roleIdentity +
                ", userAlias='" + userAlias + '\'' +
                '}';
    }

    /**
     * Being transient, this default text is skipped by Gson and Java serialization. setUserExplain
     * stores it whenever the given text is empty.
     */
    private final transient String defaultLable = "这个人很懒,什么都没有留下!";

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    /**
     * Returns a display string, not the int: a currentLevel of 5 gives "Lv 5".
     */
    public String getCurrentLevel() {
        return "Lv " + currentLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.currentLevel = currentLevel;
    }

    public String getAvatarBox() {
        return avatarBox;
    }

    public void setAvatarBox(String avatarBox) {
        this.avatarBox = avatarBox;
    }

    public String getUserExplain() {
        return userExplain;
    }

    /**
     * Empty input, as judged by StringUtils.isEmpty, stores the default text instead. A value
     * written straight into the field by reflection-based deserialization bypasses this, so
     * getUserExplain can still return null.
     */
    public void setUserExplain(String userExplain) {
        if (StringUtils.isEmpty(userExplain)) {
            this.userExplain = defaultLable;
        } else {
            this.userExplain = userExplain;
        }
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getRoleIdentity() {
        return roleIdentity;
    }

    public void setRoleIdentity(long roleIdentity) {
        this.roleIdentity = roleIdentity;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }


    public String getBloodType() {
        // Null or empty gives the placeholder literal. A value that already contains 型 is returned
        // as is; otherwise that character is appended, so "A" becomes "A型" while "A型" stays
        // unchanged.
        return TextUtils.isEmpty(bloodType) ? "未知" : bloodType.contains("型") ? bloodType : bloodType + "型";
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }
}
