/*
 * Holds a user's profile fields along with a nested OAuth2 token model.
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

import com.google.gson.annotations.SerializedName;

public class User extends BaseModel{
    /**
     * The boxed id and sex stay null when absent, unlike newX, which defaults to false.
     */
    public Integer id;
    public String username;
    public String nickname;
    public String phone;
    public Integer sex;
    public String displayPicture;
    /**
     * "new" is a Java keyword, so the JSON key is mapped onto newX.
     */
    @SerializedName("new")
    public boolean newX;
    public String uuid; // 加密后的userId
    public Oauth2TokenModel oauth2Token;

    /**
     * Lists every field except uuid.
     */
    @Override
    public String toString() {
        return "User{" +
                "id=" + id +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", phone='" + phone + '\'' +
                ", sex=" + sex +
                ", displayPicture='" + displayPicture + '\'' +
                ", newX=" + newX +
                ", oauth2Token=" + oauth2Token +
                '}';
    }
}
