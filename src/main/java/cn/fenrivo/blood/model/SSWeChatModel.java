/*
 * Serializable record of one WeChat account binding, tying WeChat-side identifiers, nickname,
 * photo and connect time to user and station ids.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;

public class SSWeChatModel implements Serializable {

    /**
     * A fixed version id lets stored serialized copies still load while the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    public int ID, userID, stationID;
    public String wxPublicAcocuntID, wxuserOpenID, wxuserNickName, wxuserPhoto, wxFromUserName, wxConnectTime;

}
