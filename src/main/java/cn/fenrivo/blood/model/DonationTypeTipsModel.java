/*
 * Tip texts for a donation type, with a title and a default flag that fastjson and Gson both read
 * from the JSON key "default".
 */
package cn.fenrivo.blood.model;

import cn.fenrivo.blood.model.base.BaseModel;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

public class DonationTypeTipsModel extends BaseModel {
    private String bloodWords;
    private String title;
    private String componentBloodWords;
    /**
     * default is a Java keyword, so the field is named defaultX and both annotations map it to
     * that key.
     */
    @JSONField(name = "default")
    @SerializedName("default")
    private boolean defaultX;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBloodWords() {
        // Prefixes eight spaces to non-null text; null stays null rather than becoming padding.
        return bloodWords == null ? null : "        "+bloodWords;
    }

    public void setBloodWords(String bloodWords) {
        this.bloodWords = bloodWords;
    }

    public String getComponentBloodWords() {
        // Same eight-space prefix as getBloodWords, with null passed through unchanged.
        return componentBloodWords == null ? null : "        "+componentBloodWords;
    }

    public void setComponentBloodWords(String componentBloodWords) {
        this.componentBloodWords = componentBloodWords;
    }

    public boolean getDefaultX() {
        return defaultX;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }

    @Override
    public String toString() {
        // Prints the raw stored texts, without the eight-space prefix the getters add.
        return "DonationTypeTipsModel{" +
                "bloodWords='" + bloodWords + '\'' +
                ", title='" + title + '\'' +
                ", componentBloodWords='" + componentBloodWords + '\'' +
                ", defaultX=" + defaultX +
                '}';
    }
}
