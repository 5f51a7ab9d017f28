/*
 * Holds one user's profile, badge and session data, with Gson reading the JSON key userId into
 * userID. Most string fields start as empty strings, so the getters and the merge can treat them
 * as non-null. The later fields, from userNation through jwt, start as null instead. Display
 * helpers derive a fallback blood type, a shortened alias and a sex label from the stored fields.
 * updateSectiondData folds another copy into this instance in place, so every existing reference
 * to this object sees the refreshed values.
 */
package cn.fenrivo.blood.model;

import android.text.TextUtils;

import cn.fenrivo.blood.enumtype.EnumUserSex;
import cn.fenrivo.blood.model.base.BaseModel;

import com.google.gson.annotations.SerializedName;

public class UserModel extends BaseModel {

    public UserModel() {
        super();
    }

    /**
     * Gson maps the JSON key userId onto this field. The initializer value 0 stays when the key is
     * absent, and the merge below only copies ids above 0.
     */
    @SerializedName(value = "userId")
    public Integer userID = 0;

    public String uuid = "";

    public String userName = "";

    /**
     * Sex is kept as an integer code and defaults to 1. getSexString turns it into a label, and
     * the merge overwrites it with no check.
     */
    public Integer userSex = 1;

    public String userPhoto = "";

    public String userAddress = "";

    public String userAlias = "";

    public String userBloodType = "";

    public String userIdentityCard = "";

    public String userBirthday = "";

    public String userEmail = "";

    public String userQQ = "";

    public String userLabel = "";

    public Integer badgeId = 0;

    public String badgeName = "";

    public String avatarBox = "";

    public String accessToken = "";

    public String userZipCode = "";

    public String userPhone = "";


    /**
     * From here down the strings default to null rather than empty. TextUtils.isEmpty treats null
     * and empty alike, so the merge handles both without a separate null check.
     */
    public String userNation;

    public String userEducation;

    public String userWork;

    public String userResidence;

    public String userMarriage;

    public AccessTokenModel.Station stations;

    public boolean wechatBinding;

    public boolean isNew = false;

    public String jwt;


    /**
     * Never returns empty: when the field is null or empty, it writes the placeholder literal into
     * the field before returning it. After one such call the field keeps the placeholder until a
     * setter or the merge supplies a non-empty type.
     */
    public String getUserBloodType() {
        if (TextUtils.isEmpty(userBloodType)) {
            userBloodType = "未知";
            return userBloodType;
        } else {
            return userBloodType;
        }
    }

    /**
     * Stores the value as given, empty included; the next getUserBloodType call replaces an empty
     * value with the placeholder.
     */
    public void setUserBloodType(String bloodType) {
        userBloodType = bloodType;
    }

    /**
     * Shortens long aliases for display: an alias of more than 8 characters keeps its first 7 and
     * gets three dots appended. A 10-character alias becomes 7 + 3 = 10 characters, while one of
     * exactly 8 is returned whole.
     */
    public String getProcessingName() {
        if (userAlias.length() > 8) {
            return userAlias.substring(0, 7) + "...";
        }
        return userAlias;
    }

    /**
     * The label comes from EnumUserSex.getStr for the stored integer code; no mapping is done
     * here.
     */
    public String getSexString() {
        return EnumUserSex.getStr(userSex);
    }

    public String getUserPhoto() {
        return userPhoto;
    }

