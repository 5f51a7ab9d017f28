package cn.fenrivo.blood.model;

/**
 * Parsed action result of a photo upload; every field is a string.
 */
public class BloodSquarePhotoResultModel {


    /**
     * value : true
     * action : success
     * photourl : a55ea4ea-90ed-4bb9-8308-95999c370ac3
     */

    public String value;
    /**
     * value arrives as text such as "true" and must be compared as a string.
     */
    public String action;
    public String photourl;


}
