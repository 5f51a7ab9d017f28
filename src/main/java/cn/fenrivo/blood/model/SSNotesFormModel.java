/*
 * Public-field holder for a donor form's text answers plus the WeChat open id and user id tied to
 * it; it is Serializable, so it can be put into a Bundle or Intent.
 */
package cn.fenrivo.blood.model;

import java.io.Serializable;

public class SSNotesFormModel implements Serializable {
    public String donorName, donorEthnicity, donorPhone, donorResidence, donorZipCode, donorExInfo;
    public String donorTel, donorEmail, donationType;
    public String donorIdentity, donorWrokUnit, donorJob, donorEducation, donorAddress;

    /**
     * These defaults keep an unset open id as an empty string instead of null, and an unset user
     * as 0.
     */
    public String wechatOpenId = "";
    public int userId = 0;
}