    /**
     * Merges another copy into this one, and a null target does nothing. Fields never touched here
     * are uuid, accessToken, userZipCode, stations, isNew and jwt.
     */
    public void updateSectiondData(UserModel targetUserModel) {
        // A null argument skips the whole body, leaving every field as it was.
        if (null != targetUserModel) {
            // Only a positive id replaces the current one, so a copy carrying the default 0 never
            // clears a known id.
            if (targetUserModel.userID > 0) {
                this.userID = targetUserModel.userID;

            }
            // These two are copied without any check, so the target's values always win, including
            // its defaults of false and 1.
            this.wechatBinding = targetUserModel.wechatBinding;
            this.userSex = targetUserModel.userSex;

            // Each string block below has the same net effect. A non-empty target value replaces
            // this one, and the equals test only skips assigning an identical value. A null or
            // empty target value keeps what is here: with this.userName "a", a target of "" leaves
            // "a", while a target of "b" gives "b".
            if (!TextUtils.isEmpty(targetUserModel.userName)) {
                if (TextUtils.isEmpty(this.userName)) {
                    this.userName = targetUserModel.userName;
                } else {
                    if (!this.userName.equals(targetUserModel.userName)) {
                        this.userName = targetUserModel.userName;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userPhoto)) {
                if (TextUtils.isEmpty(this.userPhoto)) {
                    this.userPhoto = targetUserModel.userPhoto;
                } else {
                    if (!this.userPhoto.equals(targetUserModel.userPhoto)) {
                        this.userPhoto = targetUserModel.userPhoto;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userAddress)) {
                if (TextUtils.isEmpty(this.userAddress)) {
                    this.userAddress = targetUserModel.userAddress;
                } else {
                    if (!this.userAddress.equals(targetUserModel.userAddress)) {
                        this.userAddress = targetUserModel.userAddress;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userAlias)) {
                if (TextUtils.isEmpty(this.userAlias)) {
                    this.userAlias = targetUserModel.userAlias;
                } else {
                    if (!this.userAlias.equals(targetUserModel.userAlias)) {
                        this.userAlias = targetUserModel.userAlias;
                    }
                }
            }

            // Blood type follows the same rule, so a placeholder stored earlier by
            // getUserBloodType is replaced as soon as the target carries a non-empty type.
            if (!TextUtils.isEmpty(targetUserModel.userBloodType)) {
                if (TextUtils.isEmpty(this.userBloodType)) {
                    this.userBloodType = targetUserModel.userBloodType;
                } else {
                    if (!this.userBloodType.equals(targetUserModel.userBloodType)) {
                        this.userBloodType = targetUserModel.userBloodType;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userIdentityCard)) {
                if (TextUtils.isEmpty(this.userIdentityCard)) {
                    this.userIdentityCard = targetUserModel.userIdentityCard;
                } else {
                    if (!this.userIdentityCard.equals(targetUserModel.userIdentityCard)) {
                        this.userIdentityCard = targetUserModel.userIdentityCard;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userBirthday)) {
                if (TextUtils.isEmpty(this.userBirthday)) {
                    this.userBirthday = targetUserModel.userBirthday;
                } else {
                    if (!this.userBirthday.equals(targetUserModel.userBirthday)) {
                        this.userBirthday = targetUserModel.userBirthday;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userEmail)) {
                if (TextUtils.isEmpty(this.userEmail)) {
                    this.userEmail = targetUserModel.userEmail;
                } else {
                    if (!this.userEmail.equals(targetUserModel.userEmail)) {
                        this.userEmail = targetUserModel.userEmail;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userQQ)) {
                if (TextUtils.isEmpty(this.userQQ)) {
                    this.userQQ = targetUserModel.userQQ;
                } else {
                    if (!this.userQQ.equals(targetUserModel.userQQ)) {
                        this.userQQ = targetUserModel.userQQ;
                    }
                }
            }
            // On this object a null userNation counts as empty and is simply overwritten. The
            // equals call runs only when this side is non-empty, so it cannot be reached on null.
            if (!TextUtils.isEmpty(targetUserModel.userNation)) {
                if (TextUtils.isEmpty(this.userNation)) {
                    this.userNation = targetUserModel.userNation;
                } else {
                    if (!this.userNation.equals(targetUserModel.userNation)) {
                        this.userNation = targetUserModel.userNation;
                    }
                }
            }
            if (!TextUtils.isEmpty(targetUserModel.userEducation)) {
                if (TextUtils.isEmpty(this.userEducation)) {
                    this.userEducation = targetUserModel.userEducation;
                } else {
                    if (!this.userEducation.equals(targetUserModel.userEducation)) {
                        this.userEducation = targetUserModel.userEducation;
                    }
                }
            }
            if (!TextUtils.isEmpty(targetUserModel.userWork)) {
                if (TextUtils.isEmpty(this.userWork)) {
                    this.userWork = targetUserModel.userWork;
                } else {
                    if (!this.userWork.equals(targetUserModel.userWork)) {
                        this.userWork = targetUserModel.userWork;
                    }
                }
            }
            if (!TextUtils.isEmpty(targetUserModel.userResidence)) {
                if (TextUtils.isEmpty(this.userResidence)) {
                    this.userResidence = targetUserModel.userResidence;
                } else {
                    if (!this.userResidence.equals(targetUserModel.userResidence)) {
                        this.userResidence = targetUserModel.userResidence;
                    }
                }
            }
            if (!TextUtils.isEmpty(targetUserModel.userMarriage)) {
                if (TextUtils.isEmpty(this.userMarriage)) {
                    this.userMarriage = targetUserModel.userMarriage;
                } else {
                    if (!this.userMarriage.equals(targetUserModel.userMarriage)) {
                        this.userMarriage = targetUserModel.userMarriage;
                    }
                }
            }
            // The label uses the same overwrite-if-non-empty rule as the fields above.
            if (!TextUtils.isEmpty(targetUserModel.userLabel)) {
                if (TextUtils.isEmpty(this.userLabel)) {
                    this.userLabel = targetUserModel.userLabel;
                } else {
                    if (!this.userLabel.equals(targetUserModel.userLabel)) {
                        this.userLabel = targetUserModel.userLabel;
                    }
                }
            }

            if (!TextUtils.isEmpty(targetUserModel.userPhone)) {
                if (TextUtils.isEmpty(this.userPhone)) {
                    this.userPhone = targetUserModel.userPhone;
                } else {
                    if (!this.userPhone.equals(targetUserModel.userPhone)) {
                        this.userPhone = targetUserModel.userPhone;
                    }
                }
            }
            // Unlike the strings above, the badge and avatar box fields are copied with no check.
            // A target with a null or empty badgeName or avatarBox therefore blanks them here.
            this.badgeId = targetUserModel.badgeId;
            this.badgeName = targetUserModel.badgeName;
            this.avatarBox = targetUserModel.avatarBox;

        }


    }
}
